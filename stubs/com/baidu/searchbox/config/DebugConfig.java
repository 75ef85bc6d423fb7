// Stands in for the maker's searchbox SDK debug switch; this build is not a debug build.
package com.baidu.searchbox.config;

public class DebugConfig {
    public static boolean isDebug() {
        return false;
    }
}
