package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds the playlist presets stored as JSON files in File.DirInternal and refills them from the
 * bundled defaults. Each file is a JSON object with the keys name, description, switchtimer,
 * basefreq and tone1 to tone5.
 */
public class presetrepository extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA on the first call only. The sub table is loaded once and kept in the static
     * htSubs, so every later instance reuses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.presetrepository");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is run through reflection; otherwise it is raised as an
        // event. Either way LastError starts out empty.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.presetrepository.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A preset read from disk. An empty FileName marks a failed or missing read, and callers test for
 * that instead of for null.
 */
public static class _playlistrecord {
public boolean IsInitialized;
public String FileName;
public String Name;
public String Description;
public int SwitchSeconds;
public double BaseFrequency;
public double[] Tones;
/**
 * Tones starts as an empty array here. Records built by ReadPlaylist always hold exactly five
 * tones.
 */
public void Initialize() {
IsInitialized = true;
FileName = "";
Name = "";
Description = "";
SwitchSeconds = 0;
BaseFrequency = 0;
Tones = new double[0];
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
}}
public String _lasterror = "";
public b4a.mobizoft.binaural.main _main = null;
public b4a.mobizoft.binaural.b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Type PlaylistRecord(FileName As String, Name As S";
;
 //BA.debugLine="Public LastError As String";
_lasterror = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Defaults are skipped only when both hold: the marker file exists and at least one valid playlist
 * is present. If the user has deleted every preset, the defaults come back on the next call even
 * though the marker is still there.
 */
public String  _copydefaultsifneeded() throws Exception{
 //BA.debugLine="Public Sub CopyDefaultsIfNeeded";
 //BA.debugLine="If File.Exists(File.DirInternal, \"presets_copied_";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"presets_copied_v1") && _hasplaylists()) { 
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="ResetDefaults";
_resetdefaults();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every path that returns gives True. A bundled asset is copied as is only when it exists and its
 * trimmed text starts with "{". A missing asset, one that does not look like a JSON object, or a
 * failed read or copy all fall through to writing the built-in values. Both paths overwrite any
 * file of the same name in DirInternal.
 */
public boolean  _copypresetasset(String _filename,String _presetname,String _description,int _switchseconds,double _basefrequency,double[] _tones) throws Exception{
 //BA.debugLine="Private Sub CopyPresetAsset(FileName As String, Pr";
 //BA.debugLine="Try";
try { //BA.debugLine="If File.Exists(File.DirAssets, FileName) Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename)) { 
 //BA.debugLine="If File.ReadString(File.DirAssets, FileName).Tri";
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).trim().startsWith("{")) { 
 //BA.debugLine="File.Copy(File.DirAssets, FileName, File.DirInter";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 } 
       catch (Exception e14) {
			// Copy errors are only logged, so the built-in values below still get written.
			ba.setLastException(e14); //BA.debugLine="Log(\"Unable to copy bundled preset \" & FileName & ";
anywheresoftware.b4a.keywords.Common.LogImpl("011665418","Unable to copy bundled preset "+_filename+": "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
 //BA.debugLine="WriteBundledPreset(FileName, PresetName, Descripti";
_writebundledpreset(_filename,_presetname,_description,_switchseconds,_basefrequency,_tones);
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return false;
}
/**
 * An empty name returns False without touching the file system. Otherwise the result is whatever
 * File.Delete reports.
 */
public boolean  _deleteplaylist(String _filename) throws Exception{
 //BA.debugLine="Public Sub DeletePlaylist(FileName As String) As B";
 //BA.debugLine="If FileName.Length = 0 Then Return False";
if (_filename.length()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLine="Return File.Delete(File.DirInternal, FileName)";
if (true) return anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
 //BA.debugLine="End Sub";
return false;
}
/**
 * Returns the name exactly as it is stored on disk, in its stored casing. Returns "" when no file
 * matches ignoring case or when the directory cannot be listed.
 */
public String  _findexistingfileignorecase(String _filename) throws Exception{
List _files = null;
int _i = 0;
String _candidate = "";
 //BA.debugLine="Private Sub FindExistingFileIgnoreCase(FileName As";
 //BA.debugLine="Dim files As List = File.ListFiles(File.DirIntern";
_files = new List();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
 //BA.debugLine="If files.IsInitialized = False Then Return \"\"";
if (_files.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
 //BA.debugLine="For i = 0 To files.Size - 1";
{
final int step3 = 1;
final int limit3 = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLine="Dim candidate As String = files.Get(i)";
_candidate = BA.ObjectToString(_files.Get(_i));
 //BA.debugLine="If candidate.EqualsIgnoreCase(FileName) Then Ret";
if (_candidate.equalsIgnoreCase(_filename)) { 
if (true) return _candidate;};
 }
};
 //BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stops at the first .json file that ReadPlaylist accepts. Files that do not parse do not count.
 */
public boolean  _hasplaylists() throws Exception{
List _files = null;
int _i = 0;
String _filename = "";
 //BA.debugLine="Private Sub HasPlaylists As Boolean";
 //BA.debugLine="Dim files As List = File.ListFiles(File.DirIntern";
_files = new List();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
 //BA.debugLine="If files.IsInitialized = False Then Return False";
if (_files.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 //BA.debugLine="For i = 0 To files.Size - 1";
{
final int step3 = 1;
final int limit3 = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLine="Dim FileName As String = files.Get(i)";
_filename = BA.ObjectToString(_files.Get(_i));
 //BA.debugLine="If FileName.ToLowerCase.EndsWith(\".json\") Then";
if (_filename.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).endsWith(".json")) { 
 //BA.debugLine="If ReadPlaylist(FileName).FileName.Length > 0 T";
if (_readplaylist(_filename).FileName.length()>0) { 
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return false;
}
/**
 * Must be called before any other sub, because innerInitialize creates the BA that the Try blocks
 * use for LastException.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="LastError = \"\"";
_lasterror = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns an initialized list in every case, empty when the directory cannot be listed. Entries
 * follow the ascending sort of the file names, and invalid .json files are left out.
 */
public anywheresoftware.b4a.objects.collections.List  _listplaylists() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _filename = "";
b4a.mobizoft.binaural.presetrepository._playlistrecord _record = null;
 //BA.debugLine="Public Sub ListPlaylists As List";
 //BA.debugLine="Dim result As List";
_result = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="result.Initialize";
_result.Initialize();
 //BA.debugLine="Dim files As List = File.ListFiles(File.DirIntern";
_files = new anywheresoftware.b4a.objects.collections.List();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
 //BA.debugLine="If files.IsInitialized = False Then Return result";
if (_files.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return _result;};
 //BA.debugLine="files.Sort(True)";
_files.Sort(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="For i = 0 To files.Size - 1";
{
final int step4 = 1;
final int limit4 = (int) (_files.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
 //BA.debugLine="Dim FileName As String = files.Get(i)";
_filename = BA.ObjectToString(_files.Get(_i));
 //BA.debugLine="If FileName.ToLowerCase.EndsWith(\".json\") Then";
if (_filename.toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).endsWith(".json")) { 
 //BA.debugLine="Dim record As PlaylistRecord = ReadPlaylist(Fil";
_record = _readplaylist(_filename);
 //BA.debugLine="If record.FileName.Length > 0 Then result.Add(r";
if (_record.FileName.length()>0) { 
_result.Add((Object)(_record));};
 };
 }
};
 //BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLine="End Sub";
return null;
}
/**
 * Never returns null. A missing file, text starting with "[", or any parse or conversion error
 * returns an initialized record whose FileName is "".
 */
public b4a.mobizoft.binaural.presetrepository._playlistrecord  _readplaylist(String _filename) throws Exception{
b4a.mobizoft.binaural.presetrepository._playlistrecord _result = null;
String _text = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
b4a.mobizoft.binaural.presetrepository._playlistrecord _record = null;
 //BA.debugLine="Public Sub ReadPlaylist(FileName As String) As Pla";
 //BA.debugLine="Dim result As PlaylistRecord";
_result = new b4a.mobizoft.binaural.presetrepository._playlistrecord();
 //BA.debugLine="result.Initialize";
_result.Initialize();
 //BA.debugLine="result.FileName = \"\"";
_result.FileName = "";
 //BA.debugLine="Try";
try { //BA.debugLine="If File.Exists(File.DirInternal, FileName) Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
 //BA.debugLine="Dim Text As String = File.ReadString(File.DirInt";
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
 //BA.debugLine="If Text.Trim.StartsWith(\"[\") = False Then";
if (_text.trim().startsWith("[")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="parser.Initialize(Text)";
_parser.Initialize(_text);
 //BA.debugLine="Dim data As Map = parser.NextObject";
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _parser.NextObject();
 //BA.debugLine="Dim record As PlaylistRecord";
_record = new b4a.mobizoft.binaural.presetrepository._playlistrecord();
 //BA.debugLine="record.Initialize";
_record.Initialize();
 //BA.debugLine="record.FileName = FileName";
_record.FileName = _filename;
 //BA.debugLine="record.Name = data.GetDefault(\"name\", FileName.";
_record.Name = BA.ObjectToString(_data.GetDefault((Object)("name"),(Object)(_filename.replace(".json",""))));
 //BA.debugLine="record.Description = data.GetDefault(\"descriptio";
_record.Description = BA.ObjectToString(_data.GetDefault((Object)("description"),(Object)("")));
 //BA.debugLine="record.SwitchSeconds = data.GetDefault(\"switchti";
_record.SwitchSeconds = (int) (BA.ObjectToNumber(_data.GetDefault((Object)("switchtimer"),(Object)(60))));
 //BA.debugLine="record.BaseFrequency = data.GetDefault(\"basefreq";
_record.BaseFrequency = BA.ObjectToNumber(_data.GetDefault((Object)("basefreq"),(Object)(440)));
 //BA.debugLine="record.Tones = Array As Double(data.GetDefault(\"";
_record.Tones = new double[]{BA.ObjectToNumber(_data.GetDefault((Object)("tone1"),(Object)(0))),BA.ObjectToNumber(_data.GetDefault((Object)("tone2"),(Object)(0))),BA.ObjectToNumber(_data.GetDefault((Object)("tone3"),(Object)(0))),BA.ObjectToNumber(_data.GetDefault((Object)("tone4"),(Object)(0))),BA.ObjectToNumber(_data.GetDefault((Object)("tone5"),(Object)(0)))};
 //BA.debugLine="Return record";
if (true) return _record;
 };
 };
 } 
       catch (Exception e25) {
			ba.setLastException(e25); //BA.debugLine="Log(\"Invalid playlist \" & FileName & \": \" & LastEx";
anywheresoftware.b4a.keywords.Common.LogImpl("011862037","Invalid playlist "+_filename+": "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
 //BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLine="End Sub";
return null;
}
public String  _resetdefaults() throws Exception{
int _copied = 0;
 //BA.debugLine="Public Sub ResetDefaults";
 //BA.debugLine="Dim copied As Int";
_copied = 0;
 //BA.debugLine="copied = copied + Abs(CopyPresetAsset(\"alpha rela";
_copied = (int) (_copied+(_copypresetasset("alpha relax.json","Alpha Relax","For focus, study",60,440,new double[]{10,7.2,0,0,0}) ? 1 : 0));
 //BA.debugLine="copied = copied + Abs(CopyPresetAsset(\"beta energ";
_copied = (int) (_copied+(_copypresetasset("beta energy.json","Beta Energy","For alertness, energy",45,440,new double[]{20,25,30,0,0}) ? 1 : 0));
 //BA.debugLine="copied = copied + Abs(CopyPresetAsset(\"deep sleep";
_copied = (int) (_copied+(_copypresetasset("deep sleep.json","Deep Sleep","For deep relaxation",90,200,new double[]{2,4,3,0,0}) ? 1 : 0));
 //BA.debugLine="copied = copied + Abs(CopyPresetAsset(\"gamma focu";
_copied = (int) (_copied+(_copypresetasset("gamma focus.json","Gamma Focus","For peak concentration",30,440,new double[]{40,50,70,80,9}) ? 1 : 0));
 //BA.debugLine="copied = copied + Abs(CopyPresetAsset(\"theta medi";
_copied = (int) (_copied+(_copypresetasset("theta meditation.json","Theta Meditation","For meditation, creativity",120,300,new double[]{6,5,4,3,0}) ? 1 : 0));
 //BA.debugLine="If copied > 0 Then";
if (_copied>0) { 
 //BA.debugLine="File.WriteString(File.DirInternal, \"presets_copi";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"presets_copied_v1","");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Removes the characters \ / : * ? " < > | and then collapses runs of spaces. For example " a / b
 * " trims to "a / b", loses the slash to give "a  b", and collapses to "a b". Trimming happens
 * before removal, so "x /" becomes "x " with a trailing space.
 */
public String  _sanitizefilename(String _name) throws Exception{
String _result = "";
String[] _chars = null;
int _i = 0;
 //BA.debugLine="Public Sub SanitizeFileName(Name As String) As Stri";
 //BA.debugLine="Dim result As String = Name.Trim";
_result = _name.trim();
 //BA.debugLine="Dim chars() As String = Array As String(\"\\\", \"/\",";
_chars = new String[]{"\\","/",":","*","?",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),"<",">","|"};
 //BA.debugLine="For i = 0 To chars.Length - 1";
{
final int step5 = 1;
final int limit5 = (int) (_chars.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLine="result = result.Replace(chars(i), \"\")";
_result = _result.replace(_chars[_i],"");
 }
};
 //BA.debugLine="Do While result.Contains(\"  \")";
while (_result.contains("  ")) {
 //BA.debugLine="result = result.Replace(\"  \", \" \")";
_result = _result.replace("  "," ");
 }
;
 //BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns the saved file name on success. On failure it returns "" and LastError holds the
 * message. PreviousFileName is "" for a new preset, or the file being edited.
 */
public String  _saveplaylist(String _previousfilename,anywheresoftware.b4a.objects.collections.Map _values) throws Exception{
String _validationerror = "";
String _filename = "";
String _existing = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
int _switchseconds = 0;
double _basefreq = 0;
int _i = 0;
double _value = 0;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
 //BA.debugLine="Public Sub SavePlaylist(PreviousFileName As String";
 //BA.debugLine="LastError = \"\"";
_lasterror = "";
 //BA.debugLine="Dim validationError As String = Validate(values)";
_validationerror = _validate(_values);
 //BA.debugLine="If validationError.Length > 0 Then";
if (_validationerror.length()>0) { 
 //BA.debugLine="LastError = validationError";
_lasterror = _validationerror;
 //BA.debugLine="Return \"\"";
if (true) return "";
 };
 //BA.debugLine="Dim FileName As String = SanitizeFileName(values.G";
_filename = _sanitizefilename(BA.ObjectToString(_values.Get((Object)("name"))))+".json";
 //BA.debugLine="If FileName = \".json\" Then";
if ((_filename).equals(".json")) { 
 //BA.debugLine="LastError = \"The preset name does not contain usa";
_lasterror = "The preset name does not contain usable filename characters.";
 //BA.debugLine="Return \"\"";
if (true) return "";
 };
 //BA.debugLine="If PreviousFileName.Length > 0 And FileName.Equals";
if (_previousfilename.length()>0 && _filename.equalsIgnoreCase(_previousfilename)) { 
 //BA.debugLine="FileName = PreviousFileName";
_filename = _previousfilename;
 };
 //BA.debugLine="Dim existing As String = FindExistingFileIgnoreCas";
_existing = _findexistingfileignorecase(_filename);
 //BA.debugLine="If existing.Length > 0 And existing.EqualsIgnoreC";
if (_existing.length()>0 && _existing.equalsIgnoreCase(_previousfilename)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="LastError = \"A preset with that name already exis";
_lasterror = "A preset with that name already exists.";
 //BA.debugLine="Return \"\"";
if (true) return "";
 };
 //BA.debugLine="Dim data As Map";
_data = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="data.Initialize";
_data.Initialize();
 //BA.debugLine="data.Put(\"name\", values.Get(\"name\"))";
_data.Put((Object)("name"),_values.Get((Object)("name")));
 //BA.debugLine="data.Put(\"description\", values.GetDefault(\"descri";
_data.Put((Object)("description"),_values.GetDefault((Object)("description"),(Object)("")));
 //BA.debugLine="Dim switchSeconds As Int = values.Get(\"switchtimer";
_switchseconds = (int) (BA.ObjectToNumber(_values.Get((Object)("switchtimer"))));
 //BA.debugLine="Dim baseFreq As Double = values.Get(\"basefreq\")";
_basefreq = BA.ObjectToNumber(_values.Get((Object)("basefreq")));
 //BA.debugLine="data.Put(\"switchtimer\", switchSeconds)";
_data.Put((Object)("switchtimer"),(Object)(_switchseconds));
 //BA.debugLine="data.Put(\"basefreq\", baseFreq)";
_data.Put((Object)("basefreq"),(Object)(_basefreq));
 //BA.debugLine="For i = 1 To 5";
{
final int step21 = 1;
final int limit21 = (int) (5);
_i = (int) (1) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
 //BA.debugLine="Dim value As Double = values.Get(\"tone\" & i)";
_value = BA.ObjectToNumber(_values.Get((Object)("tone"+BA.NumberToString(_i))));
 //BA.debugLine="data.Put(\"tone\" & i, value)";
_data.Put((Object)("tone"+BA.NumberToString(_i)),(Object)(_value));
 }
};
 //BA.debugLine="Dim generator As JSONGenerator";
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="generator.Initialize(data)";
_generator.Initialize(_data);
 //BA.debugLine="File.WriteString(File.DirInternal, FileName, gene";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,_generator.ToPrettyString((int) (2)));
 //BA.debugLine="If PreviousFileName.Length > 0 And PreviousFileNam";
if (_previousfilename.length()>0 && _previousfilename.equalsIgnoreCase(_filename)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="File.Delete(File.DirInternal, PreviousFileName)";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_previousfilename);
 };
 //BA.debugLine="Return FileName";
if (true) return _filename;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns the first failing rule's message, or "" when everything is valid. The checks run in this
 * order: name, numeric fields, ranges, then tones.
 */
public String  _validate(anywheresoftware.b4a.objects.collections.Map _values) throws Exception{
int _i = 0;
String _key = "";
double _value = 0;
boolean _hasnonzero = false;
 //BA.debugLine="Public Sub Validate(Values As Map) As String";
 //BA.debugLine="If Values.GetDefault(\"name\", \"\").As(String).Trim.";
if (BA.ObjectToString(_values.GetDefault((Object)("name"),(Object)(""))).trim().length()==0) { 
 //BA.debugLine="Return \"Enter a preset name.\"";
if (true) return "Enter a preset name.";
 };
 //BA.debugLine="If IsNumber(Values.GetDefault(\"switchtimer\", \"\").";
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_values.GetDefault((Object)("switchtimer"),(Object)(""))))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Return \"Interval must be a number.\"";
if (true) return "Interval must be a number.";
 };
 //BA.debugLine="If IsNumber(Values.GetDefault(\"basefreq\", \"\").As(";
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_values.GetDefault((Object)("basefreq"),(Object)(""))))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Return \"Base frequency must be a number.\"";
if (true) return "Base frequency must be a number.";
 };
 //BA.debugLine="Dim switchSeconds As Int = Values.Get(\"switchtimer";
int _switchseconds = (int) (BA.ObjectToNumber(_values.Get((Object)("switchtimer"))));
 //BA.debugLine="Dim baseFreq As Double = Values.Get(\"basefreq\")";
double _basefreq = BA.ObjectToNumber(_values.Get((Object)("basefreq")));
 //BA.debugLine="If switchSeconds < 5 Or switchSeconds > 3600 Then";
if (_switchseconds<5 || _switchseconds>3600) { 
 //BA.debugLine="Return \"Interval must be between 5 and 3600 secon";
if (true) return "Interval must be between 5 and 3600 seconds.";
 };
 //BA.debugLine="If baseFreq < 20 Or baseFreq > 20000 Then";
if (_basefreq<20 || _basefreq>20000) { 
 //BA.debugLine="Return \"Base frequency must be between 20 and 200";
if (true) return "Base frequency must be between 20 and 20000 Hz.";
 };
 //BA.debugLine="Dim hasNonZero As Boolean";
_hasnonzero = false;
 //BA.debugLine="For i = 1 To 5";
{
final int step17 = 1;
final int limit17 = (int) (5);
_i = (int) (1) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
 //BA.debugLine="Dim key As String = \"tone\" & i";
_key = "tone"+BA.NumberToString(_i);
 //BA.debugLine="If IsNumber(Values.GetDefault(key, \"\").As(String)";
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_values.GetDefault((Object)(_key),(Object)(""))))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Return \"Tone \" & i & \" must be a number.\"";
if (true) return "Tone "+BA.NumberToString(_i)+" must be a number.";
 };
 //BA.debugLine="Dim value As Double = Values.Get(key)";
_value = BA.ObjectToNumber(_values.Get((Object)(_key)));
 //BA.debugLine="If value < 0 Or value > 100 Then";
if (_value<0 || _value>100) { 
 //BA.debugLine="Return \"Tone offsets must be between 0 and 100 H";
if (true) return "Tone offsets must be between 0 and 100 Hz.";
 };
 //BA.debugLine="If value > 0 Then hasNonZero = True";
if (_value>0) { 
_hasnonzero = anywheresoftware.b4a.keywords.Common.True;};
 //BA.debugLine="If baseFreq + value > 20000 Then";
if (_basefreq+_value>20000) { 
 //BA.debugLine="Return \"Base frequency plus tone offset cannot e";
if (true) return "Base frequency plus tone offset cannot exceed 20000 Hz.";
 };
 }
};
 //BA.debugLine="If hasNonZero = False Then Return \"Add at least on";
if (_hasnonzero==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "Add at least one nonzero tone.";};
 //BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Tones must hold at least five values, because indexes 0 to 4 are read. This path does not run
 * Validate.
 */
public String  _writebundledpreset(String _filename,String _presetname,String _description,int _switchseconds,double _basefrequency,double[] _tones) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
int _i = 0;
 //BA.debugLine="Private Sub WriteBundledPreset(FileName As String,";
 //BA.debugLine="Dim data As Map";
_data = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="data.Initialize";
_data.Initialize();
 //BA.debugLine="data.Put(\"name\", PresetName)";
_data.Put((Object)("name"),(Object)(_presetname));
 //BA.debugLine="data.Put(\"description\", Description)";
_data.Put((Object)("description"),(Object)(_description));
 //BA.debugLine="data.Put(\"switchtimer\", SwitchSeconds)";
_data.Put((Object)("switchtimer"),(Object)(_switchseconds));
 //BA.debugLine="data.Put(\"basefreq\", BaseFrequency)";
_data.Put((Object)("basefreq"),(Object)(_basefrequency));
 //BA.debugLine="For i = 0 To 4";
{
final int step5 = 1;
final int limit5 = (int) (4);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLine="data.Put(\"tone\" & (i + 1), Tones(i))";
_data.Put((Object)("tone"+BA.NumberToString((_i+1))),(Object)(_tones[_i]));
 }
};
 //BA.debugLine="Dim generator As JSONGenerator";
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="generator.Initialize(data)";
_generator.Initialize(_data);
 //BA.debugLine="File.WriteString(File.DirInternal, FileName, gene";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,_generator.ToPrettyString((int) (2)));
 //BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No subs are dispatched through here. The sender is recorded and SubNotFound is always returned.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
