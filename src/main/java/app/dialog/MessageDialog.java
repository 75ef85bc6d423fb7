/*
 * Builds a two-button message dialog from values stored on a Builder. Setters only record values
 * and return the builder; views are inflated and filled in only when create() runs, so title,
 * message, button text and night must be set before that call. Each create() inflates a fresh
 * layout, wires both buttons to dismiss after their listener, sizes the window to full width, and,
 * when night is set, swaps in dark background and text colors over the layout's defaults.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.Colors;
import app.ui.Drawables;
import app.ui.Ids;
import app.ui.Layouts;
import app.ui.Styles;

public class MessageDialog extends Dialog {
    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private CharSequence message;
        private String title;
        private String positiveText, negativeText;
        private View.OnClickListener positiveListener, negativeListener;

        /**
         * Zero or below leaves the message view's gravity as the layout defines it; create()
         * applies only a positive value.
         */
        private int gravity;
        /**
         * Stays false unless changed, so the dialog ignores back press and outside taps and closes
         * only through its buttons.
         */
        private boolean cancelable = false;
        private boolean night;

        public Builder(Context context) {
            this.context = context;
        }

        public MessageDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent; the view joins the dialog only later through
            // setContentView.
            final View layout = inflater.inflate(Layouts.messageDialog, null);
            final MessageDialog dialog = new MessageDialog(context, Styles.messageDialog);
            TextView tvTitle = (TextView) layout.findViewById(Ids.title);
            TextView content = (TextView) layout.findViewById(Ids.message);
            View btnsDivider = layout.findViewById(Ids.buttonDivider);
            TextView btnPositive = (TextView) layout.findViewById(Ids.positiveButton);
            TextView btnNegative = (TextView) layout.findViewById(Ids.negativeButton);
            View divider=layout.findViewById(Ids.divider);

            tvTitle.setText(title);
            // Null and empty messages both end up as empty text.
            content.setText(TextUtils.isEmpty(message) ? "" : message);
            // LinkMovementMethod makes link spans in the message clickable, and a highlight color
            // of 0 is fully transparent, so a tapped link gets no colored background.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setHighlightColor(0);
            if (gravity > 0) {
                content.setGravity(gravity);
            }
            btnPositive.setText(positiveText);
            // Listeners are read when the button is clicked, not when create() runs; a button
            // with no listener set only dismisses.
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    // Dismiss runs after the caller's listener, so the listener still sees the
                    // dialog showing.
                    dialog.dismiss();
                }
            });

            btnNegative.setText(negativeText);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            // One flag drives both back-press and outside-touch cancelling.
            dialog.setCanceledOnTouchOutside(cancelable);

            // The window is centered, spans the full width and wraps its content in height; the x
            // and y offsets are set in the same attributes.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 30;
            lp.y = 30;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // Night colors are applied after the content is set, overwriting the layout's day
            // colors; both dividers use the same night color.
            if (night){
                layout.findViewById(Ids.root).setBackgroundResource(Drawables.dialogBackgroundNight);
                tvTitle.setTextColor(context.getResources().getColor(Colors.titleNight));
                content.setTextColor(context.getResources().getColor(Colors.messageNight));
                btnsDivider.setBackgroundColor(context.getResources().getColor(Colors.dividerNight));
                btnPositive.setTextColor(context.getResources().getColor(Colors.positiveNight));
                btnNegative.setTextColor(context.getResources().getColor(Colors.negativeNight));
                divider.setBackgroundColor(context.getResources().getColor(Colors.dividerNight));
            }


            // match the dialog width to the display
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                Display d = a.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                lp.width = d.getWidth();
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(p);
            }
            return dialog;
        }

        public Builder setNight(boolean night){
            this.night=night;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Null text leaves the button blank, but it is still shown and still dismisses when
         * clicked.
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
