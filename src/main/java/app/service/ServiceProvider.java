/*
 * Supplies one service object through getService.
 */
package app.service;

public interface ServiceProvider<T> {
    T getService();
}
