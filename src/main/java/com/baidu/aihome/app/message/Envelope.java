/*
 * Eight-slot record with no field names, so its keys are "0" to "7".
 */
package com.baidu.aihome.app.message;

@JsonModel.Schema(
        types = {String.class, String.class, int.class, String.class, int.class, IntPair.class, String.class, int.class}
)
class Envelope extends JsonModel {
    public Envelope() {
    }
}
