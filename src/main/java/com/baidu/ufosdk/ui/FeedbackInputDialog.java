/*
 * A dialog that builds its whole layout in code: a bold centered title, a message line, a text box
 * prefilled with the given text, and a bar with cancel and confirm buttons split by a thin
 * divider. The children are stacked with RelativeLayout BELOW rules keyed on the ids each one is
 * given, so every id must be set before a later child refers to it. Each button gets a
 * DialogButtonListener that reads callback and inputView, so setActionCallback has to be called
 * before the user taps. A TextLengthLimitWatcher on the input trims text past 200 characters.
 */
package com.baidu.ufosdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
     * The child views' ids; the fields themselves go unread.
     */
    private final int layoutId = R.id.feedback_dialog_layout;
    private final int messageId = R.id.feedback_dialog_message;
    private final int inputId = R.id.feedback_dialog_input;
    private final int buttonBarId = R.id.feedback_dialog_button_bar;
    private final int cancelButtonId = R.id.feedback_dialog_cancel;
    private final int confirmButtonId = R.id.feedback_dialog_confirm;
    private final int titleId = R.id.feedback_dialog_title;
    /**
     * Used to build every view and to convert dp values to pixels.
     */
    private Context context;
    /**
     * Must not be null, because onCreate calls length() on it.
     */
    private String initialText = "";
    /**
     * Package-visible so DialogButtonListener can call it; null until setActionCallback is called.
     */
    DialogActionCallback callback;
    /**
     * Created in onCreate and read by DialogButtonListener and TextLengthLimitWatcher, so it is
     * null until the dialog has been created.
     */
    EditText inputView;

    public FeedbackInputDialog(Context context, String initialText) {
        super(context);
        this.context = context;
        this.initialText = initialText;
    }

    public final void setActionCallback(DialogActionCallback dialogActionCallback) {
        this.callback = dialogActionCallback;
    }

    /**
     * Assembles title, message, input and button bar into one RelativeLayout, then installs it as
     * the content view.
     */
    protected final void onCreate(Bundle bundle) {
        View divider;
        super.onCreate(bundle);
        // Only the custom title view shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        // An empty BitmapDrawable replaces the window's default background, so only the rounded
        // GradientDrawable set on the layout is visible.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        GradientDrawable background = new GradientDrawable();
        background.setColor(UfoConfig.dialogBackgroundColor);
        // 4 dp corner radius, converted to pixels for the current screen density.
        background.setCornerRadius(UiUtil.dipToPx(this.context, 4.0f));
        RelativeLayout layout = new RelativeLayout(this.context);
        layout.setId(R.id.feedback_dialog_layout);
        layout.setBackgroundDrawable(background);
        TextView titleView = new TextView(this.context);
        titleView.setId(R.id.feedback_dialog_title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18.0f);
        titleView.getPaint().setFakeBoldText(true);
        // Visible strings come from LocalizedText by key.
        titleView.setText(LocalizedText.get("38"));
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 10 dp side margins, 20 dp top margin, none at the bottom.
        titleParams.setMargins(UiUtil.dipToPx(this.context, 10.0f), UiUtil.dipToPx(this.context, 20.0f), UiUtil.dipToPx(this.context, 10.0f), 0);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(titleView, titleParams);
        TextView messageView = new TextView(this.context);
        messageView.setId(R.id.feedback_dialog_message);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(15.0f);
        messageView.setText(LocalizedText.get("39"));
        messageView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(UiUtil.dipToPx(this.context, 20.0f), UiUtil.dipToPx(this.context, 20.0f), UiUtil.dipToPx(this.context, 20.0f), 0);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The message goes below the title, which is why the title id is set first.
        messageParams.addRule(RelativeLayout.BELOW, titleView.getId());
        layout.addView(messageView, messageParams);
        GradientDrawable inputBackground = new GradientDrawable();
        inputBackground.setColor(Color.parseColor("#FFFFFF"));
        inputBackground.setCornerRadius(UiUtil.dipToPx(this.context, 4.0f));
        inputBackground.setStroke(1, Color.parseColor("#2E3135"));
        this.inputView = new EditText(this.context);
        this.inputView.setId(R.id.feedback_dialog_input);
        this.inputView.setTextSize(15.0f);
        this.inputView.setTextColor(-13421773);
        // Only non-empty text is set, and the cursor goes after its last character; for example,
        // "abc" gives selection 3.
        if (this.initialText.length() > 0) {
            this.inputView.setText(this.initialText);
            this.inputView.setSelection(this.initialText.length());
        }
        this.inputView.setHint(LocalizedText.get("41"));
        this.inputView.setBackgroundDrawable(inputBackground);
        this.inputView.setPadding(UiUtil.dipToPx(this.context, 3.0f), UiUtil.dipToPx(this.context, 3.0f), UiUtil.dipToPx(this.context, 3.0f), UiUtil.dipToPx(this.context, 3.0f));
        // Full width and a fixed 35 dp height.
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtil.dipToPx(this.context, 35.0f));
        inputParams.addRule(RelativeLayout.BELOW, messageView.getId());
        // 25 dp side margins inset the box from the dialog's edges.
        inputParams.setMargins(UiUtil.dipToPx(this.context, 25.0f), UiUtil.dipToPx(this.context, 10.0f), UiUtil.dipToPx(this.context, 25.0f), UiUtil.dipToPx(this.context, 5.0f));
        layout.addView(this.inputView, inputParams);
        LinearLayout buttonBar = new LinearLayout(this.context);
        buttonBar.setId(R.id.feedback_dialog_button_bar);
        // The two buttons sit side by side.
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setBackgroundColor(Color.TRANSPARENT);
        buttonBar.setGravity(Gravity.CENTER);
        TextView cancelButton = new TextView(this.context);
        cancelButton.setId(R.id.feedback_dialog_cancel);
        cancelButton.setText(LocalizedText.get("36"));
        cancelButton.setTextColor(UiUtil.createColorStateList(UfoConfig.buttonTextColor, UfoConfig.buttonPressedTextColor, UfoConfig.buttonTextColor, UfoConfig.buttonTextColor));
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        cancelButton.setTextSize(17.0f);
        cancelButton.setGravity(Gravity.CENTER);
        // Both buttons share the same listener class, which tells them apart by the ids set here.
        cancelButton.setOnClickListener(new DialogButtonListener(this));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Matching widths with equal weights split the bar's width evenly between the buttons, on
        // either side of the divider.
        cancelParams.weight = 1.0f;
        buttonBar.addView(cancelButton, cancelParams);
        divider = new View(this.context);
        // 0.8 dp wide divider that spans the bar's height, pushed down 10 dp from the top.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(UiUtil.dipToPx(this.context, 0.8f), LinearLayout.LayoutParams.MATCH_PARENT);
        dividerParams.setMargins(0, UiUtil.dipToPx(this.context, 10.0f), 0, 0);
        divider.setBackgroundColor(-6710887);
        buttonBar.addView(divider, dividerParams);
        TextView confirmButton = new TextView(this.context);
        confirmButton.setId(R.id.feedback_dialog_confirm);
        confirmButton.setText(LocalizedText.get("37"));
        confirmButton.setTextColor(UiUtil.createColorStateList(UfoConfig.buttonTextColor, UfoConfig.buttonPressedTextColor, UfoConfig.buttonTextColor, UfoConfig.buttonTextColor));
        confirmButton.setBackgroundColor(Color.TRANSPARENT);
        confirmButton.setTextSize(17.0f);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setOnClickListener(new DialogButtonListener(this));
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.weight = 1.0f;
        buttonBar.addView(confirmButton, confirmParams);
        // 50 dp tall bar placed below the input box.
        RelativeLayout.LayoutParams buttonBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtil.dipToPx(this.context, 50.0f));
        buttonBarParams.addRule(RelativeLayout.BELOW, this.inputView.getId());
        layout.addView(buttonBar, buttonBarParams);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the initial text was set, so a prefilled text over 200 characters stays
        // untrimmed until the next edit.
        this.inputView.addTextChangedListener(new TextLengthLimitWatcher(this));
    }
}
