package com.baidu.aihome.plugin.feedback;

import android.text.TextUtils;

/**
 * Plugin on "aihome/feedback". Checks the arguments, then passes the request to FeedbackLauncher.
 */
public class FeedbackPlugin implements io.flutter.embedding.engine.i.a_2, c.a.c.a.j.c_2 {
    private c.a.c.a.j channel;

    @Override
    public void c(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel = new c.a.c.a.j(binding.b(), "aihome/feedback");
        channel.e(this);
    }

    @Override
    public void f(c.a.c.a.i call, c.a.c.a.j.d_2 result) {
        final String method = call.a;

        switch (method) {
            case "launchFeedbackPage":
                String page = call.a("page");
                String cuid = call.a("cuid");
                String userId = call.a("userId");
                String userName = call.a("userName");
                // page and cuid must both be non-empty. userId and userName may be null and are
                // passed through unchanged.
                if (!TextUtils.isEmpty(page) && !TextUtils.isEmpty(cuid)) {
                    // FeedbackLauncher throws a RuntimeException if no host has been set. The
                    // result is false for pages the host does not handle.
                    result.a(FeedbackLauncher.launchFeedback(page, cuid, userId, userName));
                } else {
                    result.a(Boolean.FALSE);
                }
                break;
            default:
                result.c();
        }
    }

    @Override
    public void g(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel.e(null);
    }
}
