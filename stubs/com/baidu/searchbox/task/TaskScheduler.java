// Stands in for the maker's searchbox SDK task scheduler; plain, nothing runs.
package com.baidu.searchbox.task;

import android.content.Context;

public class TaskScheduler {
    public static void schedule(TaskRequest request, Context context) {
    }
}
