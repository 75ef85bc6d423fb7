/*
 * UBCSwitch that defers to UbcFacade.isEnabled, so it follows privacy acceptance.
 */
package com.baidu.aihome.statistics;

import com.baidu.ubc.UBCSwitch;

public class UbcSwitch implements UBCSwitch {

	@Override
	public boolean isEnabled() {
		return UbcFacade.isEnabled();
	}
}
