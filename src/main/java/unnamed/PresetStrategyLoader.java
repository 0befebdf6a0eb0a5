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
    public static final String PREFIX = StringDecoder.decode("");
    public static final String ASSET_NAME = StringDecoder.decode("");

    public static void logState(boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        String str2 = null;
        if (z2) {
            str = StringDecoder.decode("");
        } else if (z) {
            str = StringDecoder.decode("");
            str2 = StringDecoder.decode("");
        } else {
            str = StringDecoder.decode("");
            str2 = StringDecoder.decode("");
        }
        String str3 = StringDecoder.decode("") + str;
        if (AppBootstrap.isDebugBuild()) {
            TextUtils.isEmpty(str2);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387243L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private void cacheResult(PresetStrategyResult presetStrategyResult) {
        long currentTimeMillis = System.currentTimeMillis();
        saveToCache(presetStrategyResult.items);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387244L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @NonNull
    public PresetStrategyResult loadStrategy(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        PresetStrategyResult presetStrategyResult = new PresetStrategyResult();
        byte[] readBytes = readBytes(AppBootstrap.getUserToken() + PREFIX);
        boolean z = (readBytes == null || readBytes.length <= 0) ? false : true;
        List<PresetStrategyResult.PresetStrategyItem> parseStrategies = z ? parseStrategies(readBytes) : null;
        presetStrategyResult.items = parseStrategies;
        presetStrategyResult.cacheExists = z;
        presetStrategyResult.parsed = parseStrategies != null;
        if (parseStrategies == null) {
            if (!z) {
                logState(false, false);
            } else {
                logState(true, false);
            }
        } else {
            logState(true, true);
        }
        if (AppBootstrap.isDebugBuild()) {
            AsyncExecutor.execute(() -> cacheResult(presetStrategyResult));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722851387243L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return presetStrategyResult;
    }

    public final List<PresetStrategyResult.PresetStrategyItem> parseStrategies(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData != null && presetStrategyData.getDataCount() != 0) {
            for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
                PresetStrategyResult.PresetStrategyItem presetStrategyItem = new PresetStrategyResult.PresetStrategyItem();
                AdPresetStrategyProto.PersetStrategy data = presetStrategyData.getData(i);
                presetStrategyItem.positionConfig = AdConfigParser.parse(data.getAdConfig());
                presetStrategyItem.positionIds = data.getAdPositionIdListList();
                AsyncExecutor.execute(() -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    String message = StringDecoder.decode("") + presetStrategyItem;
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1722851387244L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                });
                presetStrategyItem.positionType = data.getAdPositionType();
                PositionConfigBean positionConfigBean = presetStrategyItem.positionConfig;
                if (positionConfigBean != null) {
                    positionConfigBean.setAdPositionTypeName(data.getAdPositionTypeName());
                }
                arrayList.add(presetStrategyItem);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return arrayList;
        } else {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1722851387243L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return null;
        }
    }

    @WorkerThread
    public final void saveToCache(List<PresetStrategyResult.PresetStrategyItem> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null && list.size() > 0) {
            CacheStore.saveAsync(list, (FileResultCallback<File>) file -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (!file.exists()) {
                    StringDecoder.decode("");
                } else {
                    String message = StringDecoder.decode("") + file.getAbsoluteFile();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1722851387244L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            });
        } else {
            CacheStore.clearCache();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387243L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public final byte[] readBytes(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(str);
        } catch (IOException unused) {
        }
        // In debug builds, fall back to a copy in the external cache directory
        if (AppBootstrap.isDebugBuild() && inputStream == null) {
            String externalCacheDir = AppBootstrap.getApplication().getExternalCacheDir() + StringDecoder.decode("")
                    + str;
            String message = StringDecoder.decode("") + externalCacheDir;
            try {
                inputStream = new FileInputStream(externalCacheDir);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] byteArray = inputStream != null ? ConvertUtils.input2OutputStream(inputStream).toByteArray() : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722851387243L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return byteArray;
    }

    public static final class CacheStore {
        public static final String CACHE_DIR = StringDecoder.decode("");
        public static final String CACHE_FILE = AppBootstrap.getUserToken() + StringDecoder.decode("");

        public static void saveAsync(List list, FileResultCallback fileResultCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            writeCache(list, fileResultCallback);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        public static File resolveFile(File file, String str) {
            long currentTimeMillis = System.currentTimeMillis();
            File file2 = new File(file, str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return file2;
        }

        public static void clearCache() {
            long currentTimeMillis = System.currentTimeMillis();
            deleteCacheFile();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        public static File getCacheDir() {
            long currentTimeMillis = System.currentTimeMillis();
            File externalCacheDir = AppBootstrap.getApplication().getExternalCacheDir();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return externalCacheDir;
        }

        public static void writeCache(List<PresetStrategyResult.PresetStrategyItem> list, FileResultCallback<File> fileResultCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = resolveFile(cacheDir, CACHE_FILE);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));
            fileResultCallback.onResult(file);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        public static void deleteCacheFile() {
            long currentTimeMillis = System.currentTimeMillis();
            File file = resolveFile(getCacheDir(), CACHE_FILE);
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722851387243L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }
}
