/*
 * Server side of the preferences binder, run as a Binder: onTransact unpacks transactions from
 * PrefsServiceProxy and forwards them to query or update. These act on the SharedPreferences file
 * named by the table in ServiceManager's context. Reads return the stored value or the supplied
 * default. Writes use apply, so they are queued and the call returns before they reach disk.
 * Callers in the same process reach query and update directly through asInterface, without
 * parceling.
 */
package com.baidu.aihome.framework.service.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.aihome.framework.service.ServiceManager;

public class PrefsServiceStub extends Binder implements IPrefsService {
  public PrefsServiceStub() {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
      // returns it.
      attachInterface(this, IPrefsService.DESCRIPTOR);
  }

  @Override
  public Object query(int action, String table, String key, Object value) {
      Object obj = null;
      SharedPreferences prefs = ServiceManager.getContext().getSharedPreferences(table, Context.MODE_PRIVATE);
      switch (action) {
          case PrefsClient.CONTAINS:
              obj = prefs.contains(key) ? Boolean.TRUE : Boolean.FALSE;
              break;
          case PrefsClient.BOOL_QUERY:
              // The default is unboxed, so value must be a non-null Boolean; the same holds for
              // the typed cases below.
              obj = prefs.getBoolean(key, ((Boolean) value).booleanValue()) ? Boolean.TRUE : Boolean.FALSE;
              break;
          case PrefsClient.INT_QUERY:
              obj = prefs.getInt(key, ((Integer) value).intValue());
              break;
          case PrefsClient.LONG_QUERY:
              obj = prefs.getLong(key, ((Long) value).longValue());
              break;
          case PrefsClient.FLOAT_QUERY:
              obj = prefs.getFloat(key, ((Float) value).floatValue());
              break;
          case PrefsClient.STRING_QUERY:
              obj = prefs.getString(key, (String) value);
              break;
      }
      // Unknown action codes return null, which the client replaces with its default.
      return obj;
      
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
          case IBinder.FIRST_CALL_TRANSACTION:
              data.enforceInterface(IPrefsService.DESCRIPTOR);
              int type = data.readInt();
              // Arguments are evaluated left to right, so the first readString is the table and
              // the second the key, matching the order the proxy wrote them.
              Object result = query(type, data.readString(), data.readString(), PrefsServiceProxy.readValue(data, type));
              reply.writeNoException();
              // Encoded with the request's action code so the proxy's readValue reads the same
              // type.
              PrefsServiceProxy.writeValue(reply, type, result);
              return true;
          case IBinder.FIRST_CALL_TRANSACTION + 1:
              data.enforceInterface(IPrefsService.DESCRIPTOR);
              int type_int = data.readInt();
              String key = data.readString();
              String k = data.readString();
              // For remove and clear nothing was encoded, so value is null, which update ignores
              // for those actions.
              Object value = PrefsServiceProxy.readValue(data, type_int);
              update(type_int, key, k, value);
              reply.writeNoException();
              return true;
          // Standard handshake: replies with the descriptor so callers can identify the interface.
          case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
              if (reply != null) {
                  reply.writeString(IPrefsService.DESCRIPTOR);
              }
              return true;
          default:
              return super.onTransact(code, data, reply, flags);
      }
  }

  @Override
  public IBinder asBinder() {
      return this;
  }

  @Override
  public void update(int action, String table, String key, Object value) {
      // Each call opens a fresh editor; an unknown action leaves it unused and changes nothing.
      SharedPreferences.Editor editor = ServiceManager.getContext().getSharedPreferences(table, Context.MODE_PRIVATE).edit();
      switch (action) {
          case PrefsClient.BOOL_UPDATE:
              editor.putBoolean(key, ((Boolean) value).booleanValue()).apply();
              break;
          case PrefsClient.INT_UPDATE:
              editor.putInt(key, ((Integer) value).intValue()).apply();
              break;
          case PrefsClient.LONG_UPDATE:
              editor.putLong(key, ((Long) value).longValue()).apply();
              break;
          case PrefsClient.FLOAT_UPDATE:
              editor.putFloat(key, ((Float) value).floatValue()).apply();
              break;
          case PrefsClient.STRING_UPDATE:
              editor.putString(key, (String) value).apply();
              break;
          case PrefsClient.REMOVE_UPDATE:
              editor.remove(key).apply();
              break;
          case PrefsClient.UPDATE_CLEAR:
              // Empties every key in the table's preferences file; key and value are unused.
              editor.clear().apply();
              break;
      }
  }
}
