/*
 * Stores the privacy acceptance flag through PrefsClient under one file and key. isAccepted
 * returns false until a value has been written. The context is kept but not used by these methods.
 */
package com.baidu.aihome.app.privacy;

import android.content.Context;

import com.baidu.aihome.framework.service.prefs.PrefsClient;

public class PrivacyStoreImpl implements PrivacyStore  {
    protected Context context;

    public PrivacyStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAccepted() {
        return PrefsClient.getBoolean(
                "prefs_privacy",
                "pref_privacy_state",
                false
        );
    }

    @Override
    public void setAccepted(boolean accepted) {
        PrefsClient.putBoolean(
                "prefs_privacy",
                "pref_privacy_state",
                accepted
        );
    }

}
