/*
 * Builds and runs the app's main screen: an app bar with a title and a MENU label, a content panel
 * that stacks three page panels, a navigation strip, and a drawer that slides in from the left
 * with a sound-download catalog and information links. B4XPage_Created creates the views in a
 * fixed order, and _resizeshell lays them out again on every resize, with a side rail at 600dip
 * and wider and a bottom bar below that. The selected playlist, the selected music and the page's
 * volume, loop and sleep values are saved as JSON in the internal folder when the page closes or
 * disappears, and read back after creation. Catalog downloads are checked, fetched over HTTPS
 * through an httpjob that reports back to JobDone, saved under the item's file name, and added to
 * bgmusic.json for the ambience page. The fields _activepage, _drawerisopen, _drawerwidth and the
 * safe-area insets hold the shared state that these paths read and update.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The runtime dispatches events and page callbacks to this class through callSub, which implements
 * BA.SubDelegator.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the map from sub names to methods is filled by the first instance and reused by
     * every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call and then runs _class_globals, so every field gets a
     * fresh wrapper before B4XPage_Created runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection. Otherwise it is raised as an
        // ordinary event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlappbar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcontent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblmore = null;
/**
 * Native page views in navigation order: index 0 is the session page, 1 is the playlists page and
 * 2 is the ambience page. _showpage and the nav button tags both depend on this order.
 */
public anywheresoftware.b4a.objects.collections.List _pages = null;
/**
 * Native nav label views, added in the same order as _pages so that a button's index and tag match
 * its page.
 */
public anywheresoftware.b4a.objects.collections.List _navbuttons = null;
/**
 * Index of the visible page. _resizeshell calls _showpage with it again after every relayout.
 */
public int _activepage = 0;
/**
 * Top system inset in pixels, read by _updateinsets. It stays 0 below API 35 or when the lookup
 * fails.
 */
public int _safetop = 0;
/**
 * Bottom system inset in pixels. It is added to the bottom bar height, or taken from the rail and
 * content height on wide screens.
 */
public int _safebottom = 0;
public int _currentwidth = 0;
public int _currentheight = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnldraweroverlay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnldrawer = null;
public anywheresoftware.b4a.objects.collections.List _draweritems = null;
/**
 * Drawer width in pixels, always 75% of the current width, for example 810 px on a 1080 px wide
 * screen.
 */
public int _drawerwidth = 0;
/**
 * True from the moment _opendrawer starts until _closedrawer starts. It does not wait for the
 * animations to finish.
 */
public boolean _drawerisopen = false;
/**
 * One-shot 300 ms timer that hides the overlay after the drawer's 260 ms slide-out.
 */
public anywheresoftware.b4a.objects.Timer _drawerclosetimer = null;
/**
 * Playlist file chosen on the playlists page. It is saved and restored as "playlist_file".
 */
public String _selectedplaylistfile = "";
public String _selectedmusicfile = "";
/**
 * Label shown for the chosen music. B4XPage_Created resets it to "None", which is also the default
 * when loading settings.
 */
public String _selectedmusicdesc = "";
public b4a.mobizoft.binaural.pghello _pagehello = null;
public b4a.mobizoft.binaural.pgimages _pageplaylists = null;
public b4a.mobizoft.binaural.pgbrowser _pageambience = null;
public b4a.mobizoft.binaural.presetrepository _presets = null;
public b4a.mobizoft.binaural.main _main = null;
public b4a.mobizoft.binaural.b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;

/**
 * One drawer catalog entry. Rows whose Enabled is false show "Coming soon" and a SOON badge, and
 * tapping them opens a dialog instead of downloading.
 */
public static class _downloadcatalogitem{
public boolean IsInitialized;
public String Title;
public String Description;
public String FileName;
public String Url;
public boolean Enabled;
/**
 * Sets every string to empty and Enabled to false, so a new item starts disabled until loading
 * sets it.
 */
public void Initialize() {
IsInitialized = true;
Title = "";
Description = "";
FileName = "";
Url = "";
Enabled = false;
}
@Override
		public String toString() {
			// Uses the runtime's generic type formatter, which lists the public fields.
			return BA.TypeToString(this, false);
		}}
/**
 * Fallback catalog used when the JSON asset is missing or cannot be parsed. Each of the three
 * entries is disabled.
 */
public String  _adddefaultdownloaditems() throws Exception{
_adddownloaditem("More nature sounds","Additional rivers, forests, rain, and wildlife ambience.");
_adddownloaditem("Meditation music","Calm instrumental tracks for guided and quiet sessions.");
_adddownloaditem("Sleep soundscapes","Long-form soundscapes designed for rest and sleep.");
return "";
}
/**
 * Appends an entry with no file name or URL, kept disabled. Tapping it therefore always ends in
 * the "coming soon" dialog.
 */
public String  _adddownloaditem(String _title,String _description) throws Exception{
b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _item = null;
_item = new b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem();
_item.Initialize();
_item.Title = _title;
_item.Description = _description;
_item.FileName = "";
_item.Url = "";
_item.Enabled = anywheresoftware.b4a.keywords.Common.False;
_draweritems.Add((Object)(_item));
return "";
}
/**
 * On a back or close request an open drawer is only closed and the page stays. A second request
 * saves settings and closes the page.
 */
public String  _b4xpage_closerequest() throws Exception{
if (_drawerisopen) { 
_closedrawer();
if (true) return "";
 };
_savesettings();
_b4xpages._closepage(ba,this);
return "";
}
/**
 * Builds the whole shell once. The bounds given here are provisional, because _resizeshell
 * positions everything again near the end.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _mroot) throws Exception{
_root = _mroot;
_root.setColor(_b4xtheme._background(ba));
// Both lists are only constructed in _class_globals. Initializing _pages here is what lets
// _b4xpage_resize tell whether creation has happened.
_pages.Initialize();
_navbuttons.Initialize();
_activepage = (int) (0);
_selectedplaylistfile = "";
_selectedmusicfile = "";
_selectedmusicdesc = "None";
_presets._initialize(ba);
// Presets are prepared before the pages are built, so the pages can read them while they create
// their views.
_presets._copydefaultsifneeded();
// Colors the status and navigation bars before any view is added.
_configureandroidwindow();
_pnlappbar = _xui.CreatePanel(ba,"");
_pnlappbar.setColor(_b4xtheme._background(ba));
// The app bar is 64dip tall. _resizeshell later adds _safetop to this height.
_root.AddView((android.view.View)(_pnlappbar.getObject()),(int) (0),(int) (0),_root.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_lbltitle = _b4xtheme._createlabel(ba,"");
_lbltitle.setText(BA.ObjectToCharSequence("Session"));
_lbltitle.setTextColor(_b4xtheme._textprimary(ba));
_lbltitle.setTextSize((float) (22));
_lbltitle.SetTextAlignment("CENTER","LEFT");
_pnlappbar.AddView((android.view.View)(_lbltitle.getObject()),_b4xtheme._spacem,(int) (0),(int) (_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
// The event prefix "more" sends taps to _more_click, which toggles the drawer.
_lblmore = _b4xtheme._createlabel(ba,"more");
_lblmore.setText(BA.ObjectToCharSequence("MENU"));
_lblmore.setTextColor(_b4xtheme._accent(ba));
_lblmore.setTextSize((float) (12));
_lblmore.SetTextAlignment("CENTER","CENTER");
_lblmore.SetColorAndBorder(_b4xtheme._surface(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_b4xtheme._border(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnlappbar.AddView((android.view.View)(_lblmore.getObject()),(int) (_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pnlcontent = _xui.CreatePanel(ba,"");
_pnlcontent.setColor(_b4xtheme._background(ba));
// The content panel fills the space between the 64dip app bar and the 72dip bottom bar, so 64 + 72
// = 136dip is taken from the height.
_root.AddView((android.view.View)(_pnlcontent.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),_root.getWidth(),(int) (_root.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (136))));
_pnlnav = _xui.CreatePanel(ba,"");
_pnlnav.SetColorAndBorder(_b4xtheme._surface(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_b4xtheme._border(ba),(int) (0));
_root.AddView((android.view.View)(_pnlnav.getObject()),(int) (0),(int) (_root.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),_root.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
// Order matters here. Pages are added to _pnlcontent after it has its size. The drawer is added
// after the pages, so its views are on top. Insets are read before _resizeshell, which uses them.
// Settings load last because they call into the created pages.
_createnavigation();
_createpages();
_createdrawer();
_updateinsets();
_resizeshell(_root.getWidth(),_root.getHeight());
_showpage((int) (0));
// Runs after _showpage(0), so restored selections are pushed into pages that already exist.
_loadsettings();
return "";
}
public String  _b4xpage_disappear() throws Exception{
_savesettings();
return "";
}
/**
 * Resizes that arrive before B4XPage_Created are ignored, because the views do not exist yet.
 * Insets are read again on each call because they can change with rotation.
 */
public String  _b4xpage_resize(double _width,double _height) throws Exception{
if (_pages.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_updateinsets();
_resizeshell((int) (_width),(int) (_height));
return "";
}
/**
 * Rebuilds the drawer's views from scratch at the current _drawerwidth and _safetop. Rows are
 * stacked with a running y. With _safetop 0 and three catalog items, the rows sit at 86, 146 and
 * 206dip, y ends at 266dip, the INFORMATION label sits at 270dip, and the four links follow from
 * 296dip in 48dip steps.
 */
public String  _builddrawercontent() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
String _items[] = null;
int _i = 0;
b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _catalogitem = null;
anywheresoftware.b4a.objects.B4XViewWrapper _row = null;
int _y = 0;
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_i = 0;
// Clears the old children first, because _resizeshell calls this on every resize and would
// otherwise stack duplicate views.
_pnldrawer.RemoveAllViews();
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence("Toneworks.example - Binaural Beats"));
_lbl.setTextColor(_b4xtheme._textprimary(ba));
_lbl.setTextSize((float) (22));
_lbl.SetTextAlignment("CENTER","LEFT");
_pnldrawer.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_safetop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_drawerwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_lbl = _createdrawersectionlabel("SOUND DOWNLOADS");
_pnldrawer.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_safetop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))),(int) (_drawerwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// Catalog rows start below the title (44dip) and the section label (24dip), which sit under the
// top inset.
_y = (int) (_safetop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)));
{
final anywheresoftware.b4a.BA.IterableList catalog = _draweritems;
final int catalogLen = catalog.getSize()
;int index = 0;
;
for (; index < catalogLen;index++){
// Every entry of _draweritems must be a _downloadcatalogitem, or this cast throws.
_catalogitem = (b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem)(catalog.Get(index));
_row = _createdownloadrow(_catalogitem);
_pnldrawer.AddView((android.view.View)(_row.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_y,(int) (_drawerwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// Step of 60dip: a 56dip row plus a 4dip gap.
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 }
};
_lbl = _createdrawersectionlabel("INFORMATION");
_pnldrawer.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_drawerwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Each entry's array index becomes its tag, and ResumableSub_drawerLink_Click maps tags 0 to 3 to
// these entries in this order. Reordering the array means changing that switch as well.
_items = new String[]{"How it works","Reset presets","Sound information","About"};
{
final int step = 1;
final int limit = (int) (_items.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// The event prefix "drawerLink" sends taps to _drawerlink_click.
_btn = _b4xtheme._createlabel(ba,"drawerLink");
_btn.setText(BA.ObjectToCharSequence(_items[_i]));
_btn.setTag((Object)(_i));
_btn.setTextColor(_b4xtheme._textprimary(ba));
_btn.setTextSize((float) (16));
_btn.SetTextAlignment("CENTER","LEFT");
_btn.SetColorAndBorder(_b4xtheme._surface(ba),(int) (0),_b4xtheme._surface(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_pnldrawer.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_y,(int) (_drawerwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
 }
};
return "";
}
/**
 * Creates empty wrappers and resets the values. The lists are not initialized here;
 * B4XPage_Created and _createdrawer do that.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pnlappbar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlcontent = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlnav = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblmore = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pages = new anywheresoftware.b4a.objects.collections.List();
_navbuttons = new anywheresoftware.b4a.objects.collections.List();
_activepage = 0;
_safetop = 0;
_safebottom = 0;
_currentwidth = 0;
_currentheight = 0;
_pnldraweroverlay = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnldrawer = new anywheresoftware.b4a.objects.B4XViewWrapper();
_draweritems = new anywheresoftware.b4a.objects.collections.List();
_drawerwidth = 0;
_drawerisopen = false;
_drawerclosetimer = new anywheresoftware.b4a.objects.Timer();
_selectedplaylistfile = "";
_selectedmusicfile = "";
_selectedmusicdesc = "";
_pagehello = new b4a.mobizoft.binaural.pghello();
_pageplaylists = new b4a.mobizoft.binaural.pgimages();
_pageambience = new b4a.mobizoft.binaural.pgbrowser();
_presets = new b4a.mobizoft.binaural.presetrepository();
return "";
}
/**
 * Clears both the stored playlist choice and the session page's selection, so the saved state and
 * the screen stay in step.
 */
public String  _clearplaylist() throws Exception{
_selectedplaylistfile = "";
_pagehello._clearplaylistselection();
return "";
}
/**
 * Does nothing when the drawer is already closed. Otherwise it clears the flag first, then slides
 * the drawer to -_drawerwidth over 260 ms and fades the overlay over 220 ms.
 */
public String  _closedrawer() throws Exception{
if (_drawerisopen==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_drawerisopen = anywheresoftware.b4a.keywords.Common.False;
_pnldrawer.SetLayoutAnimated((int) (260),-_drawerwidth,(int) (0),_drawerwidth,_root.getHeight());
_pnldraweroverlay.SetVisibleAnimated((int) (220),anywheresoftware.b4a.keywords.Common.False);
// the overlay is hidden by the timer once the slide-out animation has finished
_drawerclosetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reaches the window through the native parent view's context and colors both system bars with the
 * theme background. Any failure, for example a context that has no getWindow, is caught and only
 * logged, so page creation continues.
 */
public String  _configureandroidwindow() throws Exception{
anywheresoftware.b4j.object.JavaObject _parent = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4j.object.JavaObject _version = null;
int _sdk = 0;
anywheresoftware.b4j.object.JavaObject _decorview = null;
anywheresoftware.b4j.object.JavaObject _insetscontroller = null;
try { 
_parent = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _b4xpages._getnativeparent(ba,b4a.mobizoft.binaural.b4xmainpage.this).getObject());
_context = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _parent.RunMethod("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_window = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_b4xtheme._background(ba))});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_b4xtheme._background(ba))});
_version = new anywheresoftware.b4j.object.JavaObject();
_version.InitializeStatic("android.os.Build$VERSION");
_sdk = (int) (BA.ObjectToNumber(_version.GetField("SDK_INT")));
_decorview = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _window.RunMethod("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// WindowInsetsController exists from API 30, so older versions use the system UI visibility flags
// instead.
if (_sdk>=30) { 
_insetscontroller = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _decorview.RunMethod("getWindowInsetsController",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_insetscontroller.IsInitialized()) { 
// Appearance 0 with a mask of both light-bar flags clears those flags, so the system bar icons are
// drawn light on the dark background.
_insetscontroller.RunMethod("setSystemBarsAppearance",new Object[]{(Object)(0),(Object)(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)});
 };
 }else {
// Clearing every visibility flag also drops the light status bar flag on versions before API 30.
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(0)});
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("02949138","Window styling unavailable: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Builds one catalog row. The event prefix "downloadItem" routes taps to _downloaditem_click, and
 * the item stored in the tag tells that handler which entry was tapped. With a 300 px drawer at
 * density 1, the row is 272 px wide, the text labels are 188 px wide and the badge starts at x
 * 204.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createdownloadrow(b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _item) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _row = null;
int _bordercolor = 0;
int _surfacecolor = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _badge = null;
_row = new anywheresoftware.b4a.objects.B4XViewWrapper();
_row = _xui.CreatePanel(ba,"downloadItem");
_row.setTag((Object)(_item));
// Sizing the row with zero duration before adding children means _row.getWidth() below already
// returns the final width.
_row.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_drawerwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_bordercolor = _b4xtheme._border(ba);
_surfacecolor = _b4xtheme._surface(ba);
if (_item.Enabled==anywheresoftware.b4a.keywords.Common.False) { 
// Disabled rows get a fixed darker fill in place of the theme surface. The border stays the same.
_surfacecolor = _xui.Color_RGB((int) (12),(int) (23),(int) (38));};
_row.SetColorAndBorder(_surfacecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_bordercolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_item.Title));
// The two colors pass through Object and back to a number, because both branches of the
// conditional must have one type.
_lbl.setTextColor((int) (BA.ObjectToNumber(((_item.Enabled)?(Object)(_b4xtheme._textprimary(ba)):(Object)(_b4xtheme._textsecondary(ba))))));
_lbl.setTextSize((float) (15));
_lbl.SetTextAlignment("CENTER","LEFT");
_row.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_lbl = _b4xtheme._createlabel(ba,"");
if (_item.Enabled) { 
_lbl.setText(BA.ObjectToCharSequence(_item.Description));}
else {
_lbl.setText(BA.ObjectToCharSequence("Coming soon"));};
_lbl.setTextColor(_b4xtheme._textsecondary(ba));
_lbl.setTextSize((float) (12));
_lbl.SetTextAlignment("CENTER","LEFT");
_row.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_badge = new anywheresoftware.b4a.objects.B4XViewWrapper();
_badge = _b4xtheme._createlabel(ba,"");
_badge.setText(BA.ObjectToCharSequence(((_item.Enabled)?(Object)("GET"):(Object)("SOON"))));
_badge.setTextColor((int) (BA.ObjectToNumber(((_item.Enabled)?(Object)(_b4xtheme._accent(ba)):(Object)(_b4xtheme._disabled(ba))))));
_badge.setTextSize((float) (10));
_badge.SetTextAlignment("CENTER","CENTER");
_row.AddView((android.view.View)(_badge.getObject()),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
if (true) return _row;
return null;
}
/**
 * Fills the catalog, then creates a full-screen dimming overlay and a drawer panel parked just off
 * the left edge, and builds the drawer's content. The overlay's event prefix "drawerOverlay"
 * routes taps to _draweroverlay_click.
 */
public String  _createdrawer() throws Exception{
_draweritems.Initialize();
_loaddownloadcatalog();
// For example, a root 1080 px wide gives a 810 px drawer.
_drawerwidth = (int) ((_root.getWidth()*0.75));
_pnldraweroverlay = _xui.CreatePanel(ba,"drawerOverlay");
// The overlay is a mostly opaque dark fill (alpha 185 of 255) that dims the page behind the
// drawer.
_pnldraweroverlay.setColor(_xui.Color_ARGB((int) (185),(int) (2),(int) (6),(int) (15)));
_pnldraweroverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
_root.AddView((android.view.View)(_pnldraweroverlay.getObject()),(int) (0),(int) (0),_root.getWidth(),_root.getHeight());
_pnldrawer = _xui.CreatePanel(ba,"");
_pnldrawer.SetColorAndBorder(_b4xtheme._background(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_b4xtheme._border(ba),(int) (0));
// A left edge of -_drawerwidth keeps the drawer exactly out of view until _opendrawer slides it to
// 0.
_root.AddView((android.view.View)(_pnldrawer.getObject()),-_drawerwidth,(int) (0),_drawerwidth,_root.getHeight());
_builddrawercontent();
// The event name "drawerCloseTimer" routes ticks to _drawerclosetimer_tick. The timer stays off
// until _closedrawer enables it.
_drawerclosetimer.Initialize(ba,"drawerCloseTimer",(long) (300));
_drawerclosetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_drawerisopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Returns a small accent-colored label used for the drawer's section headings. The caller adds and
 * positions it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createdrawersectionlabel(String _text) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_b4xtheme._accent(ba));
_lbl.setTextSize((float) (11));
_lbl.SetTextAlignment("CENTER","LEFT");
if (true) return _lbl;
return null;
}
/**
 * Creates one label per section, with event prefix "nav" and its index as the tag, so _nav_click
 * can go straight to _showpage. The 100x56dip bounds are only placeholders that _resizeshell
 * replaces.
 */
public String  _createnavigation() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
String _titles[] = null;
int _i = 0;
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_titles = new String[]{"SESSION","MEDITATIONS","AMBIENCE"};
{
final int step = 1;
final int limit = (int) (_titles.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_btn = _b4xtheme._createlabel(ba,"nav");
_btn.setText(BA.ObjectToCharSequence(_titles[_i]));
_btn.setTextSize((float) (12));
_btn.setTag((Object)(_i));
_btn.SetTextAlignment("CENTER","CENTER");
_pnlnav.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// The native view is stored rather than the wrapper, so readers wrap it again with
// ConvertToWrapper.
_navbuttons.Add((Object)(_btn.getObject()));
 }
};
return "";
}
/**
 * Initializes each page module, lets it fill a new panel sized to the content area, and adds that
 * panel both to _pnlcontent and to _pages. The order of the three blocks fixes the page indexes
 * used by navigation, titles and the _setactive calls in _showpage.
 */
public String  _createpages() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _hello = null;
anywheresoftware.b4a.objects.B4XViewWrapper _images = null;
anywheresoftware.b4a.objects.B4XViewWrapper _browser = null;
_pagehello._initialize(ba);
_hello = new anywheresoftware.b4a.objects.B4XViewWrapper();
_hello = _xui.CreatePanel(ba,"");
// The page receives this main page as its parent, which it can use to call back into methods such
// as _selectmusic and _selectplaylist.
_pagehello._createview(this,_hello,_pnlcontent.getWidth(),_pnlcontent.getHeight());
_pnlcontent.AddView((android.view.View)(_hello.getObject()),(int) (0),(int) (0),_pnlcontent.getWidth(),_pnlcontent.getHeight());
_pages.Add((Object)(_hello.getObject()));
_pageplaylists._initialize(ba);
_images = new anywheresoftware.b4a.objects.B4XViewWrapper();
_images = _xui.CreatePanel(ba,"");
_pageplaylists._createview(this,_images,_pnlcontent.getWidth(),_pnlcontent.getHeight());
_pnlcontent.AddView((android.view.View)(_images.getObject()),(int) (0),(int) (0),_pnlcontent.getWidth(),_pnlcontent.getHeight());
_pages.Add((Object)(_images.getObject()));
_pageambience._initialize(ba);
_browser = new anywheresoftware.b4a.objects.B4XViewWrapper();
_browser = _xui.CreatePanel(ba,"");
_pageambience._createview(this,_browser,_pnlcontent.getWidth(),_pnlcontent.getHeight());
_pnlcontent.AddView((android.view.View)(_browser.getObject()),(int) (0),(int) (0),_pnlcontent.getWidth(),_pnlcontent.getHeight());
_pages.Add((Object)(_browser.getObject()));
return "";
}
/**
 * Builds a placeholder page: a background panel holding a card with a heading and a message, added
 * straight to _pnlcontent and returned to the caller. The card width is the larger of 200dip and
 * the content width minus two large spacings.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createunavailablepage(String _title,String _message) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
anywheresoftware.b4a.objects.B4XViewWrapper _card = null;
anywheresoftware.b4a.objects.B4XViewWrapper _heading = null;
anywheresoftware.b4a.objects.B4XViewWrapper _body = null;
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_page = _xui.CreatePanel(ba,"");
_page.setColor(_b4xtheme._background(ba));
_card = new anywheresoftware.b4a.objects.B4XViewWrapper();
_card = _xui.CreatePanel(ba,"");
_b4xtheme._stylecard(ba,_card,anywheresoftware.b4a.keywords.Common.False);
_page.AddView((android.view.View)(_card.getObject()),_b4xtheme._spacel,_b4xtheme._spacel,(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),_pnlcontent.getWidth()-_b4xtheme._spacel*2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
_heading = new anywheresoftware.b4a.objects.B4XViewWrapper();
_heading = _b4xtheme._createlabel(ba,"");
_heading.setText(BA.ObjectToCharSequence(_title));
_heading.setTextColor(_b4xtheme._textprimary(ba));
_heading.setTextSize((float) (24));
_heading.SetTextAlignment("CENTER","LEFT");
_card.AddView((android.view.View)(_heading.getObject()),_b4xtheme._spacem,_b4xtheme._spacem,_card.getWidth()-_b4xtheme._spacem*2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_body = new anywheresoftware.b4a.objects.B4XViewWrapper();
_body = _b4xtheme._createlabel(ba,"");
_body.setText(BA.ObjectToCharSequence(_message));
_body.setTextColor(_b4xtheme._textsecondary(ba));
_body.setTextSize((float) (16));
_body.SetTextAlignment("TOP","LEFT");
// The body ends up as the message, a blank line, and then a fixed note about the shared shell.
_body.setText(BA.ObjectToCharSequence(_message+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"The shared visual shell is ready for a future platform-specific audio implementation."));
_card.AddView((android.view.View)(_body.getObject()),_b4xtheme._spacem,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),_card.getWidth()-_b4xtheme._spacem*2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_pnlcontent.AddView((android.view.View)(_page.getObject()),(int) (0),(int) (0),_pnlcontent.getWidth(),_pnlcontent.getHeight());
if (true) return _page;
return null;
}
/**
 * Reads the tapped row's catalog item from its tag. A disabled item, or one whose URL is blank or
 * only spaces, shows its description with a "coming soon" note. Any other item goes on to the
 * checked download.
 */
public String  _downloaditem_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = null;
b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _item = null;
_sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_item = (b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem)(_sender.getTag());
if (_item.Enabled==anywheresoftware.b4a.keywords.Common.False || _item.Url.trim().length()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_item.Description+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"This download is coming soon."),BA.ObjectToCharSequence(_item.Title));
if (true) return "";
 };
_startsounddownload(_item);
return "";
}
/**
 * Switches itself off after one tick. The overlay is hidden only if the drawer is still closed, so
 * reopening it within the 300 ms leaves the overlay visible.
 */
public String  _drawerclosetimer_tick() throws Exception{
_drawerclosetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_drawerisopen==anywheresoftware.b4a.keywords.Common.False) { 
_pnldraweroverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Runs as a resumable sub, because the Reset presets entry waits for a dialog answer before it
 * acts.
 */
public void  _drawerlink_click() throws Exception{
b4a.mobizoft.binaural.b4xmainpage.ResumableSub_drawerLink_Click rsub = new b4a.mobizoft.binaural.b4xmainpage.ResumableSub_drawerLink_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for the drawer-link handler. Each case sets the next state and breaks back to the
 * loop. The sub returns while waiting for the dialog, and state -1 ends it.
 */
public static class ResumableSub_drawerLink_Click extends BA.ResumableSub {
public ResumableSub_drawerLink_Click(b4a.mobizoft.binaural.b4xmainpage parent) {
this.parent = parent;
}
b4a.mobizoft.binaural.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_item = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The tapped label is read in state 0, before any wait, and its tag chooses the branch below.
_item = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
// The drawer closes before the chosen entry's dialog appears.
parent._closedrawer();
if (true) break;

case 1:
// the link tag selects the entry that was tapped
this.state = 14;
// The tag is matched against 0, 1, 2 and 3, and its position picks a case. Any other tag matches
// none of them, so the state stays 14 and the sub ends without doing anything.
switch (BA.switchObjectToInt(_item.getTag(),(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
case 3: {
this.state = 13;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 14;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Binaural beats use a slightly different tone in each ear. Headphones are required. Use a comfortable volume and stop if you feel discomfort."),BA.ObjectToCharSequence("How it works"));
 if (true) break;

case 5:
this.state = 6;
// The confirmation has a positive "Restore" button, an empty negative button, "Cancel" and no
// icon. The returned object is what the WaitFor below listens on.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Restore the bundled meditation presets? Existing presets with the same names will be replaced."),BA.ObjectToCharSequence("Reset presets"),"Restore","","Cancel",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// execution resumes in state 15 once the dialog result arrives
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 15;
return;
case 15:
this.state = 6;
// The first result value is the dialog response code.
_result = (Integer) result[0];
;
if (true) break;

case 6:
this.state = 9;
// Only the Restore answer leads to the reset. Cancel or dismissal passes through state 9 and ends.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
// After the presets are restored, the stored playlist choice is cleared and the playlists page
// reloads its list, so neither can keep pointing at a replaced preset.
parent._presets._resetdefaults();
parent._clearplaylist();
parent._pageplaylists._refreshlist("");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Default presets restored"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 14;
;
if (true) break;

case 11:
this.state = 14;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Ambient recordings are bundled with the app. Binaural tones are generated locally during playback."),BA.ObjectToCharSequence("Sound information"));
 if (true) break;

case 13:
this.state = 14;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Binaural Beats"+anywheresoftware.b4a.keywords.Common.CRLF+"Created with GLM and Codex with B4X. toneworks.example"),BA.ObjectToCharSequence("About"));
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Tapping the dimmed area outside the drawer closes it.
 */
public String  _draweroverlay_click() throws Exception{
_closedrawer();
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getroot() throws Exception{
if (true) return _root;
return null;
}
/**
 * Entry point for creating the page. It must run before the page framework calls B4XPage_Created.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public boolean  _isdraweropen() throws Exception{
if (true) return _drawerisopen;
return false;
}
/**
 * Trims and lowercases the name, then accepts it only when it is non-empty, has no slash,
 * backslash or "..", and ends in .mp3, .wav or .m4a. For example, " Rain.MP3 " becomes "rain.mp3"
 * and passes, while "../rain.mp3", "a/b.wav", "song.ogg" and "" are rejected. Because of the
 * lowercasing, extension checks ignore case.
 */
public boolean  _issafesoundfilename(String _filename) throws Exception{
_filename = _filename.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
if (_filename.length()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// only plain file names without path parts are accepted
if (_filename.contains("/") || _filename.contains("\\") || _filename.contains("..")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return _filename.endsWith(".mp3") || _filename.endsWith(".wav") || _filename.endsWith(".m4a");
return false;
}
/**
 * Reached through callSub with "JOBDONE". Jobs with another name are only released. A failed job
 * shows its error in a toast. A successful one is written to the internal folder under the item's
 * file name and then registered. Each path releases the job before it returns.
 */
public String  _jobdone(b4a.mobizoft.binaural.httpjob _job) throws Exception{
b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _item = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if ((_job._jobname).equals("soundDownload") == false) { 
_job._release();
if (true) return "";
 };
_item = (b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem)(_job._tag);
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download failed: "+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
_job._release();
if (true) return "";
 };
try { 
// Append is false, so an earlier download with the same file name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_item.FileName,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// Registration runs only if the copy and close succeeded. An exception skips it and shows the
// failure toast instead.
_registerdownloadedsound(_item.FileName,_item.Title);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_item.Title+" added to Ambience"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to save the downloaded sound"),anywheresoftware.b4a.keywords.Common.True);
 };
_job._release();
return "";
}
/**
 * Reads the catalog from the JSON array in the assets, one item per object, with defaults for
 * missing keys. A missing asset gives the three placeholder entries. A parse or cast failure is
 * logged and the placeholders are appended after any items already parsed.
 */
public String  _loaddownloadcatalog() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _arr = null;
b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _item = null;
anywheresoftware.b4a.objects.collections.Map _current = null;
int index;
int arrLen;
_draweritems.Clear();
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_downloads.json")==anywheresoftware.b4a.keywords.Common.False) { 
_adddefaultdownloaditems();
if (true) return "";
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_downloads.json"));
_arr = new anywheresoftware.b4a.objects.collections.List();
_arr = (_parser.NextArray());
_current = new anywheresoftware.b4a.objects.collections.Map();
arrLen = _arr.getSize();
index = 0;
for (;index < arrLen;index++){
_current = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_arr.Get(index)));
_item = new b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem();
_item.Initialize();
// Entries without a title get a fixed default title.
_item.Title = BA.ObjectToString(_current.GetDefault((Object)("title"),(Object)("Toneworks.example")));
_item.Description = BA.ObjectToString(_current.GetDefault((Object)("description"),(Object)("")));
_item.FileName = BA.ObjectToString(_current.GetDefault((Object)("filename"),(Object)("")));
_item.Url = BA.ObjectToString(_current.GetDefault((Object)("url"),(Object)("")));
_item.Enabled = BA.ObjectToBoolean(_current.GetDefault((Object)("enabled"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
if ((_item.Url.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale)).startsWith("https://")==anywheresoftware.b4a.keywords.Common.False || _issafesoundfilename(_item.FileName)==anywheresoftware.b4a.keywords.Common.False) { 
_item.Enabled = anywheresoftware.b4a.keywords.Common.False;
 };
_draweritems.Add((Object)(_item));
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01048599","Download catalog unavailable: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
_adddefaultdownloaditems();
 };
return "";
}
/**
 * Restores the saved JSON map when the file exists. Missing keys fall back to volume 50, loop
 * index 1, sleep index 0 and music description "None". A read or parse error is logged, and values
 * assigned before the failure are kept.
 */
public String  _loadsettings() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"app_settings.set")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
try { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"app_settings.set"));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (_parser.NextObject());
_selectedplaylistfile = BA.ObjectToString(_map.GetDefault((Object)("playlist_file"),(Object)("")));
_selectedmusicfile = BA.ObjectToString(_map.GetDefault((Object)("music_file"),(Object)("")));
_selectedmusicdesc = BA.ObjectToString(_map.GetDefault((Object)("music_desc"),(Object)("None")));
_pagehello._settonevolume((int) (BA.ObjectToNumber(_map.GetDefault((Object)("tone_volume"),(Object)(50)))));
_pagehello._setmusicvolume((int) (BA.ObjectToNumber(_map.GetDefault((Object)("music_volume"),(Object)(50)))));
_pagehello._setloopindex((int) (BA.ObjectToNumber(_map.GetDefault((Object)("loop_index"),(Object)(1)))));
_pagehello._setsleepindex((int) (BA.ObjectToNumber(_map.GetDefault((Object)("sleep_index"),(Object)(0)))));
// The playlist and music are restored after the volume and index values, and the other two pages
// then sync their highlighted choice to the restored files.
_pagehello._restoreplaylist(_selectedplaylistfile);
_pagehello._restoremusic(_selectedmusicfile,_selectedmusicdesc);
_pageplaylists._syncselection();
_pageambience._syncselection();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("03211283","Error loading settings: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
public String  _more_click() throws Exception{
_toggledrawer();
return "";
}
/**
 * The nav label's tag is its page index, set in _createnavigation.
 */
public String  _nav_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sender = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba));
_showpage((int) (BA.ObjectToNumber(_sender.getTag())));
return "";
}
/**
 * Does nothing when already open. It stops any pending close timer, so the overlay is not hidden
 * in the middle of the opening, then fades the overlay in over 200 ms and slides the drawer to x 0
 * over 280 ms.
 */
public String  _opendrawer() throws Exception{
if (_drawerisopen) { 
if (true) return "";};
_drawerisopen = anywheresoftware.b4a.keywords.Common.True;
_drawerclosetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnldraweroverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnldraweroverlay.BringToFront();
// The drawer is brought to the front after the overlay, so it ends up above the dim layer and both
// sit above the pages and bars.
_pnldrawer.BringToFront();
_pnldraweroverlay.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
_pnldrawer.SetLayoutAnimated((int) (280),(int) (0),(int) (0),_drawerwidth,_root.getHeight());
return "";
}
/**
 * Adds a downloaded file to the ambience list stored in bgmusic.json. The internal copy is read if
 * it exists, otherwise the bundled asset. The list is always written back to the internal folder,
 * so the first download copies the bundled entries there as well. An empty name does nothing, and
 * a name already listed only refreshes the ambience page.
 */
public String  _registerdownloadedsound(String _filename,String _description) throws Exception{
anywheresoftware.b4a.objects.collections.List _arr = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _current = null;
anywheresoftware.b4a.objects.collections.Map _entry = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
if (_filename.trim().length()==0) { 
if (true) return "";};
_arr = new anywheresoftware.b4a.objects.collections.List();
_arr.Initialize();
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json"));
_arr = (_parser.NextArray());
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgmusic.json")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgmusic.json"));
_arr = (_parser.NextArray());
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// On a read or parse error the list starts empty, so the file written below holds only the new
// entry.
_arr.Initialize();
 };
{
final int step = 1;
final int limit = (int) (_arr.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_current = new anywheresoftware.b4a.objects.collections.Map();
_current = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_arr.Get(_i)));
// File names are compared without case, so "Rain.mp3" counts as already listed when "rain.mp3" is
// present.
if (_filename.equalsIgnoreCase(BA.ObjectToString(_current.GetDefault((Object)("filename"),(Object)(""))))) { 
_pageambience._refreshcatalog();
if (true) return "";
 };
 }
};
_entry = new anywheresoftware.b4a.objects.collections.Map();
_entry.Initialize();
_entry.Put((Object)("description"),(Object)(_description));
_entry.Put((Object)("filename"),(Object)(_filename));
_arr.Add(_entry.getObject());
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_generator.Initialize2(_arr);
// The JSON is written with two-space indentation. The assets folder is read-only, so the internal
// folder is always the target.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json",_generator.ToPrettyString((int) (2)));
_pageambience._refreshcatalog();
return "";
}
/**
 * Lays out the shell for a new size in pixels. At density 2, 600dip is 1200 px, so a 1080 x 2000
 * screen with a 48 px top inset takes the narrow path. The app bar is 128 + 48 = 176 px, the
 * bottom bar 144 px, the content 2000 - 176 - 144 = 1680 px high, and each nav button gets a third
 * of the width (360 px), placed at i*360 + 8 px and 344 px wide.
 */
public String  _resizeshell(int _width,int _height) throws Exception{
boolean _iswide = false;
int _appbarh = 0;
int _navh = 0;
int _contentw = 0;
int _contenth = 0;
int _contentleft = 0;
int _railw = 0;
int _w = 0;
int _drawerleft = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
_currentwidth = _width;
_currentheight = _height;
// wide screens get a side navigation rail instead of a bottom bar
_iswide = _width>=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600));
_appbarh = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))+_safetop);
_navh = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))+_safebottom);
_contentw = _width;
_contenth = (int) (_height-_appbarh-_navh);
_contentleft = (int) (0);
// Wide layout: a 128dip rail on the left runs between the insets, the app bar and content move
// right of it, and the content loses only the bottom inset, since there is no bottom bar.
if (_iswide) { 
_railw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128));
_contentleft = _railw;
_contentw = (int) (_width-_railw);
_contenth = (int) (_height-_appbarh-_safebottom);
_pnlnav.SetLayoutAnimated((int) (0),(int) (0),_safetop,_railw,(int) (_height-_safetop-_safebottom));
_pnlappbar.SetLayoutAnimated((int) (0),_contentleft,(int) (0),_contentw,_appbarh);
{
final int step = 1;
final int limit = (int) (_navbuttons.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _navbuttons.Get(_i));
// Rail buttons are stacked from 72dip down in 64dip steps, so the third button sits at 72 + 2*64 =
// 200dip.
_btn.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),(int) (_railw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
 }
};
 }else {
_pnlappbar.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_appbarh);
_pnlnav.SetLayoutAnimated((int) (0),(int) (0),(int) (_height-_navh),_width,_navh);
_w = (int) (_width/(double)3);
{
final int step = 1;
final int limit = (int) (_navbuttons.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _navbuttons.Get(_i));
_btn.SetLayoutAnimated((int) (0),(int) (_i*_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
 }
};
 };
// The title and MENU label follow the app bar width set just above and sit below the top inset.
_lbltitle.SetLayoutAnimated((int) (0),_b4xtheme._spacem,_safetop,(int) (_pnlappbar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_lblmore.SetLayoutAnimated((int) (0),(int) (_pnlappbar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76))),(int) (_safetop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pnlcontent.SetLayoutAnimated((int) (0),_contentleft,_appbarh,_contentw,_contenth);
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
final anywheresoftware.b4a.BA.IterableList pageList = _pages;
final int pageCount = pageList.getSize()
;int index = 0;
;
for (; index < pageCount;index++){
_page = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), pageList.Get(index));
_page.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_contentw,_contenth);
 }
;
_pagehello._resize(_contentw,_contenth);
_pageplaylists._resize(_contentw,_contenth);
_pageambience._resize(_contentw,_contenth);
// The drawer width follows the new width. An open drawer stays at x 0 and a closed one is parked
// just off-screen again.
_drawerwidth = (int) ((_width*0.75));
_pnldraweroverlay.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_drawerleft = 0;
if (_drawerisopen) { 
_drawerleft = (int) (0);
 }else {
_drawerleft = (int) (-_drawerwidth);
 };
_pnldrawer.SetLayoutAnimated((int) (0),_drawerleft,(int) (0),_drawerwidth,_height);
// The rows and links are rebuilt because their widths depend on the new _drawerwidth. Reapplying
// the active page keeps its visibility and nav highlight.
_builddrawercontent();
_showpage(_activepage);
return "";
}
/**
 * For each page panel with children, the first child is treated as a card and sized like
 * _createunavailablepage does. When the card has at least two children, the first two are widened
 * to match it. Pages without children are skipped.
 */
public String  _resizeunavailablepages(int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
anywheresoftware.b4a.objects.B4XViewWrapper _card = null;
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
final anywheresoftware.b4a.BA.IterableList pageList = _pages;
final int pageCount = pageList.getSize()
;int index = 0;
;
for (; index < pageCount;index++){
_page = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), pageList.Get(index));
if (_page.getNumberOfViews()==0) { 
if (true) continue;};
_card = new anywheresoftware.b4a.objects.B4XViewWrapper();
_card = _page.GetView((int) (0));
_card.SetLayoutAnimated((int) (0),_b4xtheme._spacel,_b4xtheme._spacel,(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),_width-_b4xtheme._spacel*2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)));
if (_card.getNumberOfViews()>=2) { 
_card.GetView((int) (0)).setWidth((int) (_card.getWidth()-_b4xtheme._spacem*2));
_card.GetView((int) (1)).setWidth((int) (_card.getWidth()-_b4xtheme._spacem*2));
 };
 }
;
return "";
}
/**
 * Writes the same keys that _loadsettings reads, with the volume, loop and sleep values taken from
 * the session page, as JSON with two-space indentation. Errors are only logged, so closing still
 * goes ahead if saving fails.
 */
public String  _savesettings() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
try { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("playlist_file"),(Object)(_selectedplaylistfile));
_map.Put((Object)("music_file"),(Object)(_selectedmusicfile));
_map.Put((Object)("music_desc"),(Object)(_selectedmusicdesc));
_map.Put((Object)("tone_volume"),(Object)(_pagehello._gettonevolume()));
_map.Put((Object)("music_volume"),(Object)(_pagehello._getmusicvolume()));
_map.Put((Object)("loop_index"),(Object)(_pagehello._getloopindex()));
_map.Put((Object)("sleep_index"),(Object)(_pagehello._getsleepindex()));
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_generator.Initialize(_map);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"app_settings.set",_generator.ToPrettyString((int) (2)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("03145744","Error saving settings: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Stores the chosen music and updates the session page label. If the player is running, the
 * session page stops and reloads it so the new file takes effect.
 */
public String  _selectmusic(String _filename,String _description) throws Exception{
_selectedmusicfile = _filename;
_selectedmusicdesc = _description;
_pagehello._setmusiclabel(_description);
if (_pagehello._isplayerplaying()) { 
_pagehello._stopandreloadmusic();};
return "";
}
/**
 * Like _selectmusic, but for the playlist file. The description is not stored, only shown.
 */
public String  _selectplaylist(String _filename,String _description) throws Exception{
_selectedplaylistfile = _filename;
_pagehello._setplaylistlabel(_description);
if (_pagehello._isplayerplaying()) { 
_pagehello._stopandreloadplaylist();};
return "";
}
/**
 * Shows page n and hides the rest, restyles the nav buttons and tells each page module whether it
 * is active. An index outside the pages list, such as 3 or -1, is ignored and leaves the current
 * page as it was.
 */
public String  _showpage(int _n) throws Exception{
String[] _info = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
if (_n<0 || _n>=_pages.getSize()) { 
if (true) return "";};
_activepage = _n;
_info = new String[]{"Session","Meditations","Ambience"};
// The title array has three entries and n has already been checked against the pages count, so the
// pages list must not grow beyond three entries.
_lbltitle.setText(BA.ObjectToCharSequence(_info[_n]));
{
final int step = 1;
final int limit = (int) (_pages.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _pages.Get(_i));
_view.setVisible((_i==_n));
 }
};
{
final int step = 1;
final int limit = (int) (_navbuttons.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _navbuttons.Get(_i));
if (_i==_n) { 
_btn.setTextColor(_b4xtheme._accent(ba));
// The selected button gets the accent text on a rounded raised fill. The others get secondary text
// on a transparent background.
_btn.SetColorAndBorder(_b4xtheme._surfaceraised(ba),(int) (0),_b4xtheme._surfaceraised(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
 }else {
_btn.setTextColor(_b4xtheme._textsecondary(ba));
_btn.setColor(_xui.Color_Transparent);
 };
 }
};
_pagehello._setactive((_n==0));
_pageplaylists._setactive((_n==1));
_pageambience._setactive((_n==2));
return "";
}
/**
 * Applies the same HTTPS and file-name checks as the catalog loader again before starting a
 * download. The job is named "soundDownload" with this page as its target, so its completion comes
 * back to _jobdone, which finds the item in the tag.
 */
public String  _startsounddownload(b4a.mobizoft.binaural.b4xmainpage._downloadcatalogitem _item) throws Exception{
b4a.mobizoft.binaural.httpjob _job = null;
if ((_item.Url.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale)).startsWith("https://")==anywheresoftware.b4a.keywords.Common.False || _issafesoundfilename(_item.FileName)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("This catalog item is not configured safely"),anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_job = new b4a.mobizoft.binaural.httpjob();
_job._initialize(ba,"soundDownload",b4a.mobizoft.binaural.b4xmainpage.this);
_job._tag = (Object)(_item);
_job._download(_item.Url);
return "";
}
/**
 * Opens or closes the drawer according to _drawerisopen.
 */
public String  _toggledrawer() throws Exception{
if (_drawerisopen) { 
_closedrawer();
 }else {
_opendrawer();
 };
return "";
}
/**
 * Both insets are set to 0 first, so older Android versions, a missing insets object or any
 * failure all leave a layout with no inset. On success the top and bottom system insets are stored
 * in pixels.
 */
public String  _updateinsets() throws Exception{
anywheresoftware.b4j.object.JavaObject _version = null;
anywheresoftware.b4j.object.JavaObject _parent = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4j.object.JavaObject _decorview = null;
anywheresoftware.b4j.object.JavaObject _insets = null;
_safetop = (int) (0);
_safebottom = (int) (0);
try { 
_version = new anywheresoftware.b4j.object.JavaObject();
_version.InitializeStatic("android.os.Build$VERSION");
// insets are only read on API 35 and newer
if ((int) (BA.ObjectToNumber(_version.GetField("SDK_INT")))>=35) { 
_parent = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _b4xpages._getnativeparent(ba,b4a.mobizoft.binaural.b4xmainpage.this).getObject());
_context = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _parent.RunMethod("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_window = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_decorview = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _window.RunMethod("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_insets = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _decorview.RunMethod("getRootWindowInsets",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_insets.IsInitialized()) { 
_safetop = (int) (BA.ObjectToNumber(_insets.RunMethod("getSystemWindowInsetTop",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_safebottom = (int) (BA.ObjectToNumber(_insets.RunMethod("getSystemWindowInsetBottom",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("02883604","Insets unavailable: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
    /**
     * The sender is stored first, so handlers that call Sender(ba) see the view that raised the
     * event. Only the close-request, created and job-done callbacks are dispatched here. Other
     * names return SubNotFound.
     */
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CLOSEREQUEST"))
            return _b4xpage_closerequest();
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
            return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        if (BA.fastSubCompare(sub, "JOBDONE"))
            return _jobdone((b4a.mobizoft.binaural.httpjob) args[0]);
        return BA.SubDelegator.SubNotFound;
	}
/**
 * Has no body. The Reset presets flow gets the dialog answer through its WaitFor on msgbox_result.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
