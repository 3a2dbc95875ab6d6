/*
 * Defines a one-method Binder interface that carries six configuration values across processes.
 * Its Stub checks the interface descriptor on each incoming call, unpacks the arguments and passes
 * them to updateConfig.
 */
package com.bb.aa.tip;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KeepAliveConnection extends IInterface {
    void updateConfig(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) throws RemoteException;

    public static abstract class Stub extends Binder implements KeepAliveConnection {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "com.smart.religion.tools.alive.KeepAliveConnection");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only transaction code 1 is treated as an updateConfig call. Other codes go to the
            // descriptor query below or to the Binder default.
            if (code != 1) {
                // INTERFACE_TRANSACTION
                if (code == 1598968902) {
                    reply.writeString("com.smart.religion.tools.alive.KeepAliveConnection");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.smart.religion.tools.alive.KeepAliveConnection");
            // Arguments are read in a fixed order that a caller must match when writing: int,
            // long, a boolean sent as an int where nonzero means true, float, double, String.
            // Writing them in any other order would misread every field after the first mismatch.
            updateConfig(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
            reply.writeNoException();
            return true;
        }
    }
}
