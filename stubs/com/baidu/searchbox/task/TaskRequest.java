// Stands in for the maker's searchbox SDK task request and its builder; plain.
package com.baidu.searchbox.task;

public class TaskRequest {

    public static class Builder {
        public Builder(String taskId) {
        }

        public TaskRequest build() {
            return new TaskRequest();
        }
    }
}
