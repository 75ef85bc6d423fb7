/*
 * Turns a ShareContent into a Bundle of extras and starts one of two transfer activities with it,
 * reporting failures through the inherited notifyError. The base class's share flow calls canShare
 * first, which rejects TEXT and VIDEO media. It then calls doShare, which checks that the package
 * com.baidu.hi is installed before launchActivity. buildBundle packs the common fields and the
 * thumbnail bytes, compressing them when they are over 32 KB, then adds the URL or IMAGE fields;
 * for images it also checks the installed version.
 */
package share.handler.channel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.image.BitmapUtils;
import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;

import com.baidu.share.core.handler.transactivity.BaiduHiSwanTransActivity;
import com.baidu.share.core.handler.transactivity.BaiduHiTransActivity;

public class BaiduHiShareHandler extends ShareHandler {

    public BaiduHiShareHandler(Context context, String appId) {
        super(context, appId);
    }

    @Override
    protected void launchActivity(ShareContent content) {
        Bundle bundle = buildBundle(content);
        // A null bundle means buildBundle has already reported its own error through notifyError,
        // so nothing is launched and nothing more is reported.
        if (bundle == null) {
            return;
        }
        // Scenes "swan" and "swan-game" go to the swan transfer activity; any other scene,
        // including null, goes to the plain one.
        if (TextUtils.equals(content.getScene(), "swan") || TextUtils.equals(content.getScene(), "swan-game")) {
            startTransActivity(BaiduHiSwanTransActivity.class, bundle);
        } else {
            startTransActivity(BaiduHiTransActivity.class, bundle);
        }
    }

    /**
     * Presence is tested by asking PackageManager for the package info; NameNotFoundException
     * means it is not installed.
     */
    private boolean isBaiduHiInstalled() {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.baidu.hi", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean isBaiduHiVersionSupported() {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.baidu.hi", 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // A positive versionCode decides alone: 67 or higher is supported, so 66 gives false.
            // versionName is parsed only when versionCode is zero or negative.
            if (versionCode > 0) {
                return versionCode >= 67;
            }
            // versionName is read as major.minor. "4.0" passes on major, "3.9" and "3.12" pass on
            // minor, and "3.8" falls through to false.
            String[] seg = versionName.split("\\.");
            int major = Integer.parseInt(seg[0]);
            int minor = Integer.parseInt(seg[1]);
            if (major > 3) {
                return true;
            }
            if (major == 3 && minor >= 9) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    private Bundle buildBundle(ShareContent content) {
        Bundle bundle = new Bundle();
        bundle.putString("client_id", appId);
        bundle.putString("callback_transaction", callbackId);
        bundle.putString("title", content.getTitle());
        bundle.putString("desc", content.getSummary());
        // Thumbnails over 32 * 1024 bytes, e.g. 40000 bytes, go through
        // BitmapUtils.compressScale50 with that limit; smaller ones are put in unchanged.
        if (content.getThumbData().length > 32 * 1024) {
            bundle.putByteArray("thumbData", BitmapUtils.compressScale50(content.getThumbData(), 32 * 1024));
        } else {
            bundle.putByteArray("thumbData", content.getThumbData());
        }
        // The "type" extra is 1 for URL and 2 for IMAGE; any other media type reports 4100 and
        // yields null.
        switch (content.getMedia().type()) {
            case URL:
                bundle.putInt("type", 1);
                LinkContent media = (LinkContent) content.getMedia();
                bundle.putString("linkUrl", media.getUrl());
                break;
            case IMAGE:
                bundle.putInt("type", 2);
                ImageContent imageContent = (ImageContent) content.getMedia();
                Uri uri = imageContent.getUri();
                if (isBaiduHiVersionSupported()) {
                    // An http or https URI, matched in any letter case, is sent as a link with
                    // imageType 1. Otherwise the raw image bytes go in contentData with imageType
                    // 2, and missing bytes report 4097.
                    if (uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
                        bundle.putInt("imageType", 1);
                        bundle.putString("linkUrl", uri.toString());
                    } else {
                        byte[] imgData = imageContent.getData();
                        if (imgData != null) {
                            bundle.putInt("imageType", 2);
                            bundle.putByteArray("contentData", imgData);
                        } else {
                            notifyError(4097);
                            return null;
                        }
                    }
                } else {
                    // An installed version that fails isBaiduHiVersionSupported cannot take
                    // images, and this is reported as 4100.
                    notifyError(4100);
                    return null;
                }
                break;
            default:
                notifyError(4100);
                return null;
        }
        return bundle;
    }

    @Override
    public boolean canShare(ShareContent content) {
        if (!checkShareContent(content)) {
            return false;
        }
        MediaType type = content.getMedia().type();
        // TEXT reports 5379 and VIDEO 5378; URL and IMAGE pass on to the base class.
        if (type == MediaType.TEXT) {
            notifyError(5379);
            return false;
        }

        if (type == MediaType.VIDEO) {
            notifyError(5378);
            return false;
        }
        return true;
    }

    @Override
    protected void doShare(ShareContent content) {
        // Installation is checked here, after the base class has prepared the content; a missing
        // package reports 5377 and no bundle is built.
        if (!isBaiduHiInstalled()) {
            notifyError(5377);
            return;
        }
        launchActivity(content);
    }
}
