/*
 * Maps service names to Binder classes and keeps one instance per name, created on the first
 * lookup; a class must be registered before the first getBinder call for its name.
 */
package com.baidu.aihome.framework.service;

import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;

class BinderRegistry {

    private static final HashMap<String, IBinder> binders = new HashMap();

    private static final HashMap<String, Class<? extends Binder>> binderClasses = new HashMap<>();

    // Lazily instantiates and caches the binder registered under the given name.
    public static IBinder getBinder(String binderName) {
        IBinder binder = null;
        synchronized (binders) {
            binder = binders.get(binderName);
            if (binder == null) {
                // For an unregistered name _class is null, so newInstance throws, the catch
                // returns null and nothing is cached; a class without an accessible no-argument
                // constructor fails the same way.
                Class _class = binderClasses.get(binderName);
                try {
                    binder = (IBinder) _class.newInstance();
                    try {
                        binders.put(binderName, binder);
                    } catch (Exception e) {
                        return binder;
                    }
                } catch (Exception e) {
                    return binder;
                }
            }
        }
        return binder;
    }

    public static void registerBinderClass(String binderName, Class<? extends Binder> clazz) {
        binderClasses.put(binderName, clazz);
    }
}
