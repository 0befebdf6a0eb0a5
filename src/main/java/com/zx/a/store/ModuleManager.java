/*
 * Keeps a static registry of DatabaseHolder instances keyed by class, each holding its StoreBase
 * modules keyed by class. init must run before getModule for the same classes; it creates missing
 * instances by reflection, links each module back to its holder, and builds the holder's
 * ModuleInitializer once.
 */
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
            // Reflection needs an accessible no-argument constructor; otherwise the instantiation
            // exceptions reach the caller.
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
        // getAndSet(true) lets only the first init for a holder build the ModuleInitializer; later
        // calls with more modules just register them.
        if (!helper.closed.getAndSet(true)) {
            helper.helper = new ModuleInitializer(helper, context, helper.getDatabaseName(), null, helper.getVersion());
        }
    }

    public static <T extends StoreBase> T getModule(Class<?
            extends DatabaseHolder> holderId, Class<T> helperId) {
        // An unregistered holder or module throws RuntimeException naming the missing class.
        DatabaseHolder helper = modules.get(holderId);
        if (helper == null) {
            throw new RuntimeException(Strings.newBuilder(StringDecoder.decode("")).append(holderId.getSimpleName()).append(StringDecoder.decode("")).toString());
        }
        StoreBase inner = helper.databases.get(helperId);
        if (inner == null) {
            throw new RuntimeException(Strings.newBuilder(StringDecoder.decode("")).append(helperId.getSimpleName()).append(StringDecoder.decode("")).append(helper.getDatabaseName()).toString());
        }
        return (T) inner;
    }
}
