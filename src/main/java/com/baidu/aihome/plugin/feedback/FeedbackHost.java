/*
 * Contract for feedback backends: SDK setup, and page launch reporting success.
 */
package com.baidu.aihome.plugin.feedback;

public interface FeedbackHost {
    void initUfo();
    boolean launchFeedback(String page, String cuid, String userId, String userName);
}
