/*
 * Receives the text of a link the user tapped.
 */
package com.baidu.ufosdk.ui;

//链接点击监听接口
public interface OnLinkClickListener {

    void onLinkClick(String url);
}
