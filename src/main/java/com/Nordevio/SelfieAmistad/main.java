/*
 * Runs a screen on the B4A runtime. Android lifecycle callbacks become named events
 * (activity_create, activity_resume, activity_pause, menu clicks, key presses), which are raised
 * through the process-wide BA to the static underscore handlers lower down. The user browses
 * background cards stored as assets, can open a camera panel to take a selfie and then rotate or
 * flip it, and can share the result through an Android chooser; an ad helper shows interstitials
 * along the way. Setup happens in two phases: onCreate installs an empty layout, and only once
 * that layout has a measured size does afterFirstLayout build the activity BA and raise the create
 * and resume events. State is held in static fields shared by every instance, and mostCurrent
 * points at the visible instance, or is null while the screen is paused.
 */
package com.Nordevio.SelfieAmistad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.mobilecore.plugin.b4a.MobilecoreHelper;

import java.lang.ref.WeakReference;

/**
 * Implementing B4AActivity lets the runtime add menu items to this activity; every instance works
 * on the same static fields declared below.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler reaches its views
	 * through this field, so the handlers may only run while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout sees a nonzero width, so a second
	 * pending runnable cannot repeat the setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event in the process has been raised. It decides
	 * whether processBA is built, and it is passed to the create handler as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its handlers once per process, not once per activity
     * instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in the first onCreate and reused by later instances; every event in
	 * this file is raised through it.
	 */
	public static BA processBA;
	/**
	 * One per instance and null until afterFirstLayout runs; onResume treats null as meaning that
	 * setup is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem while the create handler runs, and read once when the options menu is
     * built.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

@Override
	public void addMenuItem(B4AMenuItem item) {
	// Created lazily, so a screen that adds no items leaves the list null and onCreateOptionsMenu
	// returns false.
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	    
        if (isFirst) {
			// Runs only on the first create in the process. loadHtSubs indexes the handler methods
			// of this class so that events can be raised to them by name.
			processBA = new BA(this.getApplicationContext(), null, null, "com.Nordevio.SelfieAmistad", "com.Nordevio.SelfieAmistad.main");
            
			processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout so that later layout loading can scale dip
	        // values.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes an older instance that was paused but is still alive, so
			// only one instance of this screen remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // fullScreen is the constant true, so the window always sets the fullscreen flag.
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        mostCurrent = this;
		// Drops the shared reference to the previous activity BA until afterFirstLayout installs
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout posted next performs the setup for this instance.
		afterFirstLayout = false;
		// The new layout has no size yet. Polling every 5 ms until it does means activity_create
		// sees real width and height values, which it needs for its scaling ratios.
		BA.handler.postDelayed(new WaitForLayout(), 5);

        
	}
	/**
	 * Runnable that repeats until the root layout is measured, then starts the rest of the setup
	 * once; it stops early if the setup has already run or if no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
		// A width of zero means the layout has not been measured yet, so the runnable reposts
		// itself and tries again 5 ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the layout params to the measured size, so the root keeps these dimensions
		// afterwards.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
	}
	private void afterFirstLayout() {
        // A runnable may arrive for an instance that has already been replaced; only the current
        // instance continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Nordevio.SelfieAmistad", "com.Nordevio.SelfieAmistad.main");
        
        // Held weakly so that the process-wide BA does not keep a destroyed activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that each instance starts numbering its views from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised on the first create only, CREATE hands over the
        // runtime objects, and the activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.Nordevio.SelfieAmistad.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: the process globals run once per process, the globals run for each
        // instance and rebuild the view wrappers, and only then does activity_create run, so the
        // create handler finds initialized wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so the handler sees true only on the first create of the
		// process.
		isFirst = false;
		// The create handler may have paused this instance or let another one become current,
		// which clears or changes mostCurrent; in that case the resume below is skipped.
		if (this != mostCurrent)
			return;
        // The first resume is raised here directly, because onResume posted nothing while
        // activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that the code still runs on older APIs; the menu is rebuilt
        // now that the create handler has added its items.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists. Reflection
            // keeps devices without an ActionBar working, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // addToBar asks for the item to appear on the action bar when there is room;
                    // all three items added by _activity_create pass true.
                    if (bmi.addToBar) {
				@SuppressWarnings("rawtypes")
                        Class[] argsClass = new Class[1];
                        argsClass[0] = int.class;
                        java.lang.reflect.Method setShowAsAction = 
                            android.view.MenuItem.class.getMethod("setShowAsAction", argsClass);
                        setShowAsAction.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}
			// The event name is lowercased with BA.cul; for example, "Market_Sesmi" becomes
			// "market_sesmi", which raises market_sesmi_click and reaches _market_sesmi_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home id is handled here. The other items consume their clicks in
    // B4AMenuItemsClickListener by returning true, so they do not reach this method.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
	public boolean onMenuItemClick(MenuItem item) {
		// The item title is passed as the event sender, and returning true consumes the click.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns the class used as the event target, for example when the camera is initialized in
     * _initializecamera.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Three states: null means the handler has not been looked up yet; after the first key event
     * each field caches the result of subExists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs on a posted
			// runnable, so its decision, including a possible finish, takes effect after onKeyDown
			// has returned.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; a false result lets the default handling
				// run.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was consumed; false together with Back finishes
			// the activity. _activity_keypress returns false on every path, so Back shows an
			// interstitial and then closes the screen.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Key-up events follow the same convention: null or true consumes the key, and false
			// passes it on to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later calls to getIntent return the newest intent, not the one that
		// created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the pause came before afterFirstLayout ran, so there is nothing to
        // report.
        if (_activity == null)
            return;
		// Dismisses any open Msgbox before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: it is true when the screen is closing and false
        // when it only moves to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // A null mostCurrent tells WaitForLayout and ResumeMessage to stop, and makes
        // isAnyActivityVisible return false.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised here, so it runs after onResume has returned;
        	// ResumeMessage checks again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the screen was paused before the message ran, or if another
			// instance has become current since.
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
        // Hands the result to the runtime, which passes it on to whichever call is waiting for it.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which reaches _globals and rebuilds the view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * True between a resume or create and the next pause of any instance.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }
    public static void initializeProcessGlobals() {
		 
    	    // The flag is set before the calls, so a handler that throws is not run again; checked
    	    // exceptions are wrapped in a RuntimeException. The functions module also has its
    	    // process globals run here.
    	    if (processGlobalsRun == false) {
			    processGlobalsRun = true;
				try {
                    		main._process_globals();
functions._process_globals();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
		    }
	}

/**
 * Per-instance view wrappers are created by _globals and bound to views when LoadLayout loads a
 * layout whose views have matching names.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_foto = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_selfie = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_rotar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_flipar = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _lf1_panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btdcha1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btizda1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btshareimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lf1_mostrarselfie = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lf1_takepicture = null;
/**
 * Set only by _process_globals and by the camera switch, so the chosen camera survives when the
 * activity is recreated within the same process.
 */
public static boolean _frontcamera = false;
/**
 * The highest card index: cards go from fondo_0 to fondo_68, which makes 69 cards.
 */
public static int _nimagenes = 0;
/**
 * Index of the card currently shown; it is wrapped into the range 0 to _nimagenes by the two
 * navigation buttons.
 */
public static int _nposi = 0;
/**
 * Base name of the image that is shared; the image is written as this name plus ".png" in the
 * external root directory.
 */
public static String _sfileimg = "";
public static String _sapp = "";
public static int _sfondo = 0;
public static String _sidioma = "";
/**
 * True while the live camera preview is shown, false while a captured selfie is being reviewed.
 */
public static boolean _bmostrarcamara = false;
/**
 * Controls whether panel2, the selfie area, and the take-picture button are visible.
 */
public static boolean _bmostrarselfie = false;
public anywheresoftware.b4a.objects.PanelWrapper _panelselfie = null;
public MobilecoreHelper _mmcoreinter = null;
public com.Nordevio.SelfieAmistad.cameraexclass _camex = null;
public com.Nordevio.SelfieAmistad.functions _functions = null;
/**
 * Chooses the language, loads and scales the layouts, shows the first card, adds the three menu
 * items and starts the ad helper.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
double _widthratio = 0;
double _heightratio = 0;
anywheresoftware.b4a.objects.collections.List _adunits = null;
_sidioma = functions._getdefaultlanguage(mostCurrent.activityBA);
_sidioma = _sidioma.toUpperCase();
// Only Portuguese, English and German are kept; anything else falls back to Spanish
if (!(_sidioma.equals("PT") || _sidioma.equals("EN") || _sidioma.equals("DE"))) {
_sidioma = "ES";
 };
mostCurrent._activity.LoadLayout("Imagenes",mostCurrent.activityBA);
mostCurrent._activity.setTitle("Felicitaciones con Selfie");
// The ratios compare the real screen size with a 320x480 dip design. Example: a 720 px wide screen
// at density 2 gives 720 / 640 = 1.125.
_widthratio = mostCurrent._activity.getWidth()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320));
_heightratio = mostCurrent._activity.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (480));
// panel1 is scaled itself and then its children; panel3 is scaled before LF2 is loaded into it,
// and its children are scaled after loading.
mostCurrent._functions._escalar(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._panel1.getObject()),_heightratio,_widthratio);
mostCurrent._functions._escalar_all_views(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), mostCurrent._panel1.getObject()),_heightratio,_widthratio);
mostCurrent._functions._escalar_all_views(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), mostCurrent._panel2.getObject()),_heightratio,_widthratio);
mostCurrent._functions._escalar(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._panel3.getObject()),_heightratio,_widthratio);
mostCurrent._panel3.LoadLayout("LF2",mostCurrent.activityBA);
mostCurrent._functions._escalar_all_views(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), mostCurrent._panel3.getObject()),_heightratio,_widthratio);
mostCurrent._functions._escalar_all_views(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), mostCurrent._lf1_panel1.getObject()),_heightratio,_widthratio);
// Places panel3 55 px above the bottom edge. Example: with a height of 1280 and a panel3 height of
// 200, top = 1280 - 200 - 55 = 1025.
mostCurrent._panel3.setTop(mostCurrent._activity.getHeight()-mostCurrent._panel3.getHeight()-55);
// _sfondo is 0 here, so the first card shown is fondo_0.png, which matches _nposi, also reset to 0
// by _globals.
mostCurrent._img_foto.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_sfondo)+".png").getObject());
// Each AddMenuItem3 call goes through addMenuItem; the final True asks for the item to be shown on
// the action bar.
mostCurrent._activity.AddMenuItem3("Recomendar","recomendar",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s_share.png",(int) (25),(int) (25)).getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3("Valorar","valorar",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s_like.png",(int) (25),(int) (25)).getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3("Aplicaciones Similares","Market_Sesmi",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sesmi.png",(int) (25),(int) (25)).getObject(),anywheresoftware.b4a.keywords.Common.True);
_adunits = new anywheresoftware.b4a.objects.collections.List();
_adunits.Initialize();
// The unit list holds the single entry ALL_UNITS.
_adunits.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{MobilecoreHelper.ALL_UNITS}));
// The package-like id is built from _sapp, for example "com.NordeVio.SelfieAmistad".
mostCurrent._mmcoreinter.init(mostCurrent.activityBA,"YOUR_MOBILECORE_DEV_HASH",MobilecoreHelper.LOG_DEBUG,"com.NordeVio."+mostCurrent._sapp,_adunits.getObject());
// The stickee shown here is hidden again by _activity_resume, which runs right after this create
// handler.
mostCurrent._mmcoreinter.showStickee();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back shows an interstitial; returning false then makes runDirectly finish the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_show_promo();};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The camera is released on every pause, and _activity_resume initializes it again.
mostCurrent._camex._release();
return "";
}
public static String  _activity_resume() throws Exception{
// On each resume the offers are refreshed, the stickee is hidden, the camera is reopened, and the
// selfie and camera views are brought back in line with the two flags.
mostCurrent._mmcoreinter.refreshOffers();
mostCurrent._mmcoreinter.hideStickee();
_initializecamera();
_navegacion_selfie();
_mostrar_camara();
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _reason) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_reason);
return "";
}
public static String  _ad_receivead() throws Exception{
_recolocar_botones();
return "";
}
public static String  _btneffect_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _effects = null;
int _index = 0;
String _s = "";
// An uninitialized list is taken to mean that the device supports no color effects.
_effects = mostCurrent._camex._getsupportedcoloreffects();
if (_effects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Effects not supported.",anywheresoftware.b4a.keywords.Common.False);
 }else {
// IndexOf returns -1 when the current effect is not in the list, so the next step lands on index
// 0.
_index = _effects.IndexOf(mostCurrent._camex._getcoloreffect());
// Cycle to the next supported effect
_index = (_index+1)%_effects.getSize();
_s = BA.ObjectToString(_effects.Get(_index));
// Example: with 4 effects and the current one at index 3, (3 + 1) % 4 = 0 selects the first effect
// again.
mostCurrent._camex._setcoloreffect(_s);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_s,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._commitparameters();
 };
return "";
}
public static String  _btnflash_click() throws Exception{
float[] _distances = null;
anywheresoftware.b4a.objects.collections.List _modes = null;
int _index = 0;
String _s = "";
// Three distances are read from the camera and logged before the supported flash modes are cycled.
_distances = mostCurrent._camex._getfocusdistances();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_distances[(int) (0)])+", "+BA.NumberToString(_distances[(int) (1)])+", "+BA.NumberToString(_distances[(int) (2)]));
_modes = mostCurrent._camex._getsupportedflashmodes();
if (_modes.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Flash not supported.",anywheresoftware.b4a.keywords.Common.False);
 }else {
_index = _modes.IndexOf(mostCurrent._camex._getflashmode());
// Cycle to the next supported flash mode
_index = (_index+1)%_modes.getSize();
_s = BA.ObjectToString(_modes.Get(_index));
mostCurrent._camex._setflashmode(_s);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_s,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._commitparameters();
 };
return "";
}
public static String  _btnfocus_click() throws Exception{
// Focuses first and then captures; the image arrives later through the Camera1 picture-taken
// handler.
mostCurrent._camex._focusandtakepicture();
return "";
}
public static String  _btnpicturesize_click() throws Exception{
cameraexclass._camerasize[] _sizes = null;
cameraexclass._camerasize _currentsize = null;
int _index = 0;
cameraexclass._camerasize _selectedsize = null;
_sizes = mostCurrent._camex._getsupportedpicturessizes();
_currentsize = mostCurrent._camex._getpicturesize();
// The loop stops at the size that matches the current one and leaves _index pointing at it.
for (_index = 0; _index <= _sizes.length-1; _index++) {
if (_sizes[_index].Width==_currentsize.Width && _sizes[_index].Height==_currentsize.Height) { 
break;};
 }
// Pick the size after the current one, wrapping around
_index = (_index+1)%_sizes.length;
// Example: with 5 sizes and the current one at index 4, (4 + 1) % 5 = 0 wraps around to the first
// size.
_selectedsize = _sizes[_index];
mostCurrent._camex._setpicturesize(_selectedsize.Width,_selectedsize.Height);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.NumberToString(_selectedsize.Width)+"x"+BA.NumberToString(_selectedsize.Height),anywheresoftware.b4a.keywords.Common.False);
// Each setter is followed by commitparameters, which applies the change to the open camera.
mostCurrent._camex._commitparameters();
return "";
}
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
String _tmpname = "";
String _dir = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resized = null;
// A fixed temporary name shared with the rotate and flip handlers; each capture overwrites the
// file.
_tmpname = "Tmp_"+BA.NumberToString(5)+".png";
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
// The raw captured bytes are written out first so that the file can be decoded into a bitmap.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_tmpname,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_data,(int) (0),_data.length);
_out.Close();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(_dir,_tmpname);
// Rewrite the captured picture resized and rotated
_resized = mostCurrent._functions._resizerotatebitmap(mostCurrent.activityBA,_b,(int) (480),(int) (480));
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_tmpname,anywheresoftware.b4a.keywords.Common.False);
// The file is rewritten in place in JPEG format at quality 80, so later loads and the rotate and
// flip handlers read this smaller version.
_resized.WriteToStream(_out.getObject(),(int) (80),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// DoEvents lets pending UI messages run before the file is loaded into the image view.
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_selfie.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_tmpname).getObject());
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Picture saved.\nFile size: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(_dir,_tmpname)),anywheresoftware.b4a.keywords.Common.True);
// The preview is restarted because an Android camera stops its preview after taking a picture.
mostCurrent._camex._startpreview();
// Switches to review mode: the selfie and its edit buttons are shown, and the take-picture button
// changes its icon.
_bmostrarcamara = anywheresoftware.b4a.keywords.Common.False;
_mostrar_camara();
return "";
}
public static String  _camera1_ready(boolean _success) throws Exception{
// When the camera opens, JPEG quality 90 is committed and the preview starts; when it fails, a
// toast is shown and nothing else happens.
if (_success) { 
mostCurrent._camex._setjpegquality((int) (90));
mostCurrent._camex._commitparameters();
mostCurrent._camex._startpreview();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._camex._getpreviewsize()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Cannot open camera.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _changecamera_click() throws Exception{
// The current camera is released before the other one is opened, so only one camera is held at a
// time.
mostCurrent._camex._release();
_frontcamera = anywheresoftware.b4a.keywords.Common.Not(_frontcamera);
_initializecamera();
return "";
}
public static String  _crear_tarjeta() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _canvasref = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
Object[] _params = null;
String[] _types = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_canvasref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Hide the edit buttons so they don't appear on the card
mostCurrent._img_rotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_flipar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Draw panel1 onto a bitmap-backed canvas
_r.Target = mostCurrent._panel1.getObject();
_b.InitializeMutable(mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
_c1.Initialize2(_b.getObject());
_canvasref.Target = _c1;
_canvasref.Target = _canvasref.GetField("canvas");
_params = new Object[]{_canvasref.Target};
_types = new String[]{"android.graphics.Canvas"};
_r.RunMethod4("draw",_params,_types);
// Writes the card to the external root directory as _sfileimg plus ".png", overwriting any earlier
// card.
_stream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._sfileimg+".png",anywheresoftware.b4a.keywords.Common.False);
_b.WriteToStream(_stream.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_stream.Close();
// The edit buttons are shown again only after the card has been written, so they never appear in
// the saved image.
mostCurrent._img_rotar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_flipar.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _flip_bmp(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _flipped = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(_dir,_filename);
// Passing False makes _vertical true, so exactly one of the two flip flags is set.
_flipped = _mirror_bmp(_b,anywheresoftware.b4a.keywords.Common.False);
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
// The mirrored image replaces the file in place, in JPEG format at quality 90.
_flipped.WriteToStream(_out.getObject(),(int) (90),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
/**
 * Runs for every new instance before activity_create. It resets _nposi to 0 and both display flags
 * to true, so each instance starts at the first card with the live camera and the selfie area
 * visible; _frontcamera is left unchanged.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext.Initialize(mostCurrent.activityBA,"");
mostCurrent._img_foto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_selfie = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_rotar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_flipar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lf1_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lf1_btdcha1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_btizda1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_btshareimg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_mostrarselfie = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lf1_takepicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mmcoreinter = new MobilecoreHelper();
_nimagenes = (int) (68);
_nposi = (int) (0);
mostCurrent._sfileimg = "Postales";
mostCurrent._sapp = "SelfieAmistad";
_sfondo = (int) (0);
mostCurrent._panelselfie = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._camex = new com.Nordevio.SelfieAmistad.cameraexclass();
mostCurrent._sidioma = "";
_bmostrarcamara = anywheresoftware.b4a.keywords.Common.True;
_bmostrarselfie = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _guardar_img_tmp() throws Exception{
// Copies the current card asset over the shared file; this is used when no captured selfie should
// appear in the shared image.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._sfileimg+".png");
return "";
}
public static String  _img_flipar_click() throws Exception{
String _tmpname = "";
String _dir = "";
// Rewrites the temporary capture file and then reloads it into img_selfie so the change becomes
// visible.
_tmpname = "Tmp_"+BA.NumberToString(5)+".png";
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_flip_bmp(_dir,_tmpname);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_selfie.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_tmpname).getObject());
return "";
}
public static String  _img_rotar_click() throws Exception{
String _tmpname = "";
String _dir = "";
// Rotates the temporary file in place and reloads it, using the same steps as the flip handler.
_tmpname = "Tmp_"+BA.NumberToString(5)+".png";
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_rotar_bmp(_dir,_tmpname);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_selfie.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_tmpname).getObject());
return "";
}
public static String  _initializecamera() throws Exception{
// Opens the front or back camera according to _frontcamera, with panelselfie hosting the preview;
// events with the prefix Camera1 reach _camera1_ready and _camera1_picturetaken.
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panelselfie,_frontcamera,getObject(),"Camera1");
return "";
}
public static String  _lf1_btdcha1_click() throws Exception{
// Example: from 68, the index goes to 69, which is greater than 68, so it wraps to 0.
_nposi = _nposi+1;
if (_nposi>_nimagenes) { 
_nposi = (int) (0);};
// Card 10 triggers _recolocar_botones.
if (_nposi==10) { 
_recolocar_botones();};
// An interstitial is shown at cards 15, 35 and 60, and the stickee one card later; both happen
// only when moving forward.
if (_nposi==15 || _nposi==35 || _nposi==60) { 
_show_inter();};
if (_nposi==16 || _nposi==36 || _nposi==61) { 
mostCurrent._mmcoreinter.showStickee();};
mostCurrent._img_foto.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject());
return "";
}
public static String  _lf1_btizda1_click() throws Exception{
// Example: from 0, the index goes to -1 and wraps to 68. Moving backward shows interstitials but
// never the stickee.
_nposi = _nposi-1;
if (_nposi<0) { 
_nposi = _nimagenes;};
if (_nposi==15 || _nposi==35 || _nposi==60) { 
_show_inter();};
mostCurrent._img_foto.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject());
return "";
}
public static String  _lf1_btshareimg_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _itn = null;
String _misaplicacion = "";
// The text sent along with the image is a store link for the id built from _sapp, followed by LF
// and CR.
_misaplicacion = "https://play.google.com/store/apps/details?id=com.Nordevio."+mostCurrent._sapp;
_misaplicacion = _misaplicacion+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
// Prepare the image file that will be shared
if (_bmostrarselfie==anywheresoftware.b4a.keywords.Common.True) { 
// While the camera is still live, no selfie has been captured, so only the card is shared;
// otherwise the card and the selfie are composed into one image.
if (_bmostrarcamara==anywheresoftware.b4a.keywords.Common.True) { 
_guardar_img_tmp();
 }else {
_crear_tarjeta();
 };
 }else {
_guardar_img_tmp();
 };
_itn = new anywheresoftware.b4a.objects.IntentWrapper();
_itn.Initialize("android.intent.action.SEND","");
_itn.SetType("text/*");
_itn.PutExtra("android.intent.extra.TEXT",_misaplicacion);
_itn.SetType("image/*");
// The stream extra is a file URI, built by the functions helper, for the same file that was just
// written.
_itn.PutExtra("android.intent.extra.STREAM",mostCurrent._functions._createuri(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._sfileimg+".png")));
// Wraps the send intent in a chooser titled "Choose", so the user picks the app to share with.
_itn.WrapAsIntentChooser("Choose");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_itn.getObject());
return "";
}
public static String  _lf1_mostrarselfie_click() throws Exception{
// Flips the flag and then redraws the selfie controls to match.
_bmostrarselfie = anywheresoftware.b4a.keywords.Common.Not(_bmostrarselfie);
_navegacion_selfie();
return "";
}
public static String  _lf1_takepicture_click() throws Exception{
// The button has two roles: in camera mode it takes a picture, and in review mode it returns to
// the live camera.
if (_bmostrarcamara==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._camex._takepicture();
 }else {
_bmostrarcamara = anywheresoftware.b4a.keywords.Common.True;
_mostrar_camara();
 };
return "";
}
public static String  _market_sesmi_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _itn = null;
_itn = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens a web page with ACTION_VIEW; the system chooses which app handles it.
_itn.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id=ExampleDev");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_itn.getObject());
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _mirror_bmp(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,boolean _horizontal) throws Exception{
boolean _vertical = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
// Exactly one of the two flags is true, so each call applies a single flip.
_vertical = anywheresoftware.b4a.keywords.Common.Not(_horizontal);
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A new mutable bitmap of the same size receives the drawing, which leaves _b untouched.
_b1.InitializeMutable(_b.getWidth(),_b.getHeight());
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c1.Initialize2(_b1.getObject());
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_b.getWidth(),_b.getHeight());
// A null source rectangle draws the whole source into the full-size destination rectangle.
_c1.DrawBitmapFlipped(_b.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_r.getObject(),_horizontal,_vertical);
return _b1;
}
public static String  _mostrar_camara() throws Exception{
// Camera mode hides the selfie and its edit buttons and shows photo.png; review mode shows them
// and uses new.png.
if (_bmostrarcamara==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._img_selfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_rotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_flipar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lf1_takepicture.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photo.png").getObject());
 }else {
mostCurrent._img_selfie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_rotar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_flipar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lf1_takepicture.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new.png").getObject());
 };
return "";
}
public static String  _move(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _x,float _y) throws Exception{
// Center the view on the touch point, clamped inside panel1
_v.setLeft((int) (_x-mostCurrent._panel2.getWidth()/(double)2));
_v.setTop((int) (_y-mostCurrent._panel2.getHeight()/(double)2));
// The bottom clamp comes before the top clamp, so if panel2 were taller than panel1 the top would
// end at 0.
if (_v.getTop()>mostCurrent._panel1.getHeight()-mostCurrent._panel2.getHeight()) { 
_v.setTop(mostCurrent._panel1.getHeight()-mostCurrent._panel2.getHeight());
 };
if (_v.getLeft()<0) { 
_v.setLeft((int) (0));};
if (_v.getTop()<0) { 
_v.setTop((int) (0));};
if (_v.getLeft()>mostCurrent._panel1.getWidth()-mostCurrent._panel2.getWidth()) { 
_v.setLeft(mostCurrent._panel1.getWidth()-mostCurrent._panel2.getWidth());};
return "";
}
public static String  _navegacion_selfie() throws Exception{
// Shows or hides the selfie area and the take-picture button together, and swaps the toggle icon
// between two assets.
if (_bmostrarselfie==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lf1_takepicture.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lf1_mostrarselfie.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sinselfie.png").getObject());
 }else {
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lf1_takepicture.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lf1_mostrarselfie.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"conselfie.png").getObject());
 };
return "";
}
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
// Only move events reposition panel2; down and up events are ignored.
if (_action==mostCurrent._panel1.TOUCH_ACTION_MOVE) { 
_move(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._panel2.getObject()),_x,_y);};
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the front camera is the default only until the user switches cameras.
_frontcamera = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _recolocar_botones() throws Exception{
return "";
}
public static String  _recomendar_click() throws Exception{
int _rdo = 0;
anywheresoftware.b4a.objects.IntentWrapper _share = null;
String _mensaje = "";
// Msgbox2 waits for the user's choice; only the positive "Recomendar" button goes on to share.
_rdo = anywheresoftware.b4a.keywords.Common.Msgbox2("Si te ha gustado esta App, puedes recomendarla","Recomendar","Recomendar","","No, gracias",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s_share.png").getObject(),mostCurrent.activityBA);
if (_rdo==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_share = new anywheresoftware.b4a.objects.IntentWrapper();
// The message blocks are separated by pairs of LF and CR, and the block after the first one is the
// activity title.
_mensaje = "Hola, te recomiendo esta App para android que creo que te va a gustar. Son postales para enviar por Whatsapp ¡Con Selfie!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+BA.ObjectToString(mostCurrent._activity.getTitle());
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+"https://play.google.com/store/apps/details?id=com.Nordevio."+mostCurrent._sapp;
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+"Otras Apps similares:";
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_mensaje = _mensaje+"https://play.google.com/store/apps/developer?id=ExampleDev";
// A plain text share, offered through a chooser.
_share.Initialize("android.intent.action.SEND","");
_share.SetType("text/*");
_share.PutExtra("android.intent.extra.TEXT",_mensaje);
_share.WrapAsIntentChooser("Choose");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_share.getObject());
 };
return "";
}
public static String  _rotar_bmp(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rotated = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(_dir,_filename);
// Each tap runs the file through the helper again and rewrites it in place in JPEG format at
// quality 90.
_rotated = mostCurrent._functions._resizerotatebitmap(mostCurrent.activityBA,_b,(int) (480),(int) (480));
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_rotated.WriteToStream(_out.getObject(),(int) (90),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
/**
 * Called from card navigation; it shows the same interstitial as _show_promo.
 */
public static String  _show_inter() throws Exception{
mostCurrent._mmcoreinter.showInterstitial();
return "";
}
/**
 * Called when Back is pressed, just before the screen finishes.
 */
public static String  _show_promo() throws Exception{
mostCurrent._mmcoreinter.showInterstitial();
return "";
}
public static String  _valorar_click() throws Exception{
int _rdo = 0;
anywheresoftware.b4a.objects.IntentWrapper _itn = null;
_rdo = anywheresoftware.b4a.keywords.Common.Msgbox2("Si te ha gustado esta App, por favor, valórala. Tu opinión es importante.","Valorar","Valorar","","No, gracias",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s_like.png").getObject(),mostCurrent.activityBA);
if (_rdo==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_itn = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the store app through a market URI whose id is built from _sapp, but only after a positive
// answer.
_itn.Initialize("android.intent.action.VIEW","market://details?id=com.Nordevio."+mostCurrent._sapp);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_itn.getObject());
 };
return "";
}
}
