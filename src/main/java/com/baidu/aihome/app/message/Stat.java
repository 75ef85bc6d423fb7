/*
 * Five-slot record keyed "0" to "4" by default.
 */
package com.baidu.aihome.app.message;

@JsonModel.Schema(
        types = {String.class, String.class, int.class, String.class, long.class}
)
public class Stat extends JsonModel {
}
