// Stands in for the maker's pyramid runtime service lookup: answers from the app's ServiceRegistry
// (app.service), where the SDK's services are registered.
package b.c.j.b.a;

import app.service.ServiceKey;
import app.service.ServiceLocator;

public class c_2 {
    public static Object a(ServiceKey key) {
        return ServiceLocator.getService(key);
    }
}
