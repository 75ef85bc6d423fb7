/*
 * Lazily creates one ServiceRegistrar, with creation guarded by the synchronized getter.
 */
package com.baidu.aihome.statistics;

public class ServiceRegistrarHolder {
	private volatile static ServiceRegistrar instance;

	public static synchronized ServiceRegistrar getInstance() {
		if (instance == null) {
			instance = new ServiceRegistrar();
		}
		return instance;
	}
}
