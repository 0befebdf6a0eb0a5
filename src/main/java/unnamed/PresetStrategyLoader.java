/*
 * Loads a list of preset ad strategies from a protobuf file bundled in the app assets, whose name
 * is the user token followed by PREFIX; debug builds fall back to a file of the same name under
 * the external cache directory. loadStrategy reads the bytes with readBytes and turns them into
 * PresetStrategyItem entries with parseStrategies. It records whether the file existed and whether
 * parsing produced items, then logs which of three states applies. In debug builds it also writes
 * the parsed list as JSON to a file in the external cache directory through CacheStore, or deletes
 * that file when there is nothing to save.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.component.beans.pb.AdPresetStrategyProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {
    /**
     * Appended to the user token to form the asset name that loadStrategy reads.
     */
    public static final String PREFIX = StringDecoder.decode("");
    public static final String ASSET_NAME = StringDecoder.decode("");

    /**
     * Chooses a status from the two flags in priority order: parsed wins whatever cacheExists is,
     * then cacheExists without a parse, then neither. Only the two failure cases also set a
     * detail. loadStrategy calls it with (false, false), (true, false) or (true, true).
     */
    public static void logState(boolean cacheExists, boolean parsed) {
        long startTime = System.currentTimeMillis();
        String status = null;
        String detail = null;
        if (parsed) {
            status = StringDecoder.decode("");
        } else if (cacheExists) {
            status = StringDecoder.decode("");
            detail = StringDecoder.decode("");
        } else {
            status = StringDecoder.decode("");
            detail = StringDecoder.decode("");
        }
        String message = StringDecoder.decode("") + status;
        if (AppBootstrap.isDebugBuild()) {
            TextUtils.isEmpty(detail);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387243L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes only the item list on to saveToCache. loadStrategy runs it on AsyncExecutor, so the
     * file write stays off the caller's thread.
     */
    private void cacheResult(PresetStrategyResult result) {
        long startTime = System.currentTimeMillis();
        saveToCache(result.items);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387244L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always returns a non-null result, but result.items may be null.
     */
    @NonNull
    public PresetStrategyResult loadStrategy(Context context) {
        long startTime = System.currentTimeMillis();
        PresetStrategyResult result = new PresetStrategyResult();
        byte[] bytes = readBytes(AppBootstrap.getUserToken() + PREFIX);
        // A null or zero-length byte array counts as no file. For example, an empty asset gives
        // cacheExists = false and is never parsed.
        boolean cacheExists = (bytes == null || bytes.length <= 0) ? false : true;
        List<PresetStrategyResult.PresetStrategyItem> items = cacheExists ? parseStrategies(bytes) : null;
        result.items = items;
        result.cacheExists = cacheExists;
        // parseStrategies returns null both for undecodable bytes and for a message with zero
        // entries. So a file that exists but holds no strategies ends with cacheExists = true and
        // parsed = false.
        result.parsed = items != null;
        if (items == null) {
            if (!cacheExists) {
                logState(false, false);
            } else {
                logState(true, false);
            }
        } else {
            logState(true, true);
        }
        // The lambda runs only after every field of result has been set, so it writes the final
        // item list. A null list makes saveToCache delete the cached file instead.
        if (AppBootstrap.isDebugBuild()) {
            AsyncExecutor.execute(() -> cacheResult(result));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387243L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns null instead of an empty list when the bytes cannot be decoded or the message has
     * zero entries. A parse exception is printed and then handled the same way as no data. Each
     * entry becomes one item with its parsed position config, position id list and position type,
     * in message order.
     */
    public final List<PresetStrategyResult.PresetStrategyItem> parseStrategies(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        ArrayList items = new ArrayList();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData != null && presetStrategyData.getDataCount() != 0) {
            for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
                PresetStrategyResult.PresetStrategyItem item = new PresetStrategyResult.PresetStrategyItem();
                AdPresetStrategyProto.PersetStrategy data = presetStrategyData.getData(i);
                item.positionConfig = AdConfigParser.parse(data.getAdConfig());
                item.positionIds = data.getAdPositionIdListList();
                AsyncExecutor.execute(() -> {
                    long callbackStart = System.currentTimeMillis();
                    String message = StringDecoder.decode("") + item;
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1722851387244L) {
                        System.out.println(callbackElapsed + "");
                    }
                });
                item.positionType = data.getAdPositionType();
                // The type name is stored on the config only when AdConfigParser returned one. An
                // item with a null config still keeps its ids and type and is still added.
                PositionConfigBean positionConfig = item.positionConfig;
                if (positionConfig != null) {
                    positionConfig.setAdPositionTypeName(data.getAdPositionTypeName());
                }
                items.add(item);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
            return items;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    /**
     * A non-empty list is written through CacheStore.saveAsync, whose callback checks whether the
     * written file exists. A null or empty list deletes the cached file instead, so an earlier
     * copy is removed. saveAsync writes on the calling thread, so this method must run off the
     * main thread, as its annotation states.
     */
    @WorkerThread
    public final void saveToCache(List<PresetStrategyResult.PresetStrategyItem> list) {
        long startTime = System.currentTimeMillis();
        if (list != null && list.size() > 0) {
            CacheStore.saveAsync(list, (FileResultCallback<File>) file -> {
                long callbackStart = System.currentTimeMillis();
                if (!file.exists()) {
                    StringDecoder.decode("");
                } else {
                    String message = StringDecoder.decode("") + file.getAbsoluteFile();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1722851387244L) {
                    System.out.println(callbackElapsed + "");
                }
            });
        } else {
            CacheStore.clearCache();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387243L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tries the asset of this name first. An IOException, for example from a missing asset, just
     * leaves the stream null. Only in debug builds does it then try a path built from the external
     * cache directory and the name; a missing file there is printed. The result is the whole
     * content in memory, or null when neither source opened.
     */
    public final byte[] readBytes(String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException unused) {
        }
        // In debug builds, fall back to a copy in the external cache directory
        if (AppBootstrap.isDebugBuild() && inputStream == null) {
            String externalCacheDir = AppBootstrap.getApplication().getExternalCacheDir() + StringDecoder.decode("")
                    + fileName;
            String message = StringDecoder.decode("") + externalCacheDir;
            try {
                inputStream = new FileInputStream(externalCacheDir);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] byteArray = inputStream != null ? ConvertUtils.input2OutputStream(inputStream).toByteArray() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722851387243L) {
            System.out.println(elapsed + "");
        }
        return byteArray;
    }

    /**
     * Writes and deletes a single JSON file, CACHE_FILE, inside the app's external cache
     * directory.
     */
    public static final class CacheStore {
        public static final String CACHE_DIR = StringDecoder.decode("");
        /**
         * Computed once when CacheStore is initialised, so the name uses the user token of that
         * moment; a later change of token does not change the file name.
         */
        public static final String CACHE_FILE = AppBootstrap.getUserToken() + StringDecoder.decode("");

        /**
         * Calls writeCache directly on the caller's thread and returns only after the callback has
         * run.
         */
        public static void saveAsync(List list, FileResultCallback fileResultCallback) {
            long startTime = System.currentTimeMillis();
            writeCache(list, fileResultCallback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
        }

        public static File resolveFile(File dir, String name) {
            long startTime = System.currentTimeMillis();
            File resolved = new File(dir, name);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
            return resolved;
        }

        public static void clearCache() {
            long startTime = System.currentTimeMillis();
            deleteCacheFile();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Android can report the external cache directory as null when shared storage is
         * unavailable.
         */
        public static File getCacheDir() {
            long startTime = System.currentTimeMillis();
            File externalCacheDir = AppBootstrap.getApplication().getExternalCacheDir();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
            return externalCacheDir;
        }

        /**
         * Creates the directory if it is missing, then overwrites CACHE_FILE with the whole list
         * serialised as JSON. The file is passed to the callback whether or not the write
         * succeeded, because the write's boolean result is not checked. That leaves the callback's
         * exists() check as the only sign of success.
         */
        public static void writeCache(List<PresetStrategyResult.PresetStrategyItem> list, FileResultCallback<File> fileResultCallback) {
            long startTime = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = resolveFile(cacheDir, CACHE_FILE);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));
            fileResultCallback.onResult(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Deletes only when the file exists and is writable; in every other case this is a no-op,
         * so clearing an absent cache does nothing.
         */
        public static void deleteCacheFile() {
            long startTime = System.currentTimeMillis();
            File file = resolveFile(getCacheDir(), CACHE_FILE);
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722851387243L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
