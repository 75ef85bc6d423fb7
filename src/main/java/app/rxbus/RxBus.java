/*
 * Static front end over BusRegistry. subscribe attaches an action to a target's typed stream, once
 * per target and class. post pushes an event after running any pending sticky subscriptions, and
 * unregister removes both pending and live ones for a target. Pending subscriptions wait in
 * stickyQueues and are run by flushStickyEvents, either from post or from message 1 on a
 * background HandlerThread.
 */
package app.rxbus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RxBus {
    private static ConcurrentHashMap<Object, ConcurrentLinkedQueue<StickyEvent>> stickyQueues =
            new ConcurrentHashMap<Object, ConcurrentLinkedQueue<StickyEvent>>();

    /**
     * equals compares only eventType, so queue.remove(elem) takes out the first queued element of
     * that type, which is the peeked head.
     */
    private static class StickyEvent {
        Class eventType;
        Action1 subscriber;
        int mode;

        @Override
        public boolean equals(Object o) {
            if (o == null)
                return false;
            StickyEvent sticky = (StickyEvent) o;
            if (eventType.equals(sticky.eventType))
                return true;
            return false;
        }
    }

    /**
     * Bound to the looper of the thread started below, so its messages run on that background
     * thread, not the Android main thread.
     */
    private static final Handler mainHandler;

    static {
        HandlerThread handlerThread = new HandlerThread("RxBus");
        handlerThread.start();
        mainHandler = new Handler(handlerThread.getLooper()) {
            public void handleMessage(Message msg) {
                // 1: flush pending sticky subscriptions, 2: post msg.obj
                if (msg.what == 1) {
                    flushStickyEvents();
                } else if (msg.what == 2) {
                    RxBus.post(msg.obj);
                }
            }
        };
    }

    public static void post(Object content) {
        // Pending subscriptions are made first, on the caller's thread, and any queued flush
        // message is dropped. PublishSubject does not replay, so a subscription made after this
        // event would miss it.
        if (stickyQueues.size() > 0) {
            mainHandler.removeMessages(1);
            flushStickyEvents();
        }
        BusRegistry.getInstance().post(content);
    }

    /**
     * Mode 2 uses no scheduler, so the action runs on the thread that calls post.
     */
    public static <T> void subscribe(Object target, Class<T> eventtype, Action1<T> subscriber) {
        dispatchSubscribe(target, eventtype, subscriber, 2);
    }

    private static <T> void dispatchSubscribe(Object target, Class<T> eventtype,
                                              Action1<T> subscriber, int mode) {
        if (null == target)
            return;
        if (null == eventtype)
            return;
        if (null == subscriber)
            return;

        // Only the first subscribe for a target and type attaches; later calls with another action
        // are ignored until that pair is unregistered. The Subscription from subscribe() is not
        // kept, so teardown goes through unregister.
        if (!BusRegistry.getInstance().hasObservable(target, eventtype)) {
            Action1<Throwable> errorSubscriber = new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            };
            Observable<T> observable = BusRegistry.getInstance().getObservable(target, eventtype);
            // modes 0 and 1 observe on a scheduler, the other modes without one
            if (mode == 0) {
                observable.observeOn(AndroidSchedulers.mainThread()).doOnNext(subscriber).doOnError(errorSubscriber).share().subscribe();
            } else if (mode == 1) {
                observable.observeOn(Schedulers.io()).doOnNext(subscriber).doOnError(errorSubscriber).share().subscribe();
            } else if (mode == 2) {
                observable.doOnNext(subscriber).doOnError(errorSubscriber).share().subscribe();
            } else {
                observable.doOnNext(subscriber).doOnError(errorSubscriber).share().subscribe();
            }
        }
    }

    /**
     * Drains each queue from its head, subscribing and then removing each element. The
     * two-argument remove drops the target's entry only if it still maps to this queue. Exceptions
     * are swallowed per entry, so later targets are still flushed.
     */
    private static void flushStickyEvents() {
        if (stickyQueues.size() > 0) {
            Iterator<Map.Entry<Object, ConcurrentLinkedQueue<StickyEvent>>> iter = stickyQueues.entrySet().iterator();
            while (iter.hasNext()) {
                try {
                    Map.Entry<Object, ConcurrentLinkedQueue<StickyEvent>> entry = iter.next();
                    ConcurrentLinkedQueue<StickyEvent> article = entry.getValue();
                    while (article != null && !article.isEmpty()) {
                        StickyEvent elem = article.peek();
                        if (null != elem) {
                            dispatchSubscribe(entry.getKey(), elem.eventType, elem.subscriber, elem.mode);
                            article.remove(elem);
                        }
                    }
                    stickyQueues.remove(entry.getKey(), entry.getValue());
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Synchronized on RxBus.class; pending sticky subscriptions for the target are dropped before
     * its live ones are removed.
     */
    public synchronized static void unregister(Object context) {
        if (null == context)
            return;
        if (stickyQueues.size() > 0) {
            ConcurrentLinkedQueue<StickyEvent> remove = stickyQueues.remove(context);
            if (null != remove)
                remove.clear();
        }
        BusRegistry.getInstance().unregisterAll(context);
    }
}
