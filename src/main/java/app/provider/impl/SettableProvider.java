/*
 * A provider whose source can be replaced after it is created.
 */
package app.provider.impl;

import app.provider.Provider;

public interface SettableProvider<T> {
    T get();
    void set(Provider<T> source);
}
