/*
 * Reads and writes the user's privacy acceptance flag.
 */
package com.baidu.aihome.app.privacy;

public interface PrivacyStore {

    boolean isAccepted();

    void setAccepted(boolean accepted);

}
