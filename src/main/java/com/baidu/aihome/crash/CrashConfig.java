/*
 * Contract a host supplies to start crash capture and report its app id.
 */
package com.baidu.aihome.crash;

public interface CrashConfig {

    void start();

    String getAppId();
}
