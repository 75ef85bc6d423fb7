/*
 * Re-exports the app's dialog dimension resource ids: button height, wide message padding, margin
 * and title height.
 */
package lib.core.base.ui.res;

import com.baidu.aihome.R;

public final class Dimens {
    public static final int dialog_btn_height = R.dimen.dialog_btn_height;
    public static final int dialog_message_wide_padding = R.dimen.dialog_message_wide_padding;
    public static final int dialog_margin = R.dimen.dialog_margin;
    public static final int dialog_title_height = R.dimen.dialog_title_height;

    private Dimens() {
    }
}
