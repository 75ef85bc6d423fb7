// Stands in for the maker's pyramid runtime multi-process setup; plain.
package com.baidu.pyramid.runtime.multiprocess;

import android.app.Application;

public class f {
    public static void b(Application app) {
    }
}
