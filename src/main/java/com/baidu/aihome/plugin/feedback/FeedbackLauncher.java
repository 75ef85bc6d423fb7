/*
 * Static holder for a single FeedbackHost. initUfo and launchFeedback throw RuntimeException("lib
 * not configured") until setHandler has been called. A later setHandler replaces the earlier host.
 */
package com.baidu.aihome.plugin.feedback;

public class FeedbackLauncher {
    private static FeedbackHost handler;

    private static void checkConfigured() {
        if (handler == null) throw new RuntimeException("lib not configured");
    }

    public static void setHandler(FeedbackHost feedbackHandler) {
        handler = feedbackHandler;
    }

    public static void initUfo() {
        checkConfigured();
        handler.initUfo();
    }

    public static boolean launchFeedback(String page, String cuid, String userId, String userName) {
        checkConfigured();
        return handler.launchFeedback(page, cuid, userId, userName);
    }
}
