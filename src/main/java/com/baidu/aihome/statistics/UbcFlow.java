/*
 * Handle for a Flow; only code in this package can unwrap it.
 */
package com.baidu.aihome.statistics;

import com.baidu.ubc.Flow;

public class UbcFlow {
	private Flow flow;

	public UbcFlow(Flow flow) {
		this.flow = flow;
	}

	Flow getFlow() {
		return flow;
	}
}
