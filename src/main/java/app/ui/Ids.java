package app.ui;

import com.baidu.aihome.R;

public final class Ids {
    public static final int root = R.id.message_dialog_root;
    public static final int title = R.id.message_dialog_title;
    public static final int message = R.id.message_dialog_message;
    public static final int divider = R.id.message_dialog_divider;
    public static final int positiveButton = R.id.message_dialog_positive;
    public static final int buttonDivider = R.id.message_dialog_button_divider;
    public static final int negativeButton = R.id.message_dialog_negative;

    private Ids() {
    }
}
