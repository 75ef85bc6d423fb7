package com.baidu.aihome.app.message;

@JsonModel.Schema(
        types = {int.class, int.class}
)
public class IntPair extends JsonModel {
    public static final int[] CODES = {1, 2};

    @Override
    protected String[] getFieldNames() {
        // Keys "1" and "2" are one above the slot indexes 0 and 1.
        return new String[]{"1", "2"};
    }
}
