/*
 * Forwards a non-null, non-empty text message to IntentFacade.setUri and returns 0. A null or
 * empty message is ignored and returns -1.
 */
package com.baidu.aihome.plugin;

import android.content.Context;

import com.baidu.aihome.support.DefaultEventDispatcher;
import com.baidu.aihome.support.IntentFacade;

public class DataStoreHandler extends DefaultEventDispatcher {
    public DataStoreHandler(Context context) {
        super(context);
    }

    @Override
    public int dispatchText(String message) {
        if (message != null && message.length() > 0) {
            IntentFacade.setUri(message);
            return 0;
        }
        return -1;
    }
}
