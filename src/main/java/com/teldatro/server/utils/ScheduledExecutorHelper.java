package com.teldatro.server.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs repeating jobs, such as the WebSocket heartbeat, on a shared scheduler.
 */
public class ScheduledExecutorHelper {
    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);

    /** Runs runnable after initialDelay seconds, then every period seconds. */
    public static ScheduledFuture<?> execute(Runnable runnable, long initialDelay, long period) {
        return SCHEDULER.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.SECONDS);
    }
}
