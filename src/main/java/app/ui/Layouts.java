package app.ui;

import com.baidu.aihome.R;

public final class Layouts {
    public static final int messageDialog = R.layout.message_dialog;

    private Layouts() {
    }
}
