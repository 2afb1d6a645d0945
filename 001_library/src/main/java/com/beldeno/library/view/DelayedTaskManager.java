/*
 * Runs one delayed task at a time on the main thread. A single background scheduler waits out the
 * delay and then posts the runnable to the main looper. Each new schedule cancels the previous
 * pending one.
 */
package com.beldeno.library.view;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class DelayedTaskManager {
    private final ScheduledExecutorService executor;
    private final Handler mainHandler;
    private ScheduledFuture<?> pendingTask;

    public DelayedTaskManager() {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // 调度主线程执行的任务
    public void scheduleTask(long delay, Runnable mainThreadTask) {
        // 取消尚未执行的任务
        if (pendingTask != null) {
            // Cancelling only stops a task whose delay has not yet elapsed. A runnable already
            // posted to the main handler still runs.
            pendingTask.cancel(true);
        }

        pendingTask = executor.schedule(() -> {
            mainHandler.post(mainThreadTask);
        }, delay, TimeUnit.MILLISECONDS);
    }

    // 销毁资源
    public void shutdown() {
        executor.shutdownNow();
    }
}
