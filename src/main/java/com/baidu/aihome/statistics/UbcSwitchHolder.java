/*
 * Lazily creates one UbcSwitch, guarded by the synchronized getter.
 */
package com.baidu.aihome.statistics;

public class UbcSwitchHolder {
	private volatile static UbcSwitch instance;

	public static synchronized UbcSwitch getInstance() {
		if (instance == null) {
			instance = new UbcSwitch();
		}

		return instance;
	}
}
