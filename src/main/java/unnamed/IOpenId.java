package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    abstract class Stub extends Binder implements IOpenId {
        public static IOpenId asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iface != null && iface instanceof IOpenId) {
                return (IOpenId) iface;
            }

            return new IOpenId.Stub.Proxy(binder);
        }

        public static class Proxy implements IOpenId {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getOpenId(String firstArg, String secondArg, String thirdArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String string;
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(firstArg);
                    data.writeString(secondArg);
                    data.writeString(thirdArg);
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    string = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return string;
            }
        }
    }
}
