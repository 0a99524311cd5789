/*
 * Implements HomeInfoDao over a RoomDatabase by binding HomeInfoDb fields to SQL parameters and
 * reading cursor columns back into fresh HomeInfoDb objects. The constructor builds two reusable
 * statement adapters, which the write methods share: one for INSERT OR REPLACE, and one for DELETE
 * keyed on homeId. Each write runs in its own transaction, which commits only if the adapter call
 * returns normally. Each read acquires a query from Room's pool, runs it, and maps rows by column
 * name. It then closes the cursor and releases the query in finally.
 */
package com.vallavel.debugtreasure.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallavel.debugtreasure.db.entity.HomeInfoDb;

import java.util.ArrayList;
import java.util.List;

public final class HomeInfoDao_Impl implements HomeInfoDao {
    /**
     * Every statement and transaction in this class goes through this database.
     */
    private final RoomDatabase __db;
    /**
     * Reused for every insert call; the SQL comes from createQuery and each row is filled in by
     * bind.
     */
    private final EntityInsertionAdapter<HomeInfoDb> __insertionAdapterOfHomeInfoDb;
    /**
     * Reused by both delete overloads; only homeId is bound, so the other fields of the passed
     * objects do not affect which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<HomeInfoDb> __deletionAdapterOfHomeInfoDb;

    public HomeInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeInfoDb = new EntityInsertionAdapter<HomeInfoDb>(__db) {
            public String createQuery() {
                // The five column names line up with parameter indexes 1 to 5 in bind below, so
                // adding or reordering a column means changing both together. With OR REPLACE, a
                // row that clashes on a unique key is overwritten instead of failing the insert.
                return "INSERT OR REPLACE INTO `HomeInfoDb` (`homeId`,`houseName`,`communityName`,`houseLayoutName`,`localSecret`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, HomeInfoDb value) {
                // Each field is checked for null and bound as SQL NULL instead, because bindString
                // does not accept a null value.
                if (value.getHomeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHomeId());
                }
                if (value.getHouseName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHouseName());
                }
                if (value.getCommunityName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCommunityName());
                }
                if (value.getHouseLayoutName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHouseLayoutName());
                }
                if (value.getLocalSecret() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLocalSecret());
                }
            }
        };
        this.__deletionAdapterOfHomeInfoDb = new EntityDeletionOrUpdateAdapter<HomeInfoDb>(__db) {
            public String createQuery() {
                // An object whose homeId is null binds NULL here. Since homeId = NULL is never
                // true in SQL, that object deletes nothing.
                return "DELETE FROM `HomeInfoDb` WHERE `homeId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, HomeInfoDb value) {
                if (value.getHomeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHomeId());
                }
            }
        };
    }

    public void insert(List<HomeInfoDb> dbs) {
        // Room check that fails fast if this blocking call is made inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // With the whole list inside one transaction, the inserts land together. If any row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls all of them back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHomeInfoDb.insert(dbs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(HomeInfoDb... homeInfoDbList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element, inside the single transaction
            // opened above. The count of removed rows it reports is not used.
            this.__deletionAdapterOfHomeInfoDb.handleMultiple(homeInfoDbList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(List<HomeInfoDb> homeInfoDbList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same as the varargs overload, but takes a List. Passing an empty list opens and
            // commits a transaction that changes nothing.
            this.__deletionAdapterOfHomeInfoDb.handleMultiple(homeInfoDbList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public List<HomeInfoDb> findAll() {
        // The second argument is the number of bind parameters, zero here because the query has
        // none.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from homeinfodb", 0);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the row loop. A renamed or
            // missing column throws here rather than yielding wrong data.
            int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            int _cursorIndexOfHouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "houseName");
            int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
            int _cursorIndexOfHouseLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "houseLayoutName");
            int _cursorIndexOfLocalSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "localSecret");
            // Presizing with the row count avoids regrowing the list. An empty table gives an
            // empty list, never null.
            List<HomeInfoDb> _result = new ArrayList<HomeInfoDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HomeInfoDb _item = new HomeInfoDb();
                _item.setHomeId(_cursor.getString(_cursorIndexOfHomeId));
                _item.setHouseName(_cursor.getString(_cursorIndexOfHouseName));
                _item.setCommunityName(_cursor.getString(_cursorIndexOfCommunityName));
                _item.setHouseLayoutName(_cursor.getString(_cursorIndexOfHouseLayoutName));
                _item.setLocalSecret(_cursor.getString(_cursorIndexOfLocalSecret));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping throws, so
            // neither leaks.
            _cursor.close();
            _statement.release();
        }
    }

    public HomeInfoDb findHomeById(String homeId) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from homeinfodb  Where homeId =? limit 1", 1);
        // A null homeId binds NULL, which no row matches, so the method ends up returning null.
        if (homeId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, homeId);
        }
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(cursor, "homeId");
            int _cursorIndexOfHouseName = CursorUtil.getColumnIndexOrThrow(cursor, "houseName");
            int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(cursor, "communityName");
            int _cursorIndexOfHouseLayoutName = CursorUtil.getColumnIndexOrThrow(cursor, "houseLayoutName");
            int _cursorIndexOfLocalSecret = CursorUtil.getColumnIndexOrThrow(cursor, "localSecret");
            HomeInfoDb _result = null;
            // moveToFirst is false when no row matched, leaving _result null. Otherwise exactly
            // one row is mapped, because of limit 1.
            if (cursor.moveToFirst()) {
                HomeInfoDb _item = new HomeInfoDb();
                _item.setHomeId(cursor.getString(_cursorIndexOfHomeId));
                _item.setHouseName(cursor.getString(_cursorIndexOfHouseName));
                _item.setCommunityName(cursor.getString(_cursorIndexOfCommunityName));
                _item.setHouseLayoutName(cursor.getString(_cursorIndexOfHouseLayoutName));
                _item.setLocalSecret(cursor.getString(_cursorIndexOfLocalSecret));
                _result = _item;
            }
            return _result;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
