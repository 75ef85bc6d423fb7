/*
 * Draws its text in a fixed link color. When tapped, it logs the stored link text and passes it to
 * an optional listener.
 */
package com.baidu.ufosdk.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.ufosdk.util.LogUtil;

public final class ClickableLinkSpan extends ClickableSpan {

    // 添加监听
    private OnLinkClickListener listener;
    /**
     * Packed ARGB color int, applied in updateDrawState after the default styling so it replaces
     * the paint's color.
     */
    private int linkColor = -11821318;
    // 链接文字
    private String text;

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setColor(linkColor);
    }

    public ClickableLinkSpan(String s, OnLinkClickListener onLinkClickListener) {
        this.text = s;
        this.listener = onLinkClickListener;
    }

    public void onClick(View view) {
        LogUtil.debug("text clicked!!!" + this.text);
        // With a null listener, a click only logs.
        if (this.listener != null) {
            this.listener.onLinkClick(this.text);
        }
    }
}
