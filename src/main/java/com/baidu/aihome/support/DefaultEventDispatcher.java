package com.baidu.aihome.support;

import android.content.Context;
import android.util.Log;

import com.baidu.aihome.plugin.netagent.NetAgentPlugin;

/**
 * NetAgentPlugin's listener: each message goes to dispatchText; connection changes are logged.
 */
public abstract class DefaultEventDispatcher implements NetAgentPlugin.NetAgentListener {
    protected final Context context;

    public DefaultEventDispatcher(Context context) {
        this.context = context;
    }

    /** Returns 0 when the text was handled, -1 when not. */
    public abstract int dispatchText(String message);

    @Override
    public void onConnection(boolean connected) {
        // Here a connection change is only logged. Override to act on it.
        Log.i("DefaultEventDispatcher", "connected=" + connected);
    }

    @Override
    public void onMessage(String message) {
        // The code dispatchText returns is not read, so an unhandled message is dropped without
        // notice.
        dispatchText(message);
    }
}
