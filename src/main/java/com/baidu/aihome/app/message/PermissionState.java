/*
 * Six-slot record with index keys "0" to "5"; getId reads slot 0.
 */
package com.baidu.aihome.app.message;

@JsonModel.Schema(
        types = {int.class, int.class, int.class, String.class, String.class, int.class}
)
public class PermissionState extends JsonModel {
    public int getId() {
        // After fromJson with "0" absent, readField stores 0, so -1 appears only when slot 0 was
        // never set.
        Integer id = get(0);
        if (id != null) {
            return id;
        }
        return -1;
    }

    public String toString() {
        String str = toJsonString();
        return str == null ? "PermissionStateMsg=null" : str;
    }
}
