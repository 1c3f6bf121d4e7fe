package app.executor;

import java.util.concurrent.Executors;

import support.SupportBase;

public final class TaskExecutor extends SupportBase {
    public static volatile TaskExecutor instance;
    // In the pooled instance (kind 1) a lock object; in the shared instance the pooled instance it delegates to.
    public final Object delegate;

    /**
     * Double-checked locking: the volatile read lets later calls skip the lock, and the second
     * null check under the lock stops two racing threads from both constructing.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor(0);
            }
        }
        return instance;
    }

    /**
     * Any kind other than 1 builds the shared form, which creates its own pooled instance to
     * delegate to.
     */
    public TaskExecutor(int kind) {
        switch (kind) {
            case 1:
                delegate = new Object();
                Executors.newFixedThreadPool(4, new PoolThreadFactory());
                return;
            default:
                delegate = new TaskExecutor(1);
                return;
        }
    }
}
