/*
 * Shows the help text for one selected phone setting and offers up to six action buttons. The
 * buttons build MMI command strings from the selected key and from inputs typed into overlay
 * dialogs. In operation mode 1 the command is dialled or opened as a tel: link. In any other mode
 * it is only shown in a message box. Android callbacks are passed to the B4A runtime in processBA,
 * which raises the lowercase event subs further down. onCreate waits for the first layout pass,
 * then creates activityBA and raises activity_create. State is shared through static fields here
 * and in main (_selecteditemkey, _selecteditemtext, _operationmode, _settingsmap). Confirmed
 * commands are appended to a log file, and entered values are saved to a map file.
 */
package org.fennofen.advcallsettings;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only the instance in mostCurrent is driven by the event subs. Static fields outlive each
 * instance within the process, so a recreated activity sees isFirst false and reuses processBA.
 */
public class adetail extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static event sub reaches the
	 * views through it, so those subs only work while an instance is in the foreground.
	 */
	public static adetail mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout more than once for each onCreate, which
	 * sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; its value is passed to that sub as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so a later onCreate can finish a
     * lingering older instance. Cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Pixel sizes filled in _process_globals: 5 dip for the scroll view margin and 50 dip for each
     * of the two button rows.
     */
    public static int _panelmargin = 0;
    public static int _buttonrowheight = 0;
    /**
     * An asset file name is prefix + name + suffix. For example, key "2-1" gives the detail text
     * file and "inv_clir" gives its instruction file.
     */
    public static String _assetpathprefix = "";
    public static String _assetpathsuffix = "";
    /**
     * Name of the append-only log written by _appendlog in the default external folder.
     */
    public static String _logfilename = "";
    /**
     * Name of the map file in the internal folder that holds main._settingsmap; it is re-read
     * before most lookups and rewritten after each change.
     */
    public static String _mapfilename = "";
    /**
     * Map key for the saved forwarding numbers, stored as one string separated by semicolons.
     */
    public static String _numberlistkey = "";
    /**
     * Map key that _button10_click and the key-'1' branch of _button12_click write the last
     * entered value under; _showcallpanel and _button1_click read it back.
     */
    public static String _lastnumberkey = "";
    /**
     * Map keys under which _button12_click stores entered codes and from which _showpasswordpanel
     * prefills the first field.
     */
    public static String _pinkey = "";
    public static String _pukkey = "";
    public static String _pin2key = "";
    public static String _puk2key = "";
    /**
     * Put in front of each confirmation question built in the click handlers.
     */
    public static String _confirmprefix = "";
    /**
     * Appended to a command shown in a message box when the command would otherwise be dialled
     * through _callnumber.
     */
    public static String _tap_call = "";

        public static Class<?> getObject() {
		return adetail.class;
	}
    /**
     * Cached on the first key event so subExists is not looked up again; null means not yet
     * checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event sub sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and newer the back key is handled by a posted HandleKeyDelayed and true is
			// returned at once. The activity then finishes later, only if activity_keypress
			// returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys run the sub synchronously, and its result decides whether the
				// framework also handles the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result is treated like true, so the key is consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first instance creates the process-wide BA, loads the event subs of this class and
		// records the display density once.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.advcallsettings", "org.fennofen.advcallsettings.adetail");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (adetail).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // The weak reference to the old activityBA is cleared until afterFirstLayout sets a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper. When the helper returns true, the first layout poll
        // is posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then copies the measured size
	 * into the layout params and calls afterFirstLayout. It stops early if that already ran or no
	 * instance is current.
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
     * Builds activityBA and the activity wrapper, creates the globals, then raises activity_create
     * followed by activity_resume. _globals must run first because activity_create reads the view
     * wrappers it creates.
     */
    private void afterFirstLayout() {
        // An instance replaced while its layout was pending does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.advcallsettings", "org.fennofen.advcallsettings.adetail");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance adds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.advcallsettings.adetail", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Delegates to main's initializeProcessGlobals through reflection before this instance's
        // globals are created.
        initializeProcessGlobals();		
        // Raises "globals", which runs _globals and gives this instance fresh view wrappers.
        initializeGlobals();
        
            BA.LogInfo("** Activity (adetail) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create so every later instance is created with FirstTime false.
		isFirst = false;
		// activity_create may have let another instance become current; in that case resume is not
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (adetail) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the menu to be rebuilt through reflection, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Items must be added before onCreateOptionsMenu runs, which builds the menu from this list;
     * the first call creates the list.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
       
		// With no items added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
            // lowercase.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item is left to the
    // superclass.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item's title as the sender and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
        // Before the first layout there is no wrapper, so no pause event is raised.
        if (_activity == null)
            return;
        // Open dialogs are dismissed before activity_pause runs.
        Msgbox.dismiss(true);
            BA.LogInfo("** Activity (adetail) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the event subs have no current instance until onResume sets mostCurrent
        // again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised directly, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds its activity weakly and raises activity_resume only if that activity is still
      * mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (adetail) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime receives the result first; the hook then gets the codes without the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		Object[] o;
		// Only the first permission is reported. An empty array yields an empty name and false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
	}

/**
 * View wrappers are created empty in _globals and bound when LoadLayout("detail") runs. panel1
 * holds the service dialog (button7, button8, edittext1, spinner1, spinner2), panel2 the call
 * dialog (button10, edittext2, spinner3) and panel3 the password dialog (button12, edittext3 to
 * edittext5).
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeld = null;
/**
 * Used to read the label's real height after its text is set, so the scroll panel can be sized to
 * it.
 */
public anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
/**
 * panel0 covers the whole activity and hosts one dialog panel at a time.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext5 = null;
/**
 * Banner at the top of the screen, paused and resumed with the activity.
 */
public AdViewWrapper _adview = null;
public org.fennofen.advcallsettings.main _main = null;
public org.fennofen.advcallsettings.ahelp _ahelp = null;
public org.fennofen.advcallsettings.alog _alog = null;

 /**Called when the activity is first created.*/
public static String _activity_create(boolean _firsttime) throws Exception{
float _heightdip = 0f;
int _adheight = 0;
int _bottomrowtop = 0;
int _buttonwidth = 0;
int _toprowtop = 0;
String _s = "";
// Banner ad wrapper initialised with smart banner size before it is added to the activity.
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"","",AdViewWrapper.SIZE_SMART_BANNER);
// Device height in dip decides the banner height
_heightdip = (float) ((double) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// For example, a 1920 px tall screen at scale 3 is 640 dip, which falls in the middle band and
// gets a 50 dip banner. An 800 dip screen gets 90 dip.
if (_heightdip<=400) { 
_adheight = Common.DipToCurrent(32);
 }else if(_heightdip>400 && _heightdip<=720) { 
_adheight = Common.DipToCurrent(50);
 }else {
_adheight = Common.DipToCurrent(90);
 };
// The banner spans the full width at the top, so the loaded layout and the scroll view start below
// _adheight.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_adheight);
mostCurrent._adview.BringToFront();
mostCurrent._adview.LoadAd();
mostCurrent._activity.LoadLayout("detail",mostCurrent.activityBA);
mostCurrent._activity.setTitle(main._selecteditemtext);
// Mode 1 uses green title and text colours; any other mode uses white.
if (main._operationmode==1) { 
mostCurrent._activity.setTitleColor(Colors.RGB(146,230,46));
mostCurrent._labeld.setTextColor(Colors.RGB(174,231,107));
 }else {
mostCurrent._activity.setTitleColor(Colors.White);
mostCurrent._labeld.setTextColor(Colors.White);
 };
// The three dialog panels leave the layout so the show functions can add one at a time into
// panel0. The label leaves so it can be moved into the scroll panel.
mostCurrent._panel1.RemoveView();
mostCurrent._panel2.RemoveView();
mostCurrent._panel3.RemoveView();
mostCurrent._panel0.BringToFront();
mostCurrent._labeld.RemoveView();
// panel0 is stretched over the whole activity so a dialog added to it can be centred.
mostCurrent._panel0.SetLayout(0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// Two rows of three buttons at the bottom of the screen
_bottomrowtop = mostCurrent._activity.getHeight()-_buttonrowheight;
// With a 1080 px width each button is 360 px wide. With 1920 px height and 150 px rows, the bottom
// row starts at 1770 and the top row at 1620.
_buttonwidth = (int) (mostCurrent._activity.getWidth()/3.0);
mostCurrent._button4.SetLayout(0,_bottomrowtop,_buttonwidth,_buttonrowheight);
mostCurrent._button5.SetLayout(_buttonwidth,_bottomrowtop,_buttonwidth,_buttonrowheight);
mostCurrent._button6.SetLayout(_buttonwidth*2,_bottomrowtop,_buttonwidth,_buttonrowheight);
_toprowtop = mostCurrent._activity.getHeight()-_buttonrowheight*2;
mostCurrent._button1.SetLayout(0,_toprowtop,_buttonwidth,_buttonrowheight);
mostCurrent._button2.SetLayout(_buttonwidth,_toprowtop,_buttonwidth,_buttonrowheight);
mostCurrent._button3.SetLayout(_buttonwidth*2,_toprowtop,_buttonwidth,_buttonrowheight);
// The scroll view fills the space between the banner and the top button row, minus the margin.
// With a 150 px banner, a 15 px margin and the top row at 1620, its height is 1455.
mostCurrent._scrollview2.SetLayout(_panelmargin,_adheight,mostCurrent._activity.getWidth()-_panelmargin,_toprowtop-_panelmargin-_adheight);
// A height of -2 lets the label size itself to its text.
mostCurrent._scrollview2.getPanel().AddView(mostCurrent._labeld.getObject(),0,0,mostCurrent._scrollview2.getPanel().getWidth(),-2);
// Character n of the flag string enables button n+1. Key "0-4" gives "101101", so buttons 2 and 5
// are disabled.
_s = _getbuttonflags(main._selecteditemkey);
mostCurrent._button1.setEnabled(_isenabledflag(BA.ObjectToString(_s.charAt(0))));
mostCurrent._button2.setEnabled(_isenabledflag(BA.ObjectToString(_s.charAt(1))));
mostCurrent._button3.setEnabled(_isenabledflag(BA.ObjectToString(_s.charAt(2))));
mostCurrent._button4.setEnabled(_isenabledflag(BA.ObjectToString(_s.charAt(3))));
mostCurrent._button5.setEnabled(_isenabledflag(BA.ObjectToString(_s.charAt(4))));
mostCurrent._button6.setEnabled(_isenabledflag(BA.ObjectToString(_s.charAt(5))));
mostCurrent._labeld.setText(File.ReadString(File.getDirAssets(),_assetpathprefix+main._selecteditemkey+_assetpathsuffix));
// Lets the label be measured with its new text before its height is read.
Common.DoEvents();
mostCurrent._reflector.Target = mostCurrent._labeld.getObject();
// The scroll panel takes the label's measured height so the whole text can scroll. The width is
// one pixel less than the scroll view.
mostCurrent._scrollview2.getPanel().setHeight((int) BA.ObjectToNumber(mostCurrent._reflector.RunMethod("getHeight")));
mostCurrent._scrollview2.getPanel().setWidth(mostCurrent._scrollview2.getWidth()-1);
return "";
}
/**
 * Back closes an open dialog and consumes the key. Any other case returns false, and for the back
 * key HandleKeyDelayed then finishes the activity.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panel0.getVisible()) { 
_hidepanel();
 }else {
return false;
 };
return true;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._adview.Pause();
return "";
}
public static String _activity_resume() throws Exception{
mostCurrent._adview.Resume();
return "";
}
/**
 * Maps a spinner index to a basic service group code. Index 0 and any unlisted index give an empty
 * string, which callers treat as "no group". spinner1 offers indices 0 to 4, and spinner3 adds
 * index 5.
 */
public static String  _getbasicservicecode(int _scode) throws Exception{
String _c = "";
switch (_scode) {
case 0: {
_c = "";
 break; }
case 1: {
_c = "11";
 break; }
case 2: {
_c = "13";
 break; }
case 3: {
_c = "24";
 break; }
case 4: {
_c = "25";
 break; }
case 5: {
_c = "16";
 break; }
}
;
return _c;
}
/**
 * The first character of the key picks the dialog. '0' opens the Register service dialog with
 * number entry, '1' opens the password dialog seeded from _lastnumberkey, and '4' opens a PIN
 * dialog chosen by the third character.
 */
public static String  _button1_click() throws Exception{
boolean _enabled = false;
boolean _time = false;
String _mmic = "";
String _title = "";
String _pw = "";
String _nw = "";
String _cw = "";
String _pwhint = "";
String _nwhint = "";
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(0),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("4"))) {
case 0: {
// Register starts enabled only if a number is already typed; _edittext1_textchanged keeps it in
// step afterwards.
_enabled = mostCurrent._edittext1.getText().equals("") == false;
// Third characters 0, 1 and 3 hide the no-reply time spinner. Key "0-2" shows it.
if (main._selecteditemkey.charAt(2)==BA.ObjectToChar("0") || main._selecteditemkey.charAt(2)==BA.ObjectToChar("1") || main._selecteditemkey.charAt(2)==BA.ObjectToChar("3")) { 
_time = false;
 }else {
_time = true;
 };
_showservicepanel("Register","Reg",_enabled,true,_time);
 break; }
case 1: {
_showpasswordpanel(_lastnumberkey,main._selecteditemtext,"Old Password:","New Password:","Confirm Password:","Old Password","New Password");
 break; }
case 2: {
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(2),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"))) {
case 0: {
_mmic = _pinkey;
_title = "Change PIN";
_pw = "Old PIN:";
_nw = "New PIN:";
_cw = "Confirm PIN:";
_pwhint = "Old PIN";
_nwhint = "New PIN";
 break; }
case 1: {
_mmic = _pukkey;
_title = "Unblock PIN";
_pw = "PUK:";
_nw = "New PIN:";
_cw = "Confirm PIN:";
_pwhint = "PUK";
_nwhint = "New PIN";
 break; }
case 2: {
_mmic = _pin2key;
_title = "Change PIN2";
_pw = "Old PIN2:";
_nw = "New PIN2:";
_cw = "Confirm PIN2:";
_pwhint = "Old PIN2";
_nwhint = "New PIN2";
 break; }
case 3: {
_mmic = _puk2key;
_title = "Unblock PIN2";
_pw = "PUK2:";
_nw = "New PIN2:";
_cw = "Confirm PIN2:";
_pwhint = "PUK2";
_nwhint = "New PIN2";
 break; }
// An unlisted third character leaves the titles and map key empty and still opens the dialog.
default: {
_pw = "";
_title = "";
_mmic = "";
 break; }
}
;
_showpasswordpanel(_mmic,_title,_pw,_nw,_cw,_pwhint,_nwhint);
 break; }
}
;
return "";
}
/**
 * Builds an activation or deactivation command from the call dialog. The button tag "Act" gives a
 * "*" prefix and "Deact" a "#" prefix. For example, code "33", number 1234 and group index 1 give
 * "*33*1234*11#".
 */
public static String  _button10_click() throws Exception{
String _pn = "";
String _enteredn = "";
String _bc = "";
switch (BA.switchObjectToInt(mostCurrent._button10.getTag(),"Act","Deact")) {
case 0: {
_enteredn = mostCurrent._edittext2.getText();
_bc = _getbasicservicecode(mostCurrent._spinner3.getSelectedIndex());
if ((_bc).equals("") == false) { 
_bc = "*"+_bc;
 };
_pn = "*"+_getmmicode(main._selecteditemkey)+"*"+_enteredn+_bc+"#";
 break; }
case 1: {
_enteredn = mostCurrent._edittext2.getText();
_bc = _getbasicservicecode(mostCurrent._spinner3.getSelectedIndex());
if ((_bc).equals("") == false) { 
_bc = "*"+_bc;
 };
_pn = "#"+_getmmicode(main._selecteditemkey)+"*"+_enteredn+_bc+"#";
 break; }
default: {
_pn = "";
_enteredn = "";
 break; }
}
;
// Mode 1 asks for confirmation, then logs, dials and saves the entered value. Other modes close
// the dialog and show the command.
if (main._operationmode==1) { 
if (Common.Msgbox2(_confirmprefix+mostCurrent._button10.getText().toUpperCase()+" the "+BA.ObjectToString(mostCurrent._activity.getTitle())+" service?","Confirmation","Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_question.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_hidepanel();
// The log gets the command without the barring password
_appendlog(mostCurrent._button10.getText()+" "+BA.ObjectToString(mostCurrent._activity.getTitle())+": "+_pn.substring(0,1)+_getmmicode(main._selecteditemkey)+"*****"+_bc+"#");
_callnumber(_pn);
main._settingsmap.Put(_lastnumberkey,_enteredn);
File.WriteMap(File.getDirInternal(),_mapfilename,main._settingsmap);
 };
 }else {
_hidepanel();
Common.Msgbox(_pn+_tap_call,"MMI Command",mostCurrent.activityBA);
 };
return "";
}
/**
 * Cancel buttons only close the open dialog.
 */
public static String  _button11_click() throws Exception{
_hidepanel();
return "";
}
/**
 * The command puts the old code from edittext3 and the value of edittext4 in the last two fields.
 * The log uses a masked form without the entered codes.
 */
public static String  _button12_click() throws Exception{
String _pn = "";
String _loggedpn = "";
String _newkey = "";
String _action = "";
String _oldkey = "";
_pn = "**"+_getmmicode(main._selecteditemkey)+"*"+mostCurrent._edittext3.getText()+"*"+mostCurrent._edittext4.getText()+"*"+mostCurrent._edittext4.getText()+"#";
// The log gets the command without the entered codes
_loggedpn = "**"+_getmmicode(main._selecteditemkey)+"*****#";
// Key '1' commands are dialled as a call. PIN commands under key '4' are opened as a tel: view
// link instead.
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(0),BA.ObjectToChar("1"),BA.ObjectToChar("4"))) {
case 0: {
if (main._operationmode==1) { 
if (Common.Msgbox2(_confirmprefix+mostCurrent._button12.getText().toUpperCase()+" the "+BA.ObjectToString(mostCurrent._activity.getTitle())+"?","Confirmation","Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_question.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_hidepanel();
_appendlog(mostCurrent._button12.getText()+" "+BA.ObjectToString(mostCurrent._activity.getTitle())+": "+_loggedpn);
_callnumber(_pn);
main._settingsmap.Put(_lastnumberkey,mostCurrent._edittext4.getText());
File.WriteMap(File.getDirInternal(),_mapfilename,main._settingsmap);
 };
 }else {
_hidepanel();
Common.Msgbox(_pn+_tap_call,"MMI Command",mostCurrent.activityBA);
 };
 break; }
case 1: {
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(2),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"))) {
case 0: {
_newkey = _pinkey;
_action = "CHANGE the PIN";
_oldkey = "";
 break; }
case 1: {
_oldkey = _pukkey;
_newkey = _pinkey;
_action = "UNBLOCK the PIN";
 break; }
case 2: {
_newkey = _pin2key;
_action = "CHANGE the PIN2";
_oldkey = "";
 break; }
case 3: {
_oldkey = _puk2key;
_newkey = _pin2key;
_action = "UNBLOCK the PIN2";
 break; }
default: {
_action = "";
_oldkey = "";
_newkey = "";
 break; }
}
;
if (main._operationmode==1) { 
if (Common.Msgbox2(_confirmprefix+_action+"?","Confirmation","Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_question.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_hidepanel();
_appendlog(_action+": "+_loggedpn);
_startviewintent(_pn);
// The old code is stored only for the unblock cases, where _oldkey names the PUK or PUK2 entry.
// The new code is always stored.
if ((_oldkey).equals("") == false) { 
main._settingsmap.Put(_oldkey,mostCurrent._edittext3.getText());
 };
main._settingsmap.Put(_newkey,mostCurrent._edittext4.getText());
File.WriteMap(File.getDirInternal(),_mapfilename,main._settingsmap);
 };
 }else {
_hidepanel();
Common.Msgbox(_pn,"MMI Command",mostCurrent.activityBA);
 };
 break; }
}
;
return "";
}
public static String  _button13_click() throws Exception{
_hidepanel();
return "";
}
/**
 * Builds the status query "*#code#", for example "*#21#" for key "0-0". Keys '0' to '3' dial it,
 * and key '4' opens it as a view link.
 */
public static String  _button2_click() throws Exception{
String _pn = "";
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(0),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"))) {
case 0: 
case 1: 
case 2: 
case 3: {
_pn = "*#"+_getmmicode(main._selecteditemkey)+"#";
if (main._operationmode==1) { 
_callnumber(_pn);
 }else {
Common.Msgbox(_pn+_tap_call,"MMI Command",mostCurrent.activityBA);
 };
 break; }
case 4: {
_pn = "*#"+_getmmicode(main._selecteditemkey)+"#";
if (main._operationmode==1) { 
_startviewintent(_pn);
 }else {
Common.Msgbox(_pn,"MMI Command",mostCurrent.activityBA);
 };
 break; }
}
;
return "";
}
/**
 * Only keys starting with '0' act; they open the Erase dialog without number or time fields.
 */
public static String  _button3_click() throws Exception{
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(0),BA.ObjectToChar("0"))) {
case 0: {
_showservicepanel("Erase","Eras",true,false,false);
 break; }
}
;
return "";
}
/**
 * Case order follows "0","3","1","2". Keys '0' and '3' open the service dialog, '1' opens the call
 * dialog, and '2' builds "*code#" straight away. For example, "2-1" gives "*31#" after
 * confirmation.
 */
public static String  _button4_click() throws Exception{
String _pn = "";
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(0),BA.ObjectToChar("0"),BA.ObjectToChar("3"),BA.ObjectToChar("1"),BA.ObjectToChar("2"))) {
case 0: 
case 1: {
_showservicepanel("Activate","Act",true,false,false);
 break; }
case 2: {
_showcallpanel("Activate","Act");
 break; }
case 3: {
_pn = "*"+_getmmicode(main._selecteditemkey)+"#";
if (main._operationmode==1) { 
if (Common.Msgbox2(_confirmprefix+"Activate".toUpperCase()+" the "+BA.ObjectToString(mostCurrent._activity.getTitle())+" service?","Confirmation","Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_question.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_appendlog("Activate "+BA.ObjectToString(mostCurrent._activity.getTitle())+": "+_pn);
_callnumber(_pn);
 };
 }else {
Common.Msgbox(_pn+_tap_call,"MMI Command",mostCurrent.activityBA);
 };
 break; }
}
;
return "";
}
/**
 * Keys with an instruction file show its text from the asset "inv_<name>". Keys "4-5" to "4-7"
 * build "*#*#code#*#*", for example "*#*#4636#*#*", and open it as a view link.
 */
public static String  _button5_click() throws Exception{
String _infofile = "";
String _pn = "";
String _info = "";
_infofile = "";
switch (BA.switchObjectToInt(main._selecteditemkey,"2-1","3-0","3-1","3-2","3-3","4-5","4-6","4-7")) {
case 0: {
_infofile = "clir";
 break; }
case 1: {
_infofile = "cw";
 break; }
case 2: {
_infofile = "hold";
 break; }
case 3: {
_infofile = "ect";
 break; }
case 4: {
_infofile = "mpty";
 break; }
case 5: 
case 6: 
case 7: {
_pn = "*#*#"+_getmmicode(main._selecteditemkey)+"#*#*";
if (main._operationmode==1) { 
// Only key "4-6" shows a waiting toast before the link opens.
if ((main._selecteditemkey).equals("4-6")) {
Common.ToastMessageShow("Checking, please wait...",true);
 };
_startviewintent(_pn);
 }else {
Common.Msgbox(_pn,"MMI Command",mostCurrent.activityBA);
 };
 break; }
}
;
if ((_infofile).equals("") == false) { 
_info = File.ReadString(File.getDirAssets(),_assetpathprefix+"inv_"+_infofile+_assetpathsuffix);
Common.Msgbox2(_info,"Instruction","OK","","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_instruction.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Same branching as _button4_click but for deactivation, with a "#" prefix.
 */
public static String  _button6_click() throws Exception{
String _pn = "";
switch (BA.switchObjectToInt(main._selecteditemkey.charAt(0),BA.ObjectToChar("0"),BA.ObjectToChar("3"),BA.ObjectToChar("1"),BA.ObjectToChar("2"))) {
case 0: 
case 1: {
_showservicepanel("Deactivate","Deact",true,false,false);
 break; }
case 2: {
_showcallpanel("Deactivate","Deact");
 break; }
case 3: {
_pn = "#"+_getmmicode(main._selecteditemkey)+"#";
if (main._operationmode==1) { 
if (Common.Msgbox2(_confirmprefix+"Deactivate".toUpperCase()+" the "+BA.ObjectToString(mostCurrent._activity.getTitle())+" service?","Confirmation","Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_question.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_appendlog("Deactivate "+BA.ObjectToString(mostCurrent._activity.getTitle())+": "+_pn);
_callnumber(_pn);
 };
 }else {
Common.Msgbox(_pn+_tap_call,"MMI Command",mostCurrent.activityBA);
 };
 break; }
}
;
return "";
}
/**
 * Lets the user pick one of the saved forwarding numbers for edittext1. The map is re-read from
 * the file first. Cancelling leaves the field unchanged.
 */
public static String  _button7_click() throws Exception{
String _numbers = "";
String[] _ns = null;
int _i = 0;
_numbers = "";
_ns = new String[0];
Arrays.fill(_ns,"");
if (File.Exists(File.getDirInternal(),_mapfilename)) { 
main._settingsmap = File.ReadMap(File.getDirInternal(),_mapfilename);
_numbers = BA.ObjectToString(main._settingsmap.GetDefault(_numberlistkey,""));
 };
if ((_numbers).equals("") == false) { 
_ns = Regex.Split(";",_numbers);
_i = Common.InputList(Common.ArrayToList(_ns),"Select Number to Forward to",-1,mostCurrent.activityBA);
if (_i==DialogResponse.CANCEL) { 
return "";};
mostCurrent._edittext1.setText(_ns[_i]);
 }else {
Common.Msgbox2("There is no saved number to select.","Information","OK","","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_information.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds the service command from the button tag. "Reg" with code 61, number 123, no group and
 * time index 2 gives "**61*123**10#". "Eras" gives "##code**group#", and "Act" or "Deact" use
 * "**group" for '0' keys and "*group" for '3' keys.
 */
public static String  _button8_click() throws Exception{
String _pn = "";
String[] _ns = null;
String _enterednum = "";
String _bc = "";
String _noreplytime = "";
String _numbers = "";
boolean _found = false;
_ns = new String[0];
Arrays.fill(_ns,"");
switch (BA.switchObjectToInt(mostCurrent._button8.getTag(),"Reg","Eras","Act","Deact")) {
case 0: {
_enterednum = mostCurrent._edittext1.getText();
_bc = _getbasicservicecode(mostCurrent._spinner1.getSelectedIndex());
if ((_bc).equals("") == false) { 
_bc = "*"+_bc;};
// Each time spinner step is five seconds. Index 0 gives "0", which is dropped so the network value
// stays unchanged.
_noreplytime = Common.NumberFormat(mostCurrent._spinner2.getSelectedIndex()*5,0,0);
if ((_noreplytime).equals("0")) {
_noreplytime = "";
 }else {
_noreplytime = "*"+_noreplytime;
 };
// An empty "*" group field keeps the time in its own position of the command.
if ((_noreplytime).equals("") == false && (_bc).equals("")) { 
_bc = "*";};
_pn = "**"+_getmmicode(main._selecteditemkey)+"*"+_enterednum+_bc+_noreplytime+"#";
 break; }
case 1: {
_bc = _getbasicservicecode(mostCurrent._spinner1.getSelectedIndex());
if ((_bc).equals("") == false) { 
_bc = "**"+_bc;};
_pn = "##"+_getmmicode(main._selecteditemkey)+_bc+"#";
_enterednum = "";
 break; }
case 2: {
_bc = _getbasicservicecode(mostCurrent._spinner1.getSelectedIndex());
if (main._selecteditemkey.charAt(0)==BA.ObjectToChar("0")) { 
if ((_bc).equals("") == false) { 
_bc = "**"+_bc;};
 }else if (main._selecteditemkey.charAt(0)==BA.ObjectToChar("3") && (_bc).equals("") == false) { 
_bc = "*"+_bc;
 };
_pn = "*"+_getmmicode(main._selecteditemkey)+_bc+"#";
_enterednum = "";
 break; }
case 3: {
_bc = _getbasicservicecode(mostCurrent._spinner1.getSelectedIndex());
if (main._selecteditemkey.charAt(0)==BA.ObjectToChar("0")) { 
if ((_bc).equals("") == false) { 
_bc = "**"+_bc;};
 }else if (main._selecteditemkey.charAt(0)==BA.ObjectToChar("3") && (_bc).equals("") == false) { 
_bc = "*"+_bc;
 };
_pn = "#"+_getmmicode(main._selecteditemkey)+_bc+"#";
_enterednum = "";
 break; }
default: {
_pn = "";
_enterednum = "";
 break; }
}
;
if (main._operationmode==1) { 
if (Common.Msgbox2(_confirmprefix+mostCurrent._button8.getText().toUpperCase()+" the "+BA.ObjectToString(mostCurrent._activity.getTitle())+" service?","Confirmation","Yes","Cancel","",Common.LoadBitmap(File.getDirAssets(),"ic_dlg_question.png").getObject(),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
_hidepanel();
_appendlog(mostCurrent._button8.getText()+" "+BA.ObjectToString(mostCurrent._activity.getTitle())+": "+_pn);
_callnumber(_pn);
// Remember the forwarding number in the saved number list
if (mostCurrent._edittext1.getVisible()) { 
// The map is re-read before the list is updated, so the saved list matches the file.
if (File.Exists(File.getDirInternal(),_mapfilename)) { 
main._settingsmap = File.ReadMap(File.getDirInternal(),_mapfilename);
_numbers = BA.ObjectToString(main._settingsmap.GetDefault(_numberlistkey,""));
 }else {
_numbers = "";
 };
if ((_numbers).equals("") == false) { 
_ns = Regex.Split(";",_numbers);
_found = false;
// A number already in the list is not added again and the list is still written back unchanged.
for (int _j = 0; _j <= _ns.length-1; _j++) {
if ((_enterednum).equals(_ns[_j])) { 
_found = true;
break;
 };
}
if (_found==false) { 
// Keep at most the last nine saved numbers plus the new one
if (_ns.length>9) { 
_numbers = "";
for (int _k = _ns.length-9; _k <= _ns.length-1; _k++) {
_numbers = _numbers+_ns[_k]+";";
}
_numbers = _numbers+_enterednum;
 }else {
_numbers = _numbers+";"+_enterednum;
 };
 };
 }else {
// An empty list starts with just the entered number.
_numbers = _enterednum;
 };
main._settingsmap.Put(_numberlistkey,_numbers);
File.WriteMap(File.getDirInternal(),_mapfilename,main._settingsmap);
 };
 };
 }else {
_hidepanel();
Common.Msgbox(_pn+_tap_call,"MMI Command",mostCurrent.activityBA);
 };
return "";
}
public static String  _button9_click() throws Exception{
_hidepanel();
return "";
}
/**
 * Returns six characters, one for each button, for the listed keys. Any other key returns an empty
 * string, and _activity_create reads six characters from it.
 */
public static String  _getbuttonflags(String _key) throws Exception{
String _flags = "";
switch (BA.switchObjectToInt(_key,"0-0","0-1","0-2","0-3","0-4","0-5","1-0","1-1","1-2","1-3","1-4","1-5","1-6","1-7","1-8","2-0","2-1","2-2","2-3","3-0","3-1","3-2","3-3","4-0","4-1","4-2","4-3","4-4","4-5","4-6","4-7")) {
case 0: _flags = "111101"; break;
case 1: _flags = "111101"; break;
case 2: _flags = "111101"; break;
case 3: _flags = "111101"; break;
case 4: _flags = "101101"; break;
case 5: _flags = "101101"; break;
case 6: _flags = "010101"; break;
case 7: _flags = "010101"; break;
case 8: _flags = "010101"; break;
case 9: _flags = "010101"; break;
case 10: _flags = "010101"; break;
case 11: _flags = "010101"; break;
case 12: _flags = "010101"; break;
case 13: _flags = "010101"; break;
case 14: _flags = "100000"; break;
case 15: _flags = "010000"; break;
case 16: _flags = "010111"; break;
case 17: _flags = "010000"; break;
case 18: _flags = "010000"; break;
case 19: _flags = "010111"; break;
case 20: _flags = "000010"; break;
case 21: _flags = "000010"; break;
case 22: _flags = "000010"; break;
case 23: _flags = "100000"; break;
case 24: _flags = "100000"; break;
case 25: _flags = "100000"; break;
case 26: _flags = "100000"; break;
case 27: _flags = "010000"; break;
case 28: _flags = "000010"; break;
case 29: _flags = "000010"; break;
case 30: _flags = "000010"; break;
default: break;
}
;
return _flags;
}
/**
 * Only "1" gives true; "0" and any other string give false.
 */
public static boolean  _isenabledflag(String _flag) throws Exception{
boolean _e = false;
switch (BA.switchObjectToInt(_flag,"0","1")) {
case 1: {
_e = true;
 break; }
}
;
return _e;
}
/**
 * '#' is encoded as %23 because in a tel: URI it would start a fragment. For example, "*#21#"
 * becomes "*%2321%23".
 */
public static String  _startviewintent(String _uri) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize(IntentWrapper.ACTION_VIEW,"tel:"+_uri.replace("#","%23"));
Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * Keeps the service dialog button disabled while no number is entered.
 */
public static String  _edittext1_textchanged(String _oldtext,String _newtext) throws Exception{
if ((_newtext).equals("") == false) { 
mostCurrent._button8.setEnabled(true);
 }else {
mostCurrent._button8.setEnabled(false);
 };
return "";
}
public static String  _edittext2_textchanged(String _oldtext,String _newtext) throws Exception{
if ((_newtext).equals("") == false) { 
mostCurrent._button10.setEnabled(true);
 }else {
mostCurrent._button10.setEnabled(false);
 };
return "";
}
/**
 * The password button is enabled only when the old code and the new code are non-empty and the
 * confirmation matches the new code. Each handler uses the passed new text for its own field.
 */
public static String  _edittext3_textchanged(String _oldtext,String _newtext) throws Exception{
if ((_newtext).equals("") == false && mostCurrent._edittext4.getText().equals("") == false && (mostCurrent._edittext4.getText()).equals(mostCurrent._edittext5.getText())) { 
mostCurrent._button12.setEnabled(true);
 }else {
mostCurrent._button12.setEnabled(false);
 };
return "";
}
public static String  _edittext4_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._edittext3.getText().equals("") == false && (_newtext).equals("") == false && (_newtext).equals(mostCurrent._edittext5.getText())) { 
mostCurrent._button12.setEnabled(true);
 }else {
mostCurrent._button12.setEnabled(false);
 };
return "";
}
public static String  _edittext5_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._edittext3.getText().equals("") == false && mostCurrent._edittext4.getText().equals("") == false && (mostCurrent._edittext4.getText()).equals(_newtext)) { 
mostCurrent._button12.setEnabled(true);
 }else {
mostCurrent._button12.setEnabled(false);
 };
return "";
}
/**
 * Runs for each new instance, so every activity gets fresh wrappers before LoadLayout binds them.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._labeld = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._button10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button11 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._button12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button13 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._adview = new AdViewWrapper();
return "";
}
/**
 * Removes child 0 of panel0, which is the single dialog panel a show function added, then hides
 * the overlay.
 */
public static String  _hidepanel() throws Exception{
mostCurrent._panel0.RemoveViewAt(0);
mostCurrent._panel0.setVisible(false);
return "";
}
public static String  _panel0_click() throws Exception{
return "";
}
/**
 * Insets the rectangle by half the stroke width so the whole stroke stays inside the panel. With
 * width 2 on a 300 by 200 panel, the rectangle runs from (1,1) to (299,199).
 */
public static String  _drawpanelborder(anywheresoftware.b4a.objects.PanelWrapper _p,float _borderwidth,int _colour) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
float _half = 0f;
_rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_half = (float) (_borderwidth/2.0);
_rect1.Initialize((int) _half,(int) _half,(int) (_p.getWidth()-_half),(int) (_p.getHeight()-_half));
_cvs.Initialize(_p.getObject());
_cvs.DrawRect(_rect1.getObject(),_colour,false,_borderwidth);
return "";
}
/**
 * Sets the layout sizes in pixels for the current density, and fills the file names and map keys
 * used throughout.
 */
public static String  _process_globals() throws Exception{
_panelmargin = 0;
_panelmargin = Common.DipToCurrent(5);
_buttonrowheight = 0;
_buttonrowheight = Common.DipToCurrent(50);
_assetpathprefix = "";
_assetpathprefix = BA.__b(new byte[]{},789702);
_assetpathsuffix = "";
_assetpathsuffix = BA.__b(new byte[]{},746564);
_logfilename = "";
_logfilename = BA.__b(new byte[]{},557606);
_mapfilename = "";
_mapfilename = BA.__b(new byte[]{},337325);
_numberlistkey = "";
_numberlistkey = BA.__b(new byte[]{},306650);
_lastnumberkey = "";
_lastnumberkey = BA.__b(new byte[]{},169747);
_pinkey = "";
_pinkey = BA.__b(new byte[]{},430309);
_pukkey = "";
_pukkey = BA.__b(new byte[]{},93479);
_pin2key = "";
_pin2key = BA.__b(new byte[]{},841480);
_puk2key = "";
_puk2key = BA.__b(new byte[]{},879137);
_confirmprefix = "";
_confirmprefix = BA.__b(new byte[]{},965079);
_tap_call = "";
_tap_call = BA.__b(new byte[]{},508204);
return "";
}
/**
 * Starts a call intent for the command, with every '#' encoded as %23 as in _startviewintent.
 */
public static String  _callnumber(String _pn) throws Exception{
Common.StartActivity(mostCurrent.activityBA,Phone.PhoneCalls.Call(_pn.replace("#","%23")));
return "";
}
/**
 * The spinners and the border are set up once, when spinner1 is still empty. The number row and
 * the time row are shown by the two flags. The panel is then centred in panel0, so a 900 px panel
 * on a 1080 px screen sits at x 90.
 */
public static String  _showservicepanel(String _buttontext,String _oper,boolean _enabled,boolean _numb,boolean _time) throws Exception{
if (mostCurrent._spinner1.getSize()==0) { 
mostCurrent._spinner1.AddAll(Common.ArrayToList(new String[]{"All Basic Service","Telephony","Facsimile","Data circuit Sync","Data circuit Async"}));
mostCurrent._spinner2.AddAll(Common.ArrayToList(new String[]{"Unchanged","5 seconds","10 seconds","15 seconds","20 seconds","25 seconds","30 seconds"}));
_drawpanelborder(mostCurrent._panel1,2.0F,Colors.White);
 };
mostCurrent._button8.setText(_buttontext);
mostCurrent._button8.setTag(_oper);
mostCurrent._button8.setEnabled(_enabled);
mostCurrent._label1.setText(mostCurrent._activity.getTitle());
mostCurrent._label3.setVisible(_numb);
mostCurrent._edittext1.setVisible(_numb);
mostCurrent._button7.setVisible(_numb);
mostCurrent._label4.setVisible(_time);
mostCurrent._spinner2.setVisible(_time);
mostCurrent._panel0.setVisible(true);
mostCurrent._panel0.AddView(mostCurrent._panel1.getObject(),(int) ((mostCurrent._activity.getWidth()-mostCurrent._panel1.getWidth())/2.0),(int) ((mostCurrent._activity.getHeight()-mostCurrent._panel1.getHeight())/2.0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * An empty number field is prefilled from the value saved under _lastnumberkey, and the button is
 * enabled to match the field.
 */
public static String  _showcallpanel(String _buttontext,String _oper) throws Exception{
if (mostCurrent._spinner3.getSize()==0) { 
mostCurrent._spinner3.AddAll(Common.ArrayToList(new String[]{"All Basic Service","Telephony","Facsimile","Data circuit Sync","Data circuit Async","SMS"}));
_drawpanelborder(mostCurrent._panel2,2.0F,Colors.White);
 };
mostCurrent._button10.setText(_buttontext);
mostCurrent._button10.setTag(_oper);
if ((mostCurrent._edittext2.getText()).equals("")) { 
if (File.Exists(File.getDirInternal(),_mapfilename)) { 
main._settingsmap = File.ReadMap(File.getDirInternal(),_mapfilename);
mostCurrent._edittext2.setText(main._settingsmap.GetDefault(_lastnumberkey,""));
 };
 };
if ((mostCurrent._edittext2.getText()).equals("") == false) { 
mostCurrent._button10.setEnabled(true);
 }else {
mostCurrent._button10.setEnabled(false);
 };
mostCurrent._label5.setText(mostCurrent._activity.getTitle());
mostCurrent._panel0.setVisible(true);
mostCurrent._panel0.AddView(mostCurrent._panel2.getObject(),(int) ((mostCurrent._activity.getWidth()-mostCurrent._panel2.getWidth())/2.0),(int) ((mostCurrent._activity.getHeight()-mostCurrent._panel2.getHeight())/2.0),mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
return "";
}
/**
 * The border is redrawn on every call. The first field is prefilled only when the map file exists
 * and holds a non-empty value for _keyname. The button state uses the same rule as the text change
 * handlers.
 */
public static String  _showpasswordpanel(String _keyname,String _title,String _pwtitle1,String _pwtitle2,String _pwtitle3,String _pwhint,String _nwhint) throws Exception{
String _key = "";
_drawpanelborder(mostCurrent._panel3,2.0F,Colors.White);
if (File.Exists(File.getDirInternal(),_mapfilename)) { 
main._settingsmap = File.ReadMap(File.getDirInternal(),_mapfilename);
_key = BA.ObjectToString(main._settingsmap.GetDefault(_keyname,""));
if ((_key).equals("") == false) { 
mostCurrent._edittext3.setText(_key);};
 };
if (mostCurrent._edittext3.getText().equals("") == false && mostCurrent._edittext4.getText().equals("") == false && (mostCurrent._edittext4.getText()).equals(mostCurrent._edittext5.getText())) { 
mostCurrent._button12.setEnabled(true);
 }else {
mostCurrent._button12.setEnabled(false);
 };
mostCurrent._label8.setText(_title);
mostCurrent._label9.setText(_pwtitle1);
mostCurrent._label10.setText(_pwtitle2);
mostCurrent._label11.setText(_pwtitle3);
mostCurrent._edittext3.setHint(_pwhint);
mostCurrent._edittext4.setHint(_nwhint);
mostCurrent._edittext5.setHint(_nwhint);
mostCurrent._panel0.setVisible(true);
mostCurrent._panel0.AddView(mostCurrent._panel3.getObject(),(int) ((mostCurrent._activity.getWidth()-mostCurrent._panel3.getWidth())/2.0),(int) ((mostCurrent._activity.getHeight()-mostCurrent._panel3.getHeight())/2.0),mostCurrent._panel3.getWidth(),mostCurrent._panel3.getHeight());
return "";
}
/** Maps a selected item key to its MMI service code. */
public static String  _getmmicode(String _key) throws Exception{
// Keys not matched by any case, such as "3-1", return an empty string.
String _c = "";
switch (BA.switchObjectToInt(_key,"0-0","0-1","0-2","0-3","0-4","0-5","1-0","1-1","1-2","1-3","1-4","1-5","1-6","1-7","1-8","2-0","2-1","2-2","2-3","3-0","3-1","3-2","3-3","4-0","4-1","4-2","4-3","4-4","4-5","4-6","4-7")) {
case 0: {
_c = "21";
 break; }
case 1: {
_c = "67";
 break; }
case 2: {
_c = "61";
 break; }
case 3: {
_c = "62";
 break; }
case 4: {
_c = "004";
 break; }
case 5: {
_c = "002";
 break; }
case 6: {
_c = "33";
 break; }
case 7: {
_c = "331";
 break; }
case 8: {
_c = "332";
 break; }
case 9: {
_c = "35";
 break; }
case 10: {
_c = "351";
 break; }
case 11: {
_c = "333";
 break; }
case 12: {
_c = "353";
 break; }
case 13: {
_c = "330";
 break; }
case 14: {
_c = "03*330";
 break; }
case 15: {
_c = "30";
 break; }
case 16: {
_c = "31";
 break; }
case 17: {
_c = "76";
 break; }
case 18: {
_c = "77";
 break; }
case 19: {
_c = "43";
 break; }
case 23: {
_c = "04";
 break; }
case 24: {
_c = "05";
 break; }
case 25: {
_c = "042";
 break; }
case 26: {
_c = "052";
 break; }
case 27: {
_c = "06";
 break; }
case 28: {
_c = "4636";
 break; }
case 29: {
_c = "2432546";
 break; }
case 30: {
_c = "8255";
 break; }
}
;
return _c;
}

/**
 * Calls main's initializeProcessGlobals through reflection; any failure is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Opens the log in append mode, writes a line with date and time and then the text followed by a
 * blank line, and closes the file.
 */
public static String  _appendlog(String _strtoappend) throws Exception{
String _date = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_tw.Initialize(File.OpenOutput(File.getDirDefaultExternal(),_logfilename,true).getObject());
// Sets the runtime's date format, which also affects later DateTime.Date calls elsewhere in the
// process.
DateTime.setDateFormat("dd/MM/yyyy");
_date = DateTime.Date(DateTime.getNow());
_tw.WriteLine(""+_date+" "+DateTime.Time(DateTime.getNow())+"\n"+_strtoappend+"\n");
_tw.Close();
return "";
}
}
