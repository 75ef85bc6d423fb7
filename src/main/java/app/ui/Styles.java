package app.ui;

import com.baidu.aihome.R;

public final class Styles {
    public static final int messageDialog = R.style.message_dialog;

    private Styles() {
    }
}
