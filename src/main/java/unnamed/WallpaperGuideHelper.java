package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.calvevan.major.R;
import com.calvevan.major.module.wallpaper.LiveWallpaperService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WallpaperGuideHelper {
    public Bitmap guideBitmap;
    public boolean pendingBringToFront;
    public int screenHeight = ScreenUtils.getScreenHeight();
    public int screenWidth = ScreenUtils.getScreenWidth();

    public static class Holder {
        public static final WallpaperGuideHelper INSTANCE = new WallpaperGuideHelper();

        public static WallpaperGuideHelper getInstance() {
            return INSTANCE;
        }
    }

    public Bitmap wallpaperBitmap;

    public static WallpaperGuideHelper getInstance() {
        return Holder.getInstance();
    }

    public static void bringAppToFront(Context context) {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(200);
        for (int i = 0; i < runningTasks.size(); i++) {
            runningTaskInfo = runningTasks.get(i);
            if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                int taskId = runningTaskInfo.id;
                for (int j = 0; j < 4; j++) {
                    activityManager.moveTaskToFront(taskId, 0);
                }
                return;
            }
        }
    }

    public void onResume(Context context) {
        if (this.pendingBringToFront) {
            this.pendingBringToFront = false;
            bringAppToFront(context);
        }
    }

    public final void loadGuideBitmap(Context context) {
        this.guideBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guide_wallpaper);
        this.guideBitmap = ThumbnailUtils.extractThumbnail(this.guideBitmap, this.screenWidth, this.screenHeight);
    }

    public void startWallpaperPicker(Activity activity, int requestCode) {
        if (this.guideBitmap == null) {
            loadGuideBitmap(activity);
        }
        this.pendingBringToFront = true;
        loadWallpaperBitmap(activity);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), new ComponentName(activity.getPackageName(), LiveWallpaperService.class.getName()));
        List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (RomUtils.isOppo() && infos.size() > 1) {
            ActivityInfo activityInfo = infos.get(1).activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public Bitmap getGuideBitmap() {
        return this.guideBitmap;
    }

    public Bitmap getWallpaperBitmap() {
        return this.wallpaperBitmap;
    }

    public boolean isLiveWallpaperSet(Context context) {
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        if (wallpaperManager == null) {
            return false;
        }
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null) {
            if (context.getPackageName().equals(wallpaperInfo.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public void loadWallpaperBitmap(Context context) {
        StringDecoder.decode("");
        String sizeKey = this.screenWidth + StringDecoder.decode("") + this.screenHeight;
        File file = context.getFileStreamPath(StringDecoder.decode(""));
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        if (wallpaperManager != null) {
            try {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    this.wallpaperBitmap = ThumbnailUtils.extractThumbnail(((BitmapDrawable) drawable).getBitmap(), this.screenWidth, this.screenHeight);
                }
            } catch (Exception e) {
                // falls back to the cached copy or the default image below
            }
        }
        if (this.wallpaperBitmap == null && file.exists()) {
            this.wallpaperBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (this.wallpaperBitmap == null) {
            this.wallpaperBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_default_wallpaper);
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            this.wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            this.wallpaperBitmap = this.wallpaperBitmap.copy(Bitmap.Config.RGB_565, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
