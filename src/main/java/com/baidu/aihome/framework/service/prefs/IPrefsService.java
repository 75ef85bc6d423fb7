/*
 * Binder contract for typed preference reads and writes; DESCRIPTOR is the token proxy and stub
 * exchange.
 */
package com.baidu.aihome.framework.service.prefs;

import android.os.IInterface;

interface IPrefsService extends IInterface {
  static final String DESCRIPTOR = IPrefsService.class.getName();

  Object query(int type, String table, String key, Object value);

  void update(int type, String table, String key, Object value);
}
