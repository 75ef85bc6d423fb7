/*
 * Callback handed to NetAgentSession that keeps a reference back to the NetAgentPlugin that
 * created it.
 */
package com.baidu.aihome.plugin.netagent;

public final class NetAgentCallbackAdapter implements NetAgentSession.NetAgentCallback {
    public final NetAgentPlugin netAgent;

    public NetAgentCallbackAdapter(NetAgentPlugin agent) {
        netAgent = agent;
    }
}
