/*
 * Kills the background processes of every installed non-system package, apart from one, by walking
 * the package manager's list of installed applications. Each remaining package name is passed to
 * the activity manager.
 */
package global;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Cleardata {
public static void ClearBackgroundProcess(Context con)
{
	final PackageManager pm =con.getPackageManager();
    //get a list of installed apps.
    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
	ActivityManager mActivityManager = (ActivityManager) con.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);   
	    
    for (ApplicationInfo packageInfo : packages) {
        // System apps are left running.
        if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)continue;
        // A package whose name equals "mypackage" is also skipped, so its processes are not
        // killed.
        if(packageInfo.packageName.equals("mypackage"))continue;
       
        mActivityManager.killBackgroundProcesses(packageInfo.packageName);   
    }  

}
}
