/*
 * Maps service keys to providers in a concurrent map and answers a lookup by calling the matching
 * provider. A static block registers five default providers when the class first loads, each built
 * reflectively through its no-argument constructor. A lookup for an unknown key returns null, and
 * register replaces any provider already stored under the same key.
 */
package app.service;

import com.baidu.searchbox.retrieve.core.service.FetchJobReportProvider;
import com.baidu.searchbox.retrieve.core.service.RetrieveUploadProvider;
import com.baidu.ubc.UBCServiceProvider;
import com.baidu.yalog.config.YaLogConfigProvider;

import app.voyager.core.upload.VoyagerUploadProvider;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
    private static final ConcurrentHashMap<ServiceKey, ServiceProvider<?>> services = new ConcurrentHashMap<>();

    static {
        registerDefaults();
    }

    public static <T> T getService(ServiceKey id){
        ServiceProvider provider = services.get(id);
        if (provider != null) {
            // The cast is unchecked, so a caller that asks for the wrong type gets a
            // ClassCastException at its own assignment.
            return (T) provider.getService();
        }
        return null;
    }

    public static <T> void register(ServiceKey id, ServiceProvider<T> serviceProvider){
        services.put(id, serviceProvider);
    }

    private static <T> void registerClass(String namespace, String name, Class<? extends ServiceProvider<T>> clazz){
       ServiceKey serviceId = new ServiceKey(namespace, name);
        try {
            // Needs an accessible no-argument constructor; if instantiation fails, the stack trace
            // is printed and the key stays unregistered.
            ServiceProvider<T> provider = clazz.newInstance();
            register(serviceId, provider);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static void registerDefaults(){
        registerClass("FetchJob", "report", FetchJobReportProvider.class);
        registerClass("retrieve", "upload", RetrieveUploadProvider.class);
        registerClass("ubc", "UBC", UBCServiceProvider.class);
        registerClass("voyager", "upload", VoyagerUploadProvider.class);
        registerClass("yaLog", "yaLogConfig", YaLogConfigProvider.class);
    }
}
