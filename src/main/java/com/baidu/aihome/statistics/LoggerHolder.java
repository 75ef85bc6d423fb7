/*
 * Lazily creates one shared StatisticsLogger; the synchronized getter keeps two threads from
 * creating separate instances.
 */
package com.baidu.aihome.statistics;

public class LoggerHolder {
	private volatile static StatisticsLogger impl;

	public static synchronized StatisticsLogger getInstance() {
		if (impl == null) {
			impl = new StatisticsLogger();
		}
		return impl;
	}
}
