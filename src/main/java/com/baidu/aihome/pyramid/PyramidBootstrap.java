/*
 * Abstract PyramidConfig whose init(tag) first sets up the stats, app runtime and multiprocess
 * libraries with the stored Application. It then runs product setup with the tag, followed by one
 * further library call. Subclasses supply the config values and start.
 */
package com.baidu.aihome.pyramid;

import android.app.Application;

public abstract class PyramidBootstrap implements PyramidConfig {

    private Application application;

    public PyramidBootstrap(Application application) {
        this.application = application;
    }

    protected void init(String tag) {
        com.baidu.searchbox.stats.StatsSetup.getInstance().init(application);
        com.baidu.searchbox.common.runtime.AppRuntime.init(application);
        com.baidu.pyramid.runtime.multiprocess.MultiProcess.init(application);
        com.baidu.pyramid.runtime.app.ProductSetup.getInstance().init(tag);
        com.baidu.searchbox.j.a_2.c(false, false, false, false);
    }
}
