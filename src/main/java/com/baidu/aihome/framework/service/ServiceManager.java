/*
 * Keeps process-wide static state for the service framework, filled in by init(Application): the
 * application, its package name, a RemoteServiceManager used as the ServiceLocator, and the
 * current process's name and type. getService and publishService forward to that locator, and
 * until init has run they return null or do nothing. The process name is resolved through three
 * fallbacks and classified by comparing it with the package name and a process suffix.
 * getProcessName and getProcessType repeat this resolution whenever the cached value is empty or
 * unknown.
 */
package com.baidu.aihome.framework.service;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import com.baidu.aihome.support.IoUtils;
import com.baidu.aihome.support.ProcessNameHelper;

import java.util.List;

public class ServiceManager {
    public static final int FLAG_PROCESS_TYPE_MAIN = 1;
    public static final int FLAG_PROCESS_TYPE_HMP = 2;
    public static final int FLAG_PROCESS_TYPE_UNKNOWN = -1;
    private static Application application;
    private static String packageName;
    private static ServiceLocator remoteManager;
    private static String processName;
    private static int processType = FLAG_PROCESS_TYPE_UNKNOWN;

    public ServiceManager() {
    }

    // Tries the activity manager first, then the helper, then /proc/<pid>/cmdline.
    private static String resolveProcessName() {
        int curPid = Process.myPid();

        // Before init the application is null, so the lookup throws inside findProcessNameByPid,
        // comes back as null, and the other sources are tried.
        String processName = findProcessNameByPid(application, curPid);
        if (TextUtils.isEmpty(processName)) {
            processName = ProcessNameHelper.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            processName = readCmdline(curPid);
        }
        return processName;
    }

    private static String readCmdline(int pid) {
        String processName = null;
        String cmdPath = "/proc/" + pid + "/cmdline";
        processName = IoUtils.readFileToString(cmdPath);
        if (null != processName) {
            // String.trim strips every leading and trailing char at or below U+0020, which
            // includes the NUL bytes that end the cmdline contents.
            processName = processName.trim();
        }
        return processName;
    }

    private static String findProcessNameByPid(Context ctx, int pid) {
        try {
            ActivityManager manager = (ActivityManager) ctx
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) return null;
            List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo item : list) {
                if (item.pid == pid) {
                    return item.processName;
                }
            }

        } catch (Throwable throwable) {
            return null;
        }
        return null;
    }

    public static int classifyProcess(String processName) {
        if (TextUtils.isEmpty(processName)) return -1;
        // With package "com.example.app", that exact name gives 1, "com.example.app:techain" ends
        // with the HMP suffix and gives 2, and "com.example.app:push" gives -1.
        if (processName.equals(packageName)) return FLAG_PROCESS_TYPE_MAIN;
        if (processName.endsWith(getProcessSuffix(FLAG_PROCESS_TYPE_HMP)))
            return FLAG_PROCESS_TYPE_HMP;
        return FLAG_PROCESS_TYPE_UNKNOWN;
    }

    public static IBinder getService(int binderCode, String serviceName) {
        if (remoteManager != null) {
            return remoteManager.queryService(binderCode, serviceName);
        }
        return null;
    }

    public static String getProcessSuffix(int type) {
        switch (type) {
            case FLAG_PROCESS_TYPE_HMP: {
                return "techain";
            }
            default:
                break;
        }
        // Every type other than HMP has an empty suffix.
        return "";
    }

    private static void initProcessInfo() {
        processName = resolveProcessName();
        processType = classifyProcess(processName);
    }

    public static void init(Application app) {
        application = app;
        packageName = application.getPackageName();
        remoteManager = new RemoteServiceManager(packageName);
        initProcessInfo();
    }

    public static Context getContext(){
        return application;
    }

    public static void publishService(int binderCode, String serviceName, Class<? extends Binder> clazz) {
        if (remoteManager != null)
            remoteManager.publishService(binderCode, serviceName, clazz);
    }

    public static String getProcessName() {
        if (TextUtils.isEmpty(processName)) {
            initProcessInfo();
        }
        return processName;
    }

    public static int getProcessType() {
        // A process that really is unknown stays -1, so every call repeats the full name
        // resolution.
        if (processType == FLAG_PROCESS_TYPE_UNKNOWN) {
            initProcessInfo();
        }
        return processType;
    }
}
