// Stands in for the maker's pyramid runtime process info: this process's name, and whether it is
// the main one (a name without a ":" suffix).
package com.baidu.pyramid.runtime.multiprocess;

import com.baidu.aihome.support.ProcessNameHelper;

public class ProcessInfo {
    public static String getProcessName() {
        return ProcessNameHelper.getProcessName();
    }

    public static boolean isMainProcess() {
        String name = getProcessName();
        return name != null && !name.contains(":");
    }
}
