/*
 * Re-exports the app's dialog drawable resource ids: the dialog background and the backgrounds for
 * positive, negative, neutral and single buttons.
 */
package lib.core.base.ui.res;

import com.baidu.aihome.R;

public final class Drawables {
    public static final int dialog_bg = R.drawable.dialog_bg;
    public static final int dialog_btn_positive_bg = R.drawable.dialog_btn_positive_bg;
    public static final int dialog_btn_negative_bg = R.drawable.dialog_btn_negative_bg;
    public static final int dialog_btn_neutral_bg = R.drawable.dialog_btn_neutral_bg;
    public static final int dialog_btn_single_bg = R.drawable.dialog_btn_single_bg;

    private Drawables() {
    }
}
