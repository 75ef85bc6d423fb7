/*
 * Client side of the preferences binder: query and update parcel the interface token, action code,
 * table, key and an encoded value. They send these as transaction FIRST_CALL_TRANSACTION or the
 * code after it, and for queries they decode the reply. writeValue and readValue are shared with
 * PrefsServiceStub, so both sides encode values the same way for each action code.
 */
package com.baidu.aihome.framework.service.prefs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PrefsServiceProxy implements IPrefsService {
  private IBinder remote;

  PrefsServiceProxy(IBinder remote) {
      this.remote = remote;
  }

  public static void writeValue(Parcel parcel, int type, Object value) {
      switch (type) {
          case PrefsClient.CONTAINS:
          case PrefsClient.BOOL_QUERY:
              // Booleans travel as int 1 or 0; action codes without a case, such as remove and
              // clear, write nothing.
              parcel.writeInt(((Boolean) value).booleanValue() ? 1 : 0);
              break;
          case PrefsClient.INT_QUERY:
              parcel.writeInt((Integer) value);
              break;
          case PrefsClient.LONG_QUERY:
              parcel.writeLong((Long) value);
              break;
          case PrefsClient.FLOAT_QUERY:
              parcel.writeFloat((Float) value);
              break;
          case PrefsClient.STRING_QUERY:
             parcel.writeString((String) value);
      }
  }

  public static Object readValue(Parcel parcel, int type) {
      Object value = null;
      // Must read the same types in the same order that writeValue wrote them; codes without a
      // case read nothing and return null.
      switch (type) {
          case PrefsClient.CONTAINS:
          case PrefsClient.BOOL_QUERY:
              value = parcel.readInt() == 0? false : true;
              break;
          case PrefsClient.INT_QUERY:
              value = parcel.readInt();
              break;
          case PrefsClient.LONG_QUERY:
              value = parcel.readLong();
              break;
          case PrefsClient.FLOAT_QUERY:
              value = parcel.readFloat();
              break;
          case PrefsClient.STRING_QUERY:
             value = parcel.readString();
      }
      return value;
  }
  
  @Override
  public Object query(int type, String table, String key, Object v) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      // Starts as the caller's default, so a RemoteException or a null decoded reply returns v.
      Object value = v;
      try {
          data.writeInterfaceToken(PrefsServiceProxy.DESCRIPTOR);
          data.writeInt(type);
          data.writeString(table);
          data.writeString(key);
          writeValue(data, type, v);
          // Code FIRST_CALL_TRANSACTION means query and the next code means update;
          // PrefsServiceStub.onTransact switches on the same pair.
          remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
          // Rethrows an exception the stub recorded; non-remote ones escape this method and reach
          // PrefsClient's catch.
          reply.readException();
          value = readValue(reply, type);
      } catch (RemoteException e) {
          
      } finally {
          // Both parcels go back to the pool even when the call fails.
          reply.recycle();
          data.recycle();
      }
      if (value != null) {
          return value;
      }
      return v;
  }

  @Override
  public IBinder asBinder() {
      return remote;
  }
  
  @Override
  public void update(int type, String table, String key, Object v) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
          data.writeInterfaceToken(PrefsServiceProxy.DESCRIPTOR);
          data.writeInt(type);
          data.writeString(table);
          data.writeString(key);
          writeValue(data, type, v);
          remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
          reply.readException();
      } catch (RemoteException e) {
          
      } finally {
          reply.recycle();
          data.recycle();
      }
  } 
}
