package app.service;

import java.util.Objects;

/**
 * Names a service by namespace and name; two keys with the same pair are equal.
 */
public class ServiceKey {
    private final String namespace;
    private final String name;

    public ServiceKey(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceKey)) {
            return false;
        }
        ServiceKey other = (ServiceKey) o;
        return Objects.equals(namespace, other.namespace) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }
}
