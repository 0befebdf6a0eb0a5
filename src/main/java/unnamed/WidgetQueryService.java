/*
 * Binder interface that exposes five queries across processes: enabled state, shortcut info, a
 * permission check on a Bundle, widget provider info and extras. WidgetQueryStub is the receiving
 * side. An implementation subclasses it, and onTransact reads each incoming transaction code,
 * calls the matching abstract method and writes the result into the reply parcel. Every call must
 * carry DESCRIPTOR, which enforceInterface checks before dispatch.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.ShortcutInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public interface WidgetQueryService extends IInterface {

    boolean isEnabled() throws RemoteException;

    ShortcutInfo getShortcutInfo() throws RemoteException;

    boolean checkPermission(Bundle extras) throws RemoteException;

    AppWidgetProviderInfo getProviderInfo() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    abstract class WidgetQueryStub extends Binder implements WidgetQueryService {
        /**
         * Construct the stub at attach it to the interface.
         */
        public WidgetQueryStub() {
            // Attaching the interface lets same-process callers get this object directly through
            // queryLocalInterface instead of going through parcels.
            this.attachInterface(this, StringDecoder.decode(""));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes not handled here fall through to Binder's default onTransact.
            // INTERFACE_TRANSACTION answers with the descriptor so clients can identify the
            // interface.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    // enforceInterface throws a SecurityException when the caller's interface
                    // token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0; the client must decode them the same way.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getShortcutInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    ShortcutInfo _result = this.getShortcutInfo();
                    reply.writeNoException();
                    // A nullable result is preceded by a presence flag, 1 then the object or 0
                    // alone, so the client knows whether to read a ShortcutInfo.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkPermission: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // Incoming Bundle uses the same convention: a leading 0 means the argument is
                    // null.
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = this.checkPermission(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getProviderInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    AppWidgetProviderInfo _result = this.getProviderInfo();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getExtras: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _result = this.getExtras();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Each client proxy must use this exact numbering. It does not follow declaration order:
         * checkPermission is +1 and getShortcutInfo is +2.
         */
        static final int TRANSACTION_isEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_checkPermission = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getShortcutInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getProviderInfo = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getExtras = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Identifies the interface in every transaction; client and server must agree on this
         * value.
         */
        public static final String DESCRIPTOR = StringDecoder.decode("");
    }
}
