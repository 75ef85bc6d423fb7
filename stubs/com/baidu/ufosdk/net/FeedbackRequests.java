// Stand-in for the feedback server behind the UfoSDK's requests (not to be had here): it keeps the
// feedback in memory per device (UfoSDK.baiduCuid) and answers each request with that device's
// feedback, as a list of strings in Message.obj, through the handler given.
package com.baidu.ufosdk.net;

import android.content.Context;
import android.os.Handler;

import com.baidu.ufosdk.UfoSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackRequests {
    private static final Map<String, List<String>> keptByCuid = new HashMap<>();

    public static synchronized void submitFeedback(Context context, Handler handler, String content) {
        kept().add(content);
        answer(handler);
    }

    // what is the SDK's request kind; this server has one list a device to answer with.
    public static synchronized void loadFeedback(Handler handler, int what) {
        answer(handler);
    }

    public static synchronized void deleteFeedback(Context context, Handler handler, String content) {
        kept().remove(content);
        answer(handler);
    }

    private static List<String> kept() {
        if (!keptByCuid.containsKey(UfoSDK.baiduCuid)) {
            keptByCuid.put(UfoSDK.baiduCuid, new ArrayList<String>());
        }
        return keptByCuid.get(UfoSDK.baiduCuid);
    }

    private static void answer(Handler handler) {
        handler.obtainMessage(0, new ArrayList<>(kept())).sendToTarget();
    }
}
