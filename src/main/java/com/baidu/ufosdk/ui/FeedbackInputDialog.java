package com.baidu.ufosdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.aihome.R;
import com.baidu.ufosdk.UfoConfig;
import com.baidu.ufosdk.util.LocalizedText;
import com.baidu.ufosdk.util.UiUtil;

// 自定义对话框,供用户输入文本
public final class FeedbackInputDialog extends Dialog {

    /**
     * These ids are borrowed from drawable resources only to get distinct int ids for child views;
     * the fields themselves go unread.
     */
    private final int layoutId = R.drawable.$avd_hide_password__1;
    private final int messageId = R.drawable.$avd_hide_password__2;
    private final int inputId = R.drawable.$avd_show_password__0;
    private final int buttonBarId = R.drawable.$avd_show_password__1;
    private final int cancelButtonId = R.drawable.$avd_show_password__2;
    private final int confirmButtonId = R.drawable.SettingsActivityBackGround;
    private final int titleId = com.baidu.ufosdk.R.drawable.abc_ab_share_pack_mtrl_alpha;
    private Context context;
    private String initialText = "";
    DialogActionCallback callback;
    EditText inputView;

    public FeedbackInputDialog(Context context, String str) {
        super(context);
        this.context = context;
        this.initialText = str;
    }

    public final void setActionCallback(DialogActionCallback dialogActionCallback) {
        this.callback = dialogActionCallback;
    }

    /**
     * Builds the whole dialog in code: title, message, input box, then a two-button bar, each
     * placed below the previous in a RelativeLayout.
     */
    protected final void onCreate(Bundle bundle) {
        View divider;
        super.onCreate(bundle);
        // Feature 1 removes the window title, so only the custom title view shows.
        requestWindowFeature(1);
        setCanceledOnTouchOutside(false);
        // A transparent window background lets the rounded corners of the layout show.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(UfoConfig.dialogBackgroundColor);
        // Corner radius is 4 dp, e.g. 8 px on a 2.0 density screen.
        gradientDrawable.setCornerRadius(UiUtil.dipToPx(this.context, 4.0f));
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The id must be set before other views refer to it in layout rules.
        relativeLayout.setId(R.drawable.$avd_hide_password__1);
        relativeLayout.setBackgroundDrawable(gradientDrawable);
        TextView textView = new TextView(this.context);
        textView.setId(com.baidu.ufosdk.R.drawable.abc_ab_share_pack_mtrl_alpha);
        textView.setTextColor(-16777216);
        textView.setTextSize(18.0f);
        textView.getPaint().setFakeBoldText(true);
        textView.setText(LocalizedText.get("38"));
        // Gravity 17 centers the text both ways.
        textView.setGravity(17);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(UiUtil.dipToPx(this.context, 10.0f), UiUtil.dipToPx(this.context, 20.0f), UiUtil.dipToPx(this.context, 10.0f), 0);
        // Rule 14 centers the view horizontally in its parent.
        layoutParams.addRule(14);
        relativeLayout.addView(textView, layoutParams);
        TextView textView2 = new TextView(this.context);
        textView2.setId(R.drawable.$avd_hide_password__2);
        textView2.setTextColor(-16777216);
        textView2.setTextSize(15.0f);
        textView2.setText(LocalizedText.get("39"));
        textView2.setGravity(17);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(UiUtil.dipToPx(this.context, 20.0f), UiUtil.dipToPx(this.context, 20.0f), UiUtil.dipToPx(this.context, 20.0f), 0);
        layoutParams2.addRule(14);
        // Rule 3 places the message below the title, which is why the title id is set first.
        layoutParams2.addRule(3, textView.getId());
        relativeLayout.addView(textView2, layoutParams2);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(Color.parseColor("#FFFFFF"));
        gradientDrawable2.setCornerRadius((float) UiUtil.dipToPx(this.context, 4.0f));
        gradientDrawable2.setStroke(1, Color.parseColor("#2E3135"));
        EditText editText = new EditText(this.context);
        this.inputView = editText;
        this.inputView.setId(R.drawable.$avd_show_password__0);
        this.inputView.setTextSize(15.0f);
        this.inputView.setTextColor(-13421773);
        // Cursor goes to the end of any prefilled text; an empty string leaves the box blank so
        // the hint shows.
        if (this.initialText.length() > 0) {
            this.inputView.setText(this.initialText);
            this.inputView.setSelection(this.initialText.length());
        }
        this.inputView.setHint(LocalizedText.get("41"));
        this.inputView.setBackgroundDrawable(gradientDrawable2);
        this.inputView.setPadding(UiUtil.dipToPx(this.context, 3.0f), UiUtil.dipToPx(this.context, 3.0f), UiUtil.dipToPx(this.context, 3.0f), UiUtil.dipToPx(this.context, 3.0f));
        // Full width, fixed 35 dp height; below the message.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, UiUtil.dipToPx(this.context, 35.0f));
        layoutParams3.addRule(3, textView2.getId());
        layoutParams3.setMargins(UiUtil.dipToPx(this.context, 25.0f), UiUtil.dipToPx(this.context, 10.0f), UiUtil.dipToPx(this.context, 25.0f), UiUtil.dipToPx(this.context, 5.0f));
        relativeLayout.addView(this.inputView, layoutParams3);
        LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setId(R.drawable.$avd_show_password__1);
        // Orientation 0 is horizontal, so the two buttons sit side by side.
        linearLayout2.setOrientation(0);
        linearLayout2.setBackgroundColor(0);
        linearLayout2.setGravity(17);
        TextView textView3 = new TextView(this.context);
        textView3.setId(R.drawable.$avd_show_password__2);
        textView3.setText(LocalizedText.get("36"));
        // Text changes color only in the pressed state.
        textView3.setTextColor(UiUtil.createColorStateList(UfoConfig.buttonTextColor, UfoConfig.buttonPressedTextColor, UfoConfig.buttonTextColor, UfoConfig.buttonTextColor));
        textView3.setBackgroundColor(0);
        textView3.setTextSize(17.0f);
        textView3.setGravity(17);
        // Both buttons share the same listener class, which tells them apart by view id, so those
        // ids must stay as set here.
        textView3.setOnClickListener(new DialogButtonListener(this, (byte) 0));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        // Equal weights split the bar width evenly between cancel and confirm.
        layoutParams4.weight = 1.0f;
        linearLayout2.addView(textView3, layoutParams4);
        divider = new View(this.context);
        // A 0.8 dp wide divider spanning the bar height, offset 10 dp from the top.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(UiUtil.dipToPx(this.context, 0.8f), -1);
        layoutParams5.setMargins(0, UiUtil.dipToPx(this.context, 10.0f), 0, 0);
        divider.setBackgroundColor(-6710887);
        linearLayout2.addView(divider, layoutParams5);
        TextView textView4 = new TextView(this.context);
        textView4.setId(R.drawable.SettingsActivityBackGround);
        textView4.setText(LocalizedText.get("37"));
        textView4.setTextColor(UiUtil.createColorStateList(UfoConfig.buttonTextColor, UfoConfig.buttonPressedTextColor, UfoConfig.buttonTextColor, UfoConfig.buttonTextColor));
        textView4.setBackgroundColor(0);
        textView4.setTextSize(17.0f);
        textView4.setGravity(17);
        textView4.setOnClickListener(new DialogButtonListener(this, (byte) 0));
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.weight = 1.0f;
        linearLayout2.addView(textView4, layoutParams6);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-1, UiUtil.dipToPx(this.context, 50.0f));
        // The button bar sits below the input box at a fixed 50 dp height.
        layoutParams7.addRule(3, this.inputView.getId());
        relativeLayout.addView(linearLayout2, layoutParams7);
        setContentView(relativeLayout, new ViewGroup.LayoutParams(-1, -2));
        // The watcher is added last so setting the initial text above is not trimmed by it.
        this.inputView.addTextChangedListener(new TextLengthLimitWatcher(this));
    }
}
