/*
 * A list provider whose source can be replaced after it is created.
 */
package app.provider.impl;

import app.provider.Provider;

import java.util.List;

public interface SettableListProvider<T> {
    List<T> get();
    void set(Provider<List<T>> source);
}
