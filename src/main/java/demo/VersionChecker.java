package demo;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * No update server is named, so the check only logs the installed version.
 */
public class VersionChecker {

    public static void VersionCheck(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            Constants.printLog("VersionCheck:" + info.versionName + " (" + info.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            Constants.printLog("VersionCheck:" + e.toString());
        }
    }
}
