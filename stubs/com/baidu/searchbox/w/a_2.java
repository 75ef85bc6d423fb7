// Stands in for the maker's searchbox SDK cloud-config "config" processor; plain.
package com.baidu.searchbox.w;

public class a_2 {
}
