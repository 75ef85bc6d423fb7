package com.baidu.ufosdk.util;

import com.baidu.ufosdk.R;
import com.baidu.ufosdk.UfoSDK;

/**
 * Texts of the SDK's dialog by their numeric keys, served from string resources of the context
 * that UfoSDK.init kept.
 */
public class LocalizedText {
    public static String get(String key) {
        // Keys are strings. Any key not listed, 40 included, returns the empty string.
        switch (key) {
            case "36":
                // UfoSDK.init must have run first, or UfoSDK.context is null.
                return UfoSDK.context.getString(R.string.ufo_cancel);
            case "37":
                return UfoSDK.context.getString(R.string.ufo_submit);
            case "38":
                return UfoSDK.context.getString(R.string.ufo_contact_title);
            case "39":
                return UfoSDK.context.getString(R.string.ufo_contact_message);
            case "41":
                return UfoSDK.context.getString(R.string.ufo_contact_hint);
            default:
                return "";
        }
    }
}
