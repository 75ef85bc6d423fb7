/*
 * Memoizes the value from source on the first get; set swaps the source and drops the cached
 * value, so the next get reads from the new source. A null from source is not cached, and
 * fallbackSource is called fresh on each get only while no source is set.
 */
package app.provider.impl;

import app.provider.Provider;

public class ValueProvider<T> implements SettableProvider<T> {
    public T value;
    public Provider<T> source;
    public Provider<T> fallbackSource;

    public static ValueProvider create() {
        return new ValueProvider();
    }

    @Override
    public T get() {
        if (value != null) {
            return value;
        }
        if (source != null) {
            value = source.get();
            return value;
        }
        if (fallbackSource!=null){
            return fallbackSource.get();
        }
        return null;
    }

    @Override
    public void set(Provider<T> source) {
        this.source = source;
        this.value = null;
    }
}
