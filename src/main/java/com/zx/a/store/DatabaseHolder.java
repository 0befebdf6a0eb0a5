/*
 * Abstract holder for one SQLite database: subclasses supply its name and version, the helper
 * starts null until assigned, the map keeps at most one store per StoreBase subclass as keys are
 * unique, and an atomic flag tracks closing.
 */
package com.zx.a.store;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

/**
 * 数据库管理基类：
 * 1. 对 SQLiteOpen 的管理
 * 2. 对各种 {@link StoreBase} 的管理
 */
public abstract class DatabaseHolder {

    public SQLiteOpenHelper helper;

    public Map<Class<? extends StoreBase>, StoreBase> databases = new HashMap<>();

    public AtomicBoolean closed = new AtomicBoolean(false);

    public abstract String getDatabaseName();

    /**
     * 版本号
     *
     * @return 版本号
     */
    public abstract int getVersion();

    public final SQLiteOpenHelper getHelper() {
        // Fails fast with a RuntimeException whose message includes the database name when no
        // helper has been assigned, rather than handing callers null.
        if (helper == null) {
            String errorMessage = StringDecoder.decode("");
            throw new RuntimeException(Strings.builder(errorMessage).append(getDatabaseName()).append(StringDecoder.decode("")).toString());
        }
        return helper;
    }
}
