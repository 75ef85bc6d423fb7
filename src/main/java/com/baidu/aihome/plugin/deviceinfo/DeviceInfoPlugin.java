package com.baidu.aihome.plugin.deviceinfo;

import android.os.Build;

import com.baidu.aihome.support.DeviceApi;

/**
 * Plugin on "aihome/device_info" that returns device manufacturer, model and the app id.
 */
public class DeviceInfoPlugin implements io.flutter.embedding.engine.i.a_2, c.a.c.a.j.c_2 {
    private c.a.c.a.j channel;

    @Override
    public void c(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel = new c.a.c.a.j(binding.b(), "aihome/device_info");
        channel.e(this);
    }

    @Override
    public void f(c.a.c.a.i call, c.a.c.a.j.d_2 result) {
        final String method = call.a;
        switch (method) {
            case "getDeviceManufacturer":
                result.a(Build.MANUFACTURER);
                break;
            case "getDeviceModel":
                result.a(Build.MODEL);
                break;
            case "getCuid":
                // "getCuid" is answered with DeviceApi.getAppId(), not with a separately stored
                // cuid.
                String cuid = DeviceApi.getAppId();
                result.a(cuid);
                break;
            default:
                // Unknown method names fall through to result.c().
                result.c();
        }
    }

    @Override
    public void g(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        channel.e(null);
    }
}
