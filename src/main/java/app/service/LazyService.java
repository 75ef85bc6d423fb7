/*
 * Creates its service on the first getService call, under a lock on the instance, so concurrent
 * callers receive the same object; subclasses supply createService. If creation throws
 * ServiceException outside debug mode, getService returns null and the next call tries again.
 */
package app.service;

import com.baidu.searchbox.config.DebugConfig;

public abstract class LazyService<T> implements ServiceProvider<T> {

    /**
     * 控制是否开发调试模式
     */
    public static final boolean DEBUG = DebugConfig.isDebug();
    private T service;

    @Override
    public final T getService() {
        synchronized (this) {
            if (service == null) {
                try {
                    service = createService();
                } catch (ServiceException e) {
                    if (DEBUG) {
                        throw null;
                    }
                }
            }
            return service;
        }
    }

    protected abstract T createService() throws ServiceException;
}
