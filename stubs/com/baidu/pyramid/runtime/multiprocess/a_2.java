// Stands in for the maker's pyramid runtime process info: this process's name, and whether it is
// the main one (a name without a ":" suffix).
package com.baidu.pyramid.runtime.multiprocess;

import com.baidu.aihome.support.ProcessNameHelper;

public class a_2 {
    public static String b() {
        return ProcessNameHelper.getProcessName();
    }

    public static boolean g() {
        String name = b();
        return name != null && !name.contains(":");
    }
}
