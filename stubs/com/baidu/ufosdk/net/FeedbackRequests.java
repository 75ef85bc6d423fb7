// Stand-in for the feedback server behind the UfoSDK's requests (not to be had here): it keeps the
// feedback in memory and answers each request with the feedback kept, as a list of strings in
// Message.obj, through the handler given.
package com.baidu.ufosdk.net;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRequests {
    private static final List<String> kept = new ArrayList<>();

    public static synchronized void submitFeedback(Context context, Handler handler, String content) {
        kept.add(content);
        answer(handler);
    }

    // what is the SDK's request kind; this server has one list to answer with.
    public static synchronized void loadFeedback(Handler handler, int what) {
        answer(handler);
    }

    public static synchronized void deleteFeedback(Context context, Handler handler, String content) {
        kept.remove(content);
        answer(handler);
    }

    private static void answer(Handler handler) {
        handler.obtainMessage(0, new ArrayList<>(kept)).sendToTarget();
    }
}
