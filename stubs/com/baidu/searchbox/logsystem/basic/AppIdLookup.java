// Stands in for the maker's log-system SDK app-id lookup that the app implements.
package com.baidu.searchbox.logsystem.basic;

public interface AppIdLookup {
    String getAppId();
}
