/*
 * Shows a dialog as a full-window Activity whose content comes from a Builder: Builder.show stores
 * the builder in a static map under a random UUID key, puts that key in the launch intent and
 * starts the activity class it was given. onCreate takes the builder back out of the map and
 * subscribes to RxBus click and dismiss events keyed by that builder. It then binds the layout
 * views, copies the builder's title, icon, message, custom view and buttons into them, and applies
 * theme colors, in that order. Button clicks post a ClickEvent that the subscription routes back
 * to the builder's listeners, and onDestroy unregisters the builder and drops its listeners.
 */
package com.baidu.android.ext.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.theme.res.ThemeResources;

import lib.compat.ui.activity.OrientationCompat;
import app.rxbus.RxBus;
import lib.core.base.ui.res.Colors;
import lib.core.base.ui.res.Dimens;
import lib.core.base.ui.res.Drawables;
import lib.core.base.ui.res.Ids;
import lib.core.base.ui.res.Layouts;
import lib.core.base.ui.res.Styles;
import lib.core.base.util.device.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import rx.functions.Action1;

/**
 * Acts as the DialogInterface passed to the builder's listeners, so cancel and dismiss both end by
 * calling finish on this activity.
 */
public class BaseActivityDialog extends Activity implements DialogInterface {
    /**
     * Set only in onCreate from the static map and cleared in releaseBuilder; bindViews reads it
     * without a null check.
     */
    private Builder builder;
    private LinearLayout contentContainer;
    private FrameLayout customViewContainer;
    private View divider1;
    private View divider2;
    private View divider3;
    private TextView messageView;
    private TextView negativeButton;
    private TextView neutralButton;
    private TextView positiveButton;
    protected RelativeLayout rootLayout;
    private BoxScrollView scrollView;
    private TextView titleView;
    /**
     * Zero until bindViews reads the button height dimension; setMessage and setCustomView use it
     * as the panel's fixed height, so they must run after bindViews.
     */
    private int buttonPanelHeight = 0;
    private ImageView iconView;
    private LinearLayout messageContainer;

    /**
     * Ends both RxBus subscriptions made in onCreate, which were keyed by the builder object, then
     * drops the builder's listeners and references.
     */
    private void releaseBuilder() {
        Builder builder = this.builder;
        if (builder != null) {
            RxBus.unregister(builder);
            this.builder.clearListeners();
            this.builder = null;
        }
        // Runs even when builder is already null, emptying the custom view container.
        setCustomView(null);
    }

    /**
     * Returns the single visible button, or null when none or more than one is visible.
     */
    public TextView getOnlyVisibleButton() {
        // With two visible buttons the result is null, so no single-button background is applied.
        int count = 0;
        TextView textView = null;
        if (this.positiveButton != null && this.positiveButton.getVisibility() == View.VISIBLE) {
            textView = this.positiveButton;
            count = 1;
        }
        if (this.negativeButton != null && this.negativeButton.getVisibility() == View.VISIBLE) {
            textView = this.negativeButton;
            count++;
        }
        if (this.neutralButton != null && this.neutralButton.getVisibility() == View.VISIBLE) {
            count++;
            textView = this.neutralButton;
        }
        // The positive check can only be the first hit, so it sets count to 1 and the later checks
        // increment; e.g. positive and neutral visible gives count 2 and a null result.
        if (count == 1) {
            return textView;
        }
        return null;
    }

    /**
     * Called from onCreate only after takeBuilder returned a builder, since it reads
     * builder.scrollMaxHeight.
     */
    protected void bindViews() {
        this.titleView = findViewById(Ids.dialog_title);
        this.messageView = findViewById(Ids.dialog_message);
        this.messageContainer = findViewById(Ids.dialog_message_content);
        this.positiveButton = findViewById(Ids.positive_button);
        this.negativeButton = findViewById(Ids.negative_button);
        this.neutralButton = findViewById(Ids.neutral_button);
        this.divider2 = findViewById(Ids.divider2);
        this.divider3 = findViewById(Ids.divider3);
        this.customViewContainer = findViewById(Ids.dialog_custom_content);
        this.iconView = findViewById(Ids.dialog_icon);
        this.rootLayout = findViewById(Ids.dialog_root);
        this.divider1 = findViewById(Ids.divider1);
        this.scrollView = findViewById(Ids.message_scrollview);
        this.contentContainer = findViewById(Ids.btn_panel);
        // The fixed height of the button panel in setMessage and setCustomView.
        this.buttonPanelHeight = getResources().getDimensionPixelSize(Dimens.dialog_btn_height);
        // The builder default is -1, so the layout's own scroll height stays unless a positive
        // value was set; e.g. setScrollMaxHeight(600) sets the scroll view's layout height to 600
        // px.
        if (this.builder.scrollMaxHeight > 0) {
            this.scrollView.getLayoutParams().height = this.builder.scrollMaxHeight;
        }
        // On tablets and foldables the message gets the wide horizontal padding, and its top and
        // bottom padding become 0.
        if (DeviceUtils.isTablet() || DeviceUtils.isFoldable()) {
            int dimensionPixelSize = this.messageView.getResources().getDimensionPixelSize(Dimens.dialog_message_wide_padding);
            this.messageView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        }
    }

    @Override // android.content.DialogInterface
    public void cancel() {
        // Only the cancel listener runs on this path; the dismiss listener is not notified here,
        // unlike dismiss and back press.
        if (this.builder != null && this.builder.cancelListener != null) {
            this.builder.cancelListener.onCancel(this);
        }
        finish();
    }

    @Override // android.content.DialogInterface
    public void dismiss() {
        // The dismiss listener runs first, then the activity finishes.
        notifyDismiss();
        finish();
    }

    /**
     * Null-safe on both the builder and the listener, so it does nothing once releaseBuilder has
     * run.
     */
    protected void notifyDismiss() {
        if (this.builder != null && this.builder.dismissListener != null) {
            this.builder.dismissListener.onDismiss(this);
        }
    }

    protected void hideButtons(boolean hidden) {
        if (hidden) {
            // Passing false never re-shows a panel hidden earlier.
            this.contentContainer.setVisibility(View.GONE);
            this.divider1.setVisibility(View.GONE);
        }
    }

    @Override // android.view.ContextThemeWrapper, android.content.Context
    public Resources getResources() {
        // Theme resources take precedence for every lookup in this activity, including the
        // dimensions in bindViews and the colors in applyColors; the platform resources are the
        // fallback when the theme returns null.
        Resources resources = ThemeResources.getInstance().getResources();
        return resources != null ? resources : super.getResources();
    }

    protected void setIcon(Drawable drawable) {
        this.iconView.setImageDrawable(drawable);
        // A null drawable sets the icon view to GONE so it takes no space.
        this.iconView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
    }

    protected void setMessage(CharSequence charSequence) {
        this.messageView.setText(charSequence);
        // An empty or null message hides the whole message block, e.g. setMessage("") leaves it
        // GONE.
        this.messageContainer.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        // The button panel goes under the message block.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.buttonPanelHeight);
        // New layout params replace whatever rules the layout file gave the panel.
        layoutParams.addRule(RelativeLayout.BELOW, Ids.dialog_message_content);
        this.contentContainer.setLayoutParams(layoutParams);
    }

    protected void setNegativeButton(String str) {
        this.negativeButton.setText(str);
        // The listener is installed even when the text is empty; the button is then only hidden.
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Order: subclass hook, dismiss (dismiss listener, then finish), then the
                // ClickEvent, which the subscription set in onCreate routes to the negative
                // listener.
                BaseActivityDialog.this.onButtonClick(DialogInterface.BUTTON_NEGATIVE);
                BaseActivityDialog.this.dismiss();
                RxBus.post(new Builder.ClickEvent(BaseActivityDialog.this, DialogInterface.BUTTON_NEGATIVE));
            }
        });
        // divider2 separates the two buttons and is shown only while both are visible. The
        // positive visibility read here is the one setPositiveButton just set, because
        // applyBuilder calls that first.
        if (TextUtils.isEmpty(str)) {
            this.negativeButton.setVisibility(View.GONE);
            if (this.positiveButton.getVisibility() == View.VISIBLE) {
                this.divider2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.negativeButton.setVisibility(View.VISIBLE);
        if (this.positiveButton.getVisibility() == View.VISIBLE) {
            this.divider2.setVisibility(View.VISIBLE);
        }
    }

    protected void setPositiveButton(String str) {
        this.positiveButton.setText(str);
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Unlike the negative button, the click event is posted before dismiss runs.
                BaseActivityDialog.this.onButtonClick(DialogInterface.BUTTON_POSITIVE);
                RxBus.post(new Builder.ClickEvent(BaseActivityDialog.this, DialogInterface.BUTTON_POSITIVE));
                BaseActivityDialog.this.dismiss();
            }
        });
        // Mirror of the negative case: empty text hides this button, and divider2 is hidden if the
        // negative button is visible.
        if (TextUtils.isEmpty(str)) {
            this.positiveButton.setVisibility(View.GONE);
            if (this.negativeButton.getVisibility() == View.VISIBLE) {
                this.divider2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.positiveButton.setVisibility(View.VISIBLE);
        if (this.negativeButton.getVisibility() == View.VISIBLE) {
            this.divider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A disabled positive button keeps its listener but receives no clicks.
     */
    protected void setPositiveEnabled(boolean enabled) {
        this.positiveButton.setEnabled(enabled);
    }

    protected void setPositiveTextColor(int color) {
        this.positiveButton.setTextColor(color);
    }

    protected void setTitleText(String str) {
        this.titleView.setText(str);
    }

    /**
     * The container null check lets this run from releaseBuilder. A non-null view replaces any
     * earlier one, hides the message block and moves the button panel under the custom panel; a
     * null view only empties the container, leaving the panel position and message visibility
     * unchanged.
     */
    protected void setCustomView(View view) {
        if (this.customViewContainer != null) {
            this.customViewContainer.removeAllViews();
            if (view != null) {
                this.customViewContainer.addView(view);
                this.messageContainer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.buttonPanelHeight);
                layoutParams.addRule(RelativeLayout.BELOW, Ids.dialog_custom_panel);
                this.contentContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        notifyDismiss();
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        // The value returned before super.onCreate is handed back after it, so the two calls
        // bracket the platform's creation step.
        int orientation = OrientationCompat.releaseFixedOrientation(this);
        super.onCreate(bundle);
        OrientationCompat.fixedOrientation(this, orientation);
        setContentView(Layouts.base_activity_dialog);
        // The window is sized to full width and height of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The key written by Builder.show. takeBuilder removes it from the map, so a second
        // onCreate with the same intent, such as after recreation, gets null and finishes at once.
        String stringExtra = getIntent().getStringExtra("BOX_ACTIVITY_DIALOG_FOR_BUILDER");
        this.builder = Builder.takeBuilder(stringExtra);
        if (this.builder == null) {
            finish();
            return;
        }
        // The builder is the subscription key that releaseBuilder later passes to
        // RxBus.unregister.
        RxBus.subscribe(this.builder, Builder.ClickEvent.class, new Action1<Builder.ClickEvent>() {
            @Override // rx.functions.Action1
            public void call(Builder.ClickEvent clickEvent) {
                // Only a click posted by this activity reaches this builder's listeners.
                if (clickEvent.dialog == BaseActivityDialog.this) {
                    BaseActivityDialog.this.builder.dispatchClick(clickEvent);
                }
            }
        });
        RxBus.subscribe(this.builder, Builder.DismissEvent.class, new Action1<Builder.DismissEvent>() {
            @Override // rx.functions.Action1
            public void call(Builder.DismissEvent dismissEvent) {
                // Compared by reference with the builder's token.
                if (dismissEvent.tag == BaseActivityDialog.this.builder.token) {
                    BaseActivityDialog.this.dismiss();
                }
            }
        });
        // bindViews must run before applyBuilder and applyColors, which use the bound views.
        bindViews();
        applyBuilder();
        // applyColors runs after applyBuilder because the single-button background depends on the
        // visibilities the button setters chose.
        applyColors();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        releaseBuilder();
        super.onDestroy();
    }

    /**
     * Order matters: setMessage before setCustomView, so a custom view's placement of the button
     * panel wins; setPositiveButton before setNegativeButton, so the divider check sees the final
     * positive visibility; hideButtons last.
     */
    protected void applyBuilder() {
        if (this.builder == null) {
            return;
        }
        setTitleText(this.builder.title);
        setIcon(this.builder.icon);
        setMessage(this.builder.message);
        setCustomView(this.builder.customView);
        setPositiveEnabled(this.builder.positiveEnabled);
        setPositiveTextColor(this.builder.positiveTextColor);
        setPositiveButton(this.builder.positiveText);
        setNegativeButton(this.builder.negativeText);
        hideButtons(this.builder.buttonsHidden);
    }

    protected void applyColors() {
        Resources resources = getResources();
        // The title color is reused for all three button labels.
        int color = resources.getColor(Colors.dialog_title_text);
        int color2 = resources.getColor(Colors.dialog_message_text);
        int color3 = resources.getColor(Colors.dialog_divider);
        this.rootLayout.setBackground(resources.getDrawable(Drawables.dialog_bg));
        this.titleView.setTextColor(color);
        this.messageView.setTextColor(color2);
        this.positiveButton.setTextColor(color);
        this.negativeButton.setTextColor(color);
        this.neutralButton.setTextColor(color);
        this.divider1.setBackgroundColor(color3);
        this.divider2.setBackgroundColor(color3);
        this.divider3.setBackgroundColor(color3);
        this.positiveButton.setBackground(resources.getDrawable(Drawables.dialog_btn_positive_bg));
        this.negativeButton.setBackground(resources.getDrawable(Drawables.dialog_btn_negative_bg));
        this.neutralButton.setBackground(resources.getDrawable(Drawables.dialog_btn_neutral_bg));
        // Replaces the per-button background on a lone visible button; e.g. with only the positive
        // button shown it gets the single-button drawable.
        TextView onlyVisibleButton = getOnlyVisibleButton();
        if (onlyVisibleButton != null) {
            onlyVisibleButton.setBackground(resources.getDrawable(Drawables.dialog_btn_single_bg));
        }
    }

    /**
     * Hook for subclasses, called first in each button's click handler; the base does nothing.
     */
    protected void onButtonClick(int which) {
    }

    public static class Builder {
        public static final int STYLE_ALT = Styles.dialog_alt;
        public static final int STYLE_DEFAULT = Styles.dialog_default;
        /**
         * Shared by all builders: show puts each one in under a UUID key and takeBuilder removes
         * it, with both synchronized on the map itself.
         */
        private static HashMap<String, Builder> builderMap = new HashMap<>();
        private static ArrayList tokens = new ArrayList<>();
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private int scrollMaxHeight;
        private View customView = null;
        private boolean buttonsHidden = false;
        private Drawable icon = null;
        private boolean positiveEnabled = true;
        private int positiveTextColor = 0;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private Class<? extends Activity> activityClass = null;
        private Context context = null;
        /**
         * Compared with DismissEvent.tag to decide whether a dismiss event targets this builder's
         * dialog.
         */
        private Object token = null;

        /**
         * Posted on each positive or negative click; carries the activity as dialog so subscribers
         * can filter by identity, plus the DialogInterface button constant.
         */
        static class ClickEvent {
            private DialogInterface dialog;
            private int which;

            public ClickEvent(DialogInterface dialogInterface, int which) {
                this.dialog = dialogInterface;
                this.which = which;
            }
        }

        static class DismissEvent {
            private Object tag;
        }

        /**
         * Launches BaseActivityDialog itself; the class-taking constructor lets a subclass be
         * launched instead.
         */
        public Builder() {
            this(BaseActivityDialog.class);
        }

        /**
         * Removes and returns the builder registered under the given key.
         */
        static Builder takeBuilder(String key) {
            if (!TextUtils.isEmpty(key)) {
                synchronized (builderMap) {
                    return builderMap.remove(key);
                }
            }
            return null;
        }

        /**
         * Maps BUTTON_NEGATIVE to the negative listener and BUTTON_POSITIVE to the positive one;
         * any other value, including BUTTON_NEUTRAL, finds no listener and is ignored, as is a
         * null event.
         */
        public void dispatchClick(ClickEvent clickEvent) {
            if (clickEvent == null) {
                return;
            }
            DialogInterface.OnClickListener listener = null;
            int which = clickEvent.which;
            if (which != DialogInterface.BUTTON_NEGATIVE) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener = this.positiveListener;
                }
            } else {
                listener = this.negativeListener;
            }
            if (listener != null) {
                listener.onClick(clickEvent.dialog, clickEvent.which);
            }
        }

        /**
         * Drops listener, view and drawable references so the builder no longer keeps them
         * reachable after the activity is destroyed.
         */
        void clearListeners() {
            tokens.remove(this.token);
            this.positiveListener = null;
            this.negativeListener = null;
            this.cancelListener = null;
            this.dismissListener = null;
            this.customView = null;
            this.icon = null;
        }

        /**
         * scrollMaxHeight -1 means bindViews leaves the scroll height alone. context is still null
         * at this point, so it is always the application context.
         */
        public Builder(Class<? extends Activity> cls) {
            this.scrollMaxHeight = -1;
            if (this.context == null) {
                this.context = AppRuntime.getAppContext();
            }
            this.activityClass = cls;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * Values of 0 or below leave the layout height as is; see bindViews.
         */
        public Builder setScrollMaxHeight(int height) {
            this.scrollMaxHeight = height;
            return this;
        }

        /**
         * Empty or null text hides the button when applied, so the listener is then never reached.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveEnabled(boolean enabled) {
            this.positiveEnabled = enabled;
            return this;
        }

        /**
         * Only true has an effect; false leaves the panel as the layout shows it.
         */
        public Builder setButtonsHidden(boolean hidden) {
            this.buttonsHidden = hidden;
            return this;
        }

        /**
         * Called only from the activity's cancel; back press and button clicks do not invoke it.
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Called from dismiss, which both buttons use, and from onBackPressed.
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Registers this builder under a new key, which takeBuilder removes, and starts the
         * activity with that key; the app context needs a new task for it.
         */
        public void show() {
            // A random UUID gives each show call a distinct key, so several builders can wait in
            // the map at once.
            String key = UUID.randomUUID().toString();
            synchronized (builderMap) {
                builderMap.put(key, this);
            }
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("BOX_ACTIVITY_DIALOG_FOR_BUILDER", key);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
