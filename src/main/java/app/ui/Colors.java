package app.ui;

import com.baidu.aihome.R;

public final class Colors {
    public static final int titleNight = R.color.message_dialog_title_night;
    public static final int messageNight = R.color.message_dialog_message_night;
    public static final int dividerNight = R.color.message_dialog_divider_night;
    public static final int positiveNight = R.color.message_dialog_positive_night;
    public static final int negativeNight = R.color.message_dialog_negative_night;

    private Colors() {
    }
}
