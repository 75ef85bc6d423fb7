// Stands in for the maker's pyramid runtime multi-process setup; plain.
package com.baidu.pyramid.runtime.multiprocess;

import android.app.Application;

public class MultiProcess {
    public static void init(Application app) {
    }
}
