/*
 * Re-exports the resource id of the base activity dialog layout.
 */
package lib.core.base.ui.res;

import com.baidu.aihome.R;

public final class Layouts {
    public static final int base_activity_dialog = R.layout.base_activity_dialog;

    private Layouts() {
    }
}
