/*
 * Runs the main screen of the app and connects the Android activity lifecycle to the B4A event
 * subs in the same class. Android callbacks such as onCreate, onResume, onPause, key presses and
 * menu creation are turned into events raised on the shared processBA, and those events reach the
 * static underscore methods below. The screen is built only after the root layout has been
 * measured. It then shows five tabs of list entries, an ad banner, an options menu and an about
 * overlay. The selected operation mode is restored when the screen is created and saved on every
 * pause.
 */
package org.fennofen.advcallsettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in front. It is set in onCreate and onResume and cleared in
	 * onPause, and the static event subs reach views and activityBA through it.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured root layout, so afterFirstLayout runs
	 * only once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It chooses between
	 * creating processBA and finishing a previous instance.
	 */
	static boolean isFirst = true;
    /**
     * Ensures initializeProcessGlobals runs the four _process_globals methods only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that is created once and used for hooks, sub lookups and raising every
	 * event. Unlike activityBA, it outlives each activity instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, created in afterFirstLayout. It stays null until then, and onResume and
	 * onPause check it.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected by addMenuItem before Android asks for the options menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    	
        /**
         * Caches whether an activity_keypress sub exists. Null means it has not been looked up
         * yet.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
/**
 * View wrappers bound from the loaded layouts. _globals gives each one a fresh wrapper before
 * activity_create runs.
 */
public anywheresoftware.b4a.objects.TabHostWrapper _tabhost1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview3 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview4 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.admobwrapper.AdViewWrapper _adview = null;
public org.fennofen.advcallsettings.ahelp _helpactivity = null;
public org.fennofen.advcallsettings.adetail _detailactivity = null;
public org.fennofen.advcallsettings.alog _logactivity = null;
public static String  _package_name = "";
/**
 * Pixel sizes computed once per process in _process_globals and used by the layout code in
 * _activity_create.
 */
public static int  _sidepadding = 0;
public static int  _labelheight = 0;
public static int  _bottombarheight = 0;
public static int  _primarytextsize = 0;
public static int  _secondarytextsize = 0;
public static String  _settingsfilename = "";
public static String  _modekey = "";
/**
 * Key of the last tapped list entry as "tab-position", with the text of that entry in
 * _selecteditemtext. They are public static so other classes can read them.
 */
public static String  _selecteditemkey = "";
public static String  _selecteditemtext = "";
/**
 * 1 selects the green title and the "Dialing Mode" choice, and 0 selects the white title and
 * "Reference Mode". It is persisted through _settingsmap.
 */
public static int  _operationmode = 0;
public static anywheresoftware.b4a.objects.collections.Map  _settingsmap = null;
/**
 * Set by the first back press so that a second back press, with no other action in between, exits.
 */
public static boolean  _exitpending = false;

/**
 * Returns true if the mostCurrent of any of the four activity classes is non-null. Since
 * mostCurrent is cleared in onPause, this means one of them has been created or resumed and not
 * yet paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (ahelp.mostCurrent != null);
vis = vis | (adetail.mostCurrent != null);
vis = vis | (alog.mostCurrent != null);
return vis;}
 public static Class<?> getObject() {
  return main.class;
 }
@Override
    public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
        // A hook that returns true takes the key completely, and no event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
          onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, back is consumed at once and its event runs later through the
            // handler. A finish() caused by the event then happens outside this callback.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so an unconsumed result can still fall
                // through to super.onKeyDown.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result counts as consumed. A false result for
		 * back finishes the activity, and any other false result returns false so the caller
		 * passes the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
@Override
    public boolean onKeyUp(final int keyCode, final android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
          onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as key down: a null or true result from activity_keyup consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA, loads the sub table for this class
        // and records the screen density. Later creations finish an older instance that paused
        // without finishing, unless that instance is this one.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.advcallsettings", "org.fennofen.advcallsettings.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the reference to the old activityBA. afterFirstLayout replaces it once the new one
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Building the screen is delayed until the layout has a size. WaitForLayout is posted
        // after 5 ms when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It gives up quietly if layout
	 * already finished or no instance is current. It then stores the measured size in the layout
	 * params and builds the screen.
	 */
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
	/**
	 * Order matters here. activityBA and _activity must exist before the globals and create
	 * events, because _globals and _activity_create reach views through mostCurrent. isFirst is
	 * cleared only after activity_create has seen it.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.advcallsettings", "org.fennofen.advcallsettings.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views of this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.advcallsettings.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, because _activity_create reads the pixel sizes and the
        // settings file name that _process_globals sets.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Refreshes the options menu through reflection so the menu items added in activity_create
        // appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
    /**
     * Called while activity_create adds menu items. The list is built lazily and keeps the order
     * in which items were added.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }        
        // A hook that returns true replaces the menu built from menuItems.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Items flagged for the bar are shown as actions when there is room. The
                    // reflection call fails quietly on older platforms.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased with "_click" appended, so the item "mMode" raises
            // "mmode_click", which reaches _mmode_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises its event. Other items go to the platform default, because their
        // clicks are already handled by B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
        @Override
        protected void onStart() {
            super.onStart();
            processBA.runHook("onstart", this, null);
        }
        @Override
        protected void onStop() {
            super.onStop();
            processBA.runHook("onstop", this, null); 
        }
@Override
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	 // The focus event is raised only when a sub for it exists.
       	 if (processBA.subExists("activity_windowfocuschanged"))
       		 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
            // Raises the click event with the item title as its sender and consumes the click.
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the new one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
@Override
	public void onPause() {
		super.onPause();
        // If the activity is paused before afterFirstLayout has built it, no pause event is raised
        // and the state is left unchanged.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is taken from isFinishing. Back, exit and finish() pass true, while a pause
        // caused by the system passes false.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout, ResumeMessage and isAnyActivityVisible treat
        // this instance as not current.
        mostCurrent = null;
        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On a first creation activityBA is still null and afterFirstLayout raises resume itself.
        // Later resumes post ResumeMessage instead.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, only if the instance it was posted for is still current when
     * it runs. A pause in between makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request code and result code, not the result data.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and gives this instance fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported, paired with whether it was granted. An empty
        // result reports "" and false.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }

public static String _activity_create(boolean _firsttime) throws Exception{
int _adheight = 0;
float _heightdip = 0f;
// A toast is shown only on the first creation in the process.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Loading, please wait...",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"","",mostCurrent._adview.SIZE_SMART_BANNER);
 // the banner height follows the screen height in dip
_heightdip = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// Picks the banner height from the screen height in dip. For example, 1920 px at scale 3 gives 640
// dip, which selects the 50 dip band, or 150 px. Screens up to 400 dip get 32 dip and screens
// above 720 dip get 90 dip.
if (_heightdip<=400) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_heightdip>400 && _heightdip<=720) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner spans the full width and sits on the bottom edge, with its top at 100%y minus the
// banner height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),_adheight);
mostCurrent._adview.BringToFront();
mostCurrent._adview.LoadAd();
// B4A binds the views in the loaded layout to the fields of the same names, so the panels and the
// tab host below are filled in from here.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// panel1 holds the about content. It is detached here and added back into panel0 only by
// _mabout_click.
mostCurrent._panel1.RemoveView();
mostCurrent._panel0.BringToFront();
// Five tabs each use the same icon for both states, and each loads the layout named by its last
// argument. The tab order gives the index 0 to 4 that getCurrentTab puts into _selecteditemkey.
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"Call Forwarding",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_cf.png").getObject(),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_cf.png").getObject(),"tab_cf");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"Call Barring",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_cb.png").getObject(),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_cb.png").getObject(),"tab_cb");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"Line ID",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_li.png").getObject(),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_li.png").getObject(),"tab_li");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"Others",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_others.png").getObject(),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_others.png").getObject(),"tab_others");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"Codes",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_codes.png").getObject(),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_tab_codes.png").getObject(),"tab_codes");
mostCurrent._activity.AddMenuItem2("Operation","mMode",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_mode.png").getObject());
mostCurrent._activity.AddMenuItem2("History","mLog",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_log.png").getObject());
mostCurrent._activity.AddMenuItem2("Help","mHelp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_help.png").getObject());
mostCurrent._activity.AddMenuItem2("About","mAbout",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_about.png").getObject());
mostCurrent._activity.AddMenuItem2("\u2606 Ad-Free \u2606","mAdfree",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_adfree.png").getObject());
mostCurrent._activity.AddMenuItem2("Exit","mExit",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_exit.png").getObject());
// Text sizes are set on both row templates of each list before any rows are added.
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize(_secondarytextsize);
mostCurrent._listview2.getSingleLineLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview2.getTwoLinesLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview2.getTwoLinesLayout().SecondLabel.setTextSize(_secondarytextsize);
mostCurrent._listview3.getSingleLineLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview3.getTwoLinesLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview3.getTwoLinesLayout().SecondLabel.setTextSize(_secondarytextsize);
mostCurrent._listview4.getSingleLineLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview4.getTwoLinesLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview4.getTwoLinesLayout().SecondLabel.setTextSize(_secondarytextsize);
mostCurrent._listview5.getSingleLineLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview5.getTwoLinesLayout().Label.setTextSize(_primarytextsize);
mostCurrent._listview5.getTwoLinesLayout().SecondLabel.setTextSize(_secondarytextsize);
// The row position is the second half of the item key. For example, CFNRy at position 2 on tab 0
// gives "0-2".
mostCurrent._listview1.AddTwoLines("CFU","Call Forwarding Unconditional");
mostCurrent._listview1.AddTwoLines("CFB","Call Forwarding on Mobile Subscriber Busy");
mostCurrent._listview1.AddTwoLines("CFNRy","Call Forwarding on No Reply");
mostCurrent._listview1.AddTwoLines("CFNRc","Call Forwarding on Not Reachable");
mostCurrent._listview1.AddTwoLines("All Conditional Call Forwarding","CFB, CFNRy and CFNRc Services");
mostCurrent._listview1.AddTwoLines("All Call Forwarding","CFU and All Conditional Call Forwarding");
mostCurrent._listview2.AddTwoLines("BAOC","Barring of All Outgoing Calls");
mostCurrent._listview2.AddTwoLines("BOIC","Barring of Outgoing International Calls");
mostCurrent._listview2.AddTwoLines("BOIC-exHC","BOIC except to Home Country");
mostCurrent._listview2.AddTwoLines("BAIC","Barring of All Incoming Calls");
mostCurrent._listview2.AddTwoLines("BIC-Roam","Barring of Incoming Calls when Roaming");
mostCurrent._listview2.AddTwoLines("All Outgoing Call Barring","BAOC, BOIC and BOIC-exHC Services");
mostCurrent._listview2.AddTwoLines("All Incoming Call Barring","BAIC and BIC-Roam Services");
mostCurrent._listview2.AddTwoLines("All Call Barring","All Outgoing and Incoming Call Barring");
mostCurrent._listview2.AddSingleLine("Call Barring Password");
mostCurrent._listview3.AddTwoLines("CLIP","Calling Line Identification Presentation");
mostCurrent._listview3.AddTwoLines("CLIR","Calling Line Identification Restriction");
mostCurrent._listview3.AddTwoLines("COLP","Connected Line Identification Presentation");
mostCurrent._listview3.AddTwoLines("COLR","Connected Line Identification Restriction");
mostCurrent._listview4.AddTwoLines("CW","Call Waiting");
mostCurrent._listview4.AddTwoLines("HOLD","Call Hold");
mostCurrent._listview4.AddTwoLines("ECT","Explicit Call Transfer");
mostCurrent._listview4.AddTwoLines("MPTY","Multi-Party");
mostCurrent._listview5.AddTwoLines("PIN","Personal Identification Number");
mostCurrent._listview5.AddTwoLines("PUK","PIN Unblocking Key");
mostCurrent._listview5.AddTwoLines("PIN2","Personal Identification Number 2");
mostCurrent._listview5.AddTwoLines("PUK2","PIN2 Unblocking Key");
mostCurrent._listview5.AddTwoLines("IMEI","International Mobile Equipment Identity");
mostCurrent._listview5.AddTwoLines("*#*#INFO#*#*","Android code for Testing menu");
mostCurrent._listview5.AddTwoLines("*#*#CHECKIN#*#*","Android code for checking OTA updates");
mostCurrent._listview5.AddTwoLines("*#*#TALK#*#*","Android code for GTalk Service Monitor");
// panel0 covers the whole activity. The tab host stops above the banner.
mostCurrent._panel0.SetLayout((int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._tabhost1.SetLayout((int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_adheight));
mostCurrent._label1.SetLayout((int) (0),(int) (0),mostCurrent._tabhost1.getWidth(),_labelheight);
// Each list sits under its label, narrowed by four side paddings and shortened by the bottom bar
// and label heights. At scale 3, a 1080 by 1770 tab host gives 1080-60=1020 px width and
// 1770-249-90=1431 px height.
mostCurrent._listview1.SetLayout((int) (0),_labelheight,(int) (mostCurrent._tabhost1.getWidth()-_sidepadding*4),(int) (mostCurrent._tabhost1.getHeight()-_bottombarheight-_labelheight));
mostCurrent._label2.SetLayout((int) (0),(int) (0),mostCurrent._tabhost1.getWidth(),_labelheight);
mostCurrent._listview2.SetLayout((int) (0),_labelheight,(int) (mostCurrent._tabhost1.getWidth()-_sidepadding*4),(int) (mostCurrent._tabhost1.getHeight()-_bottombarheight-_labelheight));
mostCurrent._label3.SetLayout((int) (0),(int) (0),mostCurrent._tabhost1.getWidth(),_labelheight);
mostCurrent._listview3.SetLayout((int) (0),_labelheight,(int) (mostCurrent._tabhost1.getWidth()-_sidepadding*4),(int) (mostCurrent._tabhost1.getHeight()-_bottombarheight-_labelheight));
mostCurrent._label4.SetLayout((int) (0),(int) (0),mostCurrent._tabhost1.getWidth(),_labelheight);
mostCurrent._listview4.SetLayout((int) (0),_labelheight,(int) (mostCurrent._tabhost1.getWidth()-_sidepadding*4),(int) (mostCurrent._tabhost1.getHeight()-_bottombarheight-_labelheight));
mostCurrent._label5.SetLayout((int) (0),(int) (0),mostCurrent._tabhost1.getWidth(),_labelheight);
mostCurrent._listview5.SetLayout((int) (0),_labelheight,(int) (mostCurrent._tabhost1.getWidth()-_sidepadding*4),(int) (mostCurrent._tabhost1.getHeight()-_bottombarheight-_labelheight));
// Each tab label gets its own text color.
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (138),(int) (9)));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (94),(int) (87)));
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (216),(int) (230)));
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (196),(int) (219),(int) (149)));
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (180),(int) (180)));
 // restore the saved operation mode, defaulting to 1
_settingsmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_settingsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
// GetDefault returns 1 when the key is absent. ObjectToNumber converts the stored value back to a
// number.
_operationmode = (int) (BA.ObjectToNumber(_settingsmap.GetDefault((Object)(_modekey),(Object)(1))));
 }else {
_operationmode = (int) (1);
 };
// The title color shows the mode: green for 1 and white otherwise.
if (_operationmode==1) { 
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (146),(int) (230),(int) (46)));
 }else {
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consume = false;
_consume = false;
 // back closes the about panel, or needs a second press to exit
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// With the overlay hidden, the first back press shows a toast, sets _exitpending and consumes the
// key. The second press returns false, and runDirectly then finishes the activity.
if (mostCurrent._panel0.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (_exitpending==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press again to exit",anywheresoftware.b4a.keywords.Common.False);
_exitpending = anywheresoftware.b4a.keywords.Common.True;
_consume = anywheresoftware.b4a.keywords.Common.True;
 }else {
_consume = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// With the overlay visible, back removes the first child of panel0 and hides the overlay instead
// of exiting.
_consume = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panel0.RemoveViewAt((int) (0));
mostCurrent._panel0.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_MENU) {
// The menu key is consumed only while the overlay is visible, which keeps the options menu closed
// over it.
_consume = mostCurrent._panel0.getVisible();
 }else {
_consume = anywheresoftware.b4a.keywords.Common.False;
 };
return _consume;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._adview.Pause();
// The mode is written on every pause, not only when the user closes the activity, so a process
// kill keeps the last choice.
_settingsmap.Put((Object)(_modekey),(Object)(_operationmode));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_settingsmap);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._adview.Resume();
return "";
}
public static String  _button1_click() throws Exception{
// Detaches the about content and hides the overlay. This is the same result as pressing back while
// it is shown.
mostCurrent._panel1.RemoveView();
mostCurrent._panel0.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Fresh wrappers for this instance. They are replaced on each creation, so no view wrapper
 * survives from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._tabhost1 = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview3 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview4 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview5 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelv = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Each new instance starts without a pending exit.
_exitpending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adview = new anywheresoftware.b4a.objects.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Each list's handler clears the pending exit and records the tab index and row position, for
 * example tab 1 row 3 as "1-3", together with the row's text, before starting the detail activity.
 * The other four handlers work the same way.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
_selecteditemkey = BA.NumberToString(mostCurrent._tabhost1.getCurrentTab())+"-"+BA.NumberToString(_position);
_selecteditemtext = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._detailactivity.getObject()));
return "";
}
public static String  _listview2_itemclick(int _position,Object _value) throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
_selecteditemkey = BA.NumberToString(mostCurrent._tabhost1.getCurrentTab())+"-"+BA.NumberToString(_position);
_selecteditemtext = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._detailactivity.getObject()));
return "";
}
public static String  _listview3_itemclick(int _position,Object _value) throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
_selecteditemkey = BA.NumberToString(mostCurrent._tabhost1.getCurrentTab())+"-"+BA.NumberToString(_position);
_selecteditemtext = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._detailactivity.getObject()));
return "";
}
public static String  _listview4_itemclick(int _position,Object _value) throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
_selecteditemkey = BA.NumberToString(mostCurrent._tabhost1.getCurrentTab())+"-"+BA.NumberToString(_position);
_selecteditemtext = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._detailactivity.getObject()));
return "";
}
public static String  _listview5_itemclick(int _position,Object _value) throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
_selecteditemkey = BA.NumberToString(mostCurrent._tabhost1.getCurrentTab())+"-"+BA.NumberToString(_position);
_selecteditemtext = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._detailactivity.getObject()));
return "";
}
public static String  _mabout_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pkg = null;
_pkg = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_exitpending = anywheresoftware.b4a.keywords.Common.False;
// Reads the version name and icon of the package named by _package_name from the package manager.
mostCurrent._labelv.setText(_pkg.GetVersionName(_package_name));
mostCurrent._imageview1.setBackground(_pkg.GetApplicationIcon(_package_name));
// The border is drawn on panel1 before the panel is shown.
_drawpanelborder(mostCurrent._panel1,(float) (2),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._panel0.setVisible(anywheresoftware.b4a.keywords.Common.True);
 // center the about panel on the screen
mostCurrent._panel0.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) ((mostCurrent._activity.getWidth()-mostCurrent._panel1.getWidth())/(double)2),(int) ((mostCurrent._activity.getHeight()-mostCurrent._panel1.getHeight())/(double)2),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
public static String  _madfree_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _in = null;
_in = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Starts a browser intent for a market URI. It does not touch _exitpending.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.OpenBrowser("market://details?id=org.fennofen.advcallsettings.plus")));
return "";
}
public static String  _mexit_click() throws Exception{
// Finishes at once, without the double back press confirmation.
mostCurrent._activity.Finish();
return "";
}
public static String  _mhelp_click() throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._helpactivity.getObject()));
return "";
}
public static String  _mlog_click() throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._logactivity.getObject()));
return "";
}
public static String  _mmode_click() throws Exception{
String[] _items = null;
int _selecteditem = 0;
// The array index equals the mode value, so passing _operationmode as the checked index preselects
// the current mode.
_items = new String[(int) (2)];
java.util.Arrays.fill(_items,"");
_selecteditem = 0;
_exitpending = anywheresoftware.b4a.keywords.Common.False;
_items[(int) (0)] = "Reference Mode";
_items[(int) (1)] = "Dialing Mode";
_selecteditem = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_items),"Select Operation Mode",_operationmode,mostCurrent.activityBA);
// Cancel leaves the mode and the title color unchanged. Index 1 selects mode 1 and index 0 selects
// mode 0.
if (_selecteditem!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (_selecteditem==1) { 
_operationmode = (int) (1);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (146),(int) (230),(int) (46)));
 }else {
_operationmode = (int) (0);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 };
return "";
}
public static String  _panel0_click() throws Exception{
return "";
}
public static String  _drawpanelborder(anywheresoftware.b4a.objects.PanelWrapper _panel,float _borderthickness,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
float _offset = 0f;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 // inset by half the stroke so the whole border stays inside the panel
_offset = (float) (_borderthickness/(double)2);
_r.Initialize((int) (_offset),(int) (_offset),(int) (_panel.getWidth()-_offset),(int) (_panel.getHeight()-_offset));
_cvs.Initialize((android.view.View)(_panel.getObject()));
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,anywheresoftware.b4a.keywords.Common.False,_borderthickness);
return "";
}

public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a failure does not run the calls again. The failure is
    // rethrown unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // main's globals run first, followed by the other three classes.
		        main._process_globals();
ahelp._process_globals();
adetail._process_globals();
alog._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
_package_name = "";
_package_name = BA.__b(new byte[]{}, 724789);
_sidepadding = 0;
// DipToCurrent scales dip by the device density. At scale 3, the 5 dip padding is 15 px and the 30
// dip label is 90 px.
_sidepadding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_labelheight = 0;
_labelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_bottombarheight = 0;
// The bottom bar is 83 dip, which is 249 px at scale 3.
_bottombarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60+23));
_primarytextsize = 0;
_primarytextsize = (int) (18);
_secondarytextsize = 0;
_secondarytextsize = (int) (15);
_settingsfilename = "";
_settingsfilename = BA.__b(new byte[]{}, 864591);
_modekey = "";
_modekey = BA.__b(new byte[]{}, 525591);
_selecteditemkey = "";
_selecteditemtext = "";
_operationmode = 0;
// An empty map. _activity_create initializes it and replaces it when the settings file exists.
_settingsmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _tabhost1_tabchanged() throws Exception{
// Changing tabs cancels a pending exit, so the next back press shows the toast again.
_exitpending = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
