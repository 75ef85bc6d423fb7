package com.baidu.aihome.pyramid;

import android.app.Application;

public abstract class PyramidBootstrap implements PyramidConfig {

    private Application application;

    public PyramidBootstrap(Application application) {
        this.application = application;
    }

    /**
     * These calls initialise the runtime libraries in this order, with tag passed to the product
     * setup.
     */
    protected void init(String tag) {
        com.baidu.searchbox.s.a_2.c().f(application);
        com.baidu.searchbox.i.a.b_2.a(application);
        com.baidu.pyramid.runtime.multiprocess.f.b(application);
        b.c.d.b.a_2.b().c(tag);
        com.baidu.searchbox.j.a_2.c(false, false, false, false);
    }
}
