package com.baidu.aihome.framework.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Serves binders of this process from the BinderRegistry and asks other processes for theirs
 * through their BaseServiceProvider, whose authority is the package name, ".mps" and the
 * process's suffix.
 */
class RemoteServiceManager implements ServiceLocator {
    private final String packageName;

    RemoteServiceManager(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public IBinder queryService(int processType, String serviceName) {
        if (processType == ServiceManager.getProcessType()) {
            return BinderRegistry.getBinder(serviceName);
        }
        try {
            Uri uri = Uri.parse("content://" + packageName + ".mps"
                    + ServiceManager.getProcessSuffix(processType));
            Bundle bundle = ServiceManager.getContext().getContentResolver()
                    .call(uri, "get_service", serviceName, null);
            if (bundle == null) {
                return null;
            }
            bundle.setClassLoader(BinderParcelable.class.getClassLoader());
            BinderParcelable parcelable = bundle.getParcelable("mps_binder");
            return parcelable != null ? parcelable.getBinder() : null;
        } catch (Exception e) {
            // No provider for that process, or it died: no service.
            return null;
        }
    }

    @Override
    public void publishService(int processType, String serviceName, Class<? extends Binder> binderClass) {
        // Only the process that hosts the binder registers it; others reach it through its provider.
        if (processType == ServiceManager.getProcessType()) {
            BinderRegistry.registerBinderClass(serviceName, binderClass);
        }
    }
}
