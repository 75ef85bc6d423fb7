package app.media;

import android.content.Context;
import android.util.Log;

import app.media.share.config.ShareConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the share library's ShareConfig from a JSON asset.
 */
public class b_2 {

    public static void b(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            ShareConfig.getInstance().load(new JSONObject(out.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            Log.e("b_2", "share config " + name + " not loaded", e);
        }
    }
}
