// Stands in for the maker's UBC statistics SDK flow: its id and the events added to it.
package com.baidu.ubc;

import org.json.JSONArray;

public class Flow {
    final String id;
    final JSONArray events = new JSONArray();
    boolean open;

    Flow(String id, boolean open) {
        this.id = id;
        this.open = open;
    }
}
