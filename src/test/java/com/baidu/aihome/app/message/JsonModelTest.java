/*
 * Checks the JSON models of the message package. Models are parsed with fromJsonString and written
 * with toJson and toJsonString. ChannelMessage.populate wraps another model, and PermissionList
 * merges parsed lists. Fields are addressed by integer index, and fromJsonString answers 0 on
 * success and a non-zero code on bad input.
 */
package com.baidu.aihome.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonModelTest {

    @Test
    public void populateLiftsPackageMessageAndEmbedsPlainModels() throws Exception {
        PackageMessage msg = new PackageMessage();
        // The inner "msg" object uses key "0", and it is read back under "msg_content" with that
        // same key.
        msg.fromJsonString("{\"pkg\":\"p\",\"type\":7,\"msg\":{\"0\":\"body\"}}");
        ChannelMessage channel = new ChannelMessage();
        channel.populate(3, "t", "c", msg);
        // Populating with a PackageMessage lifts its pkg and type to the top level beside
        // msg_type, and its inner message becomes msg_content.
        JSONObject json = new JSONObject(channel.toJsonString());
        assertEquals(3, json.getInt("msg_type"));
        assertEquals("p", json.getString("pkg"));
        assertEquals(7, json.getInt("type"));
        assertEquals("body", json.getJSONObject("msg_content").getString("0"));

        IntPair pair = new IntPair();
        pair.set(0, 1);
        pair.set(1, 2);
        // An IntPair has no package fields, so it is embedded whole under msg_content. pkg still
        // reads "p" because the same channel object from the first populate is reused.
        channel.populate(4, "t", "c", pair);
        json = channel.toJson();
        assertEquals("p", json.getString("pkg"));
        assertEquals(2, json.getJSONObject("msg_content").getInt("2"));
    }

    @Test
    public void roundTripsAndMergesPermissions() {
        PermissionState a = new PermissionState();
        a.set(0, 1);
        a.set(3, "camera");
        PermissionState b = new PermissionState();
        b.set(0, 2);
        PermissionList list = new PermissionList();
        list.setPermissions(Arrays.asList(a, b));
        String json = list.toJsonString();

        PermissionList parsed = new PermissionList();
        // The second parse adds to the first rather than replacing it. Index 0 holds the id, as
        // getId shows: ids 1 and 3, then 1 and 2, merge to three states, and id 1 keeps the later
        // value "camera".
        assertEquals(0, parsed.fromJsonString("{\"list\":[{\"0\":1,\"3\":\"old\"},{\"0\":3}]}"));
        assertEquals(0, parsed.fromJsonString(json));
        parsed.toJson();
        PermissionState[] merged = parsed.get(0);
        assertEquals(3, merged.length);
        for (PermissionState state : merged) {
            if (state.getId() == 1) {
                assertEquals("camera", state.get(3));
            }
        }

        Stat stat = new Stat();
        stat.set(0, "s");
        stat.set(4, 9L);
        Stat stat2 = new Stat();
        // The Long stored at index 4 comes back as a Long 9 after the round trip.
        assertEquals(0, stat2.fromJsonString(stat.toJsonString()));
        assertEquals("s", stat2.get(0));
        assertEquals(Long.valueOf(9), stat2.get(4));
        // An unset string field reads back as the empty string rather than null.
        assertEquals("", stat2.get(1));

        IntPair pair = new IntPair();
        pair.set(0, 5);
        pair.set(1, 6);
        IntPair pair2 = new IntPair();
        pair2.fromJsonString(pair.toJsonString());
        // pair and pair2 are distinct objects, so equality here compares their contents.
        assertEquals(pair, pair2);

        // Malformed text answers -1, and null input answers a non-zero code.
        assertEquals(-1, new Stat().fromJsonString("{not json"));
        assertFalse(new PackageMessage().fromJsonString(null) == 0);
    }
}
