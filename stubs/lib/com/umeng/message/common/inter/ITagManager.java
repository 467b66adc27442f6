/*
 * Stand-in for Umeng push's tag interface (com.umeng.message.common.inter); see PushAgent.
 */
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String status;

        public Result(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "status:" + status;
        }
    }
}
