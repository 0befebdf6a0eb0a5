package com.zx.a.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's state: one table of (int key, text value) rows. Values written with {@code encrypt} are
 * AES-CBC encrypted with the key and IV of {@link AppConfig#ensureKeys}, then Base64; they are never
 * written in the clear.
 */
public class SecureStore extends StoreBase {
    static final String TABLE = "zx_store";
    static final String COLUMN_KEY = "k";
    static final String COLUMN_VALUE = "v";
    static final String CIPHER = "AES/CBC/PKCS5Padding";

    static final int KEY_AUTHORIZATION = 2;
    static final int KEY_QUALITY = 5;
    static final int KEY_COUNTER = 9;
    static final int KEY_IV = 10;
    static final int KEY_INSTALL_ID = 16;
    static final int KEY_RANK = 17;
    static final int KEY_SECRET = 24;

    public SQLiteDatabase database;

    private final SecureRandom random = new SecureRandom();
    private volatile Integer authorization;

    public SecureStore() {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_KEY + " INTEGER PRIMARY KEY, "
                + COLUMN_VALUE + " TEXT)");
    }

    private SQLiteOpenHelper helper() {
        synchronized (SecureStore.class) {
            if (dbHelper == null) {
                Context context = AppConfig.appContext;
                if (context == null) {
                    throw new IllegalStateException("the SDK has no context yet");
                }
                try {
                    ModuleManager.init(context, StoreDatabase.class);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                DatabaseHolder holder = ModuleManager.modules.get(StoreDatabase.class);
                holder.databases.put(SecureStore.class, this);
                dbHelper = holder;
            }
            return dbHelper.getHelper();
        }
    }

    public SQLiteDatabase openWritableDatabase() {
        return helper().getWritableDatabase();
    }

    public SQLiteDatabase openDatabase() {
        return openWritableDatabase();
    }

    private SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            database = openWritableDatabase();
        }
        return database;
    }

    /** Stores the value under the key; with {@code encrypt} only as cipher text (skipped when there is no key). */
    public synchronized void putValue(int key, String value, boolean encrypt) {
        String stored = value;
        if (encrypt && value != null) {
            AppConfig.ensureKeys(this);
            if (AppConfig.secretKey == null || AppConfig.ivSpec == null) {
                Logger2.logWarn("no store key: value " + key + " not written");
                return;
            }
            try {
                byte[] cipher = CryptoUtils.encryptAes(CIPHER, AppConfig.secretKey, AppConfig.ivSpec,
                        value.getBytes(StandardCharsets.UTF_8));
                stored = Base64.encodeToString(cipher, Base64.DEFAULT);
            } catch (Exception e) {
                Logger2.logError("value " + key + " not written", e);
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, stored);
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The value stored under the key as it was written (cipher text for encrypted values), or null. */
    synchronized String readRaw(int key) {
        Cursor cursor = db().query(TABLE, new String[]{COLUMN_VALUE}, COLUMN_KEY + "=?",
                new String[]{String.valueOf(key)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private int readInt(int key, int fallback) {
        String value = readRaw(key);
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public IvParameterSpec loadIv() {
        String value = readRaw(KEY_IV);
        return TextUtils.isEmpty(value) ? null : new IvParameterSpec(Base64.decode(value, Base64.DEFAULT));
    }

    public SecretKey loadKey() {
        String value = readRaw(KEY_SECRET);
        return TextUtils.isEmpty(value) ? null : new SecretKeySpec(Base64.decode(value, Base64.DEFAULT), "AES");
    }

    public void storeBytes(byte[] keyBytes) {
        putValue(KEY_SECRET, Base64.encodeToString(keyBytes, Base64.NO_WRAP), false);
    }

    public int loadCounter() {
        return readInt(KEY_COUNTER, 0);
    }

    public int loadQuality() {
        return readInt(KEY_QUALITY, 0);
    }

    public int loadRank() {
        return readInt(KEY_RANK, 0);
    }

    public void setQuality(int quality) {
        putValue(KEY_QUALITY, String.valueOf(quality), false);
    }

    /** A new random token of {@code byteCount} bytes in hex, kept (encrypted) as the install ID. */
    public String generateToken(int byteCount) {
        byte[] bytes = new byte[byteCount];
        random.nextBytes(bytes);
        String token = CryptoUtils.toHex(bytes);
        putValue(KEY_INSTALL_ID, token, true);
        return token;
    }

    /** Records the host's answer to the SDK's authorization: 1 authorized, 0 refused. */
    public void initCache(int state) {
        putValue(KEY_AUTHORIZATION, String.valueOf(state), false);
        authorization = state;
    }

    /** The recorded authorization, or -1 when the host has not answered yet. */
    public int loadAuthorization() {
        Integer state = authorization;
        if (state == null) {
            state = readInt(KEY_AUTHORIZATION, -1);
            authorization = state;
        }
        return state;
    }
}
