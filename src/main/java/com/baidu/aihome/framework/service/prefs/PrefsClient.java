/*
 * Static client that reads and writes SharedPreferences held by a service published in the main
 * process under the name "SPService", which register publishes as PrefsServiceStub. Each call
 * resolves the service through ensureService, which reuses the shared cachedService while its
 * binder is alive and looks it up again otherwise. It then forwards an action code with table, key
 * and value. Getters pass their default along and fall back to it when the service is missing, a
 * call throws or nothing comes back. Setters silently do nothing in those cases.
 */
package com.baidu.aihome.framework.service.prefs;

import android.os.IBinder;
import android.os.IInterface;

import com.baidu.aihome.framework.service.ServiceManager;

public class PrefsClient {
  
  /**
   * Query and update codes with the same data type share a number (2 boolean, 3 int, 4 long, 5
   * float, 6 string), so PrefsServiceProxy's value encoding, keyed on the query codes, also serves
   * updates; REMOVE_UPDATE and UPDATE_CLEAR carry no encoded value.
   */
  static final int BOOL_QUERY = 2;
  
  static final int BOOL_UPDATE = 2;
  
  static final int CONTAINS = 1;
  
  static final int FLOAT_QUERY = 5;
  
  static final int FLOAT_UPDATE = 5;
  
  static final int INT_QUERY = 3;
  
  static final int INT_UPDATE = 3;
  
  static final int LONG_QUERY = 4;
  
  static final int LONG_UPDATE = 4;
  
  static final int REMOVE_UPDATE = 7;
  
  static final int STRING_QUERY = 6;
  
  static final int STRING_UPDATE = 6;
  
  static final int UPDATE_CLEAR = 8;

  private static IPrefsService cachedService;
  
  /**
   * Returns the in-process object directly when the binder belongs to this process, so calls skip
   * parceling; otherwise wraps the binder in a PrefsServiceProxy. A null binder yields null.
   */
  private static IPrefsService asInterface(IBinder binder) {
      if (binder == null) {
          return null;
      }
      IInterface iInterface;
      if (!((iInterface = binder.queryLocalInterface(IPrefsService.DESCRIPTOR)) instanceof IPrefsService)) {
          return new PrefsServiceProxy(binder);
      }
      return (IPrefsService) iInterface;
  }

  public static void clearPrefs(String table) {
      // The empty key and the value 0 only fill the signature; clear encodes no value, and the
      // stub empties the whole table.
      sendRemote(UPDATE_CLEAR, table, "", 0);
  }
  
  // Reuses the cached service while its binder is alive, otherwise looks it up again.
  private static IPrefsService ensureService(IPrefsService service) {
      if (service != null) {
          IBinder binder = service.asBinder();
          if (binder != null && binder.isBinderAlive()) {
              return service;
          }
      }
      // Stores the lookup result even when it is null, so the next call tries the lookup again.
      return cachedService = asInterface(ServiceManager.getService(ServiceManager.FLAG_PROCESS_TYPE_MAIN, "SPService"));
  }

  public static boolean getBoolean(String table, String key, boolean z) {
      // Example: getBoolean("t", "k", true) with no reachable service gets null from callRemote,
      // and orDefault returns the default true.
      return orDefault(PrefsClient.callRemote(BOOL_QUERY, table, key, z), z).booleanValue();
  }

  public static float getFloat(String table, String key, float f) {
      return orDefault(PrefsClient.callRemote(FLOAT_QUERY, table, key, f), f).floatValue();
  }

  public static int getInt(String table, String key, int i) {
      return orDefault(PrefsClient.callRemote(INT_QUERY, table, key, i), i).intValue();
  }

  public static long getLong(String table, String key, long j) {
      return orDefault(PrefsClient.callRemote(LONG_QUERY, table, key, j), j).longValue();
  }

  public static String getString(String table, String key, String string) {
      Object query = PrefsClient.callRemote(STRING_QUERY, table, key, string);
      // A null or non-String reply falls back to the default.
      if (query instanceof String) {
          return (String) query;
      }
      return string;
  }

  public static void register() {
      ServiceManager.publishService(ServiceManager.FLAG_PROCESS_TYPE_MAIN, "SPService", PrefsServiceStub.class);
  }

  public static void putBoolean(String table, String key, boolean value) {
      sendRemote(BOOL_UPDATE, table, key, value);
  }

  public static void putFloat(String table, String key, float value) {
      sendRemote(FLOAT_UPDATE, table, key, value);
  }

  public static void putInt(String table, String key, int value) {
      sendRemote(INT_UPDATE, table, key, value);
  }

  public static void putLong(String table, String key, long value) {
      sendRemote(LONG_UPDATE, table, key, value);
  }

  public static void putString(String table, String key, String value) {
      sendRemote(STRING_UPDATE, table, key, value);
  }
  
  private static Object callRemote(int action, String table, String key, Object value) {
      Object obj = null;
      IPrefsService service = ensureService(cachedService);
      if (service != null) {
          try {
              // Any exception, including ones rethrown by PrefsServiceProxy's readException, is
              // swallowed and leaves obj null.
              obj = service.query(action, table, key, value);
          } catch (Exception e) {
          }
      }
      return obj;
  }

  public static void removePref(String table, String key) {
      sendRemote(REMOVE_UPDATE, table, key, 0);
  }

  private static void sendRemote(int action, String table, String key, Object value) {
      IPrefsService service = ensureService(cachedService);
      if (service != null) {
          try {
              service.update(action, table, key, value);
          } catch (Exception e) {
          }
      }
  }

  /**
   * Returns obj when it is non-null, else the default t; the cast is unchecked, so the caller
   * relies on the reply's type matching the action.
   */
  private static <T> T orDefault(Object obj, T t) {
      return obj != null ? (T) obj : t;
  }
}
