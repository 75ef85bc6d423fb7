/*
 * Re-exports the view ids of the dialog layout: root, icon, title, the message content with its
 * scroll view, the custom panel and content, and the button panel with positive, negative and
 * neutral buttons and three dividers.
 */
package lib.core.base.ui.res;

import com.baidu.aihome.R;

public final class Ids {
    public static final int dialog_root = R.id.dialog_root;
    public static final int dialog_icon = R.id.dialog_icon;
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_message_content = R.id.dialog_message_content;
    public static final int message_scrollview = R.id.message_scrollview;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_custom_panel = R.id.dialog_custom_panel;
    public static final int dialog_custom_content = R.id.dialog_custom_content;
    public static final int divider1 = R.id.divider1;
    public static final int btn_panel = R.id.btn_panel;
    public static final int positive_button = R.id.positive_button;
    public static final int divider2 = R.id.divider2;
    public static final int negative_button = R.id.negative_button;
    public static final int divider3 = R.id.divider3;
    public static final int neutral_button = R.id.neutral_button;

    /**
     * The private constructor leaves the class a holder of constants only.
     */
    private Ids() {
    }
}
