/*
 * Builds the session page in _createview and passes the start button and both seek bars to
 * clsplayer, which reads them while playing. The page keeps the loop and sleep choices in fields,
 * and getters and setters expose them with the volumes. Starting reads the main page's selection
 * through its presetrepository, turns a readable preset into a map for clsplayer, and arms the
 * sleep timer, which later fades the tone out. _playlistloaded tells whether clsplayer has to go
 * back to its default schedule before a start without a meditation. _createview has to run before
 * the setters, because they write to labels it creates.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Session page: shows the chosen meditation and ambience, the tone and ambience volumes, the loop
 * and sleep choices, and starts or stops the session through clsplayer.
 */
public class pghello extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. It is filled once, from the first instance's class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call. A repeated _initialize reuses it but still runs
        // class_globals, which resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.pghello");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event on this BA.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.pghello.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _parentview = null;
public b4a.mobizoft.binaural.b4xmainpage _mainpage = null;
public b4a.mobizoft.binaural.clsplayer _player = null;
public B4XViewWrapper _lblplaylist = null;
public B4XViewWrapper _lblmusic = null;
public B4XViewWrapper _lblloop = null;
public B4XViewWrapper _lblsleep = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbtone = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbmusic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstart = null;
public anywheresoftware.b4a.objects.Timer _sleeptimer = null;
/**
 * 0 "Play once" (loop target 1) or 1 "Repeat" (loop target -1).
 */
public int _loopindex = 0;
/**
 * 0 Off, 1 15 min, 2 30 min, 3 60 min.
 */
public int _sleepindex = 0;
/**
 * _sleepminutes runs parallel to _sleepnames by index: for example, index 2 is "30 min" and 30
 * minutes.
 */
public String[] _loopnames = null;
public String[] _sleepnames = null;
public int[] _sleepminutes = null;
/**
 * True while clsplayer holds a meditation's schedule instead of its default one.
 */
public boolean _playlistloaded = false;
public b4a.mobizoft.binaural.main _main = null;
public b4a.mobizoft.binaural.b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_parentview = new B4XViewWrapper();
_mainpage = new b4a.mobizoft.binaural.b4xmainpage();
_player = new b4a.mobizoft.binaural.clsplayer();
_lblplaylist = new B4XViewWrapper();
_lblmusic = new B4XViewWrapper();
_lblloop = new B4XViewWrapper();
_lblsleep = new B4XViewWrapper();
_sbtone = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sbmusic = new anywheresoftware.b4a.objects.SeekBarWrapper();
_btnstart = new anywheresoftware.b4a.objects.ButtonWrapper();
_sleeptimer = new anywheresoftware.b4a.objects.Timer();
// The page starts on Repeat, which is index 1.
_loopindex = 1;
_sleepindex = 0;
_loopnames = new String[]{"Play once","Repeat"};
_sleepnames = new String[]{"Off","15 min","30 min","60 min"};
_sleepminutes = new int[]{0,15,30,60};
_playlistloaded = false;
return "";
}
/**
 * Rows are stacked from the top; _resize gives every view the page width again.
 */
public String  _createview(b4a.mobizoft.binaural.b4xmainpage _page,B4XViewWrapper _parent,int _width,int _height) throws Exception{
// _parentview is stored first, because the _add helpers add their views to it and size them from
// its width.
_mainpage = _page;
_parentview = _parent;
_parent.setColor(_b4xtheme._background(ba));
// Each value row takes 48 dip: a 16 dip caption, a 24 dip value and a gap. That is why the rows
// start at 8, 56 and 104.
_lblplaylist = _addvalue("MEDITATION",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_lblmusic = _addvalue("AMBIENCE",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_addcaption("TONE VOLUME",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)));
// The tone volume raises no event: clsplayer reads it on every fade tick.
_sbtone.Initialize(ba,"");
_sbtone.setMax((int) (100));
// Each seek bar spans the page with a 16 dip margin on each side.
_parent.AddView((android.view.View)(_sbtone.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_addcaption("AMBIENCE VOLUME",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
// The name "sbMusic" sends this bar's changes to _sbmusic_valuechanged.
_sbmusic.Initialize(ba,"sbMusic");
_sbmusic.setMax((int) (100));
_parent.AddView((android.view.View)(_sbmusic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (176)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_lblloop = _addchoice("lblLoop");
_lblsleep = _addchoice("lblSleep");
_btnstart.Initialize(ba,"btnStart");
_btnstart.setText(BA.ObjectToCharSequence("START SESSION"));
_btnstart.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b4xtheme._styleprimarybutton(ba,(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btnstart.getObject()),anywheresoftware.b4a.keywords.Common.True);
// The button sits below the choice row, which starts at 216 dip and is 44 dip tall.
_parent.AddView((android.view.View)(_btnstart.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (272)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
// The interval of one minute here is only a starting value. _startsession sets the real interval
// and is the only place that enables the timer.
_sleeptimer.Initialize(ba,"sleepTimer",(long) (60000));
_player._initialize(ba);
_player._init(_btnstart,_sbtone,_sbmusic);
// Set after Init, since a change of the ambience volume reaches the player.
_sbtone.setValue((int) (50));
_sbmusic.setValue((int) (50));
// The setters write the current choices into the choice labels created just above.
_setloopindex(_loopindex);
_setsleepindex(_sleepindex);
// Both labels start at None; _setactive later shows the main page's selection.
_clearplaylistselection();
_restoremusic("","None");
// _resize is called here so the two choices start side by side.
_resize(_width,_height);
return "";
}
public B4XViewWrapper  _addcaption(String _text,int _top) throws Exception{
B4XViewWrapper _lbl = null;
// The label is created with an empty name, whereas _addchoice passes its event name here.
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_b4xtheme._accent(ba));
_lbl.setTextSize((float) (11));
_lbl.SetTextAlignment("CENTER","LEFT");
// The width comes from the parent at creation time; _resize applies the page width again later.
_parentview.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_top,(int) (_parentview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
return _lbl;
}
/**
 * A caption with the value label below it.
 */
public B4XViewWrapper  _addvalue(String _caption,int _top) throws Exception{
B4XViewWrapper _lbl = null;
_addcaption(_caption,_top);
_lbl = _b4xtheme._createlabel(ba,"");
_lbl.setTextColor(_b4xtheme._textprimary(ba));
_lbl.setTextSize((float) (17));
_lbl.SetTextAlignment("CENTER","LEFT");
// The value label starts 16 dip under its caption's top, directly below the 16 dip caption.
_parentview.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_parentview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
return _lbl;
}
/**
 * A tap on a choice steps to its next value; _resize places the two choices side by side.
 */
public B4XViewWrapper  _addchoice(String _event) throws Exception{
B4XViewWrapper _lbl = null;
_lbl = _b4xtheme._createlabel(ba,_event);
_lbl.setTextColor(_b4xtheme._textprimary(ba));
_lbl.setTextSize((float) (14));
_lbl.SetTextAlignment("CENTER","CENTER");
_b4xtheme._stylesecondarybutton(ba,_lbl);
_parentview.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (216)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
return _lbl;
}
public String  _resize(int _width,int _height) throws Exception{
int _i = 0;
int _half = 0;
// Until _createview has initialized _parentview there is nothing to size.
if (_parentview.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// This also widens the two choices, and the next lines narrow them again.
for (_i = 0; _i <= _parentview.getNumberOfViews()-1; _i++){
_parentview.GetView(_i).setWidth((int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
 }
;
// Example: with a width of 400, half is (400 - 40) / 2 = 180. Loop then spans 16 to 196 and Sleep
// spans 204 to 384, which leaves an 8 gap and a 16 right margin.
_half = (int) ((_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2);
_lblloop.SetLayoutAnimated((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (216)),_half,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_lblsleep.SetLayoutAnimated((int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))+_half),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (216)),_half,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
return "";
}
/**
 * Deactivation changes nothing. Activation reads the main page's current selection again.
 */
public String  _setactive(boolean _active) throws Exception{
if (_active) { 
// The preset file is read again here, so a preset deleted in the meantime shows as None.
_restoreplaylist(_mainpage._selectedplaylistfile);
_restoremusic(_mainpage._selectedmusicfile,_mainpage._selectedmusicdesc);
 };
return "";
}
public String  _btnstart_click() throws Exception{
// While a session plays, the button fades it out.
if (_player._isplaying()) { 
_player._toggleplay();
return "";
 };
_startsession();
return "";
}
/**
 * Hands the chosen meditation, ambience and loop choice to clsplayer and starts it. Without a
 * readable meditation, clsplayer's default schedule plays.
 */
public String  _startsession() throws Exception{
b4a.mobizoft.binaural.presetrepository._playlistrecord _rec = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
int _i = 0;
_rec = new b4a.mobizoft.binaural.presetrepository._playlistrecord();
_rec.Initialize();
// With no selection the record stays freshly initialized. A file that cannot be read also gives a
// record with an empty FileName, so both cases reach the default branch below.
if (_mainpage._selectedplaylistfile.length()>0) { 
_rec = _mainpage._presets._readplaylist(_mainpage._selectedplaylistfile);};
if (_rec.FileName.length()>0) { 
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("basefreq"),(Object)(_rec.BaseFrequency));
_data.Put((Object)("switchtimer"),(Object)(_rec.SwitchSeconds));
// Keys run tone1 to tone5 from Tones[0] to Tones[4]. For example, tones {2,4,3,0,0} give tone3 = 3
// and tone5 = 0.
for (_i = 1; _i <= 5; _i++){
_data.Put((Object)("tone"+BA.NumberToString(_i)),(Object)(_rec.Tones[(int) (_i-1)]));
 }
;
_player._loadplaylist(_data);
_playlistloaded = anywheresoftware.b4a.keywords.Common.True;
 }else if(_playlistloaded) { 
// Init writes clsplayer's default schedule again.
_player._init(_btnstart,_sbtone,_sbmusic);
_playlistloaded = anywheresoftware.b4a.keywords.Common.False;
 };
// The ambience file is loaded again on each start. With no ambience selected, only the tones play.
if (_mainpage._selectedmusicfile.length()>0) { 
_player._loadmusicfile(_mainpage._selectedmusicfile);
_player._setmusicenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_player._setmusicenabled(anywheresoftware.b4a.keywords.Common.False);
 };
_player._setlooptarget((int) ((_loopindex==0) ? 1 : -1));
// The timer is stopped first, so a countdown from an earlier start does not carry over.
_sleeptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_sleepindex>0) { 
// Example: index 2 gives 30 × 60000 = 1,800,000 ms. The L suffix keeps the product in a long.
_sleeptimer.setInterval((long) (_sleepminutes[_sleepindex]*60000L));
_sleeptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Callers reach this point only when no session is playing, so this toggle starts playback.
_player._toggleplay();
return "";
}
/**
 * StopTone is ignored during a beat switch fade, so the timer then tries again shortly.
 */
public String  _sleeptimer_tick() throws Exception{
// If nothing is playing, or a fade-out is already running, the timer only switches itself off.
if (_player._isplaying() && _player._isstopping==anywheresoftware.b4a.keywords.Common.False) { 
_player._stoptone();
if (_player._isstopping==anywheresoftware.b4a.keywords.Common.False) { 
// The timer retries every 100 ms until _stoptone has begun a fade-out or playback has ended.
_sleeptimer.setInterval((long) (100));
return "";
 };
 };
_sleeptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _sbmusic_valuechanged(int _value,boolean _userchanged) throws Exception{
// Every change is forwarded, including changes made by code through _setmusicvolume, because
// _userchanged is not checked.
_player._setmusicvolume(_value);
return "";
}
public String  _lblloop_click() throws Exception{
// The choice wraps around: Repeat (1) steps to 0, Play once; Sleep steps from 3, 60 min, back to
// 0, Off.
_setloopindex((int) ((_loopindex+1)%_loopnames.length));
return "";
}
public String  _lblsleep_click() throws Exception{
_setsleepindex((int) ((_sleepindex+1)%_sleepnames.length));
return "";
}
public int  _gettonevolume() throws Exception{
return _sbtone.getValue();
}
public int  _getmusicvolume() throws Exception{
return _sbmusic.getValue();
}
public int  _getloopindex() throws Exception{
return _loopindex;
}
public int  _getsleepindex() throws Exception{
return _sleepindex;
}
public String  _settonevolume(int _value) throws Exception{
// The tone bar raises no event, so clsplayer picks up the new value on its next read.
_sbtone.setValue(_value);
return "";
}
public String  _setmusicvolume(int _value) throws Exception{
// Unlike the tone bar, this bar has an event, so a new value also reaches the player through
// _sbmusic_valuechanged.
_sbmusic.setValue(_value);
return "";
}
/**
 * An index out of range, as from an edited settings file, leaves the choice as it is.
 */
public String  _setloopindex(int _index) throws Exception{
if (_index<0 || _index>=_loopnames.length) { 
return "";};
_loopindex = _index;
_lblloop.setText(BA.ObjectToCharSequence("Loop: "+_loopnames[_index]));
return "";
}
public String  _setsleepindex(int _index) throws Exception{
if (_index<0 || _index>=_sleepnames.length) { 
return "";};
_sleepindex = _index;
_lblsleep.setText(BA.ObjectToCharSequence("Sleep: "+_sleepnames[_index]));
return "";
}
/**
 * Shows the preset's name when the repository can read the file, else None.
 */
public String  _restoreplaylist(String _filename) throws Exception{
b4a.mobizoft.binaural.presetrepository._playlistrecord _rec = null;
// The label is reset first, so an empty or unreadable file leaves it at None.
_clearplaylistselection();
if (_filename.length()==0) { 
return "";};
_rec = _mainpage._presets._readplaylist(_filename);
if (_rec.FileName.length()>0) { 
_setplaylistlabel(_rec.Name);};
return "";
}
public String  _restoremusic(String _filename,String _description) throws Exception{
// An empty file name shows None whatever the description says.
if (_filename.length()==0) { 
_setmusiclabel("None");
 }else {
_setmusiclabel(_description);
 };
return "";
}
public String  _setplaylistlabel(String _name) throws Exception{
_lblplaylist.setText(BA.ObjectToCharSequence(_name));
return "";
}
public String  _setmusiclabel(String _description) throws Exception{
_lblmusic.setText(BA.ObjectToCharSequence(_description));
return "";
}
public String  _clearplaylistselection() throws Exception{
_setplaylistlabel("None");
return "";
}
public boolean  _isplayerplaying() throws Exception{
return _player._isplaying();
}
public String  _stopandreloadplaylist() throws Exception{
// _forcestop comes first, so _startsession's toggle starts a new session with the current
// selection instead of fading out the running one.
_player._forcestop();
_startsession();
return "";
}
public String  _stopandreloadmusic() throws Exception{
// This method does the same as _stopandreloadplaylist: it stops playback and starts again with the
// full current selection.
_player._forcestop();
_startsession();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, and SubNotFound is returned for every name, so the BA looks the sub up
// itself through htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
