/*
 * Shows a page with a searchable list of background ambience tracks, and sends the one the user
 * taps to the main page. _createview builds the search card and the list panel, then fills
 * _catalog. The catalog holds a fixed "No ambience" entry followed by entries parsed from
 * bgmusic.json, which is copied from assets into internal storage the first time. _refreshlist is
 * the single place rows are built: it clears the list and re-adds matching catalog items, plus
 * message rows for load errors or no matches. Row clicks, search edits and page activation all end
 * in _refreshlist. _createview must run before the other methods, since it supplies _mainpage and
 * initializes the views they touch.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class pgbrowser extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of the class; it is filled from reflection only by
     * the first instance that initializes.
     */
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. It then runs _class_globals, directly by reflection in
     * shell mode or through the event dispatcher otherwise, so every field is reset to a fresh
     * object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.pgbrowser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.pgbrowser.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _parentview = null;
public b4a.mobizoft.binaural.b4xmainpage _mainpage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _searchcard = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnclear = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _clvbase = null;
/**
 * List control that lives inside _clvbase; its rows are created in _createmusicrow and
 * _createmessagerow.
 */
public b4a.example3.customlistview _clv = null;
/**
 * Holds _musicitem values; after a load, index 0 is the "No ambience" entry.
 */
public anywheresoftware.b4a.objects.collections.List _catalog = null;
/**
 * Empty after a good load; any other value makes _refreshlist put a message row at the top of the
 * list.
 */
public String _loaderror = "";
public b4a.mobizoft.binaural.main _main = null;
public b4a.mobizoft.binaural.b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_parentview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mainpage = new b4a.mobizoft.binaural.b4xmainpage();
_searchcard = new anywheresoftware.b4a.objects.B4XViewWrapper();
_etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_btnclear = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clvbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clv = new b4a.example3.customlistview();
_catalog = new anywheresoftware.b4a.objects.collections.List();
_loaderror = "";
return "";
}
/**
 * Only empties the edit text. The list is rebuilt by _etsearch_textchanged when the edit text
 * reports the change.
 */
public String  _clearsearch_click() throws Exception{
_etsearch.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * _value is either the "__message__" string set by _refreshlist or a _musicitem.
 */
public String  _clv_itemclick(int _index,Object _value) throws Exception{
b4a.mobizoft.binaural.pgbrowser._musicitem _item = null;
// Message rows carry a String value and are not selectable
if (_value instanceof String) { 
return "";};
_item = (b4a.mobizoft.binaural.pgbrowser._musicitem)(_value);
// Only a non-empty file name is checked, and the file must exist in either internal storage or
// assets. The "No ambience" row skips the check because its name length is 0.
if (_item.FileName.length()>0 && (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_item.FileName)) == false && (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_item.FileName)) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("This ambience file is unavailable"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// The empty entry is reported with the description "None", which _createmusicrow then recognises
// case-insensitively as "no music selected".
if ((_item.FileName).equals("")) { 
_mainpage._selectmusic("","None");
 }else {
_mainpage._selectmusic(_item.FileName,_item.Description);
 };
// Rebuilding with the current query moves the SELECTED badge to the row just chosen.
_refreshlist(_etsearch.getText());
return "";
}
/**
 * Builds a 96dip card whose label is inset 16dip on each side (width minus 32) and 12dip from the
 * top with a height of 72. That leaves a 12dip margin at the bottom: 12 + 72 + 12 = 96.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createmessagerow(String _text) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvbase.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
_b4xtheme._stylecard(ba,_p,anywheresoftware.b4a.keywords.Common.False);
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_b4xtheme._textsecondary(ba));
_lbl.setTextSize((float) (15));
_lbl.SetTextAlignment("CENTER","CENTER");
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
return _p;
}
/**
 * Builds a 78dip card with a title at 8dip and a subtitle at 40dip. Both are width minus 104 wide,
 * so they end at 16 + (w - 104) = w - 88, exactly where the 76dip badge starts. The badge ends
 * 12dip from the right edge.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createmusicrow(b4a.mobizoft.binaural.pgbrowser._musicitem _item) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
boolean _selected = false;
anywheresoftware.b4a.objects.B4XViewWrapper _title = null;
anywheresoftware.b4a.objects.B4XViewWrapper _sub = null;
anywheresoftware.b4a.objects.B4XViewWrapper _selectedbadge = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvbase.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)));
// The "no ambience" row is selected when no music file is chosen
_selected = ((_item.FileName.length()==0 && (_mainpage._selectedmusicfile.length()==0 || (_mainpage._selectedmusicdesc).toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("none"))) || (_item.FileName.equalsIgnoreCase(_mainpage._selectedmusicfile)));
_b4xtheme._stylecard(ba,_p,_selected);
_title = new anywheresoftware.b4a.objects.B4XViewWrapper();
_title = _b4xtheme._createlabel(ba,"");
_title.setText(BA.ObjectToCharSequence(_friendlyname(_item.Description)));
_title.setTextColor(_b4xtheme._textprimary(ba));
_title.setTextSize((float) (17));
_title.SetTextAlignment("CENTER","LEFT");
_p.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_sub = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sub = _b4xtheme._createlabel(ba,"");
// The subtitle is a fixed explanation for the empty entry and the raw file name for every other
// entry.
if (_item.FileName.length()==0) { 
_sub.setText(BA.ObjectToCharSequence("Play binaural tones without background audio"));};
if (_item.FileName.length()>0) { 
_sub.setText(BA.ObjectToCharSequence(_item.FileName));};
_sub.setTextColor(_b4xtheme._textsecondary(ba));
_sub.setTextSize((float) (13));
_sub.SetTextAlignment("CENTER","LEFT");
_p.AddView((android.view.View)(_sub.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
if (_selected) { 
_selectedbadge = new anywheresoftware.b4a.objects.B4XViewWrapper();
_selectedbadge = _b4xtheme._createlabel(ba,"");
_selectedbadge.setText(BA.ObjectToCharSequence("SELECTED"));
_selectedbadge.setTextColor(_b4xtheme._accent(ba));
_selectedbadge.setTextSize((float) (10));
_selectedbadge.SetTextAlignment("CENTER","CENTER");
_p.AddView((android.view.View)(_selectedbadge.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
 };
return _p;
}
/**
 * _mainpage and _parentview are stored first: _resize does nothing until _parentview is
 * initialized, and row building reads the main page's selection. The search card spans 12 to 64dip
 * and the list starts at 76dip with height minus 88. That leaves 16dip side margins and a 12dip
 * bottom margin.
 */
public String  _createview(b4a.mobizoft.binaural.b4xmainpage _page,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _width,int _height) throws Exception{
_mainpage = _page;
_parentview = _parent;
_parent.setColor(_b4xtheme._background(ba));
_catalog.Initialize();
_searchcard = _xui.CreatePanel(ba,"");
_b4xtheme._styleinput(ba,_searchcard);
_parent.AddView((android.view.View)(_searchcard.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
// The event name "etSearch" ties text changes to _etsearch_textchanged.
_etsearch.Initialize(ba,"etSearch");
_etsearch.setHint("Search ambience");
_etsearch.setTextColor(_b4xtheme._textprimary(ba));
_etsearch.setHintColor(_b4xtheme._textsecondary(ba));
_etsearch.setTextSize((float) (16));
_etsearch.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_etsearch.setColor(_xui.Color_Transparent);
// The edit text ends at 12 + (card width - 72) = card width - 60. That leaves 2dip before the
// CLEAR label, which starts at card width - 62.
_searchcard.AddView((android.view.View)(_etsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The event name "clearSearch" routes taps on this label to _clearsearch_click.
_btnclear = _b4xtheme._createlabel(ba,"clearSearch");
_btnclear.setText(BA.ObjectToCharSequence("CLEAR"));
_btnclear.setTextColor(_b4xtheme._accent(ba));
_btnclear.setTextSize((float) (11));
_btnclear.SetTextAlignment("CENTER","CENTER");
_searchcard.AddView((android.view.View)(_btnclear.getObject()),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_clvbase = _xui.CreatePanel(ba,"");
_parent.AddView((android.view.View)(_clvbase.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))));
// The order matters. The list control must exist before _resize calls its _base_resize, and the
// catalog can only be shown once the list is set up.
_setupcustomlist();
_resize(_width,_height);
_refreshcatalog();
return "";
}
public String  _etsearch_textchanged(String _old,String _new) throws Exception{
_refreshlist(_new);
return "";
}
/**
 * Names up to 54 characters are returned unchanged. Longer names keep their first 51 characters
 * plus "...", so a 60-character name becomes exactly 54 characters.
 */
public String  _friendlyname(String _name) throws Exception{
if (_name.length()<=54) { 
return _name;};
return _name.substring((int) (0),(int) (51))+"...";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Appends to _catalog without clearing it, so the caller (_refreshcatalog) must reinitialize the
 * list first or entries would repeat.
 */
public String  _loadcatalog() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _raw = null;
anywheresoftware.b4a.BA.IterableList _entries;
int _i;
int _count;
anywheresoftware.b4a.objects.collections.Map _map = null;
b4a.mobizoft.binaural.pgbrowser._musicitem _item = null;
_loaderror = "";
// Added before the try block, so the "No ambience" choice stays available even when the catalog
// file is missing or unreadable.
_musicitem _none = new _musicitem();
_none.Initialize();
_none.FileName = "";
_none.Description = "No ambience";
_catalog.Add((Object)(_none));
try { 
// Copy the bundled catalog to internal storage when it is not there yet
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgmusic.json")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bgmusic.json",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json")==anywheresoftware.b4a.keywords.Common.False) { 
_loaderror = "The ambience catalog is unavailable.";
return "";
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bgmusic.json"));
_raw = new anywheresoftware.b4a.objects.collections.List();
// The top-level JSON must be an array and each element must be an object. A non-object element
// makes the cast throw, which ends the loop, while entries added before it stay in _catalog.
_raw = _parser.NextArray();
_entries = _raw;
_i = 0;
_count = _entries.getSize();
for (; _i < _count;_i++){
Object _value = _entries.Get(_i);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _value);
_item = new b4a.mobizoft.binaural.pgbrowser._musicitem();
_item.Initialize();
_item.FileName = BA.ObjectToString(_map.GetDefault((Object)("filename"),(Object)("")));
// The description falls back to the file name, so an entry with only "filename" still shows a
// readable title and can be found by search.
_item.Description = BA.ObjectToString(_map.GetDefault((Object)("description"),(Object)(_item.FileName)));
// Entries without a file name are skipped
if (_item.FileName.length()>0) { 
_catalog.Add((Object)(_item));};
 }
;
 } 
       catch (Exception e) {
			// Any failure while copying, reading or parsing sets a message for _refreshlist and
			// logs the exception text. The method itself still returns normally.
			ba.setLastException(e);_loaderror = "The ambience catalog could not be read.";
anywheresoftware.b4a.keywords.Common.LogImpl("03538973",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Clears, reloads and redraws in that order. The IsInitialized guard lets this run even if the
 * edit text has not been set up yet.
 */
public String  _refreshcatalog() throws Exception{
_catalog.Initialize();
_loadcatalog();
_refreshlist(_etsearch.IsInitialized() ? _etsearch.getText() : "");
return "";
}
/**
 * Every call clears the list and rebuilds all rows, so each row's selected state reflects the main
 * page at that moment.
 */
public String  _refreshlist(String _query) throws Exception{
String _filter = "";
b4a.mobizoft.binaural.pgbrowser._musicitem _item = null;
anywheresoftware.b4a.BA.IterableList _items;
int _i;
int _count;
int _shown = 0;
_clv._clear();
if (_loaderror.length()>0) { 
// The "__message__" string value marks the row as non-selectable; _clv_itemclick returns early for
// any String value.
_clv._add(_createmessagerow(_loaderror),(Object)("__message__"));};
// The query is trimmed and lower-cased, then matched as a substring of each lower-cased
// description. The "No ambience" entry is filtered too, so a query like "rain" hides it.
_filter = _query.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
_shown = 0;
_items = _catalog;
_i = 0;
_count = _items.getSize();
for (; _i < _count;_i++){
_item = (b4a.mobizoft.binaural.pgbrowser._musicitem)(_items.Get(_i));
if (_filter.length()==0 || _item.Description.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).contains(_filter)) { 
_clv._add(_createmusicrow(_item),(Object)(_item));
_shown = (int) (_shown+1);
 };
 }
;
// _shown counts only catalog rows, so the no-match row can appear under an error row.
if (_shown==0) { 
_clv._add(_createmessagerow("No ambience matches your search."),(Object)("__message__"));};
return "";
}
/**
 * Does nothing until _createview has set _parentview. The list height never drops below 80dip: a
 * 150dip height gives 150 - 88 = 62, which is raised to 80.
 */
public String  _resize(int _width,int _height) throws Exception{
if (_parentview.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_searchcard.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_etsearch.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_btnclear.SetLayoutAnimated((int) (0),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_clvbase.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)))));
_clv._base_resize(_clvbase.getWidth(),_clvbase.getHeight());
return "";
}
/**
 * Rebuilding on activation picks up any selection the main page changed while this page was
 * hidden. Deactivation does nothing.
 */
public String  _setactive(boolean _active) throws Exception{
if (_active) { 
_syncselection();
_refreshlist(_etsearch.getText());
 };
return "";
}
/**
 * The "clv" event prefix routes row taps to _clv_itemclick. _clvbase becomes the list's base view,
 * with 10dip dividers in the background colour and no insert animation.
 */
public String  _setupcustomlist() throws Exception{
anywheresoftware.b4a.objects.collections.Map _props = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_clv._initialize(ba,pgbrowser.this,"clv");
_props = new anywheresoftware.b4a.objects.collections.Map();
_props.Initialize();
_props.Put((Object)("DividerColor"),(Object)(_b4xtheme._background(ba)));
_props.Put((Object)("DividerHeight"),(Object)(10));
_props.Put((Object)("PressedColor"),(Object)(_b4xtheme._surfaceraised(ba)));
_props.Put((Object)("InsertAnimationDuration"),(Object)(0));
_props.Put((Object)("ListOrientation"),(Object)("Vertical"));
_props.Put((Object)("ShowScrollBar"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_clv._designercreateview(_clvbase.getObject(),_lbl,_props);
return "";
}
/**
 * Rebuilding the list is enough to sync, since no selection state is kept on this page.
 */
public String  _syncselection() throws Exception{
// Rows read the main page's selection when they are built.
_refreshlist(_etsearch.getText());
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Record for one catalog entry. An empty FileName marks the "No ambience" choice, and Initialize
 * sets both strings to empty before they are filled.
 */
public static class _musicitem{
public boolean IsInitialized;
public String FileName;
public String Description;
public void Initialize() {
IsInitialized = true;
FileName = "";
Description = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
