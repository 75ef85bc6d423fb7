// Stands in for the maker's UBC statistics SDK switch that the app implements (UbcSwitch).
package com.baidu.ubc;

public interface UBCSwitch {
    boolean isEnabled();
}
