/*
 * Actions the input dialog's two buttons trigger: cancel, or submit typed text.
 */
package com.baidu.ufosdk.ui;

public interface DialogActionCallback {

    void cancel();

    void submit(String str);
}
