/*
 * Finds, parses and refreshes strategy files kept in one subdirectory of the app's external files
 * directory. resolveStrategies matches each candidate Manifest by note against the AdPositionCache
 * bundle, attaches any batches found, hands every candidate to the callback, and sends those
 * without batches to fetchRemoteStrategies. That method asks the loader to fetch each pending
 * entry that still lacks batches; on success processStrategyFile parses the local file and saves
 * its converted counts, or asks the loader for the strategy again. A background task waits at most
 * 30 seconds on a latch counted down once per pending entry.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Dispatch.Batch;
import unnamed.Dispatch.Manifest;

/**
 * Holds the Context used to locate the storage directory and the loader used for remote fetches;
 * callers share one instance through getInstance.
 */
public class StrategyCache {

    /**
     * Name of the subdirectory, under the external files directory, that holds every strategy
     * file.
     */
    public static final String dirName = StringDecoder.decode("");
    /**
     * Passed as the type to getExternalFilesDir; null selects the root of the app's external files
     * directory rather than a typed subfolder.
     */
    public static final String fileType = null;

    /**
     * Created on the first getInstance call and returned unchanged on later calls.
     */
    public static StrategyCache instance;
    public final Context context;

    /**
     * Set through setLoader; fetchRemoteStrategies and processStrategyFile call it, so it must be
     * set before either runs with work to do.
     */
    public AdTaskRunner loader;

    public StrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance from AppBootstrap's application on the first call; the timing around it
     * prints elapsed milliseconds only when they pass the fixed threshold.
     */
    public static StrategyCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCache(AppBootstrap.getApplication());
        }
        StrategyCache strategyCache = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        return strategyCache;
    }

    /**
     * 删除制定的文件及文件夹
     *
     * @param file 文件或文件夹路径
     * @return true or false
     */
    public boolean deleteFile(File file) {
        long start = System.currentTimeMillis();
        // A null or missing file returns false without touching the disk.
        if ((file == null) || !file.exists()) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387234L) {
                System.out.println(end - start + "");
            }
            return false;
        } else {
            try {
                // File.delete reports false for a directory that still has entries, so only files
                // and empty directories are removed here.
                boolean b = file.delete();
                long end = System.currentTimeMillis();
                if (end - start > 1722851387234L) {
                    System.out.println(end - start + "");
                }
                return b;
            } catch (Exception e) {
                // If delete throws, the path text is built and control falls through to the final
                // return of false.
                String path = StringDecoder.decode("") + file.getAbsoluteFile();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        return false;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(File file) throws Exception {
        long start = System.currentTimeMillis();
        // Parses the whole stream as one AdAutoStrategy message; a missing file or malformed data
        // reaches the caller as an exception, not as null.
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        return adAutoStrategy;
    }

    /**
     * Resolves the name inside the strategy directory, creating that directory if needed, and
     * returns null unless the file both exists and can be read.
     */
    public File findReadableFile(String fileName) {
        long start = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        if (!file.exists() || !file.canRead()) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387234L) {
                System.out.println(end - start + "");
            }
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        return file;
    }

    public final void fetchRemoteStrategies(final List<Manifest> results, List<Manifest> pending) {
        long start = System.currentTimeMillis();
        // With nothing pending, no latch, fetch or wait task is started.
        if (pending.size() == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387234L) {
                System.out.println(end - start + "");
            }
            return;
        }

        // counts down once per pending entry, either immediately or when its fetch finishes
        final CountDownLatch latch = new CountDownLatch(pending.size());
        // Milliseconds at which fetching began; the background task subtracts it to get the total
        // wait.
        long startNs = System.currentTimeMillis();
        for (final Manifest tb : pending) {
            // The note names the file that is fetched and later read, and the label travels with
            // it as the hand value.
            final String hand = tb.getLabel();
            final String name = tb.getNote();
            // Entries that already carry batches need no fetch, so counting down here keeps the
            // latch total equal to the pending size; with three pending entries, one having
            // batches, the latch drops from 3 to 2 before any callback runs.
            if (tb.getBatches() != null && tb.getBatches().size() > 0) {
                latch.countDown();
                continue;
            }
            // Each callback path counts the latch down once, so the wait ends before its 30-second
            // limit only when each fetch has reported back.
            loader.fetchBid(name, hand, new BidCallback() {
                @Override
                public void onSuccess(Object paths) {
                    long start = System.currentTimeMillis();
                    // The success payload is taken as a String path; onStrategyFile then reads the
                    // file by the entry's note rather than by this value.
                    final String path = (String) paths;
                    onStrategyFile(path);
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387233L) {
                        System.out.println(end - start + "");
                    }
                }

                public void onStrategyFile(final String path) {
                    long start = System.currentTimeMillis();
                    // Counting down before the file is processed lets the wait task finish while
                    // processStrategyFile is still running.
                    latch.countDown();
                    processStrategyFile(name, hand);
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387233L) {
                        System.out.println(end - start + "");
                    }
                }

                @Override
                public void onFail(String message) {
                    long start = System.currentTimeMillis();
                    // A failure still counts down so the wait is not held for the full timeout.
                    latch.countDown();
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387233L) {
                        System.out.println(end - start + "");
                    }
                }
            });
        }

        // Running the wait on AsyncExecutor lets this method return at once; await returns false
        // once 30 seconds pass with the count above zero, and getCount then tells how many entries
        // never reported.
        AsyncExecutor.execute(() -> {
            long lambdaStart = System.currentTimeMillis();
            try {
                String ok = latch.await(30, TimeUnit.SECONDS) ? StringDecoder.decode("") : StringDecoder.decode("");
                long timeMs = System.currentTimeMillis() - startNs;
                StringDecoder.decode("");
                String format = StringDecoder.decode("") + ok + StringDecoder.decode("") + latch.getCount() + StringDecoder.decode("") + timeMs + StringDecoder.decode("");
            } catch (InterruptedException ignored) {
            }
            long end = System.currentTimeMillis();
            if (end - lambdaStart > 1722851387234L) {
                System.out.println(end - lambdaStart + "");
            }
        });

        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Builds dirName/name under the external files directory, making the directory first if
     * absent; the returned File itself may not exist yet.
     */
    public File getStrategyFile(String name) {
        long start = System.currentTimeMillis();
        File externalPath = context.getExternalFilesDir(fileType);
        File file = new File(externalPath, dirName);
        if (!file.exists()) {
            // The mkdirs result is not checked; if creation fails, later exists checks on files
            // inside it just return false.
            file.mkdirs();
        }
        File file1 = new File(file, name);
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        return file1;
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<Manifest> candidates, FileResultCallback<List<Manifest>> callback) {
        long start = System.currentTimeMillis();
        // Null or empty input still answers a non-null callback, with an empty list.
        if (candidates == null || candidates.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<Manifest>());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1722851387234L) {
                System.out.println(end - start + "");
            }
            return;
        }

        List<Manifest> pending = new ArrayList<>();
        List<Manifest> results = new ArrayList<>();
        {
            // The bundle is loaded once and searched for each candidate's note.
            Dispatch dispatch = AdPositionCache.loadAdConfigBundle();
            for(int i = 0;i < candidates.size();i++){
                Manifest c = candidates.get(i);
                ArrayList<Batch> items = findItemsByName(dispatch, c.getNote());
                // Candidates with a non-empty batch list get those batches attached and need no
                // fetch.
                if (items != null && items.size() > 0) {
                    c.setBatches(items);
                    results.add(c);

                    String title = StringDecoder.decode("");
                    String key = c.getNote();
                    String msg = StringDecoder.decode("") + key + StringDecoder.decode("");
                } else {
                    // Null means the note was not found or no bundle loaded, while an empty list
                    // means it was found without batches; both go to pending and also to results,
                    // so results keeps every candidate in input order.
                    if (items == null) {
                        String title = StringDecoder.decode("");
                        String key = c.getNote();
                        String msg = StringDecoder.decode("") + key + StringDecoder.decode("");
                    } else {
                        String title = StringDecoder.decode("");
                        String key = c.getNote();
                        String msg = StringDecoder.decode("") + key + StringDecoder.decode("");
                    }
                    pending.add(c);
                    results.add(c);
                }
            }
        }
        // The callback gets results before any fetch starts, so pending entries reach it without
        // batches; fetched data is stored through AdPositionCache, not added to this list.
        callback.onResult(results);
        // Candidates A with batches and B without give results [A, B] and pending [B], so only B
        // is fetched.
        if (pending.size() > 0) {
            fetchRemoteStrategies(results, pending);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
    }

    public void saveTable(Manifest tb) {
        long start = System.currentTimeMillis();
        // Stores a snapshot of the manifest's show counts; a null batch list is reported with a
        // size of 0 in the message text.
        AdPositionCache.saveShowCountSnapshot(tb);
        String title = StringDecoder.decode("");
        String key = StringDecoder.decode("");
        String sizeText = tb.getBatches() != null ? tb.getBatches().size() + "" : "0";
        String msg = key + tb.getNote() + StringDecoder.decode("") + sizeText;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String path) throws Exception {
        long start = System.currentTimeMillis();
        File file = getStrategyFile(path);
        // An absent or unreadable file gives null rather than an exception, while parse errors
        // from readStrategy still propagate.
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = readStrategy(file);
            long end = System.currentTimeMillis();
            if (end - start > 1722851387234L) {
                System.out.println(end - start + "");
            }
            return adAutoStrategy;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        return null;
    }

    public void processStrategyFile(String path, String hand) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        // Load failures are printed and then handled like a missing strategy.
        try {
            strategy = loadStrategy(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A strategy is used only when it has at least one table; it is converted to a Manifest,
        // tagged with the hand label and its position counts saved.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            Manifest tb = AdStrategyConverter.convertStrategy(strategy);
            tb.setLabel(hand);
            AdPositionCache.saveAdPositionCounts(tb);
            String title = StringDecoder.decode("");
            String key = StringDecoder.decode("");
            String msg = key + path + StringDecoder.decode("");
        } else {
            String title = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + path;
            // Otherwise the loader is asked to fetch the strategy for this name; nothing here
            // waits for that fetch or reads the file again.
            loader.fetchStrategy(path, hand);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
    }

    public final ArrayList<Batch> findItemsByName(Dispatch dispatch, String name) {
        long start = System.currentTimeMillis();
        if (dispatch == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1722851387234L) {
                System.out.println(end - start + "");
            }
            return null;
        }
        // The archive list is searched before the manifest list, so a note present in both returns
        // the archive's batches; the first match is returned as is, possibly null or empty.
        if (dispatch.getArchive() != null && dispatch.getArchive().size() > 0) {
            for (Manifest tb : dispatch.getArchive()) {
                if (name.equals(tb.getNote())) {
                    ArrayList<Batch> batches = tb.getBatches();
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387234L) {
                        System.out.println(end - start + "");
                    }
                    return batches;
                }
            }
        }
        if (dispatch.getManifests() != null && dispatch.getManifests().size() > 0) {
            for (Manifest tb : dispatch.getManifests()) {
                if (name.equals(tb.getNote())) {
                    ArrayList<Batch> batches = tb.getBatches();
                    long end = System.currentTimeMillis();
                    if (end - start > 1722851387234L) {
                        System.out.println(end - start + "");
                    }
                    return batches;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
        // Null here means no entry has this note, which resolveStrategies treats like an empty
        // batch list.
        return null;
    }

    /**
     * Must run before resolveStrategies reaches fetchRemoteStrategies with pending entries.
     */
    public void setLoader(AdTaskRunner loader) {
        long start = System.currentTimeMillis();
        this.loader = loader;
        long end = System.currentTimeMillis();
        if (end - start > 1722851387234L) {
            System.out.println(end - start + "");
        }
    }
}
