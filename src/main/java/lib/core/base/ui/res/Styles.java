/*
 * Re-exports the resource ids of the default and alternative dialog styles.
 */
package lib.core.base.ui.res;

import com.baidu.aihome.R;

public final class Styles {
    public static final int dialog_default = R.style.dialog_default;
    public static final int dialog_alt = R.style.dialog_alt;

    private Styles() {
    }
}
