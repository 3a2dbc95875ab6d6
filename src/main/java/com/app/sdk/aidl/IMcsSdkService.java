/*
 * Defines a one-method Binder interface that passes a Bundle across processes, laid out like
 * AIDL-generated code. Stub.asInterface returns the local object when the binder belongs to this
 * process, and otherwise wraps it in a Proxy. The Proxy's sendData writes the Bundle into a Parcel
 * and runs transaction 1 on the remote binder.
 */
package com.app.sdk.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMcsSdkService extends IInterface {
    /**
     * 发送数据
     */
    void sendData(Bundle bundle) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public abstract class Stub extends Binder implements IMcsSdkService {
        /**
         * Cast an IBinder object into an com.mcs.aidl.IMcsSdkService interface,
         * generating a proxy if needed.
         */
        public static IMcsSdkService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // The descriptor must match the one the local implementation registered, or the lookup
            // returns null and a Proxy is built.
            IInterface iin = obj.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if (((iin != null) && (iin instanceof IMcsSdkService))) {
                return ((IMcsSdkService) iin);
            }
            return new Proxy(obj);
        }

        public static IMcsSdkService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements IMcsSdkService {

            public static com.app.sdk.aidl.IMcsSdkService defaultImpl;

            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendData(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // A leading int of 1 or 0 tells the receiver whether a Bundle follows, which
                    // lets a null Bundle be sent.
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle code 1, and then
                    // the call goes to defaultImpl if one is set.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status && com.app.sdk.aidl.IMcsSdkService.Stub.getDefaultImpl() != null) {
                        com.app.sdk.aidl.IMcsSdkService.Stub.getDefaultImpl().sendData(bundle);
                        return;
                    }
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
