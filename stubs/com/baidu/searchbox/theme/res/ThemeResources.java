// Stands in for the maker's searchbox theme engine's ThemeResources: no theme is ever loaded, so it
// has no resources and callers use their own.
package com.baidu.searchbox.theme.res;

import android.content.res.Resources;

public final class ThemeResources {
    private static final ThemeResources INSTANCE = new ThemeResources();

    public static ThemeResources getInstance() {
        return INSTANCE;
    }

    public Resources getResources() {
        return null;
    }
}
