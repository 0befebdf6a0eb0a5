/*
 * Tracks a fixed list of standard check items and, in debug builds only, shows a dialog listing
 * them once when they are not all marked. Callers flag items by type through markChecked, while
 * check is polled with an Activity. The first check call starts a 20 second timer, and a later
 * call past that window consults a PermissionTimeStore. All state sits on the lazily created
 * singleton.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.cyridor.yun.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准检查项的管理，未全部检查通过时弹出提示对话框。
 */
public class StandardManager {

    /**
     * Created by getInstance with double-checked locking; volatile keeps other threads from seeing
     * a half-built instance.
     */
    public static volatile StandardManager instance;

    public List<StandardItem> items;

    /**
     * -1 means the timer has not started; the first qualifying check call stores the
     * elapsed-realtime start here.
     */
    public long lastCheckTime = -1;

    /**
     * Once true, check returns immediately for the rest of the process.
     */
    public boolean checked = false;

    /**
     * Seeds three items with types 0, 1 and 2, all unchecked.
     */
    public StandardManager() {
        items = new ArrayList<>();
        items.add(new StandardItem(1, 0, StringDecoder.decode(""), StringDecoder.decode(""), false));

        items.add(new StandardItem(2, 1, StringDecoder.decode(""), StringDecoder.decode(""), false));

        items.add(new StandardItem(3, 2, StringDecoder.decode(""), StringDecoder.decode(""), false));
    }

    public static StandardManager getInstance() {

        if (instance == null) {
            synchronized (StandardManager.class) {
                if (instance == null) {
                    instance = new StandardManager();
                }
            }
        }

        return instance;
    }

    public static void check(Activity activity) {

        if (!AppBootstrap.isDebugBuild()) {
            return;
        }

        if (getInstance().checked) {
            return;
        }

        // The first call only starts the timer. With a start at 5000 ms, a call at 24000 returns
        // (19000 ≤ 20000) and a call at 25001 proceeds.
        if (getInstance().lastCheckTime <= 0) {
            getInstance().lastCheckTime = SystemClock.elapsedRealtime();
            return;
        }

        // 首次调用后超过 20 秒才进行检查
        if (SystemClock.elapsedRealtime() - getInstance().lastCheckTime <= 20 * 1000) {
            return;
        }

        PermissionTimeStore permissionTimeStore = new PermissionTimeStore(activity.getApplicationContext(), StringDecoder.decode(""));
        // A true result from the store ends checking without a dialog. Otherwise the flag is
        // forced true so the dialog appears at most once, and the store records true afterwards.
        getInstance().checked = permissionTimeStore.checkAndRecord(StringDecoder.decode(""));

        if (!getInstance().checked) {
            getInstance().checked = true;
            if (!getInstance().allChecked()) {
                CheckStandardDialog checkStandardDialog = new CheckStandardDialog(activity);
                checkStandardDialog.showContent(toText());
            }
            permissionTimeStore.record(StringDecoder.decode(""), true);
        }
    }

    /**
     * Only the first item whose type matches is marked; an unknown type changes nothing.
     */
    public static void markChecked(int type) {
        for (StandardItem item : getInstance().items) {
            if (item.type == type) {
                item.markChecked();
                break;
            }
        }
    }

    /**
     * Joins each item's text with a newline between entries and none at the end, so three items
     * give two separators.
     */
    public static String toText() {
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        for (StandardItem item : getInstance().items) {
            if (i != 0) {
                buffer.append("\n");
            }
            i++;
            buffer.append(item.toString());
        }

        return buffer.toString();
    }

    /**
     * 判断该 type 的检查项是否已经检查过了？没有该 type 的检查项时返回 true。
     */
    public static boolean isChecked(int type) {

        for (StandardItem item : getInstance().items) {
            if (item.type == type) {
                return item.checked;
            }
        }

        return true;
    }

    /**
     * Reads the static instance directly, so it relies on getInstance having already created it.
     */
    public boolean allChecked() {
        for (StandardItem item : instance.items) {
            if (!item.checked) {
                return false;
            }
        }
        return true;
    }

    public class StandardItem {

        public int id;
        public int type;
        public String title;
        public String description;
        public boolean checked;

        public StandardItem(int id, int type, String title, String description, boolean checked) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            // Unchecked items also get their description on the next line, indented by one space.
            buffer.append(id).append(StringDecoder.decode("")).append(title).append(StringDecoder.decode("")).append(checked ? StringDecoder.decode("") : StringDecoder.decode(""));
            if (!checked) {
                buffer.append("\n ").append(description);
            }
            return buffer.toString();
        }

        public void markChecked() {
            this.checked = true;
        }
    }
}
