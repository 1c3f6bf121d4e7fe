/*
 * Gives each new pool thread a numbered name, counting from 0 in creation order, so the first is
 * task_executor_0 and the next task_executor_1.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads of TaskExecutor's pool in the order they are made. */
public final class PoolThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives every newThread call its own number, even when calls overlap.
     */
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("task_executor_" + count.getAndIncrement());
        return thread;
    }
}
