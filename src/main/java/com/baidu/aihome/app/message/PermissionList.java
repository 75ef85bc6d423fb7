/*
 * Keeps permission states in a map keyed by id and serialises them as one "list" array in slot 0.
 * toJson copies the map values into slot 0 before delegating. fromJson parses slot 0 and then
 * merges its elements into the map. A later entry replaces an earlier one with the same id.
 */
package com.baidu.aihome.app.message;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@JsonModel.Schema(
        types = {PermissionState[].class}
)
public class PermissionList extends JsonModel {
    private static final String[] FIELD_NAMES = {"list"};
    // Guarded by its own monitor, separate from the JsonModel lock used by get, set and convert.
    private final HashMap<Integer, PermissionState> permissionsById;

    public PermissionList() {
        this.permissionsById = new HashMap<>();
    }

    @Override
    protected String[] getFieldNames() {
        return FIELD_NAMES;
    }

    @Override
    public JSONObject toJson() {
        PermissionState[] array;
        synchronized (this.permissionsById) {
            array = new PermissionState[this.permissionsById.size()];
            this.permissionsById.values().toArray(array);
        }
        set(0, array);
        return super.toJson();
    }

    @Override
    public int fromJson(JSONObject jsonObject) {
        PermissionState[] arrayOfPermissionState = null;
        int result = super.fromJson(jsonObject);
        // A parse failure or an absent "list" returns the result with the map untouched.
        if (result != 0 || (arrayOfPermissionState = get(0)) == null) {
            return result;
        }
        synchronized (this.permissionsById) {
            int j = arrayOfPermissionState.length;
            for (int i = 0; i < j; i++) {
                PermissionState item = arrayOfPermissionState[i];
                // Merges without clearing, so ids already held but missing from the JSON remain.
                this.permissionsById.put(item.getId(), item);
            }
        }
        return result;
    }

    // A null list is ignored; a non-null list replaces the whole contents.
    public void setPermissions(List<PermissionState> permissions) {
        if (permissions != null) {
            synchronized (this.permissionsById) {
                this.permissionsById.clear();
                for (PermissionState item : permissions) {
                    this.permissionsById.put(item.getId(), item);
                }
            }
        }
    }
}
