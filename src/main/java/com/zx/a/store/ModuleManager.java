package com.zx.a.store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class ModuleManager {

    public static Map<Class<? extends DatabaseHolder>, DatabaseHolder> modules = new HashMap<>();

    public static void init(Context context, Class<? extends DatabaseHolder> holderId, Class<?
            extends StoreBase>... helperIds) throws IllegalAccessException, InstantiationException {
        context = context.getApplicationContext();
        DatabaseHolder helper = modules.get(holderId);
        if (helper == null) {
            helper = holderId.newInstance();
            modules.put(holderId, helper);
        }
        for (Class<?
                extends StoreBase> helperId : helperIds) {
            StoreBase inner = helper.databases.get(helperId);
            if (inner == null) {
                inner = helperId.newInstance();
                helper.databases.put(helperId, inner);
            }
            inner.dbHelper = helper;
        }
        if (!helper.closed.getAndSet(true)) {
            helper.helper = new ModuleInitializer(helper, context, helper.getName(), null, helper.getVersion());
        }
    }

    public static <T extends StoreBase> T getModule(Class<?
            extends DatabaseHolder> holderId, Class<T> helperId) {
        DatabaseHolder helper = modules.get(holderId);
        if (helper == null) {
            throw new RuntimeException(Strings.newBuilder(StringDecoder.乓僠礴浽("")).append(holderId.getSimpleName()).append(StringDecoder.乓僠礴浽("")).toString());
        }
        StoreBase inner = helper.databases.get(helperId);
        if (inner == null) {
            throw new RuntimeException(Strings.newBuilder(StringDecoder.乓僠礴浽("")).append(helperId.getSimpleName()).append(StringDecoder.乓僠礴浽("")).append(helper.getName()).toString());
        }
        return (T) inner;
    }
}
