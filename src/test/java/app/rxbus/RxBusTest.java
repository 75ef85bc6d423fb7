/*
 * Checks a static event bus keyed by subscriber object. RxBus.subscribe ties one target to an
 * event class and an action, post hands each posted value to the matching actions, and unregister
 * ends a target's subscription. The tests expect three things: delivery filtered by runtime type,
 * at most one live subscription per target, and actions run synchronously on the posting thread.
 * The bus is static and shared across tests, so each test unregisters its targets at the end and
 * leaves no subscribers behind.
 */
package app.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {
    /**
     * Builds an action that appends each delivered string to the given list, so a test can compare
     * the exact delivery order afterwards.
     */
    private static Action1<String> into(final List<String> list) {
        return new Action1<String>() {
            @Override
            public void call(String s) {
                list.add(s);
            }
        };
    }

    @Test
    public void deliversOnlyEventsOfTheSubscribedType() {
        Object target = new Object();
        List<String> got = new ArrayList<>();
        RxBus.subscribe(target, String.class, into(got));
        RxBus.post("one");
        // An Integer and a null are posted to show that neither reaches a String subscriber; only
        // "one" and "three" should arrive, in post order.
        RxBus.post(2);
        RxBus.post(null);
        RxBus.post("three");
        assertEquals(List.of("one", "three"), got);
        RxBus.unregister(target);
    }

    @Test
    public void secondSubscribeIsDroppedAndUnregisterEndsOnlyThatTarget() {
        Object target = new Object();
        Object other = new Object();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> others = new ArrayList<>();
        RxBus.subscribe(target, String.class, into(first));
        // A second subscribe for the same target is expected to be ignored while the first is
        // live, so the second list stays empty after "a".
        RxBus.subscribe(target, String.class, into(second));
        RxBus.subscribe(other, String.class, into(others));
        RxBus.post("a");
        assertEquals(List.of("a"), first);
        assertEquals(List.of(), second);

        // Unregistering target must leave other's subscription intact: "b" reaches others but not
        // first.
        RxBus.unregister(target);
        RxBus.post("b");
        assertEquals(List.of("a"), first);
        assertEquals(List.of("a", "b"), others);

        // the target can subscribe anew after unregister
        RxBus.subscribe(target, String.class, into(second));
        RxBus.post("c");
        assertEquals(List.of("c"), second);
        RxBus.unregister(target);
        RxBus.unregister(other);
    }

    @Test
    public void actionRunsOnThePostingThread() throws Exception {
        Object target = new Object();
        final List<Thread> threads = new ArrayList<>();
        RxBus.subscribe(target, Integer.class, new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                threads.add(Thread.currentThread());
            }
        });
        RxBus.post(1);
        Thread poster = new Thread(() -> RxBus.post(2));
        poster.start();
        poster.join();
        // Two entries show both posts were delivered before post returned or join finished. The
        // first ran on the test thread and the second on poster, so delivery does not hop to
        // another thread.
        assertEquals(2, threads.size());
        assertSame(Thread.currentThread(), threads.get(0));
        assertSame(poster, threads.get(1));
        RxBus.unregister(target);
    }
}
