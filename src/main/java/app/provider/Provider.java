/*
 * A single-method source that produces a value of type T on demand.
 */
package app.provider;

public interface Provider<T> {
    T get();
}
