// Stands in for the maker's searchbox SDK cloud-config "ubc" processor; plain.
package com.baidu.searchbox.v;

public class d_2 {
}
