package com.baidu.aihome.app;

import com.baidu.aihome.app.privacy.PrivacyManager;
import com.baidu.aihome.app.privacy.PrivacyStoreImpl;
import com.baidu.aihome.crash.AppCrashReporter;
import com.baidu.aihome.crash.CrashManager;
import com.baidu.aihome.framework.service.ServiceManager;
import com.baidu.aihome.help.HelpFeedbackHandler;
import com.baidu.aihome.plugin.DataStoreHandler;
import com.baidu.aihome.plugin.NavigatorPlugin;
import com.baidu.aihome.plugin.feedback.FeedbackLauncher;
import com.baidu.aihome.plugin.netagent.NetAgentPlugin;
import com.baidu.aihome.pyramid.AppPyramidBootstrap;
import com.baidu.aihome.pyramid.PyramidConfigHolder;
import com.baidu.aihome.share.ShareConfig;
import com.baidu.aihome.statistics.LoggerHolder;
import com.baidu.aihome.statistics.UbcFacade;
import com.baidu.aihome.support.EventReporter;
import com.baidu.aihome.support.IntentFacade;

import app.media.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * The app's Application: in the main process it configures every part and sets it going.
 */
public class AIHomeApplication extends BaseApplication {

    @Override
    public void handleCreate() {
        // Other processes set nothing going here; only the main process publishes binders.
        if (launchMode != ServiceManager.FLAG_PROCESS_TYPE_MAIN) {
            return;
        }
        PrivacyManager.configure(new PrivacyStoreImpl(this));
        // The runtime first: the statistics logger reads its app id.
        PyramidConfigHolder.setConfig(new AppPyramidBootstrap(this));
        PyramidConfigHolder.start();
        CrashManager.setConfig(new AppCrashReporter(this));
        CrashManager.start();
        UbcFacade.initSearchboxSdk();
        UbcFacade.setLogger(LoggerHolder.getInstance());
        FeedbackLauncher.setHandler(new HelpFeedbackHandler(this));
        FeedbackLauncher.initUfo();
        new ShareConfig(this).init();
        AppContextHolder.init(this, PyramidConfigHolder.getAppID());
        NetAgentPlugin.setListener(new DataStoreHandler(this));
        // Routes that Dart asks for (13001) go to its navigator on the app's engine.
        EventReporter.setReceiver(new EventReporter.Receiver() {
            @Override
            public void onResult(int code, String payload) {
                if (code == 13001 && payload != null) {
                    FlutterEngineCache.getInstance().get("AIHomeFlutterEngine").getNavigationChannel()
                            .pushRoute(payload);
                }
            }
        });
        IntentFacade.setListener(new NavigatorPlugin(this));
        IntentFacade.onReady();
    }
}
