// Stands in for the maker's searchbox SDK cloud-config "command" service; plain.
package com.baidu.searchbox.cloudconfig;

public class CommandService {
}
