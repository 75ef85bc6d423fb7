// Stands in for the maker's SDK device helper that AppInfoProvider.i() asks; it knows nothing here.
package b.c.b.b.e;

import android.content.Context;

public class b_2 {
    public static String s(Context context) {
        return null;
    }
}
