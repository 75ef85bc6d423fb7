/*
 * Builds the outgoing channel payload as a six-slot JsonModel whose JSON keys come from
 * FIELD_NAMES by position. populate writes the slots, and toJson then emits them under those
 * names.
 */
package com.baidu.aihome.app.message;

import android.text.TextUtils;

import org.json.JSONObject;

@JsonModel.Schema(
        types = {int.class, String.class, String.class, String.class, JSONObject.class, int.class}
)
public class ChannelMessage extends JsonModel {
    private static final String[] FIELD_NAMES = {"msg_type", "token", "cuid", "pkg", "msg_content", "type"};

    @Override
    protected String[] getFieldNames() {
        return FIELD_NAMES;
    }

    // Slot indices follow FIELD_NAMES: 0 msg_type, 1 token, 2 cuid, 3 pkg, 4 msg_content, 5 type.
    // If data is null or its toJson fails, msg_content becomes an empty object.
    public void populate(int msgType, String token, String cuid, JsonModel data) {
        set(0, msgType);
        set(1, token);
        set(2, cuid);
        // A PackageMessage is unwrapped: its pkg and type go to top-level fields, and only its body
        // becomes msg_content.
        if (data instanceof PackageMessage) {
            PackageMessage msg = (PackageMessage) data;
            String pkg = msg.getPkg();
            // An empty pkg leaves slot 3 unchanged; on a fresh instance it stays null, so
            // writeField emits no "pkg" key.
            if (!TextUtils.isEmpty(pkg)) {
                set(3, pkg);
            }
            set(5, msg.getType());
            data = msg.getBody();
        }
        JSONObject json = null;
        if (data != null) {
            json = data.toJson();
        }
        set(4, json == null ? new JSONObject() : json);
    }
}
