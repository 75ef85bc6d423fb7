/*
 * Keeps one process-wide publish bus. For each target object and event class it also keeps a
 * cached typed Observable and the wrapper Subscribers made when that Observable is subscribed.
 * post pushes objects into the subject, and getObservable filters the subject by class; on
 * subscription, SubscribeOperator records a wrapper. unregister clears both maps for a target, for
 * one class or for all, and unsubscribing a wrapper calls unregister again through
 * RemovableSubscription. Entries are made with putIfAbsent, so racing callers share one inner map
 * and one Observable per key.
 */
package app.rxbus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BusRegistry {
    /**
     * Target to event class to cached Observable; an inner map is dropped once it empties, so a
     * missing target key means nothing is cached for it.
     */
    private ConcurrentHashMap<Object, ConcurrentHashMap<Class, Observable>> observables =
            new ConcurrentHashMap<Object, ConcurrentHashMap<Class, Observable>>();
    /**
     * Target to event class to the wrapper Subscribers that clearSubscriptions walks when
     * unsubscribing.
     */
    private ConcurrentHashMap<Object, ConcurrentHashMap<Class, List<Subscriber>>> subscriptions =
            new ConcurrentHashMap<Object, ConcurrentHashMap<Class, List<Subscriber>>>();

    /**
     * The serialized wrapper lets post run from several threads without overlapping onNext calls;
     * PublishSubject delivers only to current subscribers and replays nothing.
     */
    private final SerializedSubject<Object, Object> subjectBus = new SerializedSubject<>(PublishSubject.create());

    private BusRegistry() {
    }

    private volatile static BusRegistry instance;

    /**
     * A null clazz clears every class for the target; either way the target key goes once its
     * inner map is empty.
     */
    private <T> void removeObservable(Object target, Class<T> clazz) {
        ConcurrentHashMap<Class, Observable> ConcurrentHashMap = observables.get(target);
        if (null == ConcurrentHashMap)
            return;

        if (clazz == null) {
            ConcurrentHashMap.clear();
        } else {
            ConcurrentHashMap.remove(clazz);
        }

        if (ConcurrentHashMap.isEmpty()) {
            observables.remove(target);
        }
    }

    /**
     * Lists are detached from the maps before unsubscribing, so the nested unregister each
     * RemovableSubscription triggers finds nothing and returns early. With a class, only that key
     * is removed and the target's inner map stays even if empty.
     */
    private <T> void clearSubscriptions(Object target, Class<T> clazz) {
        ConcurrentHashMap<Class, List<Subscriber>> ConcurrentHashMap = subscriptions.get(target);
        if (null == ConcurrentHashMap)
            return;

        if (clazz == null) {
            ConcurrentHashMap<Class, List<Subscriber>> remove = subscriptions.remove(target);
            if (null == remove)
                return;

            Collection<List<Subscriber>> values = remove.values();

            if (null == values || values.isEmpty())
                return;

            for (List<Subscriber> list : values) {
                if (null != list && !list.isEmpty()) {
                    // Iterating the list while unsubscribe() runs is possible because unsubscribe() on a
                    // RemovableSubscription calls unregister again, but by then this list is
                    // already detached from the maps.
                    for (Subscriber sub : list) {
                        if (null != sub)
                            if (!sub.isUnsubscribed())
                                sub.unsubscribe();
                    }
                    list.clear();
                }
            }
            values.clear();
        } else {
            List<Subscriber> remove = ConcurrentHashMap.remove(clazz);
            if (null == remove)
                return;

            for (Subscriber sub : remove) {
                if (null != sub)
                    if (!sub.isUnsubscribed())
                        sub.unsubscribe();
            }
            remove.clear();
        }
    }

    /**
     * Nothing is subscribed here. ofType passes instances of clazz, subclasses included, and lift
     * runs SubscribeOperator only on subscription. share() gives all subscribers one upstream
     * subscription, so one wrapper is recorded per upstream connection, not per downstream
     * subscriber.
     */
    private <T> Observable<T> createObservable(Object target, Class<T> clazz) {
        return subjectBus.ofType(clazz).lift(new SubscribeOperator<T>(target, clazz))
                .onBackpressureBuffer().doOnNext(new Action1<T>() {
                    @Override
                    public void call(T t) {

                    }
                }).share();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances; volatile makes the unlocked read see a fully built one.
     */
    public static BusRegistry getInstance() {
        if (instance == null) {
            synchronized (BusRegistry.class) {
                if (instance == null) {
                    instance = new BusRegistry();
                }
            }
        }
        return instance;
    }

    public <T> boolean hasObservable(Object target, Class<T> clazz) {
        if (null == target)
            return false;
        if (null == clazz)
            return false;

        ConcurrentHashMap<Class, Observable> ConcurrentHashMap = observables.get(target);
        if (null == ConcurrentHashMap)
            return false;

        Observable<T> observable = ConcurrentHashMap.get(clazz);
        if (null == observable)
            return false;

        return true;
    }

    /**
     * Null is dropped; any other object reaches every cached Observable whose class it is an
     * instance of, across all targets.
     */
    public void post(Object content) {
        if (null == content)
            return;
        subjectBus.onNext(content);
    }

    /**
     * When two threads race, putIfAbsent keeps the first Observable and the other is discarded;
     * nothing is lost because createObservable has not subscribed it.
     */
    public <T> Observable<T> getObservable(Object target, Class<T> clazz) {
        if (null == target)
            return null;
        if (null == clazz)
            return null;

        ConcurrentHashMap<Class, Observable> ConcurrentHashMap = observables.get(target);
        if (null == ConcurrentHashMap) {
            ConcurrentHashMap = new ConcurrentHashMap<Class, Observable>();
            ConcurrentHashMap<Class, Observable> putIfAbsent = observables.putIfAbsent(target, ConcurrentHashMap);
            if (null != putIfAbsent)
                ConcurrentHashMap = putIfAbsent;
        }

        Observable<T> observable = ConcurrentHashMap.get(clazz);
        if (null == observable) {
            observable = createObservable(target, clazz);
            Observable<T> putIfAbsent = ConcurrentHashMap.putIfAbsent(clazz, observable);
            if (null != putIfAbsent)
                observable = putIfAbsent;
        }

        return observable;
    }

    public <T> void unregisterAll(Object target) {
        unregister(target, null);
    }

    /**
     * The cached Observable goes before the wrappers are unsubscribed, so a later getObservable
     * builds a fresh stream. A null eventType means every class.
     */
    public <T> void unregister(Object target, Class<T> eventType) {
        if (null == target)
            return;
        removeObservable(target, eventType);
        clearSubscriptions(target, eventType);
    }

    private class SubscribeOperator<T> implements Observable.Operator<T, T> {

        final Object target;

        final Class<T> clazz;

        SubscribeOperator(Object target, Class<T> clazz) {
            this.target = target;
            this.clazz = clazz;
        }

        /**
         * Runs when the shared stream gets its upstream subscriber: it records a wrapper for the
         * downstream subscriber under target and clazz, creating the inner map and list when
         * absent.
         */
        @Override
        public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
            ConcurrentHashMap<Class, List<Subscriber>> ConcurrentHashMap = subscriptions.get(target);
            if (null == ConcurrentHashMap) {
                ConcurrentHashMap = new ConcurrentHashMap<Class, List<Subscriber>>();
                ConcurrentHashMap<Class, List<Subscriber>> putIfAbsent = subscriptions.putIfAbsent(target, ConcurrentHashMap);
                if (null != putIfAbsent)
                    ConcurrentHashMap = putIfAbsent;
            }
            List<Subscriber> list = ConcurrentHashMap.get(clazz);
            if (null == list) {
                // A copy-on-write list, so concurrent adds and iteration in clearSubscriptions
                // are safe.
                list = new CopyOnWriteArrayList<Subscriber>();
                List<Subscriber> oldList = ConcurrentHashMap.putIfAbsent(clazz, list);
                if (null != oldList) {
                    list = oldList;
                }
            }
            // The no-argument constructor gives the wrapper its own subscription list; each
            // callback forwards only while the downstream is still subscribed.
            Subscriber<T> sub = new Subscriber<T>() {
                @Override
                public void onCompleted() {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onError(e);
                }

                @Override
                public void onNext(T t) {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onNext(t);
                }
            };
            // Unsubscribing the wrapper unsubscribes the downstream subscriber and removes this
            // target's entries for clazz.
            sub.add(new RemovableSubscription(target, clazz, subscriber));
            list.add(sub);
            return sub;
        }
    }

    /**
     * Ties one downstream subscription to its registry entries; a second unsubscribe finds those
     * entries gone, so both removals return early.
     */
    private class RemovableSubscription implements Subscription {

        private Object target;
        private Class eventType;
        private Subscription subscription;

        private boolean unsubscribed;

        public RemovableSubscription(Object target, Class eventType, Subscription subscription) {
            this.target = target;
            this.eventType = eventType;
            this.subscription = subscription;
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public void unsubscribe() {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
            unregister(target, eventType);
            unsubscribed = true;
        }
    }
}
