/*
 * Checks PrefsClient, the static facade over the prefs service. Typed puts and gets land in the
 * preferences file named by the table, removal and clearing reach that file, and calls fall back
 * to the caller's defaults when no service is reachable. The last test fetches the service's
 * binder from the content provider's "get_service" call, sends it across a Parcel, and drives the
 * proxy directly with PrefsClient's update and query codes.
 */
package com.baidu.aihome.framework.service.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.baidu.aihome.framework.service.BinderParcelable;
import com.baidu.aihome.framework.service.ServiceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void putGetRemoveClearLandInTable() {
        // The table name "t" is also the preferences file name, so sp sees what PrefsClient wrote.
        SharedPreferences sp = app.getSharedPreferences("t", 0);
        PrefsClient.putBoolean("t", "b", true);
        PrefsClient.putInt("t", "i", 3);
        PrefsClient.putLong("t", "l", 4L);
        PrefsClient.putFloat("t", "f", 1.5f);
        PrefsClient.putString("t", "s", "v");
        assertTrue(PrefsClient.getBoolean("t", "b", false));
        assertEquals(3, PrefsClient.getInt("t", "i", 0));
        assertEquals(4L, PrefsClient.getLong("t", "l", 0L));
        assertEquals(1.5f, PrefsClient.getFloat("t", "f", 0f), 0f);
        assertEquals("v", PrefsClient.getString("t", "s", null));
        assertEquals(4L, sp.getLong("l", 0L));
        assertEquals("v", sp.getString("s", null));
        // A missing key answers the caller's default, for ints and strings alike.
        assertEquals(7, PrefsClient.getInt("t", "missing", 7));
        assertEquals("d", PrefsClient.getString("t", "missing", "d"));

        PrefsClient.removePref("t", "s");
        assertFalse(sp.contains("s"));
        // After "s" is removed, the four other keys b, i, l and f remain; clearPrefs then empties
        // the file.
        assertEquals(4, sp.getAll().size());
        PrefsClient.clearPrefs("t");
        assertTrue(sp.getAll().isEmpty());
    }

    @Test
    public void noServiceGivesDefaults() throws Exception {
        // A process of another package: no provider answers and the cached service is dropped.
        ServiceManager.init(new Application() {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        });
        // The client keeps its service in a static field. Clearing it by reflection forces a fresh
        // lookup, and under the other package that lookup finds no provider.
        Field cached = PrefsClient.class.getDeclaredField("cachedService");
        cached.setAccessible(true);
        cached.set(null, null);
        PrefsClient.putInt("t", "i", 3);
        // The put had nowhere to go, so the get answers its default 9 rather than 3.
        assertEquals(9, PrefsClient.getInt("t", "i", 9));
        assertEquals("d", PrefsClient.getString("t", "s", "d"));
        // Restores the real application so later calls in the process find the service again.
        ServiceManager.init(app);
    }

    @Test
    public void providerServesBinderToProxyInOtherProcess() {
        Uri uri = Uri.parse("content://com.baidu.aihome.mps");
        // The provider answers the "get_service" method with the service name as its argument,
        // returning a Bundle that holds the binder under "mps_binder".
        Bundle bundle = app.getContentResolver().call(uri, "get_service", "SPService", null);
        // Crosses a parcel as it would between processes.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle received = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The unparcelled Bundle needs a class loader that knows BinderParcelable before
        // getParcelable can rebuild the entry.
        received.setClassLoader(BinderParcelable.class.getClassLoader());
        BinderParcelable parcelable = received.getParcelable("mps_binder");
        // The proxy takes the raw binder, so every update and query below goes through binder
        // transactions, as it would from another process.
        PrefsServiceProxy proxy = new PrefsServiceProxy(parcelable.getBinder());

        proxy.update(PrefsClient.BOOL_UPDATE, "p", "b", true);
        proxy.update(PrefsClient.INT_UPDATE, "p", "i", 3);
        proxy.update(PrefsClient.LONG_UPDATE, "p", "l", 4L);
        proxy.update(PrefsClient.FLOAT_UPDATE, "p", "f", 1.5f);
        proxy.update(PrefsClient.STRING_UPDATE, "p", "s", "v");
        assertEquals(true, proxy.query(PrefsClient.BOOL_QUERY, "p", "b", false));
        assertEquals(3, proxy.query(PrefsClient.INT_QUERY, "p", "i", 0));
        assertEquals(4L, proxy.query(PrefsClient.LONG_QUERY, "p", "l", 0L));
        assertEquals(1.5f, proxy.query(PrefsClient.FLOAT_QUERY, "p", "f", 0f));
        assertEquals("v", proxy.query(PrefsClient.STRING_QUERY, "p", "s", null));
        // Reading "p" through PrefsClient shows that the proxy wrote to the same store the client
        // reads.
        assertEquals(PrefsClient.getLong("p", "l", 0L), 4L);
        proxy.update(PrefsClient.REMOVE_UPDATE, "p", "s", 0);
        assertEquals("d", proxy.query(PrefsClient.STRING_QUERY, "p", "s", "d"));
        // Clearing uses neither key nor value, hence the empty key and the 0.
        proxy.update(PrefsClient.UPDATE_CLEAR, "p", "", 0);
        assertEquals(0, proxy.query(PrefsClient.INT_QUERY, "p", "i", 0));

        // An unknown service name yields a null Bundle.
        assertNull(app.getContentResolver().call(uri, "get_service", "NoSuchService", null));
    }
}
