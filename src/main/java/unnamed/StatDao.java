/*
 * Room-style data access for Stat rows on the RoomDatabase given to the constructor. An insert
 * binds a Stat's seven fields in a fixed order to the insert statement. Bulk deletes either build
 * SQL whose placeholder count matches the list size, or reuse a shared prepared statement. Reads
 * run a query and map each cursor row back to a Stat. Each write checks that no suspending
 * transaction is in progress and runs between beginTransaction and endTransaction, and each pooled
 * statement or cursor it takes is released in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDao implements StatRepository {
    /**
     * The database that every statement, query and transaction in this class runs against.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor. Room compiles the createQuery text, and bind fills its
     * placeholders for each Stat that is inserted.
     */
    public final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Shared statement behind deleteAll: acquire hands out the compiled statement, and release
     * must follow so later calls can take it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

    public StatDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // Every method here wraps its work in the same start/end timing check. It prints
                // the elapsed milliseconds only above its fixed threshold and never alters what
                // the method returns.
                long start = System.currentTimeMillis();
                String val= StringDecoder.decode("");
                {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1722851387942L) {
                        System.out.println((end - start) + "");
                    }
                }
                return val;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat value) {
                long start = System.currentTimeMillis();
                bindStat(statement, value);
                {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1722851387942L) {
                        System.out.println((end - start) + "");
                    }
                }
            }

            // Indexes 1 to 7 fill positional placeholders in the insert query, so their order must
            // agree with that query's columns: id, sessionId, eventName, content, statCacheTime,
            // uploadEnable, uploadSuccess. Null strings are bound as SQL NULL.
            public void bindStat(SupportSQLiteStatement statement, Stat value) {
                long start = System.currentTimeMillis();
                statement.bindLong(1, value.id);
                if (value.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.content);
                }
                statement.bindLong(5, value.statCacheTime);
                // SQLite has no boolean type, so the flags are stored as integers: uploadEnable
                // true binds 1 at index 6, false binds 0.
                final int _tmp;
                _tmp = value.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1722851387942L) {
                        System.out.println((end - start) + "");
                    }
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String val= StringDecoder.decode("");
                {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1722851387942L) {
                        System.out.println((end - start) + "");
                    }
                }
                return val;
            }
        };
        this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode("");
                String val= StringDecoder.decode("");
                {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1722851387943L) {
                        System.out.println((end - start) + "");
                    }
                }
                return val;
            }
        };
    }

    @Override
    public void insert(Stat stat) {
        long start = System.currentTimeMillis();
        // Room's guard against running this blocking call where a suspending transaction is in
        // progress; it runs before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stat);
            // Only this success mark makes endTransaction commit. If insert throws, the mark is
            // skipped and endTransaction in finally rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    @Override
    public void deleteByContents(List<String> contents) {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // The SQL is assembled on every call because the number of placeholders depends on
        // contents.size(). For example, three contents put "?,?,?" between the two decoded
        // fragments, while an empty list adds no placeholders at all.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(_stringBuilder, contents.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Bind indexes start at 1, SQLite's first parameter, and go up once per element, so each
        // item lands in the placeholder at its list position. A null item is bound as SQL NULL.
        int _argIndex = 1;
        for (String _item : contents) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    @Override
    public void deleteByIds(List<String> sessions) {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(_stringBuilder, sessions.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessions) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    @Override
    public void deleteAll() {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // The statement is released after endTransaction in finally, so the shared statement can
        // be handed out again even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    @Override
    public void deleteAllSessions() {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release order as deleteAll, on the second shared
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSessions.release(_stmt);
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    @Override
    public int count() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // A pooled query with zero bind arguments; release in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads the first column of the first row, and an empty result gives 0 rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    @Override
    public List<Stat> getAll() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws
            // when a named column is absent from the result, so a mismatch fails before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Sized to the row count. The cursor starts before the first row, so moveToNext visits
            // each row once, and a query with no rows returns an empty list.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                // The flags come back as integers, and any nonzero value becomes true, matching
                // the 1 or 0 that bindStat writes.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
        }
    }

    /**
     * Returns an immutable empty list from Collections.emptyList, so no entity classes are
     * declared here.
     */
    public static List<Class<?>> getEntityClasses() {
        long start = System.currentTimeMillis();
        {
            List list = Collections.emptyList();
            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1722851387943L) {
                    System.out.println((end - start) + "");
                }
            }
            return list;
        }
    }
}
