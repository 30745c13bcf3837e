/*
 * Room database backing two tables, common_table and audio_info, at schema version 1.
 * createOpenHelper wraps the configured SQLite helper factory with a RoomOpenHelper whose delegate
 * creates, drops and validates both tables, and stores an identity hash that later opens compare
 * against. onOpen records the open database and starts the invalidation tracker on both tables.
 * clearAllTables empties both tables in one transaction, then checkpoints and vacuums. getAudioDao
 * hands out one lazily built AudioInfoDaoImpl shared by all callers.
 */
package com.sina.news.watch.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sina.news.watch.data.db.audio.AudioInfoDao;
import com.sina.news.watch.data.db.audio.AudioInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO assigned under the lock in getAudioDao is fully visible to threads that
   * read it on the lock-free fast path.
   */
  private volatile AudioInfoDao _audioInfoDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables and no views. Only the two named
    // tables are tracked for change notifications.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_table","audio_info");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version. The first hash string passed after the delegate must
    // equal the identity hash that createAllTables writes into room_master_table; a mismatch on
    // open means the schema changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column of common_table is NOT NULL; id is an autoincrement integer key, timestamp
        // is an integer, and the rest are text, including ten generic data columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seqId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `subType` TEXT NOT NULL, `content` TEXT NOT NULL, `data0` TEXT NOT NULL, `data1` TEXT NOT NULL, `data2` TEXT NOT NULL, `data3` TEXT NOT NULL, `data4` TEXT NOT NULL, `data5` TEXT NOT NULL, `data6` TEXT NOT NULL, `data7` TEXT NOT NULL, `data8` TEXT NOT NULL, `data9` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // audio_info is keyed by news_id, so a second row with the same news_id conflicts with the
        // first. kpic, pic and uri are the only nullable columns, and isPlaying is stored as an
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_info` (`currentPosition` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `news_id` TEXT NOT NULL, `long_title` TEXT NOT NULL, `kpic` TEXT, `pic` TEXT, `data_id` TEXT NOT NULL, `uri` TEXT, `duration` INTEGER NOT NULL, PRIMARY KEY(`news_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps one such row even if creation
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a8816341013fce88fe9fc0af4e97297')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: both tables go first, then each registered callback is
        // told, so callbacks see the database already emptied.
        _db.execSQL("DROP TABLE IF EXISTS `common_table`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_info`");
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
        // The database is stored and the tracker set up before user callbacks run, so their onOpen
        // can already query and observe tables.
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
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected TableInfo for each table and compares it with what
        // TableInfo.read finds in the database. A Column takes name, type, not-null flag,
        // primary-key position (1 for the sole key column, 0 otherwise) and a null default.
        // common_table is checked first, so if both tables differ only its mismatch is reported.
        final HashMap<String, TableInfo.Column> _columnsCommonTable = new HashMap<String, TableInfo.Column>(17);
        _columnsCommonTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("seqId", new TableInfo.Column("seqId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("subType", new TableInfo.Column("subType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data0", new TableInfo.Column("data0", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data1", new TableInfo.Column("data1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data2", new TableInfo.Column("data2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data3", new TableInfo.Column("data3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data4", new TableInfo.Column("data4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data5", new TableInfo.Column("data5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data6", new TableInfo.Column("data6", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data7", new TableInfo.Column("data7", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data8", new TableInfo.Column("data8", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("data9", new TableInfo.Column("data9", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonTable = new TableInfo("common_table", _columnsCommonTable, _foreignKeysCommonTable, _indicesCommonTable);
        final TableInfo _existingCommonTable = TableInfo.read(_db, "common_table");
        if (! _infoCommonTable.equals(_existingCommonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "common_table(com.sina.news.watch.data.db.table.DbTable).\n"
                  + " Expected:\n" + _infoCommonTable + "\n"
                  + " Found:\n" + _existingCommonTable);
        }
        // news_id carries key position 1, and kpic, pic and uri have the not-null flag false,
        // matching the CREATE statement; any drift between the two makes every open fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsAudioInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsAudioInfo.put("currentPosition", new TableInfo.Column("currentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("news_id", new TableInfo.Column("news_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("long_title", new TableInfo.Column("long_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("kpic", new TableInfo.Column("kpic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("data_id", new TableInfo.Column("data_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioInfo = new TableInfo("audio_info", _columnsAudioInfo, _foreignKeysAudioInfo, _indicesAudioInfo);
        final TableInfo _existingAudioInfo = TableInfo.read(_db, "audio_info");
        if (! _infoAudioInfo.equals(_existingAudioInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_info(com.sina.news.watch.data.bean.AudioInfo).\n"
                  + " Expected:\n" + _infoAudioInfo + "\n"
                  + " Found:\n" + _existingAudioInfo);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3a8816341013fce88fe9fc0af4e97297", "9ddd8c7db4156b6d5c065b65cdf3ccf3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the SQLite implementation is
    // chosen by whoever builds the configuration, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `common_table`");
      _db.execSQL("DELETE FROM `audio_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Outside the transaction, so the freed pages can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction the
      // caller opened is still active; the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AudioInfoDao getAudioDao() {
    // Lock-free fast path once the DAO exists. The second null check under the lock stops two
    // threads that both saw null from creating two instances.
    if (_audioInfoDao != null) {
      return _audioInfoDao;
    } else {
      synchronized(this) {
        if(_audioInfoDao == null) {
          _audioInfoDao = new AudioInfoDaoImpl(this);
        }
        return _audioInfoDao;
      }
    }
  }
}
