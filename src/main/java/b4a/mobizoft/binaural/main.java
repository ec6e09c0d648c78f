/*
 * Connects the activity's lifecycle to the page system. onCreate stores the activity and the
 * screen density, builds the BA and a root panel, runs b4xtheme's process globals, and then calls
 * _activity_create, which builds the pages manager before the delegator. Every later callback
 * forwards to _delegate and rethrows checked exceptions as RuntimeException. So no callback may
 * run before onCreate has finished.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity. It creates the activity's BA and the B4XPages manager, which builds
 * b4xmainpage, and forwards the activity events and its panel's size to b4xpagesdelegator.
 */
public class main extends android.app.Activity {
/**
 * Static, and replaced by each new instance in onCreate, so it always points at the most recently
 * created activity.
 */
public static main mostCurrent;
public BA activityBA;
public anywheresoftware.b4a.objects.B4XViewWrapper _activity = null;
public b4a.mobizoft.binaural.b4xpagesdelegator _delegate = null;

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
BA.applicationContext = getApplicationContext();
// Set before the pages are built, so any page code that scales by density sees this device's
// value.
anywheresoftware.b4a.keywords.Common.Density = getResources().getDisplayMetrics().density;
activityBA = new BA(this, null, "b4a.mobizoft.binaural.main");
_activity = new anywheresoftware.b4a.objects.B4XViewWrapper();
_activity.setObject(new anywheresoftware.b4a.BALayout(this) {
@Override
protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
// Each new size of the activity's panel goes to the pages through the delegator, after layout.
if (_delegate != null) post(new Runnable() { public void run() {
// The posted Runnable cannot throw checked exceptions, so a failing resize is rethrown unchecked
// on the main thread.
try { _delegate._mainform_resize(w, h); } catch (Exception e) { throw new RuntimeException(e); }
}});
}
});
// The panel is attached before _activity_create runs. A size change that arrives first finds
// _delegate null and is not forwarded.
setContentView((android.view.View)(_activity.getObject()));
try {
// b4xtheme's colours and spacing exist only after its process globals.
b4xtheme._process_globals();
_activity_create(true);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
/**
 * The manager is initialized on the panel before the delegator exists. The empty string is the
 * return value that these generated subs use.
 */
public String  _activity_create(boolean _firsttime) throws Exception{
b4a.mobizoft.binaural.b4xpagesmanager _pm = null;
_pm = new b4a.mobizoft.binaural.b4xpagesmanager();
_pm._initialize(activityBA,_activity);
_delegate = new b4a.mobizoft.binaural.b4xpagesdelegator();
_delegate._initialize(activityBA);
return "";
}
@Override
protected void onResume() {
super.onResume();
try { _delegate._activity_resume(); } catch (Exception e) { throw new RuntimeException(e); }
}
@Override
protected void onPause() {
super.onPause();
try { _delegate._activity_pause(); } catch (Exception e) { throw new RuntimeException(e); }
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
try {
// Returning true consumes the key. Otherwise Android's default handling runs, for example closing
// the activity on Back.
if (_delegate._activity_keypress(keyCode)) return true;
} catch (Exception e) { throw new RuntimeException(e); }
return super.onKeyDown(keyCode, event);
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
try {
// Each permission in the batch is reported on its own, and it counts as granted only when its
// result equals PERMISSION_GRANTED.
for (int i = 0; i < permissions.length; i++)
_delegate._activity_permissionresult(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
} catch (Exception e) { throw new RuntimeException(e); }
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
// The delegator fills the menu first. The menu is then shown or not according to the base class's
// return value.
try { _delegate._create_menu(menu); } catch (Exception e) { throw new RuntimeException(e); }
return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
// Only the action bar's home button goes to the delegator; every other item gets the default
// handling.
if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
try { _delegate._activity_actionbarhomeclick(); } catch (Exception e) { throw new RuntimeException(e); }
return true;
}
}
