// Stands in for the maker's yalog logging SDK: one logger per id, writing to android.util.Log.
package com.baidu.yalog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoggerManager {
    private static final Map<String, Logger> loggers = new ConcurrentHashMap<>();

    public static Logger getLogger(String id) {
        return loggers.computeIfAbsent(id, Logger::new);
    }

    /**
     * Logs are written at once, so nothing is left to flush.
     */
    public static void flush() {
    }
}
