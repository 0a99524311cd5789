/*
 * Implements HomeDatabase by giving Room the SQL for both tables, a schema check, an invalidation
 * tracker over the two tables, and lazily created DAOs. createOpenHelper wraps a RoomOpenHelper
 * delegate. Room calls its create, drop, open and validate hooks around opening the file, and each
 * event is passed on to the callbacks registered on the builder, such as the one in HomeDatabase.
 * The columns in createAllTables and onValidateSchema must stay identical to the entity fields, or
 * opening fails validation.
 */
package com.vallavel.debugtreasure.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.vallavel.debugtreasure.db.dao.HomeInfoDao;
import com.vallavel.debugtreasure.db.dao.HomeInfoDao_Impl;
import com.vallavel.debugtreasure.db.dao.HomeUploadInfoDao;
import com.vallavel.debugtreasure.db.dao.HomeUploadInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDatabase_Impl extends HomeDatabase {
  private volatile HomeInfoDao _homeInfoDao;

  private volatile HomeUploadInfoDao _homeUploadInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate matches the @Database version in HomeDatabase. The two strings
    // after the delegate are identity hashes that RoomOpenHelper checks against the value recorded
    // in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // homeId is the only NOT NULL column and the primary key, matching the @NonNull
        // @PrimaryKey field. Every other entity field maps to a nullable TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeInfoDb` (`homeId` TEXT NOT NULL, `houseName` TEXT, `communityName` TEXT, `houseLayoutName` TEXT, `localSecret` TEXT, PRIMARY KEY(`homeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeUploadInfoDb` (`homeId` TEXT NOT NULL, `houseName` TEXT, `communityName` TEXT, `houseLayoutName` TEXT, `localSecret` TEXT, `saveTime` TEXT, `uploadTime` TEXT, PRIMARY KEY(`homeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity. INSERT OR REPLACE on the fixed row id 42 keeps exactly one
        // such row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d7e67df9a3f9ec41a80aa04c3e9ccdd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when a destructive migration discards the old schema. The tables are dropped
        // first, and the callbacks are told through onDestructiveMigration afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `HomeInfoDb`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeUploadInfoDb`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the builder callbacks run, so they
        // can use the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout. The 1 on homeId is its primary-key position, 0 marks a
        // non-key column, and true marks NOT NULL. The map sizes, 5 here and 7 below, are the
        // column counts.
        final HashMap<String, TableInfo.Column> _columnsHomeInfoDb = new HashMap<String, TableInfo.Column>(5);
        _columnsHomeInfoDb.put("homeId", new TableInfo.Column("homeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeInfoDb.put("houseName", new TableInfo.Column("houseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeInfoDb.put("communityName", new TableInfo.Column("communityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeInfoDb.put("houseLayoutName", new TableInfo.Column("houseLayoutName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeInfoDb.put("localSecret", new TableInfo.Column("localSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeInfoDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeInfoDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeInfoDb = new TableInfo("HomeInfoDb", _columnsHomeInfoDb, _foreignKeysHomeInfoDb, _indicesHomeInfoDb);
        final TableInfo _existingHomeInfoDb = TableInfo.read(_db, "HomeInfoDb");
        // The first table that differs ends validation with a message that lists the expected and
        // found layouts. If HomeInfoDb fails, HomeUploadInfoDb is not checked.
        if (! _infoHomeInfoDb.equals(_existingHomeInfoDb)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeInfoDb(com.vallavel.debugtreasure.db.entity.HomeInfoDb).\n"
                  + " Expected:\n" + _infoHomeInfoDb + "\n"
                  + " Found:\n" + _existingHomeInfoDb);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeUploadInfoDb = new HashMap<String, TableInfo.Column>(7);
        _columnsHomeUploadInfoDb.put("homeId", new TableInfo.Column("homeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeUploadInfoDb.put("houseName", new TableInfo.Column("houseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeUploadInfoDb.put("communityName", new TableInfo.Column("communityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeUploadInfoDb.put("houseLayoutName", new TableInfo.Column("houseLayoutName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeUploadInfoDb.put("localSecret", new TableInfo.Column("localSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeUploadInfoDb.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeUploadInfoDb.put("uploadTime", new TableInfo.Column("uploadTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeUploadInfoDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeUploadInfoDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeUploadInfoDb = new TableInfo("HomeUploadInfoDb", _columnsHomeUploadInfoDb, _foreignKeysHomeUploadInfoDb, _indicesHomeUploadInfoDb);
        final TableInfo _existingHomeUploadInfoDb = TableInfo.read(_db, "HomeUploadInfoDb");
        if (! _infoHomeUploadInfoDb.equals(_existingHomeUploadInfoDb)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeUploadInfoDb(com.vallavel.debugtreasure.db.entity.HomeUploadInfoDb).\n"
                  + " Expected:\n" + _infoHomeUploadInfoDb + "\n"
                  + " Found:\n" + _existingHomeUploadInfoDb);
        }
        // Reached only when both tables match column for column, with no foreign keys and no
        // indices.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d7e67df9a3f9ec41a80aa04c3e9ccdd", "a477019511a446a415f25692e58a1d18");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because neither table has shadow tables or backing views. Only the two
    // named tables notify observers when they change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeInfoDb","HomeUploadInfoDb");
  }

  @Override
  public void clearAllTables() {
    // Room throws here if called on the main thread, since clearing runs blocking SQL.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so if one fails, neither table is emptied.
      _db.execSQL("DELETE FROM `HomeInfoDb`");
      _db.execSQL("DELETE FROM `HomeUploadInfoDb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failure. The checkpoint flushes the write-ahead log. VACUUM
      // is skipped while an outer transaction is still open, because SQLite rejects VACUUM inside
      // a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HomeInfoDao homeInfoDao() {
    // The unlocked read is cheap once the DAO is set. The locked recheck keeps one DAO per
    // database instance, even when first calls come in at the same time.
    if (_homeInfoDao != null) {
      return _homeInfoDao;
    } else {
      synchronized(this) {
        if(_homeInfoDao == null) {
          _homeInfoDao = new HomeInfoDao_Impl(this);
        }
        return _homeInfoDao;
      }
    }
  }

  @Override
  public HomeUploadInfoDao homeUploadInfoDao() {
    // Same lazy, single-instance pattern as homeInfoDao, on the same lock.
    if (_homeUploadInfoDao != null) {
      return _homeUploadInfoDao;
    } else {
      synchronized(this) {
        if(_homeUploadInfoDao == null) {
          _homeUploadInfoDao = new HomeUploadInfoDao_Impl(this);
        }
        return _homeUploadInfoDao;
      }
    }
  }
}
