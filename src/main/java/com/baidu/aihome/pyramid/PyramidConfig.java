/*
 * Values and start hook a host supplies to configure the pyramid runtime.
 */
package com.baidu.aihome.pyramid;

public interface PyramidConfig {

    String getAppID();

    String getProductName();

    String getClientId();

    String getSecret();

    void start();
}
