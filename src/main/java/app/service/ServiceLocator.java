/*
 * Forwards lookups to ServiceRegistry, so callers need only the key.
 */
package app.service;

public class ServiceLocator {
    public static <T> T getService(ServiceKey id){
        return ServiceRegistry.getService(id);
    }
}
