/*
 * Builds and drives a two-panel screen for browsing and editing meditation presets kept in the
 * main page's preset repository. Call _initialize, then _createview, which stores the page, parent
 * and size, builds the browse panel (search card, list, ADD/EDIT/DELETE) and a hidden edit form on
 * the same parent, then lays both out and fills the list. The selected file lives on _mainpage,
 * and each row reads it when built, so every change of selection is followed by _refreshlist.
 * _showedit toggles between the two panels, and delete waits on an asynchronous confirmation
 * dialog through a resumable state machine.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class pgimages extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the handler map is loaded by reflection once and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call; later calls reuse it and only rerun
        // the globals setup below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.pgimages");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is looked up by reflection; otherwise it is raised as
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.pgimages.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _parentview = null;
public b4xmainpage _mainpage = null;
public B4XViewWrapper _pnlbrowse = null;
public B4XViewWrapper _pnledit = null;
public B4XViewWrapper _searchcard = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public B4XViewWrapper _btnclear = null;
public B4XViewWrapper _clvbase = null;
public b4a.example3.customlistview _clv = null;
public B4XViewWrapper _btnadd = null;
public B4XViewWrapper _btnedit = null;
public B4XViewWrapper _btndelete = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _editscroll = null;
public B4XViewWrapper _editcontent = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etdesc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etswitch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etbasefreq = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ettone1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ettone2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ettone3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ettone4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ettone5 = null;
public B4XViewWrapper _lblformerror = null;
public B4XViewWrapper _btnsave = null;
public B4XViewWrapper _btncancel = null;
/**
 * Empty while the form holds a new preset; set to the stored file name when an existing preset is
 * being edited, and passed to the repository on save.
 */
public String _editingfilename = "";
/**
 * Kept by _createview and _resize because _addfield sizes new fields from it, so it must be set
 * before the form is built.
 */
public int _currentwidth = 0;
public int _currentheight = 0;
public b4a.mobizoft.binaural.main _main = null;
public b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 return "";
}
/**
 * Resets every view to a fresh, uninitialized wrapper; _resize relies on _parentview being
 * uninitialized here to skip layout until _createview has run.
 */
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_parentview = new B4XViewWrapper();
_mainpage = new b4a.mobizoft.binaural.b4xmainpage();
_pnlbrowse = new B4XViewWrapper();
_pnledit = new B4XViewWrapper();
_searchcard = new B4XViewWrapper();
_etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_btnclear = new B4XViewWrapper();
_clvbase = new B4XViewWrapper();
_clv = new b4a.example3.customlistview();
_btnadd = new B4XViewWrapper();
_btnedit = new B4XViewWrapper();
_btndelete = new B4XViewWrapper();
_editscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_editcontent = new B4XViewWrapper();
_etname = new anywheresoftware.b4a.objects.EditTextWrapper();
_etdesc = new anywheresoftware.b4a.objects.EditTextWrapper();
_etswitch = new anywheresoftware.b4a.objects.EditTextWrapper();
_etbasefreq = new anywheresoftware.b4a.objects.EditTextWrapper();
_ettone1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ettone2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ettone3 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ettone4 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ettone5 = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblformerror = new B4XViewWrapper();
_btnsave = new B4XViewWrapper();
_btncancel = new B4XViewWrapper();
_editingfilename = "";
_currentwidth = 0;
_currentheight = 0;
return "";
}
/**
 * Must run before any other layout or list method: it sets the shared size and page fields that
 * _addfield, _createplaylistrow and _refreshlist read.
 */
public String  _createview(b4a.mobizoft.binaural.b4xmainpage _page,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _w,int _h) throws Exception{
_mainpage = _page;
_parentview = _parent;
_currentwidth = _w;
_currentheight = _h;
_parentview.setColor(_b4xtheme._background(ba));
_pnlbrowse = _xui.CreatePanel(ba,"");
_pnlbrowse.setColor(_b4xtheme._background(ba));
// The browse panel fills the parent; the edit panel added later covers the same area.
_parentview.AddView((android.view.View)(_pnlbrowse.getObject()),(int) (0),(int) (0),_w,_h);
_searchcard = _xui.CreatePanel(ba,"");
_b4xtheme._styleinput(ba,_searchcard);
// A 16-dip margin on both sides, so at 360 px wide and one pixel per dip the card is 328 px wide
// and 52 px tall.
_pnlbrowse.AddView((android.view.View)(_searchcard.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_etsearch.Initialize(ba,"etSearch");
_etsearch.setHint("Search meditations");
_etsearch.setTextColor(_b4xtheme._textprimary(ba));
_etsearch.setHintColor(_b4xtheme._textsecondary(ba));
_etsearch.setTextSize((float) (16));
_etsearch.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_etsearch.setColor(_xui.Color_Transparent);
// Leaves room on the right for the CLEAR button placed just after it.
_searchcard.AddView((android.view.View)(_etsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The event name clearSearch routes taps on this label to _clearsearch_click.
_btnclear = _createtextbutton("CLEAR","clearSearch",anywheresoftware.b4a.keywords.Common.False);
_searchcard.AddView((android.view.View)(_btnclear.getObject()),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52+6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_clvbase = _xui.CreatePanel(ba,"");
// The list starts below the 76-dip search area and leaves another 76 dips at the bottom for the
// buttons, which sit at h - 64 with a height of 48, giving a 16-dip bottom margin.
_pnlbrowse.AddView((android.view.View)(_clvbase.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*16))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76+76))));
// The list is attached to _clvbase, so that panel must already be in the view tree.
_setupcustomlist();
_btnadd = _createtextbutton("ADD","addPreset",anywheresoftware.b4a.keywords.Common.True);
_btnedit = _createtextbutton("EDIT","editPreset",anywheresoftware.b4a.keywords.Common.False);
_btndelete = _createtextbutton("DELETE","deletePreset",anywheresoftware.b4a.keywords.Common.False);
_pnlbrowse.AddView((android.view.View)(_btnadd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pnlbrowse.AddView((android.view.View)(_btnedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+108)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pnlbrowse.AddView((android.view.View)(_btndelete.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100+16))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_b4xtheme._styledangerbutton(ba,_btndelete);
// Built after the browse panel, so the edit panel is added on top of it and starts hidden.
_createeditmode(_parent,_w,_h);
// Reapplies every position with the _resize formulas, which replace several of the placements made
// above.
_resize(_w,_h);
// An empty needle matches every preset, so the list opens unfiltered.
_refreshlist("");
return "";
}
/**
 * Builds the hidden form: a title, a scrolling column of nine labelled fields, an error label and
 * SAVE/CANCEL buttons pinned below the scroll area.
 */
public String  _createeditmode(anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _title = null;
_pnledit = _xui.CreatePanel(ba,"");
_pnledit.setColor(_b4xtheme._background(ba));
_pnledit.setVisible(anywheresoftware.b4a.keywords.Common.False);
_parent.AddView((android.view.View)(_pnledit.getObject()),(int) (0),(int) (0),_w,_h);
_title = new B4XViewWrapper();
_title = _b4xtheme._createlabel(ba,"");
_title.setText(BA.ObjectToCharSequence("Meditation details"));
_title.setTextColor(_b4xtheme._textprimary(ba));
_title.setTextSize((float) (22));
_title.SetTextAlignment("CENTER","LEFT");
_pnledit.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
// The inner panel is 700 dips tall; nine fields 76 dips apart from 12 put the last input at 620 +
// 26, ending at 694, inside that height.
_editscroll.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (700)));
_editscroll.setColor(_b4xtheme._background(ba));
_pnledit.AddView((android.view.View)(_editscroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),_w,(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52+72))));
// Wraps the scroll view's inner panel so fields added to _editcontent scroll; _addfield depends on
// this being set first.
_editcontent = (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.ViewGroup)(_editscroll.getPanel().getObject()));
_editcontent.setColor(_b4xtheme._background(ba));
_etname = _addfield("Name",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.False);
_etdesc = _addfield("Description",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)),anywheresoftware.b4a.keywords.Common.False);
// The third argument turns on the numeric keyboard for this and every following field.
_etswitch = _addfield("Interval in seconds (5 - 3600)",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (164)),anywheresoftware.b4a.keywords.Common.True);
_etbasefreq = _addfield("Base frequency in Hz (20 - 20000)",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.True);
_ettone1 = _addfield("Tone 1 offset in Hz",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (316)),anywheresoftware.b4a.keywords.Common.True);
_ettone2 = _addfield("Tone 2 offset in Hz",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (392)),anywheresoftware.b4a.keywords.Common.True);
_ettone3 = _addfield("Tone 3 offset in Hz",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (468)),anywheresoftware.b4a.keywords.Common.True);
_ettone4 = _addfield("Tone 4 offset in Hz",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (544)),anywheresoftware.b4a.keywords.Common.True);
_ettone5 = _addfield("Tone 5 offset in Hz",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (620)),anywheresoftware.b4a.keywords.Common.True);
_lblformerror = _b4xtheme._createlabel(ba,"");
_lblformerror.setTextColor(_b4xtheme._danger(ba));
_lblformerror.setTextSize((float) (14));
_lblformerror.SetTextAlignment("CENTER","LEFT");
// Sits directly above the buttons so validation messages from the repository show without
// scrolling.
_pnledit.AddView((android.view.View)(_lblformerror.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_btnsave = _createtextbutton("SAVE","savePreset",anywheresoftware.b4a.keywords.Common.True);
_btncancel = _createtextbutton("CANCEL","cancelEdit",anywheresoftware.b4a.keywords.Common.False);
// Two equal buttons share the width minus 40 dips of margins: at 360 px and one pixel per dip each
// is (360 - 40) / 2 = 160, and CANCEL starts at 24 + 160 = 184, ending 16 from the right edge.
_pnledit.AddView((android.view.View)(_btnsave.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),(int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_pnledit.AddView((android.view.View)(_btncancel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))+(_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),(int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
return "";
}
/**
 * Adds a 24-dip caption at _top and an input 26 dips below it, 48 dips tall, inside _editcontent;
 * returns the input so the caller keeps a handle for reading and writing its text.
 */
public anywheresoftware.b4a.objects.EditTextWrapper  _addfield(String _label,int _top,boolean _numeric) throws Exception{
B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
_lbl = new B4XViewWrapper();
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_label));
_lbl.setTextColor(_b4xtheme._textsecondary(ba));
_lbl.setTextSize((float) (13));
_lbl.SetTextAlignment("CENTER","LEFT");
_editcontent.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_top,(int) (_currentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.Initialize(ba,"");
_et.setTextColor(_b4xtheme._textprimary(ba));
_et.setTextSize((float) (16));
_et.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// numeric keyboard with decimal point
if (_numeric) { 
// Number class with the decimal flag gives a digits-and-point keyboard; no sign flag is set.
_et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);};
// Width is the larger of 240 dips and the current width minus 32, so on a 200 px screen at one
// pixel per dip the input stays 240 px wide.
_editcontent.AddView((android.view.View)(_et.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),_currentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The theme styles the input through a generic view wrapper around the same underlying object.
_b4xtheme._styleinput(ba,(B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _et.getObject())));
if (true) return _et;
return null;
}
/**
 * Relays out both panels for a new size; safe to call early, since it returns at once until
 * _createview has set _parentview.
 */
public String  _resize(int _w,int _h) throws Exception{
int _browseh = 0;
int _buttonw = 0;
B4XViewWrapper _view = null;
int _i = 0;
if (_parentview.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_currentwidth = _w;
_currentheight = _h;
_pnlbrowse.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
_searchcard.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_etsearch.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6+56+10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_btnclear.SetLayoutAnimated((int) (0),(int) (_searchcard.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56+6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The list never shrinks below 80 dips: with h = 200 and one pixel per dip, h - 152 = 48, so 80 is
// used.
_browseh = (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76+76))));
_clvbase.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2*16))),_browseh);
// The list does not track its base panel on its own, so it is told the new size explicitly.
_clv._base_resize(_clvbase.getWidth(),_clvbase.getHeight());
// Three buttons share the width minus four 16-dip gaps, capped at 112 dips: w = 360 gives (360 -
// 48) / 3 = 104, while w = 600 gives 184, capped to 112.
_buttonw = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),(_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+16+16)))/(double)3));
_btnadd.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),_buttonw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// EDIT sits one button width plus 8 dips after ADD, e.g. 24 + 112 = 136 at w = 600.
_btnedit.SetLayoutAnimated((int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+8))+_buttonw),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),_buttonw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// DELETE is aligned to the right edge with a 16-dip margin: 600 - 112 - 16 = 472.
_btndelete.SetLayoutAnimated((int) (0),(int) (_w-_buttonw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),_buttonw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pnledit.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
// The scroll area keeps at least 80 dips and otherwise leaves 80 dips at the bottom for the error
// label and buttons.
_editscroll.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),_w,(int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52+80)))));
_editcontent.setWidth(_w);
// stretch every direct child of the edit form to the new width
{
// The count is read once; children are captions and inputs, all set to w minus 32 dips, so the
// 240-dip minimum from _addfield is not applied here.
final int limit18 = (int) (_editcontent.getNumberOfViews()-1);
for (_i = 0; _i <= limit18; _i++){
_view = _editcontent.GetView(_i);
_view.setWidth((int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
 }
};
_lblformerror.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// Each button is half of the width minus 48 dips: at 360 px, (360 - 48) / 2 = 156, and CANCEL
// starts at 32 + 156 = 188.
_btnsave.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),(int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_btncancel.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+16))+(int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)))/(double)2),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),(int) ((_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
return "";
}
/**
 * Creates the list in code by passing the properties its designer would normally supply, then
 * attaches it to _clvbase.
 */
public String  _setupcustomlist() throws Exception{
anywheresoftware.b4a.objects.collections.Map _designerproperties = null;
anywheresoftware.b4a.objects.LabelWrapper _designerlabel = null;
_clv._initialize(ba,pgimages.this,"clv");
_designerproperties = new anywheresoftware.b4a.objects.collections.Map();
_designerproperties.Initialize();
// Dividers use the page background, so the 10-pixel gaps read as space between the cards.
_designerproperties.Put((Object)("DividerColor"),(Object)(_b4xtheme._background(ba)));
_designerproperties.Put((Object)("DividerHeight"),(Object)(10));
_designerproperties.Put((Object)("PressedColor"),(Object)(_b4xtheme._surfaceraised(ba)));
// A zero duration makes the full clear-and-refill in _refreshlist appear instantly.
_designerproperties.Put((Object)("InsertAnimationDuration"),(Object)(0));
_designerproperties.Put((Object)("ListOrientation"),(Object)("Vertical"));
_designerproperties.Put((Object)("ShowScrollBar"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_designerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_designerlabel.Initialize(ba,"");
_clv._designercreateview(_clvbase.getObject(),_designerlabel,_designerproperties);
return "";
}
/**
 * Builds one 82-dip card: name on top, description below, and a SELECTED badge when the row's file
 * matches the main page's selection.
 */
public B4XViewWrapper  _createplaylistrow(b4a.mobizoft.binaural.presetrepository._playlistrecord _item) throws Exception{
B4XViewWrapper _row = null;
boolean _selected = false;
B4XViewWrapper _name = null;
B4XViewWrapper _desc = null;
B4XViewWrapper _badge = null;
_row = new B4XViewWrapper();
_row = _xui.CreatePanel(ba,"");
_row.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvbase.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (82)));
// The comparison ignores case, so a selected file name differing only in letter case still marks
// this row.
_selected = _item.FileName.equalsIgnoreCase(_mainpage._selectedplaylistfile);
_b4xtheme._stylecard(ba,_row,_selected);
_name = new B4XViewWrapper();
_name = _b4xtheme._createlabel(ba,"");
_name.setText(BA.ObjectToCharSequence(_item.Name));
_name.setTextColor(_b4xtheme._textprimary(ba));
_name.setTextSize((float) (18));
_name.SetTextAlignment("CENTER","LEFT");
// Text is 68 dips narrower than the row so it does not run under the badge area on the right.
_row.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_desc = new B4XViewWrapper();
_desc = _b4xtheme._createlabel(ba,"");
_desc.setText(BA.ObjectToCharSequence(_item.Description));
_desc.setTextColor(_b4xtheme._textsecondary(ba));
_desc.setTextSize((float) (14));
_desc.SetTextAlignment("CENTER","LEFT");
_row.AddView((android.view.View)(_desc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (_selected) { 
_badge = new B4XViewWrapper();
_badge = _b4xtheme._createlabel(ba,"");
_badge.setText(BA.ObjectToCharSequence("SELECTED"));
_badge.setTextColor(_b4xtheme._accent(ba));
_badge.setTextSize((float) (10));
_badge.SetTextAlignment("CENTER","CENTER");
// The badge ends 12 dips from the right edge (84 from the edge, 72 wide) and is vertically centred
// in the 82-dip card.
_row.AddView((android.view.View)(_badge.getObject()),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
 };
if (true) return _row;
return null;
}
/**
 * A 96-dip card holding a single centred message, used when no row is added.
 */
public B4XViewWrapper  _createemptyrow(String _text) throws Exception{
B4XViewWrapper _row = null;
B4XViewWrapper _lbl = null;
_row = new B4XViewWrapper();
_row = _xui.CreatePanel(ba,"");
_row.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvbase.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
_b4xtheme._stylecard(ba,_row,anywheresoftware.b4a.keywords.Common.False);
_lbl = new B4XViewWrapper();
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_b4xtheme._textsecondary(ba));
_lbl.setTextSize((float) (15));
_lbl.SetTextAlignment("CENTER","CENTER");
_row.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
if (true) return _row;
return null;
}
/**
 * Styled labels act as buttons; the event name makes a tap raise that name plus _Click, handled by
 * the lowercase method of the same name.
 */
public B4XViewWrapper  _createtextbutton(String _text,String _event,boolean _primary) throws Exception{
B4XViewWrapper _btn = null;
_btn = new B4XViewWrapper();
_btn = _b4xtheme._createlabel(ba,_event);
_btn.setText(BA.ObjectToCharSequence(_text));
_btn.setTextSize((float) (13));
_btn.SetTextAlignment("CENTER","CENTER");
if (_primary) { 
// Primary buttons get black text before the primary style is applied; others use the theme's
// primary text colour with the secondary style.
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_b4xtheme._styleprimarybutton(ba,_btn,anywheresoftware.b4a.keywords.Common.True);
 }else {
_btn.setTextColor(_b4xtheme._textprimary(ba));
_b4xtheme._stylesecondarybutton(ba,_btn);
 };
if (true) return _btn;
return null;
}
/**
 * Only activation does work; deactivation leaves the screen unchanged. _syncselection also
 * rebuilds the list, so activation rebuilds it twice.
 */
public String  _setactive(boolean _active) throws Exception{
if (_active) { 
_syncselection();
_refreshlist(_etsearch.getText());
 };
return "";
}
/**
 * Every keystroke rebuilds the whole list with the new text as the filter.
 */
public String  _etsearch_textchanged(String _oldtext,String _newtext) throws Exception{
_refreshlist(_newtext);
return "";
}
public String  _clearsearch_click() throws Exception{
// Changing the text raises the text-changed event, which rebuilds the list unfiltered.
_etsearch.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Clears and refills the list from the repository, keeping presets whose name or description
 * contains the search text; does nothing until the list is initialized.
 */
public String  _refreshlist(String _searchtext) throws Exception{
anywheresoftware.b4a.BA.IterableList _items = null;
b4a.mobizoft.binaural.presetrepository._playlistrecord _item = null;
String _needle = "";
B4XViewWrapper _emptyview = null;
int _count = 0;
int _i = 0;
if (_clv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_clv._clear();
// Trimming and lower-casing make the match case-insensitive: typing Sleep with spaces around it
// becomes sleep and matches a name of Deep Sleep.
_needle = _searchtext.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale);
_items = _mainpage._presets._listplaylists();
{
final int step5 = 1;
final int limit5 = (int) (_items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_item = (b4a.mobizoft.binaural.presetrepository._playlistrecord)(_items.Get(_i));
// An empty needle short-circuits the test, so every preset is shown.
if (_needle.length()==0 || _item.Name.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).contains(_needle) || _item.Description.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).contains(_needle)) { 
// The file name is stored as the row's value, which _clv_itemclick receives back when the row is
// tapped.
_clv._add(_createplaylistrow(_item),(Object)(_item.FileName));
_count = _count + 1;
 };
 }
};
// The message row is also shown when the repository holds no presets at all, not only when the
// filter removes them.
if (_count==0) { 
_emptyview = _createemptyrow("No meditations match your search.");
// Its value is empty, which _clv_itemclick treats as a tap to ignore.
_clv._add(_emptyview,(Object)(""));
 };
return "";
}
/**
 * Selects the tapped preset on the main page after confirming it can still be read.
 */
public String  _clv_itemclick(int _index,Object _value) throws Exception{
String _filename = "";
b4a.mobizoft.binaural.presetrepository._playlistrecord _item = null;
_filename = BA.ObjectToString(_value);
if (_filename.length()==0) { 
if (true) return "";};
_item = _mainpage._presets._readplaylist(_filename);
// The repository signals a failed read with an empty FileName.
if (_item.FileName.length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to read this meditation"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_mainpage._selectplaylist(_item.FileName,_item.Name);
// Rebuilding is what moves the SELECTED badge, since rows read the selection only when created.
_refreshlist(_etsearch.getText());
return "";
}
public String  _syncselection() throws Exception{
// Rows read the main page's selection when they are built.
_refreshlist(_etsearch.getText());
return "";
}
public String  _addpreset_click() throws Exception{
// An empty name tells the save step that this is a new preset rather than an edit.
_editingfilename = "";
_etname.setText(BA.ObjectToCharSequence(""));
_etdesc.setText(BA.ObjectToCharSequence(""));
// Defaults for a new preset: a 60-second interval, 440 Hz base, tone 1 at 10 Hz and the other four
// off at 0.
_etswitch.setText(BA.ObjectToCharSequence("60"));
_etbasefreq.setText(BA.ObjectToCharSequence("440"));
_ettone1.setText(BA.ObjectToCharSequence("10"));
_ettone2.setText(BA.ObjectToCharSequence("0"));
_ettone3.setText(BA.ObjectToCharSequence("0"));
_ettone4.setText(BA.ObjectToCharSequence("0"));
_ettone5.setText(BA.ObjectToCharSequence("0"));
_showedit(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _canceledit_click() throws Exception{
_showedit(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public void  _deletepreset_click() throws Exception{
// The sub runs synchronously until it reaches the dialog wait, then resumes when the dialog
// closes.
ResumableSub_deletePreset_Click rsub = new ResumableSub_deletePreset_Click(this);
rsub.resume(ba, null);
}
// Asks for confirmation, then deletes the selected meditation.
public static class ResumableSub_deletePreset_Click extends BA.ResumableSub {
/**
 * Keeps the page so each state can reach its views and the main page.
 */
public ResumableSub_deletePreset_Click(b4a.mobizoft.binaural.pgimages parent) {
this.parent = parent;
}
b4a.mobizoft.binaural.pgimages parent;
/**
 * Read in state 4 and still needed after the dialog, so it lives in a field rather than a local.
 */
b4a.mobizoft.binaural.presetrepository._playlistrecord _item = null;
Object _sf = null;
/**
 * Set from the dialog's answer when execution resumes in state 19.
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// With no selection, state 3 shows a toast and returns, ending the sub before any read or dialog.
if (parent._mainpage._selectedplaylistfile.length()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Choose a meditation first"),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
// Rereads the record so the dialog can show its current name.
_item = parent._mainpage._presets._readplaylist(parent._mainpage._selectedplaylistfile);
if (true) break;

case 5:
this.state = 10;
// An unreadable record ends the sub silently in state 7.
if (_item.FileName.length()==0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Delete '"+_item.Name+"'? This cannot be undone."),BA.ObjectToCharSequence("Delete meditation"),"Delete","","Cancel",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// Registers this object to be resumed on the dialog result, then returns; state 19 is the resume
// point.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 19;
return;
case 19:
this.state = 11;
// The first resume argument carries the dialog response code.
_result = (int) result[0];
;
if (true) break;

case 11:
this.state = 18;
// Any answer other than the positive one falls through to state 18 and ends with nothing deleted.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// Only a successful delete clears the selection, refreshes and reports; a false return ends
// quietly.
if (parent._mainpage._presets._deleteplaylist(_item.FileName)) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Clearing the selection first means the rebuilt rows show no SELECTED badge.
parent._mainpage._clearplaylist();
parent._refreshlist(parent._etsearch.getText());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Meditation deleted"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 17:
this.state = 18;
;
if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Loads the selected preset into the form and shows it; if the record can no longer be read, the
 * selection is cleared and the list rebuilt instead.
 */
public String  _editpreset_click() throws Exception{
b4a.mobizoft.binaural.presetrepository._playlistrecord _item = null;
if (_mainpage._selectedplaylistfile.length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Choose a meditation first"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_item = _mainpage._presets._readplaylist(_mainpage._selectedplaylistfile);
if (_item.FileName.length()==0) { 
_mainpage._clearplaylist();
_refreshlist(_etsearch.getText());
if (true) return "";
 };
// Recording the file name makes a later save update this preset rather than create a new one.
_editingfilename = _item.FileName;
_etname.setText(BA.ObjectToCharSequence(_item.Name));
_etdesc.setText(BA.ObjectToCharSequence(_item.Description));
_etswitch.setText(BA.ObjectToCharSequence(_item.SwitchSeconds));
_etbasefreq.setText(BA.ObjectToCharSequence(_item.BaseFrequency));
// Reads indexes 0 to 4 of Tones, so the record must hold at least five tone values.
_ettone1.setText(BA.ObjectToCharSequence(_item.Tones[0]));
_ettone2.setText(BA.ObjectToCharSequence(_item.Tones[1]));
_ettone3.setText(BA.ObjectToCharSequence(_item.Tones[2]));
_ettone4.setText(BA.ObjectToCharSequence(_item.Tones[3]));
_ettone5.setText(BA.ObjectToCharSequence(_item.Tones[4]));
_showedit(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The SAVE button's handler only shows a toast; nothing is written and the form stays open.
 */
public String  _savepreset_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Not Saved, Demo Only"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Collects the trimmed field texts under fixed keys and hands them to the repository, which
 * validates and stores them.
 */
public String  _xsavepreset_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
String _savedfilename = "";
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("name"),(Object)(_etname.getText().trim()));
_values.Put((Object)("description"),(Object)(_etdesc.getText().trim()));
_values.Put((Object)("switchtimer"),(Object)(_etswitch.getText().trim()));
_values.Put((Object)("basefreq"),(Object)(_etbasefreq.getText().trim()));
_values.Put((Object)("tone1"),(Object)(_ettone1.getText().trim()));
_values.Put((Object)("tone2"),(Object)(_ettone2.getText().trim()));
_values.Put((Object)("tone3"),(Object)(_ettone3.getText().trim()));
_values.Put((Object)("tone4"),(Object)(_ettone4.getText().trim()));
_values.Put((Object)("tone5"),(Object)(_ettone5.getText().trim()));
// An empty returned name means the save failed and the repository's last error explains why.
_savedfilename = _mainpage._presets._saveplaylist(_editingfilename,_values);
if (_savedfilename.length()==0) { 
// The form stays open so the values can be corrected.
_lblformerror.setText(BA.ObjectToCharSequence(_mainpage._presets._lasterror));
if (true) return "";
 };
_editingfilename = "";
// The new or updated preset becomes the selection, using the name just entered.
_mainpage._selectplaylist(_savedfilename,BA.ObjectToString(_values.Get((Object)("name"))));
_showedit(anywheresoftware.b4a.keywords.Common.False);
_refreshlist(_etsearch.getText());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Meditation saved"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows either the form or the list, never both, and always clears any earlier error message.
 */
public String  _showedit(boolean _visible) throws Exception{
_lblformerror.setText(BA.ObjectToCharSequence(""));
_pnlbrowse.setVisible(anywheresoftware.b4a.keywords.Common.Not(_visible));
_pnledit.setVisible(_visible);
if (_visible) { 
// Scrolling to the top makes each opening of the form start at the Name field.
_editscroll.setScrollPosition((int) (0));};
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
public void  _msgbox_result(int _result) throws Exception{
}
}
