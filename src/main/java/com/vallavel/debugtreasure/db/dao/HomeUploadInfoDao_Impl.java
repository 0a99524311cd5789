/*
 * Implements HomeUploadInfoDao over a RoomDatabase, mapping the seven HomeUploadInfoDb fields to
 * and from SQL: five home fields plus saveTime and uploadTime, all stored as strings. The
 * constructor prepares one INSERT OR REPLACE adapter and one DELETE-by-homeId adapter. Both insert
 * overloads and both delete overloads share these adapters. Every write is wrapped in a
 * transaction that commits only when the adapter returns normally. Reads take a pooled query, map
 * each cursor row by column name into a new object, and release the cursor and query in finally.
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

import com.vallavel.debugtreasure.db.entity.HomeUploadInfoDb;

import java.util.ArrayList;
import java.util.List;

public final class HomeUploadInfoDao_Impl implements HomeUploadInfoDao {
    /**
     * Single database handle shared by the adapters and by every query and transaction below.
     */
    private final RoomDatabase __db;
    /**
     * Shared by the list and single-row insert methods, so both use the same SQL and binding
     * order.
     */
    private final EntityInsertionAdapter<HomeUploadInfoDb> __insertionAdapterOfHomeUploadInfoDb;
    /**
     * Shared by both delete overloads; it identifies rows by homeId alone.
     */
    private final EntityDeletionOrUpdateAdapter<HomeUploadInfoDb> __deletionAdapterOfHomeUploadInfoDb;

    public HomeUploadInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeUploadInfoDb = new EntityInsertionAdapter<HomeUploadInfoDb>(__db) {
            public String createQuery() {
                // Parameter order is homeId, houseName, communityName, houseLayoutName,
                // localSecret, saveTime, uploadTime, matching indexes 1 to 7 in bind. A change to
                // the column list must be mirrored there and in the two read methods.
                return "INSERT OR REPLACE INTO `HomeUploadInfoDb` (`homeId`,`houseName`,`communityName`,`houseLayoutName`,`localSecret`,`saveTime`,`uploadTime`) VALUES (?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, HomeUploadInfoDb value) {
                // Every field is nullable: a null getter result is bound as SQL NULL, because
                // bindString does not take null.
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
                // saveTime and uploadTime are bound as text, like the other fields, so whatever
                // string form the caller stores is kept unchanged.
                if (value.getSaveTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSaveTime());
                }
                if (value.getUploadTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUploadTime());
                }
            }
        };
        this.__deletionAdapterOfHomeUploadInfoDb = new EntityDeletionOrUpdateAdapter<HomeUploadInfoDb>(__db) {
            public String createQuery() {
                // Only homeId decides which row goes. For example, an object with homeId "h1" and
                // any other field values removes the stored "h1" row.
                return "DELETE FROM `HomeUploadInfoDb` WHERE `homeId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, HomeUploadInfoDb value) {
                // A null homeId binds NULL, which matches no row under homeId = ?, so that element
                // is silently skipped.
                if (value.getHomeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHomeId());
                }
            }
        };
    }

    public void insert(List<HomeUploadInfoDb> dbs) {
        // Fails fast if this blocking write is called inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go in within one transaction. If one throws, the success flag is never set
            // and endTransaction rolls back the whole list.
            this.__insertionAdapterOfHomeUploadInfoDb.insert(dbs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void insert(HomeUploadInfoDb db) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same transaction pattern for a single row; a clash on a key replaces the stored row.
            this.__insertionAdapterOfHomeUploadInfoDb.insert(db);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(HomeUploadInfoDb... homeInfoDbList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes one row per array element inside the enclosing transaction. The number of
            // rows removed is discarded.
            this.__deletionAdapterOfHomeUploadInfoDb.handleMultiple(homeInfoDbList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(List<HomeUploadInfoDb> homeInfoDbList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // List form of the delete above; an empty list commits a transaction that changes
            // nothing.
            this.__deletionAdapterOfHomeUploadInfoDb.handleMultiple(homeInfoDbList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public List<HomeUploadInfoDb> findAll() {
        // Zero bind parameters, since the query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from homeuploadinfodb", 0);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
            // All seven column indexes are resolved by name before the loop. If the table lacks
            // any of them, getColumnIndexOrThrow throws before any row is read.
            int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
            int _cursorIndexOfHouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "houseName");
            int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
            int _cursorIndexOfHouseLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "houseLayoutName");
            int _cursorIndexOfLocalSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "localSecret");
            int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
            int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            // Sized from the cursor's row count, so an empty table returns an empty list, not
            // null.
            List<HomeUploadInfoDb> _result = new ArrayList<HomeUploadInfoDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HomeUploadInfoDb _item = new HomeUploadInfoDb();
                _item.setHomeId(_cursor.getString(_cursorIndexOfHomeId));
                _item.setHouseName(_cursor.getString(_cursorIndexOfHouseName));
                _item.setCommunityName(_cursor.getString(_cursorIndexOfCommunityName));
                _item.setHouseLayoutName(_cursor.getString(_cursorIndexOfHouseLayoutName));
                _item.setLocalSecret(_cursor.getString(_cursorIndexOfLocalSecret));
                _item.setSaveTime(_cursor.getString(_cursorIndexOfSaveTime));
                _item.setUploadTime(_cursor.getString(_cursorIndexOfUploadTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether mapping succeeds or throws, closing the cursor and returning the query
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    public HomeUploadInfoDb findHomeById(String homeId) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from homeuploadinfodb  Where homeId =? limit 1", 1);
        // A null homeId binds NULL. No row can equal NULL in SQL, so the result is then null.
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
            int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(cursor, "saveTime");
            int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(cursor, "uploadTime");
            HomeUploadInfoDb _result = null;
            // With no matching row, moveToFirst is false and null is returned. With a match, only
            // the first row is read, as the query's limit 1 allows no more.
            if (cursor.moveToFirst()) {
                HomeUploadInfoDb _item = new HomeUploadInfoDb();
                _item.setHomeId(cursor.getString(_cursorIndexOfHomeId));
                _item.setHouseName(cursor.getString(_cursorIndexOfHouseName));
                _item.setCommunityName(cursor.getString(_cursorIndexOfCommunityName));
                _item.setHouseLayoutName(cursor.getString(_cursorIndexOfHouseLayoutName));
                _item.setLocalSecret(cursor.getString(_cursorIndexOfLocalSecret));
                _item.setSaveTime(cursor.getString(_cursorIndexOfSaveTime));
                _item.setUploadTime(cursor.getString(_cursorIndexOfUploadTime));
                _result = _item;
            }
            return _result;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
