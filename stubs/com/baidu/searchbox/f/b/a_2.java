// Stands in for the maker's searchbox SDK cloud-config "command" processor; plain.
package com.baidu.searchbox.f.b;

public class a_2 {
}
