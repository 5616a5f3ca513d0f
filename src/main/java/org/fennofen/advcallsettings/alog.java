/*
 * Shows the dial history: after the first layout it loads the scrolltext layout and sets _label1
 * either to the log file that adetail names or to a fixed message. The lifecycle is the one ahelp
 * uses. processBA is built only for the first instance, and WaitForLayout polls every 5 ms until
 * the layout has a width. afterFirstLayout then creates the activity BA and wrapper and runs
 * main's process globals, globals and activity_create, passing the isFirst flag. The static subs
 * reach the live instance through mostCurrent, which onPause clears and onResume sets.
 */
package org.fennofen.advcallsettings;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class alog extends Activity {
	public static alog mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return alog.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.advcallsettings", "org.fennofen.advcallsettings.alog");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every new instance, so each one waits for its own layout even after an earlier
		// instance got past it.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.advcallsettings", "org.fennofen.advcallsettings.alog");
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (alog) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scrolltext",mostCurrent.activityBA);
// The file named by adetail's static _logfilename is looked up in the default external folder.
// Until it exists, the fixed message is shown, and MenuTest expects exactly that text before
// anything has been dialed.
if (File.Exists(File.getDirDefaultExternal(),adetail._logfilename)) { 
mostCurrent._label1.setText(File.ReadString(File.getDirDefaultExternal(),adetail._logfilename));
 }else {
mostCurrent._label1.setText("There is no history yet.");
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

public static void initializeProcessGlobals() {
             try {
                // main's initializeProcessGlobals is found by name under the application's package
                // and called as a static method with no arguments. Any failure, such as a missing
                // class or method, comes back as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
}
