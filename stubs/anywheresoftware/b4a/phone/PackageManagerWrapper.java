// Stand-in for the runtime library (stubs/): an installed package's version name and icon, by package name.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
    public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }

    public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getApplicationIcon(packageName);
    }
}
