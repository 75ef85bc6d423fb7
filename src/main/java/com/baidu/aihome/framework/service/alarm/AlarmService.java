/*
 * Hand-written Binder interface with one call, performAction, carrying a command code, a string
 * key and a time. The proxy marshals the three values in order under an interface token and sends
 * them as the first call transaction. The stub's onTransact checks the token, reads the values
 * back in the same order, runs the implementation, and writes a no-exception marker plus 1 or 0.
 * asInterface returns the local stub itself when the binder lives in the same process, and a proxy
 * otherwise.
 */
package com.baidu.aihome.framework.service.alarm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AlarmService extends IInterface {

    boolean performAction(int cmd, String action, long time)
            throws RemoteException;

    abstract class AlarmServiceStub extends Binder implements AlarmService {

        private static class AlarmServiceProxy implements AlarmService {

            public static AlarmService defaultImpl;
            private IBinder remote;

            AlarmServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean performAction(int cmd, String action, long time)
                    throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // This descriptor must match the one the stub enforces in onTransact.
                    data.writeInterfaceToken("com.baidu.aihome.framework.service.alarm.IAlarmService");
                    data.writeInt(cmd);
                    data.writeString(action);
                    data.writeLong(time);
                    // The default implementation is used only when transact reports false and one
                    // has been set; otherwise the reply is read as a normal result.
                    boolean success = remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
                            || AlarmService.AlarmServiceStub.getDefaultImpl() == null;
                    if (!success) {
                        return AlarmService.AlarmServiceStub.getDefaultImpl().performAction(cmd, action, time);
                    }
                    // Rethrows any exception the remote side wrote in place of the no-exception
                    // marker.
                    reply.readException();
                    return reply.readInt() != 0 ? true : false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public static AlarmService getDefaultImpl() {
            return AlarmServiceProxy.defaultImpl;
        }

        public static AlarmService asInterface(IBinder binder) {
            if (binder == null)
                return null;

            // This matches only because the stub constructor attaches itself under the same
            // descriptor.
            IInterface remoteInterface = binder
                    .queryLocalInterface("com.baidu.aihome.framework.service.alarm.IAlarmService");
            if (remoteInterface != null && remoteInterface instanceof AlarmService)
                return (AlarmService) remoteInterface;

            return new AlarmServiceProxy(binder);
        }

        public AlarmServiceStub() {
            attachInterface(this, "com.baidu.aihome.framework.service.alarm.IAlarmService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.baidu.aihome.framework.service.alarm.IAlarmService");
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION: {
                    data.enforceInterface(
                            "com.baidu.aihome.framework.service.alarm.IAlarmService");
                    // The reads must keep the order the proxy wrote them in (int, string, long),
                    // or the values are misparsed.
                    int cmd = data.readInt();
                    String action = data.readString();
                    long time = data.readLong();
                    boolean _result = performAction(cmd, action, time);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }

            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
