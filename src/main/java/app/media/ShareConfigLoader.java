package app.media;

import android.content.Context;
import android.util.Log;

import com.baidu.aihome.support.IoUtils;

import app.media.share.config.ShareConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the share library's ShareConfig from a JSON asset.
 */
public class ShareConfigLoader {

    public static void load(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ShareConfig.getInstance().load(new JSONObject(IoUtils.readStreamToString(in)));
        } catch (IOException | JSONException e) {
            Log.e("ShareConfigLoader", "share config " + name + " not loaded", e);
        }
    }
}
