package com.baidu.aihome.framework.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * Contract for finding and publishing binders by process type and service name.
 */
interface ServiceLocator {
    IBinder queryService(int processType, String serviceName);

    void publishService(int processType, String serviceName, Class<? extends Binder> binderClass);
}
