/*
 * Checks that TaskExecutor.getInstance gives one shared object even when two pool threads ask for
 * it at once, and that this object delegates to a second TaskExecutor whose own delegate is a
 * plain Object. It also checks that clearing a StoreViewModel resets its store's count and
 * entries.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import viewmodel.StoreViewModel;

public class TaskExecutorTest {
    @Test
    public void oneSharedInstanceDelegatesToAPooledOne() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(2);
        // Both threads submit the same getter, so two overlapping first calls are compared.
        Callable<TaskExecutor> get = TaskExecutor::getInstance;
        Future<TaskExecutor> first = threads.submit(get);
        Future<TaskExecutor> second = threads.submit(get);
        threads.shutdown();
        TaskExecutor shared = first.get();
        assertSame(shared, second.get());
        // A later call on this thread still gives the same object.
        assertSame(shared, TaskExecutor.getInstance());
        TaskExecutor pooled = (TaskExecutor) shared.delegate;
        assertEquals(Object.class, pooled.delegate.getClass());
    }

    @Test
    public void clearingTheViewModelEmptiesItsStore() {
        StoreViewModel viewModel = new StoreViewModel();
        viewModel.onCleared();
        // Clearing a store that is already empty leaves the count at 0.
        assertEquals(0, viewModel.store.c);

        // Puts slot 0 in use, so the next clear must both null that slot and reset the count.
        viewModel.store.b[0] = "entry";
        viewModel.store.c = 1;
        viewModel.onCleared();
        assertEquals(0, viewModel.store.c);
        assertEquals(null, viewModel.store.b[0]);
    }
}
