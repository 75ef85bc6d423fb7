package app.rxbus;

import d.e;
import d.k;
import d.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry keyed by target object, then by event class. observables holds one shared
 * stream per pair, and subscriptions holds every subscriber attached to that stream so they can be
 * ended together.
 */
public class BusRegistry {
    private ConcurrentHashMap<Object, ConcurrentHashMap<Class, e>> observables =
            new ConcurrentHashMap<Object, ConcurrentHashMap<Class, e>>();
    private ConcurrentHashMap<Object, ConcurrentHashMap<Class, List<k>>> subscriptions =
            new ConcurrentHashMap<Object, ConcurrentHashMap<Class, List<k>>>();

    private final d.t.c_2<Object, Object> subjectBus = new d.t.c_2<>(d.t.b_2.v());

    private BusRegistry() {
    }

    private volatile static BusRegistry instance;

    /**
     * A null clazz removes every class for target; the per-target map is dropped once it is empty.
     */
    private <T> void removeObservable(Object target, Class<T> clazz) {
        ConcurrentHashMap<Class, e> ConcurrentHashMap = observables.get(target);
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
     * A null clazz removes the whole target entry and ends each live subscription in it; otherwise
     * only that class's list is ended. Each list is cleared after its subscriptions are ended.
     */
    private <T> void clearSubscriptions(Object target, Class<T> clazz) {
        ConcurrentHashMap<Class, List<k>> ConcurrentHashMap = subscriptions.get(target);
        if (null == ConcurrentHashMap)
            return;

        if (clazz == null) {
            ConcurrentHashMap<Class, List<k>> remove = subscriptions.remove(target);
            if (null == remove)
                return;

            Collection<List<k>> values = remove.values();

            if (null == values || values.isEmpty())
                return;

            for (List<k> list : values) {
                if (null != list && !list.isEmpty()) {
                    // Iterating the ArrayList while e() runs is possible because e() on a
                    // RemovableSubscription calls unregister again, but by then this list is
                    // already detached from the maps.
                    for (k sub : list) {
                        if (null != sub)
                            if (!sub.c())
                                sub.e();
                    }
                    list.clear();
                }
            }
            values.clear();
        } else {
            List<k> remove = ConcurrentHashMap.remove(clazz);
            if (null == remove)
                return;

            for (k sub : remove) {
                if (null != sub)
                    if (!sub.c())
                        sub.e();
            }
            remove.clear();
        }
    }

    /**
     * Filters the shared bus by clazz, records each subscriber through SubscribeOperator, and
     * attaches a no-op consumer to the result.
     */
    private <T> e<T> createObservable(Object target, Class<T> clazz) {
        return subjectBus.n(clazz).i(new SubscribeOperator<T>(target, clazz))
                .o().e(new d.o.b_2<T>() {
                    @Override
                    public void a(T t) {

                    }
                }).p();
    }

    /**
     * Double-checked lazy init; the volatile field makes the published instance fully constructed
     * for other threads.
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

        ConcurrentHashMap<Class, e> ConcurrentHashMap = observables.get(target);
        if (null == ConcurrentHashMap)
            return false;

        e<T> observable = ConcurrentHashMap.get(clazz);
        if (null == observable)
            return false;

        return true;
    }

    /**
     * Null content is ignored, so a null is never emitted on the bus.
     */
    public void post(Object content) {
        if (null == content)
            return;
        subjectBus.g(content);
    }

    /**
     * Null target or clazz returns null. The putIfAbsent steps keep one map and one observable per
     * pair under races: the loser discards its copy and uses the winner's.
     */
    public <T> e<T> getObservable(Object target, Class<T> clazz) {
        if (null == target)
            return null;
        if (null == clazz)
            return null;

        ConcurrentHashMap<Class, e> ConcurrentHashMap = observables.get(target);
        if (null == ConcurrentHashMap) {
            ConcurrentHashMap = new ConcurrentHashMap<Class, e>();
            ConcurrentHashMap<Class, e> putIfAbsent = observables.putIfAbsent(target, ConcurrentHashMap);
            if (null != putIfAbsent)
                ConcurrentHashMap = putIfAbsent;
        }

        e<T> observable = ConcurrentHashMap.get(clazz);
        if (null == observable) {
            observable = createObservable(target, clazz);
            e<T> putIfAbsent = ConcurrentHashMap.putIfAbsent(clazz, observable);
            if (null != putIfAbsent)
                observable = putIfAbsent;
        }

        return observable;
    }

    public <T> void unregisterAll(Object target) {
        unregister(target, null);
    }

    public <T> void unregister(Object target, Class<T> eventType) {
        if (null == target)
            return;
        removeObservable(target, eventType);
        clearSubscriptions(target, eventType);
    }

    private class SubscribeOperator<T> implements e.b_2<T, T> {

        final Object target;

        final Class<T> clazz;

        SubscribeOperator(Object target, Class<T> clazz) {
            this.target = target;
            this.clazz = clazz;
        }

        @Override
        public k<? super T> a(final k<? super T> subscriber) {
            ConcurrentHashMap<Class, List<k>> ConcurrentHashMap = subscriptions.get(target);
            if (null == ConcurrentHashMap) {
                ConcurrentHashMap = new ConcurrentHashMap<Class, List<k>>();
                ConcurrentHashMap<Class, List<k>> putIfAbsent = subscriptions.putIfAbsent(target, ConcurrentHashMap);
                if (null != putIfAbsent)
                    ConcurrentHashMap = putIfAbsent;
            }
            List<k> list = ConcurrentHashMap.get(clazz);
            if (null == list) {
                // A plain ArrayList, so concurrent adds from several subscribers to the same
                // target and class are not synchronized.
                list = new ArrayList<k>();
                List<k> oldList = ConcurrentHashMap.putIfAbsent(clazz, list);
                if (null != oldList) {
                    list = oldList;
                }
            }
            k<T> sub = new k<T>() {
                @Override
                public void b() {
                    if (!subscriber.c())
                        subscriber.b();
                }

                @Override
                public void f(Throwable e) {
                    if (!subscriber.c())
                        subscriber.f(e);
                }

                @Override
                public void g(T t) {
                    if (!subscriber.c())
                        subscriber.g(t);
                }
            };
            // Ending the wrapper also unregisters the whole target and class pair, not just this
            // one subscriber.
            sub.h(new RemovableSubscription(target, clazz, subscriber));
            list.add(sub);
            return sub;
        }
    }

    private class RemovableSubscription implements l {

        private Object target;
        private Class eventType;
        private l subscription;

        private boolean unsubscribed;

        public RemovableSubscription(Object target, Class eventType, l subscription) {
            this.target = target;
            this.eventType = eventType;
            this.subscription = subscription;
        }

        @Override
        public boolean c() {
            return unsubscribed;
        }

        @Override
        public void e() {
            if (!subscription.c())
                subscription.e();
            unregister(target, eventType);
            unsubscribed = true;
        }
    }
}
