/*
 * Lets Flutter read, write and remove key-value preferences through PrefsClient over the
 * "aihome/storage" channel. Each call names a domain and, except clearDomain, a key. setValue and
 * getValue also take a valuetype of "String", "Double", "Bool", "Int" or "Long", which picks the
 * PrefsClient method. Bad or missing arguments return false or null to Dart rather than an error,
 * and unknown method names get notImplemented.
 */
package com.baidu.aihome.storage;

import com.baidu.aihome.framework.service.prefs.PrefsClient;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

/**
 * 共享存储功能入口
 */
public class StoragePlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/storage");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "setValue":
                // These casts mean a non-string valuetype, domain or key throws ClassCastException
                // instead of returning false.
                String type = (String) call.argument("valuetype");
                String domain = (String) call.argument("domain");
                String key = (String) call.argument("key");
                // The value stays untyped here; setValue casts it according to valuetype.
                Object value = call.argument("value");
                result.success(setValue(type, domain, key, value));
                break;
            case "getValue":
                type = (String) call.argument("valuetype");
                domain = (String) call.argument("domain");
                key = (String) call.argument("key");
                result.success(getValue(type, domain, key));
                break;
            case "clearDomain":
                domain = (String) call.argument("domain");
                result.success(clearDomain(domain));
                break;
            case "removeKey":
                domain = (String) call.argument("domain");
                key = (String) call.argument("key");
                result.success(removeKey(domain, key));
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Returns true once the value is handed to PrefsClient; an empty id, a null value or an
     * unknown type returns false and nothing is written.
     */
    private boolean setValue(String type, String domain, String key, Object value) {
        if (type == null || type.isEmpty() || domain == null || domain.isEmpty() || key == null || key
                .isEmpty() || value == null) {
            return false;
        }

        switch (type) {
            case "String":
                PrefsClient.putString(domain, key, (String) value);
                return true;
            case "Double":
                // Doubles are stored as float, so precision drops to about seven significant
                // digits; for example 0.1 reads back from getValue as 0.10000000149011612.
                PrefsClient.putFloat(domain, key, ((Number) value).floatValue());
                return true;
            case "Bool":
                // A value of another type, such as a number sent as Bool, throws
                // ClassCastException.
                PrefsClient.putBoolean(domain, key, (boolean) value);
                return true;
            case "Int":
                // This needs a boxed Integer; a Dart int too large for 32 bits arrives as a Long
                // and the cast throws, whereas the Long branch accepts either through Number.
                PrefsClient.putInt(domain, key, (int) value);
                return true;
            case "Long":
                PrefsClient.putLong(domain, key, ((Number) value).longValue());
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Missing keys read as null for String and as zero or false otherwise, so a missing key can't
     * be told apart from a stored zero or false.
     */
    private Object getValue(String type, String domain, String key) {
        if (type == null || type.isEmpty() || domain == null || domain.isEmpty() || key == null || key
                .isEmpty()) {
            return null;
        }

        switch (type) {
            case "String":
                return PrefsClient.getString(domain, key, null);
            case "Double":
                return PrefsClient.getFloat(domain, key, 0);
            case "Bool":
                return PrefsClient.getBoolean(domain, key, false);
            case "Int":
                return PrefsClient.getInt(domain, key, 0);
            case "Long":
                return PrefsClient.getLong(domain, key, 0);
            default:
                break;
        }
        return null;
    }

    /**
     * A null or empty domain returns false without clearing anything; otherwise the whole domain
     * is cleared and true is returned.
     */
    private Object clearDomain(String domain) {
        if (domain == null || domain.isEmpty()) {
            return false;
        }

        PrefsClient.clearPrefs(domain);
        return true;
    }

    /**
     * True means the removal was requested, not that the key existed.
     */
    private boolean removeKey(String domain, String key) {
        if (domain == null || domain.isEmpty() || key == null || key.isEmpty()) {
            return false;
        }

        PrefsClient.removePref(domain, key);
        return true;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }
}
