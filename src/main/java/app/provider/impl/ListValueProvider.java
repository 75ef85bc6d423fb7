/*
 * Caches the list from source on the first get and returns that list afterwards; set replaces the
 * source and clears the cache. When no source is set, each get calls fallbackSource again and
 * caches nothing.
 */
package app.provider.impl;

import app.provider.Provider;

import java.util.List;

public class ListValueProvider<T> implements SettableListProvider<T> {
    public List<T> value;
    public Provider<List<T>> source;
    public Provider<List<T>> fallbackSource;

    public static ListValueProvider create() {
        return new ListValueProvider();
    }

    @Override
    public List<T> get() {
        // A null list from source is not kept, so the next get asks source again.
        if (value != null) {
            return value;
        }
        if (source != null) {
            value = source.get();
            return value;
        }
        if (fallbackSource != null) {
            return fallbackSource.get();
        }
        return null;
    }

    @Override
    public void set(Provider<List<T>> source) {
        this.source = source;
        this.value = null;
    }
}
