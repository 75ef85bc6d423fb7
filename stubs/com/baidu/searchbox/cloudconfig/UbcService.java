// Stands in for the maker's searchbox SDK cloud-config "ubc" service; plain.
package com.baidu.searchbox.cloudconfig;

public class UbcService {
}
