/*
 * Room-style data access for MaterialInfo rows. An insertion adapter writes one entity, a shared
 * statement runs deleteById with one bound integer, and queryByInsertDay returns the rows selected
 * by one bound integer. The SQL text and the column names are all produced by StringDecoder at
 * runtime. Writes run inside a database transaction. The shared statement and the query object are
 * acquired for each call and released in finally blocks, so neither may be kept beyond the call.
 * Each method times itself and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyridor.yun.major.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialInfoDaoImpl implements MaterialInfoDao {
  /**
   * The database that owns both statements; every insert and delete opens and ends its transaction
   * on it.
   */
  public final RoomDatabase database;

  /**
   * Compiles the insert SQL and binds a MaterialInfo's seven fields into it for each insert.
   */
  public final EntityInsertionAdapter<MaterialInfo> insertionAdapter;

  /**
   * Reusable compiled statement for deleteById; every acquire must be paired with a release so
   * later calls can reuse it.
   */
  public final SharedSQLiteStatement deleteStatement;

  public MaterialInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
      @Override
      public String createQuery() {
        long currentTime = System.currentTimeMillis();
        String query;
        // The placeholders in this SQL must line up with the seven indexes bound in bindValues, or
        // binding fails or writes the wrong columns.
        query = StringDecoder.decode("");
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1722851387312L){
          System.out.println(timeTaken + "");
        }
        return query;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MaterialInfo info) {
        long currentTime = System.currentTimeMillis();
        bindValues(statement, info);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - currentTime;
        if (executionTime > 1722851387312L){
          System.out.println(executionTime + "");
        }
      }
      
      // Binds indexes 1 to 7 in a fixed order: id, sessionId, sourceId, requestId, placementId,
      // insertTime, insertDayInYear. A null string is bound as SQL NULL, not as an empty string.
      // For example, an entity whose sourceId is null gets NULL at index 3, while the other six
      // indexes are bound normally.
      public void bindValues(SupportSQLiteStatement statement, MaterialInfo entity) {
        long startTime = System.currentTimeMillis();
        statement.bindLong(1, entity.id);
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.sourceId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.sourceId);
        }
        // requestId is read through its getter here, while the query side sets the field directly.
        if (entity.getRequestId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRequestId());
        }
        if (entity.placementId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.placementId);
        }
        // Both numeric columns come from primitives, so they are always bound and never NULL.
        statement.bindLong(6, entity.insertTime);
        statement.bindLong(7, entity.insertDayInYear);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1722851387312L) {
          System.out.println(endTime + "");
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        String sql = StringDecoder.decode("");
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1722851387313L) {
          System.out.println(executionTime + "");
        }
        return sql;
      }
    };
  }

  @Override
  public void insert(final MaterialInfo info) {
    long currentTime = System.currentTimeMillis();
    // Fails fast when called inside a suspending transaction, before any transaction is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(info);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      long timeTaken = System.currentTimeMillis() - currentTime;
      if (timeTaken > 1722851387313L) {
        System.out.println(timeTaken + "");
      }
    }
  }

  @Override
  public int deleteById(final int value) {
    long currentTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement execSqlStatement = this.deleteStatement.acquire();
    int argIndex = 1;
    execSqlStatement.bindLong(argIndex, value);
    this.database.beginTransaction();
    try {
      final int execution = execSqlStatement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      // The count is returned from inside try, so the finally block ends the transaction and
      // releases the statement before the caller receives it.
      return execution;
    } finally {
      this.database.endTransaction();
      // The statement is released after the transaction ends, on both success and failure, so it
      // can be handed out again.
      this.deleteStatement.release(execSqlStatement);
      long timeTaken = System.currentTimeMillis() - currentTime;
      if (timeTaken > 1722851387313L) {
        System.out.println(timeTaken + "");
      }
    }
  }

  @Override
  public List<MaterialInfo> queryByInsertDay(int value) {
    long currentTime = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Acquired with one argument slot, matching the single bindLong below.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    query.bindLong(_argIndex, value);
    database.assertNotSuspendingTransaction();
    // The read runs outside a transaction and without a cancellation signal; the cursor is closed
    // in finally.
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      // Column indexes are resolved once, before iterating. A missing column name throws before
      // any row is read, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Sized from the cursor's row count so the list holds every row without growing.
      final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null rather than being read as a string.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        _item.sourceId = _tmpSourceId;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        _item.requestId = _tmpRequestId;
        final String _tmpPlacementId;
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _tmpPlacementId = null;
        } else {
          _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.placementId = _tmpPlacementId;
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertTime = _tmpInsertTime;
        final long _tmpInsertDayInYear;
        _tmpInsertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _item.insertDayInYear = _tmpInsertDayInYear;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released on every path, including when a column lookup fails.
      _cursor.close();
      query.release();
      long timeTaken = System.currentTimeMillis() - currentTime;
      if (timeTaken > 1722851387313L) {
        System.out.println(timeTaken + "");
      }
    }
  }

  /**
   * No type converters are needed, so an empty immutable list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    long currentTime = System.currentTimeMillis();
    List<Class<?>> emptyList = Collections.emptyList();
    long timeTaken = System.currentTimeMillis() - currentTime;
    if (timeTaken > 1722851387313L) {
      System.out.println(timeTaken + "");
    }
    return emptyList;
  }
}
