/*
 * Holds an executor service together with a CompactMap stored in a field named lock, and has no
 * methods of its own.
 */
package app.config;

import app.util.CompactMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskRunner {
    public final CompactMap lock = new CompactMap();
    public final Executor executor;

    public TaskRunner(ExecutorService executorService) {
        this.executor = executorService;
    }
}
