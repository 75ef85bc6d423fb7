package app.ui;

import com.baidu.aihome.R;

public final class Drawables {
    public static final int dialogBackgroundNight = R.drawable.message_dialog_bg_night;

    private Drawables() {
    }
}
