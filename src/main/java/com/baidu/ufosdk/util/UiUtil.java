package com.baidu.ufosdk.util;

import android.content.Context;
import android.content.res.ColorStateList;

public class UiUtil {
    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // The first matching state set wins, so the empty set goes last as the normal colour.
        int[][] states = {{android.R.attr.state_pressed}, {android.R.attr.state_focused},
                {-android.R.attr.state_enabled}, {}};
        return new ColorStateList(states, new int[]{pressed, focused, unable, normal});
    }
}
