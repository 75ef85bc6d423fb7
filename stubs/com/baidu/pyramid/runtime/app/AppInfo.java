// Stands in for the maker's pyramid runtime app-info lookup that the app implements.
package com.baidu.pyramid.runtime.app;

public interface AppInfo {
    String a();

    String getSecret();

    String c();

    String d();

    String getClientId();

    String f();

    String g();

    String h(String str, boolean z);

    String i();
}
