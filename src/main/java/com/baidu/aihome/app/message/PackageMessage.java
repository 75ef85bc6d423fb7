package com.baidu.aihome.app.message;

@JsonModel.Schema(
        types = {String.class, Envelope.class, int.class}
)
public class PackageMessage extends JsonModel {
    // Must have the same length as the schema types, or convert returns null.
    private static final String[] FIELD_NAMES = {"pkg", "msg", "type"};

    // Index 1 starts as an empty Envelope, so getBody is non-null until it is overwritten or a
    // parse leaves it null.
    public PackageMessage() {
        set(1, new Envelope());
    }

    @Override
    protected String[] getFieldNames() {
        return FIELD_NAMES;
    }

    public int getType() {
        Integer type = get(2);
        // An unset or missing type reads as 0.
        return type != null ? type : 0;
    }

    public Envelope getBody() {
        return get(1);
    }

    public String getPkg() {
        return get(0);
    }

    public String toString() {
        String str = toJsonString();
        return str == null ? "" : str;
    }
}
