/*
 * Re-exports the app's dialog colour resource ids: title text, message text and divider.
 */
package lib.core.base.ui.res;

import com.baidu.aihome.R;

public final class Colors {
    public static final int dialog_title_text = R.color.dialog_title_text;
    public static final int dialog_message_text = R.color.dialog_message_text;
    public static final int dialog_divider = R.color.dialog_divider;

    private Colors() {
    }
}
