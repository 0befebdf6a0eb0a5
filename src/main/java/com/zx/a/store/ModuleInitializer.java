package com.zx.a.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a {@link DatabaseHolder}'s database; its stores make their tables on creation and upgrade.
 */
public class ModuleInitializer extends SQLiteOpenHelper {
    public final DatabaseHolder holder;

    public ModuleInitializer(DatabaseHolder holder, Context context, String name,
                             SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.holder = holder;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (StoreBase store : holder.databases.values()) {
            store.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (StoreBase store : holder.databases.values()) {
            store.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
