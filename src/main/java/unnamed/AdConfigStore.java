/*
 * Keeps an ad configuration bundle (Dispatch) in two tiers: a soft-referenced entry in the static
 * cache map, and an MMKV file where each Manifest is stored as JSON under its note, next to a
 * joined list of notes under idListKey. cacheAndSave puts a bundle in memory and passes
 * persistIndex to Scheduler.execute; persistIndex rewrites the id list, stamps syncTimeKey and
 * calls removeStaleKeys to drop MMKV keys and files for notes no longer listed. getCached reads
 * memory first and falls back to loadAll, which rebuilds a bundle from the stored list. mergeItem
 * and saveItemAsync write single manifests through saveItem, while instances keep one separate
 * JSON object in a KeyValueStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Dispatch.Manifest;

/**
 * 本地缓存管理类
 * 功能：
 * 1. 负责 MMKV 索引数据的读写。
 * 2. 负责维护内存软引用缓存。
 * 3. 自动比对并删除废弃的磁盘文件。
 */
public class AdConfigStore {

    // MMKV 文件名
    public static final String mmkvName = StringDecoder.decode("");

    // 写入索引时清除的 Key
    public static final String tempKey = StringDecoder.decode("");

    // 内存缓存 Key
    public static final String cacheKey = StringDecoder.decode("");

    // 同步时间 Key (记录最后一次写入索引的时间戳)
    public static final String syncTimeKey = StringDecoder.decode("");

    // ID列表 Key
    public static final String idListKey = StringDecoder.decode("");

    /**
     * 线程安全的内存缓存
     * 使用 ConcurrentHashMap 防止多线程读写冲突
     */
    public static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<>();

    /**
     * 清理无用的 MMKV Key 及对应的磁盘缓存文件
     *
     * @param mmkv      MMKV 实例
     * @param oldIdList 旧的 ID 列表字符串
     * @param newIdList 新的 ID 列表字符串
     */
    public static void removeStaleKeys(MMKV mmkv, String oldIdList, String newIdList) throws Exception {
        long timeStart = System.currentTimeMillis();
        // TextUtils.isEmpty treats null like an empty string, so a first sync with no stored list
        // has nothing to compare and deletes nothing.
        if (TextUtils.isEmpty(oldIdList)) {
            long timeSpent = System.currentTimeMillis() - timeStart;
            if (timeSpent > 1722851387299L) {
                System.out.println(timeSpent + "");
            }
            return;
        }

        // 1. 将字符串转换为数组
        String[] oldIds = oldIdList.split(StringDecoder.decode(""));
        // newIdList is never null when called from persistIndex, because it comes from a
        // StringBuilder. An empty newIdList splits into one empty string, so every non-empty old
        // id is judged stale.
        String[] newIds = newIdList.split(StringDecoder.decode(""));

        // 2. 遍历旧列表，找出在新列表中缺失的 ID
        for (String oldId : oldIds) {
            boolean isFound = false;
            for (String newId : newIds) {
                // Matching uses exact, case-sensitive String.equals, so ids that differ only in
                // case or surrounding spaces count as different.
                if (oldId.equals(newId)) {
                    isFound = true;
                    break;
                }
            }

            // 3. 如果旧 ID 不在新列表中，说明该配置已失效，需要清理
            if (!isFound) {
                // 3.1 删除 MMKV 中的 Key
                mmkv.remove(oldId);

                // 3.2 删除磁盘上对应的缓存文件
                StrategyCache cacheFile = StrategyCache.getInstance();
                // The MMKV key is removed first and the file second, so a failed file deletion
                // still leaves the key gone. isSuccess only feeds the message string.
                File file = cacheFile.findReadableFile(oldId);
                boolean isSuccess = cacheFile.deleteFile(file);

                // 日志标签与内容（不输出）
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + oldId + StringDecoder.decode("") + (isSuccess ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
        }

        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
    }

    /**
     * 将完整的配置数据（索引 + 元数据）放入内存软引用缓存，并异步持久化到 MMKV。
     *
     * @param adConfigBundle 完整的广告配置数据 Bundle，包含 manifests 和 archive。
     */
    public static void cacheAndSave(Dispatch adConfigBundle) {
        // A bundle whose archive is null or empty is ignored entirely, even when its manifests
        // list has entries, so neither memory nor MMKV changes.
        long timeStart = System.currentTimeMillis();
        // 1. 空值检查
        if (adConfigBundle == null || adConfigBundle.getArchive() == null || adConfigBundle.getArchive().isEmpty()) {
            long timeSpent = System.currentTimeMillis() - timeStart;
            if (timeSpent > 1722851387299L) {
                System.out.println(timeSpent + "");
            }
            return;
        }

        // 2. 写入内存缓存 (软引用，内存紧缺时 GC 可回收)
        cache.put(cacheKey, new SoftReference<>(adConfigBundle));

        // 3. 异步持久化到 MMKV (磁盘 IO)
        Scheduler.execute(() -> {
            long persistStart = System.currentTimeMillis();
            // The bundle is already in the memory cache before this task runs, so getCached can
            // return it while the MMKV index still holds the previous list.
            persistIndex(adConfigBundle);
            long persistSpent = System.currentTimeMillis() - persistStart;
            if (persistSpent > 1722851387299L) {
                System.out.println(persistSpent + "");
            }
        });
        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
    }

    /**
     * 获取完整的配置数据 Bundle
     * 优先级：内存缓存 -> MMKV 数据库
     *
     * @return 全量配置数据，若不存在返回 null
     */
    public static Dispatch getCached() {
        long timeStart = System.currentTimeMillis();

        // 1. 尝试从内存缓存读取
        SoftReference<Object> ref = cache.get(cacheKey);
        // ref is null before anything was cached, and ref.get() is null once the garbage collector
        // has cleared the soft reference. Either case falls through to loadAll.
        Object cachedObj = (ref != null) ? ref.get() : null;

        // instanceof is false for null, so this one check covers a missing entry, a cleared entry
        // and any other type stored under cacheKey.
        if (cachedObj instanceof Dispatch) {
            Dispatch adConfigBundle = (Dispatch) cachedObj;
            long timeSpent = System.currentTimeMillis() - timeStart;
            if (timeSpent > 1722851387299L) {
                System.out.println(timeSpent + "");
            }
            return adConfigBundle;
        }

        // 2. 尝试从 MMKV 读取 (若缓存已被回收)
        Dispatch adConfigBundle = loadAll();

        // A null result, from a missing id list or a load error, is not cached, so the next call
        // tries MMKV again. A loaded bundle carries every manifest in its archive.
        if (adConfigBundle != null) {
            // 3. 读取成功后，重新放入内存缓存
            cache.put(cacheKey, new SoftReference<>(adConfigBundle));
        }
        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
        return adConfigBundle;
    }

    /**
     * 将配置数据的 ID 索引列表持久化到 MMKV，
     * 并清理废弃的缓存。
     *
     * @param adConfigBundle 完整的广告配置数据 Bundle。
     */
    @WorkerThread
    public static void persistIndex(Dispatch adConfigBundle) {
        long timeStart = System.currentTimeMillis();
        if (adConfigBundle == null) {
            long timeSpent = System.currentTimeMillis() - timeStart;
            if (timeSpent > 1722851387299L) {
                System.out.println(timeSpent + "");
            }
            return;
        }

        // Uses the same mmkvName file that saveItem, loadAll and hasData read, so the id list and
        // the per-note JSON stay together.
        MMKV mmkv = MmkvStore.getMmkv(mmkvName);

        // 1. 清除 tempKey
        mmkv.remove(tempKey);

        // 2. 准备遍历所有 Manifest 数据
        StringBuilder stringBuilder = new StringBuilder();
        // Manifests go first and archive entries after them, which fixes the order of notes in the
        // stored list and the order loadAll later rebuilds.
        List<Manifest> manifests = new ArrayList<>();
        if (adConfigBundle.getManifests() != null) {
            manifests.addAll(adConfigBundle.getManifests());
        }
        if (adConfigBundle.getArchive() != null) {
            manifests.addAll(adConfigBundle.getArchive());
        }

        try {
            // 3. 构建新的 ID 列表字符串
            for (int i = 0; i < manifests.size(); i++) {
                Manifest manifest = manifests.get(i);

                stringBuilder.append(manifest.getNote());
                // The separator goes between notes only, never after the last. Three notes x, y, z
                // give x, then separator, y, separator, z.
                if (i != manifests.size() - 1) {
                    stringBuilder.append(StringDecoder.decode(""));
                }
            }

            // 4. 写入新的 ID 列表后，比对并清理废弃数据
            String newIdList = stringBuilder.toString();
            // The old list must be read before encode overwrites it, because removeStaleKeys needs
            // both lists to find dropped notes.
            String oldIdList = mmkv.decodeString(idListKey);

            // The new list and the sync time are written before cleanup, so an exception in
            // removeStaleKeys still leaves the new index in place.
            mmkv.encode(idListKey, newIdList);
            mmkv.encode(syncTimeKey, System.currentTimeMillis());

            removeStaleKeys(mmkv, oldIdList, newIdList);

            // 日志标签与内容（不输出）
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + newIdList;
        } catch (Exception e) {
            // Exceptions are printed and swallowed here. The caller of persistIndex, usually the
            // Scheduler task, never sees a failure.
            e.printStackTrace();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e;
        }
        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
    }

    /**
     * 同步写入 Manifest 数据到 MMKV (IO操作)
     */
    @WorkerThread
    public static void saveItem(MMKV mmkv, Manifest manifest) {
        long timeStart = System.currentTimeMillis();
        // 写入数据
        String itemJson = JSON.toJSONString(manifest);
        // The note is the MMKV key, the same key that loadAll reads for each listed id and that
        // removeStaleKeys removes.
        mmkv.encode(manifest.getNote(), itemJson);

        // 日志标签与内容（不输出）
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + manifest.getNote() + StringDecoder.decode("") + (manifest.getBatches() != null ? manifest.getBatches().size() : 0);

        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
    }

    // 用新数据更新缓存中 note 相同的 Manifest，并异步保存
    public static void mergeItem(Manifest manifest) {
        long timeStart = System.currentTimeMillis();
        Dispatch adConfigBundle = getCached();
        // A HashSet folds together manifests that Manifest's equals treats as equal, so the same
        // object appearing in both lists is visited once.
        Set<Manifest> manifests = new HashSet<>();
        if (adConfigBundle != null) {
            if (adConfigBundle.getManifests() != null) {
                manifests.addAll(adConfigBundle.getManifests());
            }
            if (adConfigBundle.getArchive() != null) {
                manifests.addAll(adConfigBundle.getArchive());
            }
        }

        if (manifests.size() > 0) {
            for (Manifest localManifest : manifests) {
                // The argument and its note must be non-null, since getNote().equals runs on every
                // pass. Every local manifest with a matching note is updated, not just the first.
                if (!manifest.getNote().equals(localManifest.getNote())) {
                    continue;
                }

                //存内存中
                localManifest.setBatches(manifest.getBatches());
                //存本地数据库
                Scheduler.execute(() -> {
                    long saveStart = System.currentTimeMillis();
                    // setBatches changed the manifest object taken from the cached bundle's lists,
                    // so the lambda writes that object. A note that matches nothing is neither
                    // added nor saved.
                    saveItem(MmkvStore.getMmkv(mmkvName), localManifest);
                    long saveSpent = System.currentTimeMillis() - saveStart;
                    if (saveSpent > 1722851387299L) {
                        System.out.println(saveSpent + "");
                    }
                });

                // 日志标签与内容（不输出）
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + localManifest.getNote() + StringDecoder.decode("") + (manifest.getBatches() != null ? manifest.getBatches().size() : 0);
            }
        }

        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
    }

    /**
     * 检查是否有缓存数据
     */
    public static boolean hasData() {
        long timeStart = System.currentTimeMillis();
        String cacheStr = null;
        try {
            MMKV mmkv = MmkvStore.getMmkv(mmkvName);
            // Returns true only when a non-empty string is stored under cacheKey in this MMKV
            // file. It does not look at the in-memory cache map.
            cacheStr = mmkv.decodeString(cacheKey, null);

        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.message = cacheStr;
            errorInfo.source = StringDecoder.decode("");
            // Any exception from opening or reading MMKV is reported and turned into false instead
            // of being thrown.
            CacheHelper.reportError(errorInfo);
            long timeSpent = System.currentTimeMillis() - timeStart;
            if (timeSpent > 1722851387299L) {
                System.out.println(timeSpent + "");
            }
            return false;
        }
        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
        return !TextUtils.isEmpty(cacheStr);
    }

    /**
     * 从 MMKV 加载所有 Manifest 数据
     */
    public static Dispatch loadAll() {
        long timeStart = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.getMmkv(mmkvName);
        long startTime = System.currentTimeMillis();
        try {
            // 1. 获取保存的 ID 列表字符串
            String idListStr = mmkv.decodeString(idListKey);
            // A missing or empty list gives null ids, and the early return below hands back null.
            // The return inside try still passes through the finally block.
            String[] ids = TextUtils.isEmpty(idListStr) ? null : idListStr.split(StringDecoder.decode(""));

            if (ids == null || ids.length == 0) {
                return null;
            }

            // 日志标签与内容（不输出）
            StringDecoder.decode("");
            String listMessage = StringDecoder.decode("") + idListStr;

            // 2. 遍历 ID 列表，将具体的配置数据加载到 Dispatch 中
            Dispatch adConfigBundle = new Dispatch();
            ArrayList<Manifest> manifests = new ArrayList<>();
            adConfigBundle.setArchive(manifests);
            for (String id : ids) {
                String json = mmkv.decodeString(id);
                StringDecoder.decode("");
                String idMessage = StringDecoder.decode("") + id;

                // Ids with no stored JSON are skipped, so the bundle can hold fewer manifests than
                // the list names, for example notes listed by persistIndex but never written
                // through saveItem.
                if (TextUtils.isEmpty(json)) {
                    continue;
                }
                // A JSON parse failure throws, and the catch below then turns the whole load into
                // null, not a partial bundle.
                Manifest item = JSON.parseObject(json, Manifest.class);
                manifests.add(item);

                StringDecoder.decode("");
                String itemMessage = StringDecoder.decode("") + id + StringDecoder.decode("") + (item != null && item.getBatches() != null ? item.getBatches().size() : 0);
            }
            // All loaded items sit in the archive list, and manifests stays unset. The bundle
            // therefore passes cacheAndSave's non-empty archive check whenever at least one item
            // loaded.
            return adConfigBundle;

        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.message = e.getMessage();
            cacheErrorInfo.source = StringDecoder.decode("");
            CacheHelper.reportError(cacheErrorInfo);
            // A null result also keeps getCached from putting anything into the memory cache.
            return null;
        } finally {
            StringDecoder.decode("");
            String durationMessage = StringDecoder.decode("") + (System.currentTimeMillis() - startTime);
            long timeSpent = System.currentTimeMillis() - timeStart;
            if (timeSpent > 1722851387299L) {
                System.out.println(timeSpent + "");
            }
        }
    }

    public static void saveItemAsync(Manifest item) {
        long timeStart = System.currentTimeMillis();
        Scheduler.execute(() -> {
            long saveStart = System.currentTimeMillis();
            // item is captured by the lambda and written with saveItem, and item must be non-null
            // because getNote is called below as soon as the task is handed over.
            saveItem(MmkvStore.getMmkv(mmkvName), item);
            long saveSpent = System.currentTimeMillis() - saveStart;
            if (saveSpent > 1722851387299L) {
                System.out.println(saveSpent + "");
            }
        });

        // 日志标签与内容（不输出）
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + item.getNote() + StringDecoder.decode("") + (item.getBatches() != null ? item.getBatches().size() : 0);
        long timeSpent = System.currentTimeMillis() - timeStart;
        if (timeSpent > 1722851387299L) {
            System.out.println(timeSpent + "");
        }
    }

   // The analytics' super properties: an instance keeps them as one JSON object in its own store.

   public final KeyValueStore store;

   public AdConfigStore() {
      // Each instance opens its own KeyValueStore on the application object, separate from the
      // MMKV file that the static methods use.
      this.store = new KeyValueStore(AppBootstrap.getApplication(), StringDecoder.decode(""));
   }

   public void saveConfig(JSONObject config) {
      long startTime = System.currentTimeMillis();
      // The whole object is stored as one string under a single key, replacing the previous one. A
      // null config throws on toString.
      this.store.put(StringDecoder.decode(""), config.toString());
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387403L) {
         System.out.println(elapsed + "");
      }
   }

   public JSONObject loadConfig() {
      long startTime = System.currentTimeMillis();
      String json = this.store.get(StringDecoder.decode(""));
      JSONObject config;
      // A missing or empty value gives a fresh empty JSONObject, so a first read returns an object
      // with no properties.
      if (TextUtils.isEmpty(json)) {
         config = new JSONObject();
      } else {
         try {
            config = new JSONObject(json);
         } catch (JSONException e) {
            e.printStackTrace();
            // Malformed stored JSON yields null instead of an empty object, so callers must treat
            // null apart from empty.
            config = null;
         }
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387403L) {
         System.out.println(elapsed + "");
      }

      return config;
   }
}
