package com.baidu.aihome.plugin.agreement;

import com.baidu.aihome.app.privacy.PrivacyManager;

/**
 * Plugin on "aihome/agreement" that records privacy consent coming from the Dart side.
 */
public class AgreementPlugin implements io.flutter.embedding.engine.i.a_2, c.a.c.a.j.c_2 {
    private c.a.c.a.j channel;

    @Override
    public void c(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel = new c.a.c.a.j(binding.b(), "aihome/agreement");
        channel.e(this);
    }

    @Override
    public void f(c.a.c.a.i call, c.a.c.a.j.d_2 result) {
        final String method = call.a;
        switch (method) {
            case "agreePrivacy":
                // The only action is setting acceptance to true. Nothing here sets it back to
                // false.
                PrivacyManager.setAccepted(true);
                // Replies with null so the caller's future completes.
                result.a(null);
                break;
            default:
                result.c();
        }
    }

    @Override
    public void g(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel.e(null);
        // Cleared so a later detach or re-attach starts from a fresh channel.
        channel = null;
    }
}
