/*
 * Static helpers that tell which process and package the running code belongs to. The current
 * process name is found by matching this process's pid against ActivityManager's list of running
 * processes. isMainProcess and isVpnProcess compare that name with the package name or with a
 * string resource. When a lookup fails the name is empty, which never equals a package name, so
 * isMainProcess then returns false.
 */
package app.transport;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> allProcess = mActivityManager.getRunningAppProcesses();
        if (allProcess == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo info : allProcess) {
            if(info.pid == pid) {
                return info.processName;
            }
        }
        return "";
    }

    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        return context.getPackageName().equals(processName);
    }

    public static boolean isOwnPackageUid(Context context, int uid) {
        // getPackagesForUid can return null for an unknown uid. Both that case and a list that
        // lacks this package give false.
        String[] allowed = context.getPackageManager().getPackagesForUid(uid);
        if(allowed != null) {
            for (String item : allowed) {
                if (item.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isVpnProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // getIdentifier returns 0 when no string resource named vpn_process_name exists, and
        // getString(0) then throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier("vpn_process_name", "string", context.getPackageName());
        String vpnProcessName = context.getResources().getString(resId);
        // The resource value matches either when appended to the package name or on its own.
        return (context.getPackageName() + vpnProcessName).equals(processName)
                || vpnProcessName.equals(processName);
    }
}
