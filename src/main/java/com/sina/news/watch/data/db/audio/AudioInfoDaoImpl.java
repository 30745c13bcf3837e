/*
 * Implements the Room DAO for the audio_info table. insertAll writes a list of AudioInfo rows,
 * replacing any that conflict. deleteAll empties the table. Both hand their work to
 * CoroutinesRoom.execute, which runs it as a suspending call on Room's transaction executor. Each
 * call also opens an explicit transaction so its writes commit together. The insert adapter and
 * the shared delete statement are built once in the constructor and reused on every call.
 */
package com.sina.news.watch.data.db.audio;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sina.news.watch.data.bean.AudioInfo;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AudioInfoDaoImpl implements AudioInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AudioInfo> __insertionAdapterOfAudioInfo;

  /**
   * Shares one compiled DELETE statement across calls; each use must acquire it and then release
   * it.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public AudioInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioInfo = new EntityInsertionAdapter<AudioInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `audio_info` (`currentPosition`,`isPlaying`,`news_id`,`long_title`,`kpic`,`pic`,`data_id`,`uri`,`duration`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioInfo value) {
        // Bind indexes start at 1 and follow the column order of the INSERT, so index 1 is
        // currentPosition and 9 is duration.
        stmt.bindLong(1, value.getCurrentPosition());
        final int _tmp;
        // SQLite has no boolean type, so isPlaying is stored as 1 for true and 0 for false.
        _tmp = value.isPlaying() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings go through bindNull, because bindString rejects a null value.
        if (value.getNewsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNewsId());
        }
        if (value.getLongTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongTitle());
        }
        if (value.getKpic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKpic());
        }
        if (value.getPic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPic());
        }
        if (value.getDataId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDataId());
        }
        if (value.getUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUri());
        }
        stmt.bindLong(9, value.getDuration());
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from audio_info";
      }
    };
  }

  @Override
  public Object insertAll(final List<AudioInfo> audioInfoList,
      Continuation<? super Unit> continuation) throws Exception {
    // Passing true for inTransaction runs the callable on Room's transaction executor rather than
    // its query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any row in the list throws, endTransaction runs without setTransactionSuccessful and
        // no rows from this call are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAudioInfo.insert(audioInfoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) throws Exception {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the reusable statement before the transaction starts; the finally block
        // releases it after endTransaction, even on failure.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; the table is empty afterwards whether or not
          // it had rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAdapter.release(_stmt);
        }
      }
    }, continuation);
  }
}
