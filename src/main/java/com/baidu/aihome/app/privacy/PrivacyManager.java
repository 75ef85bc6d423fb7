/*
 * Static front for a single PrivacyStore. configure must be called before isAccepted or
 * setAccepted, which otherwise throw.
 */
package com.baidu.aihome.app.privacy;

public class PrivacyManager {
    private static PrivacyStore store;

    private static void checkConfigured() {
        if (store == null) {
            throw new RuntimeException("lib not configured");
        }
    }

    public static boolean isAccepted() {
        checkConfigured();
        return store.isAccepted();
    }

    public static void configure(PrivacyStore store) {
        PrivacyManager.store = store;
    }

    public static void setAccepted(boolean accepted) {
        checkConfigured();
        store.setAccepted(accepted);
    }
}
