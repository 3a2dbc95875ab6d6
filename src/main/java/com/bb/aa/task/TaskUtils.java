package com.bb.aa.task;

import com.blankj.utilcode.util.ThreadUtils;

public final class TaskUtils {

    /**
     * A ThreadUtils task whose outcome is reported by its own body, so a successful result needs
     * no further handling. The constructor argument is not used.
     */
    public abstract static class SimpleTask<T> extends ThreadUtils.SimpleTask<T> {
        public SimpleTask(Object unused) {
        }

        @Override
        public void onSuccess(T result) {
        }
    }
}
