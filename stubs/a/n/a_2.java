// Stand-in for the maker's SDK step that BaseApplication.attachBaseContext calls first, before
// the service framework starts; it installs the app's code, which here is all on one class
// path, so there is nothing to do.
package a.n;

import android.content.Context;

public class a_2 {
    public static void l(Context context) {
    }
}
