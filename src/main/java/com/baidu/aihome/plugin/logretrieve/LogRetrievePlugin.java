package com.baidu.aihome.plugin.logretrieve;

import com.baidu.aihome.statistics.UbcFacade;

/**
 * Plugin on "aihome/logretrieve" that passes log reports from Dart into UbcFacade.
 */
public class LogRetrievePlugin implements io.flutter.embedding.engine.i.a_2, c.a.c.a.j.c_2 {
    private c.a.c.a.j channel;
    @Override
    public void c(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel = new c.a.c.a.j(binding.b(), "aihome/logretrieve");
        channel.e(this);
    }

    @Override
    public void f(c.a.c.a.i call, c.a.c.a.j.d_2 result) {
        final String method = call.a;
        switch (method) {
            case "report":
                String rtMode = call.a("rt");
                String logTag = call.a("data_tag");
                // "data_level" is unboxed to an int, so the call must always send a number for it.
                int logLevel = call.a("data_level");
                String logData = call.a("data_message");

                // "rt_log" goes to logPlain and "rt_auto_log" to logSecure. Any other mode logs
                // nothing, but the reply is still true.
                switch (rtMode) {
                    case "rt_log":
                        UbcFacade.logPlain(logLevel, logTag, logData);
                        break;
                    case "rt_auto_log":
                        UbcFacade.logSecure(logLevel, logTag, logData);
                        break;
                }
                result.a(Boolean.TRUE);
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
