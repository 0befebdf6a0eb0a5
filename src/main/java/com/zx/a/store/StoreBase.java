package com.zx.a.store;

import android.database.sqlite.SQLiteDatabase;

/**
 * A store kept in one of the SDK's databases ({@link DatabaseHolder}); it makes its own tables.
 */
public class StoreBase {
    public DatabaseHolder dbHelper;

    public StoreBase() {
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
