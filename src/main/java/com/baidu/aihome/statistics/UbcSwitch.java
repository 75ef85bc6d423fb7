package com.baidu.aihome.statistics;

import com.baidu.ubc.s;

/**
 * Reporting is on only while the privacy agreement stands accepted.
 */
public class UbcSwitch implements s {

	@Override
	public boolean a() {
		return UbcFacade.isEnabled();
	}
}
