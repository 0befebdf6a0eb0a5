/*
 * Reads an advertising identifier from a source picked once, in the static initializer, by
 * matching the upper-cased Build.MANUFACTURER. Each IdSupplier gets it in one of three ways: it
 * binds a remote service and runs a Binder transaction, it queries or calls a content provider, or
 * it loads a class by reflection and invokes a method on it. Callers use isSupported, then
 * isAvailable, then getOaid. The service suppliers bind inside isSupported, and ReflectSupplier
 * loads its class inside isAvailable, so getOaid depends on those calls having run first. A
 * non-empty result is cached in a field, so it is fetched only once per process.
 */
package com.zx.a.store;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class DeviceIdHelper {

  public static volatile DeviceIdHelper instance;

  /**
   * Set once by the static initializer; it is null when the manufacturer matches no case, so
   * callers must check for null before use.
   */
  public static final IdSupplier supplier;
  public static Context appContext;
  public static boolean checked;

  public interface IdSupplier {

    /**
     * 服务是否支持
     */
    boolean isSupported(Context context);

    /**
     * 服务是否可用
     */
    boolean isAvailable(Context context);

    /**
     * Returns null or an empty string when the identifier cannot be read; implementations cache a
     * non-empty result and retry while the cache is empty.
     */
    String getOaid(Context context);
  }

  /**
   * Gets the identifier from a bound service: isSupported binds it, and getOaid sends one
   * transaction built from the overridable hooks below.
   */
  public static class ServiceSupplier implements IdSupplier {

    /**
     * Created lazily by isSupported; while it is null, getOaid only returns the cached value.
     */
    public ServiceConnector2 connection;
    /**
     * Static and counted from 1, so it is shared by every instance; once the first connection
     * counts it down, later waits return at once.
     */
    public static final CountDownLatch bindLatch = new CountDownLatch(1);
    /**
     * These caches are static, so they are shared across all ServiceSupplier subclasses.
     */
    public static boolean serviceChecked;
    public static boolean serviceAvailable;
    public static String cachedOaid;

    public final String packageName;
    public final String className;
    public final String action;
    public final String descriptor;

    /**
     * @param packageName 服务端包名
     * @param className 服务端classname
     * @param action 服务的Action
     * @param descriptor Binder的标识
     */
    public ServiceSupplier(String packageName, String className, String action, String descriptor) {
      this.packageName = packageName;
      this.className = className;
      this.action = action;
      this.descriptor = descriptor;
    }

    @Override
    public boolean isSupported(Context context) {
      // A null context or an empty package fails before any binding is attempted.
      if (context == null || TextUtils.isEmpty(packageName)) return false;
      // init Connect
      if (connection == null) connection = new ServiceConnector2(descriptor, bindLatch);

      Intent intent = new Intent();
      // set the service component
      if (TextUtils.isEmpty(className)) {
        intent.setPackage(packageName);
      } else {
        intent.setComponent(new ComponentName(packageName, className));
      }

      // set action
      if (!TextUtils.isEmpty(action)) intent.setAction(action);
      // Returns the bindService result; remote may still be null if the callback did not arrive
      // within the wait.
      return connection.bindAndConnect(context, intent);
    }

    @Override
    public String getOaid(Context context) {
      if (TextUtils.isEmpty(cachedOaid)) {
        try {
          if (connection != null && connection.remote != null) {
            // The base hooks return null, and transactString leaves null arguments out of the
            // parcel.
            cachedOaid = connection.remote.transactString(
                getPackageName(context),
                getSignature(context),
                getAction(),
                getSourceType()
            );
            // Unbinds only after a non-empty result, so a failed read keeps the connection for a
            // later retry.
            if (!TextUtils.isEmpty(cachedOaid) && connection != null) context.unbindService(
                connection);
          }
        } catch (Throwable t) {
        }
      }
      return cachedOaid;
    }

    @Override
    public boolean isAvailable(Context context) {
      if (serviceChecked) return serviceAvailable;
      if (context == null || TextUtils.isEmpty(packageName)) {
        serviceAvailable = false;
      } else {
        try {
          // A missing package gives a null PackageInfo, which counts as unavailable; any version
          // code of at least 1 counts as installed.
          PackageInfo pi = PackageInfoUtil.getPackageInfo(packageName, 0);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // on P and later the result is not cached
            return pi != null && pi.getLongVersionCode() >= 1;
          } else {
            serviceAvailable = pi != null && pi.versionCode >= 1;
          }
        } catch (Throwable t) {
          // A failure returns false without setting serviceChecked, so the next call looks the
          // package up again.
          return false;
        }
      }
      serviceChecked = true;
      return serviceAvailable;
    }

    /**
     * Used as the Binder transaction code in transactString; some subclasses return 2.
     */
    public int getSourceType() {
      return 1;
    }

    /**
     * The hooks below return null by default, so nothing extra is written to the parcel.
     */
    public String getPackageName(Context context) {
      return null;
    }

    public String getAction() {
      return null;
    }

    public String getSignature(Context context) {
      return null;
    }
  }

  /**
   * A ServiceConnection that turns the IBinder delivered on connect into a ServiceConnector proxy.
   */
  public static class ServiceConnector2 implements ServiceConnection {

    /**
     * 等待Connect，onServiceConnected 时候 -1
     */
    public CountDownLatch latch;
    public IBinder binder;
    public ServiceConnector remote;
    public String descriptor;

    public ServiceConnector2(String descriptor, CountDownLatch latch) {
      this.descriptor = descriptor;
      this.latch = latch;
    }

    /**
     * Blocks the caller for up to one second. onServiceConnected is delivered on the main thread,
     * so if this runs there the wait times out and remote stays null for this call.
     */
    public boolean bindAndConnect(Context c, Intent intent) {
      // An existing proxy means the service is already bound, so it returns true without binding
      // again.
      if (remote != null) return true;
      try {
        boolean connected = c.bindService(intent, this, Context.BIND_AUTO_CREATE);

        // The result of await is ignored; after a timeout, binder may still be null.
        latch.await(1, TimeUnit.SECONDS);

        IBinder b = binder;
        String d = descriptor;
        // queryLocalInterface is non-null only for a service in the same process; otherwise the
        // binder is wrapped in a new proxy.
        IInterface local = b == null ? null : b.queryLocalInterface(d);
        remote = b == null ? null :
            (local instanceof ServiceConnector) ?
                (ServiceConnector) local :
                new ServiceConnector(b, d
                );
        return connected;
      } catch (Throwable ignored) {
      }
      return false;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        binder = service;
        // Releases the wait in bindAndConnect.
        latch.countDown();
      } catch (Throwable ignored) {
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing remote makes the next bindAndConnect bind again.
      remote = null;
      binder = null;
    }
  }

  /**
   * A minimal Binder proxy that writes the request and reads back one string.
   */
  public static class ServiceConnector implements IInterface {

    public IBinder binder;
    public String descriptor;

    public ServiceConnector(IBinder b, String d) {
      binder = b;
      descriptor = d;
    }

    @Override
    public IBinder asBinder() {
      return binder;
    }

    /**
     * @param packageName {@link ServiceSupplier#getPackageName(Context)}
     * @param signature {@link ServiceSupplier#getSignature(Context)}
     * @param action {@link ServiceSupplier#getAction()}
     * @param sourceType {@link ServiceSupplier#getSourceType()}
     */
    public String transactString(
        String packageName, String signature, String action, int sourceType
    ) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      String result;
      try {
        // The interface token goes first so the service can check the descriptor before reading
        // the arguments.
        data.writeInterfaceToken(descriptor);
        // Only non-empty arguments are written, so the layout varies. For example, a package name
        // and a signature with a null action give the token followed by two strings, which the
        // service reads in order.
        if (!TextUtils.isEmpty(packageName)) data.writeString(packageName);
        if (!TextUtils.isEmpty(signature)) data.writeString(signature);
        if (!TextUtils.isEmpty(action)) data.writeString(action);
        // The source type is used as the transaction code; flags of 0 make the call synchronous.
        binder.transact(sourceType, data, reply, 0);
        // Rethrows an exception reported by the service; the catch below turns it into an empty
        // result.
        reply.readException();
        result = reply.readString();
      } catch (Throwable t) {
        // On failure the parcels are recycled and an empty string is returned, which callers treat
        // as not obtained.
        try {
          data.recycle();
          reply.recycle();
        } catch (Exception e) {
        }
        result = "";
      }
      return result;
    }
  }

  /**
   * Reads the identifier from one column of a content provider whose authority and path are fixed
   * per subclass.
   */
  public static class ProviderSupplier implements IdSupplier {

    /**
     * providerFound is static while checked is per instance, so a new instance repeats the lookup
     * and overwrites the shared flag.
     */
    public static boolean providerFound;
    public boolean checked = false;
    public static String cachedOaid;
    public String authority;
    public String path;
    public String[] queryColumns;

    public ProviderSupplier(String authority, String path) {
      this.authority = authority;
      this.path = path;
    }

    @Override
    public String getOaid(Context context) {
      if (TextUtils.isEmpty(cachedOaid)) {
        // The URI is built from a decoded prefix, the authority, a decoded separator and the path.
        Uri uri = Uri.parse(Strings.builder(StringDecoder.decode(""))
            .append(authority)
            .append(StringDecoder.decode(""))
            .append(path)
            .toString());
        Cursor cursor = null;
        try {
          // queryColumns goes in the selectionArgs position with a null selection; it stays null
          // unless a subclass sets it.
          cursor = context.getContentResolver().query(uri, null, null, queryColumns, null);
          if (cursor != null) {
            // The result of moveToFirst is ignored. An empty cursor or a missing column makes
            // getString throw, and the catch stores null.
            cursor.moveToFirst();
            cachedOaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
          }
        } catch (Throwable t) {
          cachedOaid = null;
        } finally {
          // The cursor is closed on success and on failure alike.
          if (cursor != null) cursor.close();
        }
      }
      return cachedOaid;
    }

    @Override
    public boolean isSupported(Context context) {
      // Always true; whether the provider exists is decided only by isAvailable.
      return true;
    }

    @Override
    public boolean isAvailable(Context context) {
      if (checked) return providerFound;
      if (context == null) return false;
      try {
        PackageManager pm = DeviceInfo.getPackageManager(context);
        // resolveContentProvider returns null when no provider is registered for the authority.
        providerFound = pm != null && pm.resolveContentProvider(authority, 0) != null;
      } catch (Throwable t) {
        providerFound = false;
      }
      checked = true;
      return providerFound;
    }
  }

  /**
   * A service supplier whose four constructor arguments are Base64-decoded from decoded strings
   * and which uses transaction code 2.
   */
  public static class Base64Supplier extends ServiceSupplier {

    public Base64Supplier() {
      super(
          decodeBase64(StringDecoder.decode("")),
          decodeBase64(StringDecoder.decode("")),
          decodeBase64(StringDecoder.decode("")),
          decodeBase64(StringDecoder.decode(""))
      );
    }

    public static String decodeBase64(String base64) {
      // new String(byte[]) uses the platform default charset.
      return new String(Base64.decode(base64, Base64.DEFAULT));
    }

    @Override
    public int getSourceType() {
      return 2;
    }
  }

  /**
   * Loads a class by name in isAvailable, then instantiates it and invokes a one-argument Context
   * method on it in getOaid.
   */
  public static class ReflectSupplier implements IdSupplier {

    public static String cachedOaid;
    /**
     * Stays null until isAvailable succeeds. Before then, getOaid throws inside its try and
     * returns null.
     */
    public Class<?> implClass;

    public ReflectSupplier() {
      implClass = null;
    }

    @Override
    public String getOaid(Context context) {
      if (TextUtils.isEmpty(cachedOaid)) {
        try {
          Object id = implClass.newInstance();
          // Objects.toString with a null default turns a null return into null instead of the text
          // "null".
          cachedOaid = Objects.toString(
              implClass.getMethod(StringDecoder.decode(""), Context.class).invoke(id, context), null
          );
        } catch (Throwable t) {
          cachedOaid = null;
        }
      }
      return cachedOaid;
    }

    @Override
    public boolean isSupported(Context context) {
      return true;
    }

    @SuppressLint("PrivateApi")
    @Override
    public boolean isAvailable(Context context) {
      // The class is loaded on every call; nothing records the result.
      try {
        implClass = Class.forName(StringDecoder.decode(""));
        return true;
      } catch (Throwable t) {
        return false;
      }
    }
  }

  /**
   * A provider supplier that only fixes the authority and path.
   */
  public static class ProviderSupplierB extends ProviderSupplier {

    public ProviderSupplierB() {
      super(
          StringDecoder.decode(""),
          StringDecoder.decode("")
      );
    }
  }

  /**
   * A provider supplier with an empty path that passes one selection argument and has a fallback
   * availability check.
   */
  public static class CursorProviderSupplier extends ProviderSupplier {

    public CursorProviderSupplier() {
      super(
          StringDecoder.decode(""),
          ""
      );
    }

    @Override
    public String getOaid(Context context) {
      // Sets the selection arguments before each query, since the base getOaid reads queryColumns.
      queryColumns = new String[]{
          StringDecoder.decode("")
      };
      return super.getOaid(context);
    }

    @Override
    public boolean isAvailable(Context context) {
      // When the authority does not resolve, a fixed URI is queried instead, and one of its column
      // values decides availability.
      if (!super.isAvailable(context)) {
        Uri uri = Uri.parse(StringDecoder.decode(""));
        try {
          Cursor cursor =
              context.getContentResolver().query(uri, null, null, new String[]{
                  StringDecoder.decode("")
              }, null);
          // A null cursor returns false without setting checked, so the next call queries again.
          if (cursor == null) return false;
          cursor.moveToFirst();
          int index = cursor.getColumnIndex(StringDecoder.decode(""));
          if (index >= 0) {
            String result = cursor.getString(index);
            if (TextUtils.isEmpty(result)) return false;
            // Available only when the column value equals the decoded expected string.
            providerFound = StringDecoder.decode("").equals(result);
          } else {
            providerFound = false;
          }
        } catch (Throwable t) {
          // A failure also returns before checked is set, so it is retried.
          providerFound = false;
          return false;
        }
      } else {
        // A resolving authority is enough; the fallback query is skipped.
        providerFound = true;
      }
      checked = true;
      return providerFound;
    }
  }


  /**
   * A service supplier with no action, so the intent relies on its package and class, and
   * transaction code 2.
   */
  public static class CursorlessSupplier extends ServiceSupplier {

    public CursorlessSupplier() {
      super(
          StringDecoder.decode(""),
          StringDecoder.decode(""),
          null,
          StringDecoder.decode("")
      );
    }

    @Override
    public int getSourceType() {
      return 2;
    }
  }

  /**
   * A service supplier that sends the caller's package name, a hex digest of its signing
   * certificate and a fixed action.
   */
  public static class SignatureSupplier extends ServiceSupplier {

    public SignatureSupplier() {
      super(
          StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
          StringDecoder.decode("")
      );
    }

    /**
     * Holds the hex digest computed by getSignature, not an identifier.
     */
    public String oaidCache;
    /**
     * Caches the caller's package name; getPackageName and getSignature both fill it when it is
     * empty.
     */
    public String packageName2;

    @Override
    public String getPackageName(Context context) {
      if (TextUtils.isEmpty(packageName2)) {
        packageName2 = context.getPackageName();
      }
      return packageName2;
    }

    @Override
    public String getAction() {
      return StringDecoder.decode("");
    }

    @Override
    @SuppressLint("PackageManagerGetSignatures")
    public String getSignature(Context context) {
      if (TextUtils.isEmpty(oaidCache)) {
        try {
          if (TextUtils.isEmpty(packageName2)) packageName2 = context.getPackageName();
          PackageInfo info = PackageInfoUtil.getPackageInfo(packageName2, PackageManager.GET_SIGNATURES);
          // With no signatures it returns the still-empty cache, so the next call tries again.
          if (info.signatures == null || info.signatures.length <= 0) return oaidCache;
          // Only the first signature is used.
          Signature signature = info.signatures[0];
          byte[] cert = signature.toByteArray();
          // The digest algorithm name is decoded at run time.
          MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
          byte[] publicKey = md.digest(cert);
          StringBuilder hexString = new StringBuilder();
          for (byte aPublicKey : publicKey) {
            int aByte = aPublicKey & 0xff;
            // Adding 0x100 keeps two hex digits per byte. For example, byte 0x0a gives 0x10a,
            // "10a" and then "0a"; byte 0xff gives "1ff" and then "ff".
            int temp = aByte & 0xff | 0x100;
            String res = Integer.toHexString(temp);
            hexString.append(res.substring(1, 3));
          }
          oaidCache = hexString.toString();
        } catch (Throwable ignore) {
        }
      }
      return oaidCache;
    }
  }

  /**
   * Checks that a fixed authority resolves, then calls a provider method and reads the identifier
   * from the returned Bundle.
   */
  public static class ProviderLookupSupplier implements IdSupplier {

    public boolean providerFound = false;
    public boolean checked = false;
    public String oaid = null;

    @Override
    public boolean isSupported(Context context) {
      return true;
    }

    @Override
    public boolean isAvailable(Context context) {
      // The lookup runs once per instance; later calls return the stored flag.
      if (checked) return providerFound;
      if (context == null) return false;
      // query Provider once
      try {
        PackageManager pm = DeviceInfo.getPackageManager(context);
        providerFound = pm != null && pm.resolveContentProvider(StringDecoder.decode(""), 0) != null;
      } catch (Throwable t) {
        providerFound = false;
      }
      checked = true;
      return providerFound;
    }

    @Override
    public String getOaid(Context context) {
      try {
        if (TextUtils.isEmpty(oaid)) {
          Uri uri = Uri.parse(StringDecoder.decode(""));
          Bundle bundle = null;
          final int sdkInt = Build.VERSION.SDK_INT;
          // ContentProviderClient.call requires API 17; older releases call through the
          // ContentResolver.
          if (sdkInt >= 17) {
            ContentProviderClient client =
                context.getContentResolver().acquireContentProviderClient(uri);
            if (client != null) {
              bundle = client.call(StringDecoder.decode(""), null, null);
              try {
                // From API 24 the client is released by a method looked up by reflection, and
                // below that by release(); errors here are ignored.
                if (sdkInt >= 24) {
                  Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode("")).invoke(client);
                } else {
                  client.release();
                }
              } catch (Throwable ignored) {
              }
            }
          } else {
            bundle = context.getContentResolver().call(uri, StringDecoder.decode(""), null, null);
          }
          // A null bundle leaves the cache as it was.
          if (bundle == null) return oaid;
          // The string is taken only when the int under the decoded key is 0; a missing key gives
          // -1, so no value is read.
          if (bundle.getInt(StringDecoder.decode(""), -1) == 0) oaid = bundle.getString(StringDecoder.decode(""));
        }
      } catch (Throwable t) {
        oaid = null;
      }
      return oaid;
    }
  }

  /**
   * A service supplier with no class name, so it binds by package and action.
   */
  public static class ServiceSupplierH extends ServiceSupplier {

    public ServiceSupplierH() {
      super(StringDecoder.decode(""), null, StringDecoder.decode(""),
          StringDecoder.decode("")
      );
    }
  }

  /**
   * A service supplier with no action, so it binds by explicit component.
   */
  public static class ServiceSupplierO extends ServiceSupplier {

    public ServiceSupplierO() {
      super(StringDecoder.decode(""), StringDecoder.decode(""), null,
          StringDecoder.decode("")
      );
    }
  }

  static {
    // pick the supplier by device manufacturer
    String manufacturer = Build.MANUFACTURER.toUpperCase();
    // hashCode narrows the case and equals confirms it, so a different name with the same hash
    // gets -1.
    int index;
    switch (manufacturer.hashCode()) {
      case -2053026509:
        index = manufacturer.equals(StringDecoder.decode("")) ? 0 : -1;
        break;
      case -1881642058:
        index = manufacturer.equals(StringDecoder.decode("")) ? 1 : -1;
        break;
      case -1712043046:
        index = manufacturer.equals(StringDecoder.decode("")) ? 2 : -1;
        break;
      case -1706170181:
        index = manufacturer.equals(StringDecoder.decode("")) ? 3 : -1;
        break;
      case -1134767290:
        index = manufacturer.equals(StringDecoder.decode("")) ? 4 : -1;
        break;
      case -602397472:
        index = manufacturer.equals(StringDecoder.decode("")) ? 5 : -1;
        break;
      case 89198:
        index = manufacturer.equals(StringDecoder.decode("")) ? 6 : -1;
        break;
      case 89200:
        index = manufacturer.equals(StringDecoder.decode("")) ? 7 : -1;
        break;
      case 2018896:
        index = manufacturer.equals(StringDecoder.decode("")) ? 8 : -1;
        break;
      case 2255112:
        index = manufacturer.equals(StringDecoder.decode("")) ? 9 : -1;
        break;
      case 2432928:
        index = manufacturer.equals(StringDecoder.decode("")) ? 10 : -1;
        break;
      case 2634924:
        index = manufacturer.equals(StringDecoder.decode("")) ? 11 : -1;
        break;
      case 68924490:
        index = manufacturer.equals(StringDecoder.decode("")) ? 12 : -1;
        break;
      case 73239724:
        index = manufacturer.equals(StringDecoder.decode("")) ? 13 : -1;
        break;
      case 74632627:
        index = manufacturer.equals(StringDecoder.decode("")) ? 14 : -1;
        break;
      case 77852109:
        index = manufacturer.equals(StringDecoder.decode("")) ? 15 : -1;
        break;
      case 630905871:
        index = manufacturer.equals(StringDecoder.decode("")) ? 16 : -1;
        break;
      case 1670208650:
        index = manufacturer.equals(StringDecoder.decode("")) ? 17 : -1;
        break;
      case 1972178256:
        index = manufacturer.equals(StringDecoder.decode("")) ? 18 : -1;
        break;
      case 2141820391:
        index = manufacturer.equals(StringDecoder.decode("")) ? 19 : -1;
        break;
      default:
        index = -1;
        break;
    }
    // Maps the matched index to a supplier; several indices share one supplier class.
    switch (index) {
      case 0:
      case 6:
      case 7:
      case 16:
      {
        supplier = new ServiceSupplierO();
        break;
      }
      case 1:
      case 5:
      case 10:
      {
        supplier = new SignatureSupplier();
        break;
      }
      case 2:
      {
        supplier = new ServiceBoundSupplier();
        break;
      }
      case 3:
      case 4:
      case 15:
      {
        supplier = new ReflectSupplier();
        break;
      }
      case 8:
      {
        supplier = new Base64Supplier();
        break;
      }
      case 9:
      case 11:
      {
        supplier = new ProviderSupplierB();
        break;
      }
      case 12:
      case 18:
      case 19:
      {
        supplier = new ServiceSupplierH();
        break;
      }
      case 13:
      {
        supplier = new CursorProviderSupplier();
        break;
      }
      case 14:
      {
        supplier = new ProviderLookupSupplier();
        break;
      }
      case 17:
      {
        supplier = new CursorlessSupplier();
        break;
      }
      default:
      {
        // An unmatched manufacturer leaves no supplier.
        supplier = null;
      }
    }
  }

  /**
   * A service supplier that binds by explicit component, with no action and transaction code 1.
   */
  public static class ServiceBoundSupplier extends ServiceSupplier {

    public ServiceBoundSupplier() {
      super(
          StringDecoder.decode(""), StringDecoder.decode(""), null,
          StringDecoder.decode("")
      );
    }
  }

}
