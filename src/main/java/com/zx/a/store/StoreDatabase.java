package com.zx.a.store;

/**
 * The SDK's database file.
 */
public class StoreDatabase extends DatabaseHolder {

    public StoreDatabase() {
    }

    @Override
    public String getDatabaseName() {
        return "zx_store.db";
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
