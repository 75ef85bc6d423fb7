/*
 * Checks what the application's start leaves behind in the main process under Robolectric. That
 * covers the process name and type that ServiceManager records, the launch mode, a task pool whose
 * threads carry the requested priority, and the services published under type 1.
 */
package com.baidu.aihome.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.aihome.framework.service.ServiceManager;
import com.baidu.aihome.framework.service.prefs.PrefsServiceStub;
import com.baidu.aihome.statistics.CloudConfigAlarmService;
import com.baidu.aihome.support.TaskRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void mainProcessStartPublishesServicesAndSetsPool() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals("com.baidu.aihome", ServiceManager.getProcessName());
        assertEquals(ServiceManager.FLAG_PROCESS_TYPE_MAIN, ServiceManager.getProcessType());
        assertEquals(1, BaseApplication.launchMode);

        // The reference and latch carry the worker thread back to the test; the five-second bound
        // keeps a stuck pool from hanging the run.
        AtomicReference<Thread> ran = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.runWithPriority(6, () -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Pool threads are expected to carry the "TaskPool-" name prefix and to run at the
        // priority passed to runWithPriority, here 6.
        assertTrue(ran.get().getName().startsWith("TaskPool-"));
        assertEquals(6, ran.get().getPriority());

        // Keeps the alarm service's restore on this thread.
        TaskRunner.setExecutor(Runnable::run);
        // Both lookups ask for type 1 by service name and expect the implementations the start
        // published.
        assertTrue(ServiceManager.getService(1, "SPService") instanceof PrefsServiceStub);
        assertTrue(ServiceManager.getService(1, "AlarmService") instanceof CloudConfigAlarmService);
    }
}
