// Stands in for the maker's searchbox SDK task request and its builder (a_3, built by d()); plain.
package com.baidu.searchbox.k.a.b;

public class a_2 {

    public static class a_3 {
        public a_3(String taskId) {
        }

        public a_2 d() {
            return new a_2();
        }
    }
}
