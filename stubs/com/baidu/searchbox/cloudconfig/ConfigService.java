// Stands in for the maker's searchbox SDK cloud-config "config" service; plain.
package com.baidu.searchbox.cloudconfig;

public class ConfigService {
}
