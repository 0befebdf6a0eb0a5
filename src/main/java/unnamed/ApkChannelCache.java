/*
 * Resolves and caches an app's channel name and numeric channel id. Each lookup returns a cached
 * value first. Failing that, when AppEnvironment is enabled, it returns a value from
 * ChannelMetaReader without caching it. Next it tries ApkChannelReader. As a last resort it parses
 * the name of an APK zip entry found by scanApkEntries. The scanned entry name is kept in the
 * shared static channelEntry, so later lookups of either value reuse it instead of reopening the
 * APK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelCache {
  public static int cachedChannelId;
  public static String channelIdText;
  public static String channelName;
  public static String fallbackChannel;
  public static final String cdidKey;
  public static String channelData;
  public static final String channelPrefix;

  /**
   * Null until scanApkEntries runs; afterwards it holds the last matching entry name, or an empty
   * string when nothing matched or the zip could not be read.
   */
  public static String channelEntry;
  public static final String separator;

  static {
    channelPrefix = StringDecoder.decode("");
    separator = StringDecoder.decode("");
    cdidKey = StringDecoder.decode("");
    // Used as the channel name when neither the reader nor the APK entry yields one.
    fallbackChannel = ChannelFactory.getInstance().getChannel().getDefaultValue();
    cachedChannelId = -1;
  }

  public static String getChannel(Context context) {
    String orefStr;
    // A name cached by an earlier call skips every other source.
    if (!TextUtils.isEmpty(channelName)) {
      return channelName;
    }
    if (AppEnvironment.isEnabled()) {
      String metaChannel = ChannelMetaReader.readChannel();
      if (!TextUtils.isEmpty(metaChannel)) {
        // The decoded messages are built but never used
        orefStr = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + metaChannel;
        // This value is not stored in channelName, so it is read again on each call while no name
        // is cached.
        return metaChannel;
      }
    }
    channelName = ApkChannelReader.getChannel(context);
    orefStr = StringDecoder.decode("");
    String msg = StringDecoder.decode("") + channelName;
    if (TextUtils.isEmpty(channelName)) {
      if (channelEntry == null) {
        scanApkEntries(context);
      }
      // A split limit of 2 keeps everything after the first separator, so with a separator "_" the
      // entry "x_a_b" gives "x" and "a_b".
      String[] items = channelEntry.split(StringDecoder.decode(""), 2);
      // An entry without the separator, or the empty entry, gives a single item and leaves
      // channelName empty.
      if (items.length >= 2) {
        channelName = items[1];
      }
      if (TextUtils.isEmpty(channelName)) {
        channelName = fallbackChannel;
      }
      orefStr = StringDecoder.decode("");
      msg = StringDecoder.decode("") + channelName;
    }
    return channelName;
  }

  // Remembers the last APK entry whose name starts with the decoded prefix
  public static synchronized void scanApkEntries(Context context) {
    String apkPath = context.getApplicationInfo().sourceDir;
    String entryName = StringDecoder.decode("");
    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile(apkPath);
      Enumeration<?> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        ZipEntry ze = (ZipEntry) entries.nextElement();
        String fileName = ze.getName();
        if (fileName.startsWith(entryName)) {
          channelEntry = fileName;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e2) {
          e2.printStackTrace();
        }
      }
      // The empty string marks the scan as done, so callers do not rescan and split never sees
      // null.
      if (channelEntry == null) {
        channelEntry = "";
      }
    }
  }

  public static int getChannelId(Context context) {
    String orefStr;
    // The cached text is parsed on every call; Integer.parseInt throws NumberFormatException if it
    // is not numeric.
    if (!TextUtils.isEmpty(channelIdText)) {
      return Integer.parseInt(channelIdText);
    }
    if (AppEnvironment.isEnabled()) {
      String metaCdid = ChannelMetaReader.readCdid();
      if (!TextUtils.isEmpty(metaCdid)) {
        orefStr = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + metaCdid;
        return Integer.parseInt(metaCdid);
      }
    }
    channelIdText = ApkChannelReader.readEntry(context, StringDecoder.decode(""));
    orefStr = StringDecoder.decode("");
    String msg = StringDecoder.decode("") + channelIdText;
    if (TextUtils.isEmpty(channelIdText)) {
      if (channelEntry == null) {
        scanApkEntries(context);
      }
      if (channelEntry != null) {
        String[] items = channelEntry.split(StringDecoder.decode(""), 2);
        if (items.length >= 2) {
          channelIdText = items[1];
        }
      }
      if (TextUtils.isEmpty(channelIdText)) {
        // This default text is what gets parsed when no source supplied an id.
        channelIdText = StringDecoder.decode("");
      }
      orefStr = StringDecoder.decode("");
      msg = StringDecoder.decode("") + channelName;
    }
    return Integer.parseInt(channelIdText);
  }
}
