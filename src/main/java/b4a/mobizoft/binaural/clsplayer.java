package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * One binaural session: mpL and mpR each loop a generated sine wave on opposite ears. The offset
 * on mpR steps through beatSchedule on switchTimer with a short gain fade. Optional background
 * music alternates between two players so the track can restart with an overlap.
 */
public class clsplayer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static: the first instance loads it by reflection and later instances reuse
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call; later calls keep the existing one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.clsplayer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This sits outside the ba == null guard, so class globals are raised on every call.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.clsplayer.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Carries the base tone from tone_L.wav and always loops.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpl = null;
/**
 * Carries beat_<ScheduleIndex>.wav. ApplyVolume keeps mpL and mpR on opposite ears.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpr = null;
/**
 * mpMusic1 and mpMusic2 load the same MusicFile and take turns, so the next copy can start before
 * the active one ends.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpmusic1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mpmusic2 = null;
public anywheresoftware.b4a.objects.Timer _musicmonitor = null;
/**
 * 1 means mpMusic1 is active and 2 means mpMusic2; 3 - value flips between them.
 */
public int _activemusicplayer = 0;
/**
 * Track length in ms. At 0 or below, musicMonitor_Tick does no handover.
 */
public int _musicduration = 0;
/**
 * True from the moment the next player starts until the roles swap.
 */
public boolean _musicoverlapstarted = false;
public anywheresoftware.b4a.objects.Timer _fadetimer = null;
public anywheresoftware.b4a.objects.Timer _switchtimer = null;
/**
 * True from StartTone until DoFullStop, including the stop fade.
 */
public boolean _mplaying = false;
/**
 * isFading with isStopping false is a beat-switch fade; with isStopping true it ends the session.
 */
public boolean _isfading = false;
public boolean _isstopping = false;
/**
 * Ramp factor from 0 to 1, multiplied by the sbVolume level in ApplyVolume.
 */
public double _currentgain = 0;
/**
 * When true, the base tone goes to the right ear and the beat to the left.
 */
public boolean _swapped = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btnref = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbvolume = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbmusicvol = null;
/**
 * Offsets in Hz added to baseFreq; an entry of zero or below ends the walk through the schedule.
 */
public double[] _beatschedule = null;
/**
 * Index of the beat on mpR, or -1 when no entry is positive; at -1 mpR is neither loaded nor
 * played.
 */
public int _scheduleindex = 0;
public double _basefreq = 0;
/**
 * Completed passes through the schedule, compared against LoopTarget at the end of each pass.
 */
public int _loopcount = 0;
public int _looptarget = 0;
public String _musicfile = "";
public boolean _musicenabled = false;
public b4a.mobizoft.binaural.main _main = null;
public b4a.mobizoft.binaural.b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
/**
 * Per-ear volume is CurrentGain × sbVolume / 100, e.g. gain 0.6 at seekbar 50 gives 0.3. Each
 * player sounds on one channel only, and Swapped trades the channels.
 */
public String  _applyvolume() throws Exception{
float _vol = 0f;
 //BA.debugLineNum = 8;BA.debugLine="Sub ApplyVolume";
 //BA.debugLineNum = 10;BA.debugLine="Dim vol As Float = CurrentGain * TargetVolume";
_vol = (float) (_currentgain*_targetvolume());
 //BA.debugLineNum = 11;BA.debugLine="If Swapped Then";
if (_swapped) { 
 //BA.debugLineNum = 12;BA.debugLine="mpL.SetVolume(0, vol)";
_mpl.SetVolume((float) (0),_vol);
 //BA.debugLineNum = 13;BA.debugLine="mpR.SetVolume(vol, 0)";
_mpr.SetVolume(_vol,(float) (0));
 }else {
 //BA.debugLineNum = 15;BA.debugLine="mpL.SetVolume(vol, 0)";
_mpl.SetVolume(_vol,(float) (0));
 //BA.debugLineNum = 16;BA.debugLine="mpR.SetVolume(0, vol)";
_mpr.SetVolume((float) (0),_vol);
 };
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Resets every field to a fresh, unloaded wrapper or zero. beatSchedule is empty, so
 * FirstPositiveIndex returns -1 until Init or LoadPlaylist fills it.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 22;BA.debugLine="Dim mpL As MediaPlayer";
_mpl = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 23;BA.debugLine="Dim mpR As MediaPlayer";
_mpr = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 27;BA.debugLine="Dim mpMusic1 As MediaPlayer";
_mpmusic1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 28;BA.debugLine="Dim mpMusic2 As MediaPlayer";
_mpmusic2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 29;BA.debugLine="Dim musicMonitor As Timer";
_musicmonitor = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 30;BA.debugLine="Dim activeMusicPlayer As Int";
_activemusicplayer = 0;
 //BA.debugLineNum = 31;BA.debugLine="Dim musicDuration As Int";
_musicduration = 0;
 //BA.debugLineNum = 32;BA.debugLine="Dim musicOverlapStarted As Boolean";
_musicoverlapstarted = false;
 //BA.debugLineNum = 34;BA.debugLine="Dim fadeTimer As Timer";
_fadetimer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 35;BA.debugLine="Dim switchTimer As Timer";
_switchtimer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 36;BA.debugLine="Dim mPlaying As Boolean";
_mplaying = false;
 //BA.debugLineNum = 37;BA.debugLine="Dim isFading As Boolean";
_isfading = false;
 //BA.debugLineNum = 38;BA.debugLine="Dim isStopping As Boolean";
_isstopping = false;
 //BA.debugLineNum = 39;BA.debugLine="Dim CurrentGain As Double";
_currentgain = 0;
 //BA.debugLineNum = 40;BA.debugLine="Dim Swapped As Boolean";
_swapped = false;
 //BA.debugLineNum = 41;BA.debugLine="Dim btnRef As Button";
_btnref = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 42;BA.debugLine="Dim sbVolume As SeekBar";
_sbvolume = new anywheresoftware.b4a.objects.SeekBarWrapper();
 //BA.debugLineNum = 43;BA.debugLine="Dim sbMusicVol As SeekBar";
_sbmusicvol = new anywheresoftware.b4a.objects.SeekBarWrapper();
 //BA.debugLineNum = 48;BA.debugLine="Dim beatSchedule() As Double";
_beatschedule = new double[(int) (0)];
;
 //BA.debugLineNum = 50;BA.debugLine="Dim ScheduleIndex As Int";
_scheduleindex = 0;
 //BA.debugLineNum = 51;BA.debugLine="Dim baseFreq As Double";
_basefreq = 0;
 //BA.debugLineNum = 52;BA.debugLine="Dim LoopCount As Int";
_loopcount = 0;
 //BA.debugLineNum = 53;BA.debugLine="Dim LoopTarget As Int";
_looptarget = 0;
 //BA.debugLineNum = 55;BA.debugLine="Dim MusicFile As String";
_musicfile = "";
 //BA.debugLineNum = 56;BA.debugLine="Dim MusicEnabled As Boolean";
_musicenabled = false;
 //BA.debugLineNum = 57;BA.debugLine="End Sub";
return "";
}
/**
 * Immediate stop without a fade, leaving state ready for the next StartTone. switchTimer is not
 * touched here because every path that reaches this has already disabled it. Music players are
 * paused and rewound rather than stopped so they stay ready to play; the tone players are rebuilt
 * in StartTone anyway.
 */
public String  _dofullstop() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
 //BA.debugLineNum = 315;BA.debugLine="Sub DoFullStop";
 //BA.debugLineNum = 316;BA.debugLine="mpL.Stop";
_mpl.Stop();
 //BA.debugLineNum = 317;BA.debugLine="mpR.Stop";
_mpr.Stop();
 //BA.debugLineNum = 319;BA.debugLine="mpMusic1.Pause";
_mpmusic1.Pause();
 //BA.debugLineNum = 320;BA.debugLine="mpMusic1.Position = 0";
_mpmusic1.setPosition((int) (0));
 //BA.debugLineNum = 321;BA.debugLine="mpMusic2.Pause";
_mpmusic2.Pause();
 //BA.debugLineNum = 322;BA.debugLine="mpMusic2.Position = 0";
_mpmusic2.setPosition((int) (0));
 //BA.debugLineNum = 323;BA.debugLine="musicMonitor.Enabled = False";
_musicmonitor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 325;BA.debugLine="mPlaying = False";
_mplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 326;BA.debugLine="isFading = False";
_isfading = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 327;BA.debugLine="isStopping = False";
_isstopping = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 328;BA.debugLine="Swapped = False";
_swapped = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 329;BA.debugLine="ScheduleIndex = FirstPositiveIndex";
_scheduleindex = _firstpositiveindex();
 //BA.debugLineNum = 330;BA.debugLine="LoopCount = 0";
_loopcount = (int) (0);
 //BA.debugLineNum = 331;BA.debugLine="fadeTimer.Enabled = False";
_fadetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 333;BA.debugLine="Dim cd As ColorDrawable";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 334;BA.debugLine="cd.Initialize(Colors.RGB(0, 230, 170), 28dip)";
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (230),(int) (170)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
 //BA.debugLineNum = 335;BA.debugLine="btnRef.Background = cd";
_btnref.setBackground(_cd.getObject());
 //BA.debugLineNum = 336;BA.debugLine="btnRef.Text = \"START SESSION\"";
_btnref.setText(BA.ObjectToCharSequence("START SESSION"));
 //BA.debugLineNum = 337;BA.debugLine="btnRef.TextColor = Colors.White";
_btnref.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 338;BA.debugLine="btnRef.Enabled = True";
_btnref.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 339;BA.debugLine="End Sub";
return "";
}
/**
 * Runs every 20 ms for the whole session. While isFading, gain drops 0.2 per tick, so a fade from
 * full takes roughly 100 ms. At zero it either ends the session (isStopping) or moves to the next
 * beat. Otherwise gain climbs 0.2 per tick up to 1. ApplyVolume runs on every tick, which is how
 * sbVolume changes reach the players.
 */
public String  _fadetimer_tick() throws Exception{
// The walk ends at the array end or at the first entry after the current one that is not above
// zero, as no beat file is written for it: {50, 7.2, 0, 80, 9} plays indices 0 and 1, then counts a pass and restarts at 0. With an all-zero schedule
// ScheduleIndex is -1, nextIdx 0 fails the test, and only the pass logic runs.
int _nextidx = 0;
 //BA.debugLineNum = 217;BA.debugLine="Sub fadeTimer_Tick";
 //BA.debugLineNum = 219;BA.debugLine="If isFading Then";
if (_isfading) { 
 //BA.debugLineNum = 220;BA.debugLine="CurrentGain = CurrentGain - 0.2";
_currentgain = _currentgain-0.2;
 //BA.debugLineNum = 222;BA.debugLine="If CurrentGain <= 0 Then";
if (_currentgain<=0) { 
 //BA.debugLineNum = 223;BA.debugLine="CurrentGain = 0";
_currentgain = 0;
 //BA.debugLineNum = 224;BA.debugLine="ApplyVolume";
_applyvolume();
 //BA.debugLineNum = 226;BA.debugLine="If isStopping Then";
if (_isstopping) { 
 //BA.debugLineNum = 227;BA.debugLine="DoFullStop";
_dofullstop();
 }else {
 //BA.debugLineNum = 231;BA.debugLine="Dim nextIdx As Int = ScheduleIndex + 1";
_nextidx = (int) (_scheduleindex+1);
 //BA.debugLineNum = 233;BA.debugLine="If nextIdx < beatSchedule.Length And beatSched";
if (_nextidx<_beatschedule.length && _beatschedule[_nextidx]>0) { 
 //BA.debugLineNum = 234;BA.debugLine="ScheduleIndex = nextIdx";
_scheduleindex = _nextidx;
 //BA.debugLineNum = 235;BA.debugLine="Switch_To_CurrentBeat";
_switchtocurrentbeat();
 }else if(_looptarget==-1) { 
 //BA.debugLineNum = 238;BA.debugLine="ScheduleIndex = FirstPositiveIndex";
_scheduleindex = _firstpositiveindex();
 //BA.debugLineNum = 239;BA.debugLine="Switch_To_CurrentBeat";
_switchtocurrentbeat();
 }else {
 //BA.debugLineNum = 242;BA.debugLine="LoopCount = LoopCount + 1";
_loopcount = (int) (_loopcount+1);
 //BA.debugLineNum = 243;BA.debugLine="If LoopCount >= LoopTarget Then";
if (_loopcount>=_looptarget) { 
 //BA.debugLineNum = 244;BA.debugLine="DoFullStop";
_dofullstop();
 }else {
 //BA.debugLineNum = 248;BA.debugLine="ScheduleIndex = FirstPositiveIndex";
_scheduleindex = _firstpositiveindex();
 //BA.debugLineNum = 249;BA.debugLine="Switch_To_CurrentBeat";
_switchtocurrentbeat();
 };
 };
 };
// Gain was already applied at zero above, so the shared ApplyVolume below is skipped. After a beat
// switch isFading is false, and the following ticks ramp the new beat up from 0.
if (true) return "";
 };
 }else {
 //BA.debugLineNum = 256;BA.debugLine="If CurrentGain < 1.0 Then";
if (_currentgain<1.0) { 
 //BA.debugLineNum = 257;BA.debugLine="CurrentGain = Min(CurrentGain + 0.2, 1)";
_currentgain = anywheresoftware.b4a.keywords.Common.Min(_currentgain+0.2,1);
 };
 };
 //BA.debugLineNum = 259;BA.debugLine="ApplyVolume";
_applyvolume();
 //BA.debugLineNum = 260;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the index of the first entry above zero, so zero and negative entries are skipped.
 * Returns -1 for an empty or all-zero schedule, and every caller checks for -1 before loading a
 * beat file.
 */
public int  _firstpositiveindex() throws Exception{
int _i = 0;
 //BA.debugLineNum = 214;BA.debugLine="Private Sub FirstPositiveIndex As Int";
 //BA.debugLineNum = 215;BA.debugLine="For i = 0 To beatSchedule.Length - 1";
{
final int step5 = 1;
final int limit5 = (int) (_beatschedule.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
 //BA.debugLineNum = 216;BA.debugLine="If beatSchedule(i) > 0 Then Return i";
if (_beatschedule[_i]>0) { 
if (true) return _i;};
 }
};
 //BA.debugLineNum = 217;BA.debugLine="Return -1";
if (true) return (int) (-1);
 //BA.debugLineNum = 218;BA.debugLine="End Sub";
return 0;
}
/**
 * Stops at once without the fade, and only when a session is playing. switchTimer is disabled
 * first because DoFullStop leaves it alone.
 */
public String  _forcestop() throws Exception{
 //BA.debugLineNum = 177;BA.debugLine="Public Sub ForceStop";
 //BA.debugLineNum = 178;BA.debugLine="If mPlaying Then";
if (_mplaying) { 
 //BA.debugLineNum = 179;BA.debugLine="fadeTimer.Enabled = False";
_fadetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 180;BA.debugLine="switchTimer.Enabled = False";
_switchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 181;BA.debugLine="DoFullStop";
_dofullstop();
 };
 //BA.debugLineNum = 183;BA.debugLine="End Sub";
return "";
}
/**
 * Writes a 60 s, 16-bit mono 44.1 kHz WAV of whole sine cycles into DirInternal, replacing any
 * file of that name. freq must be above zero: zero or below gives no usable array size, and the
 * allocation throws.
 */
public String  _generatemonowav(String _filename,double _freq) throws Exception{
int _sr = 0;
// Samples per cycle are rounded, so the pitch written is 44100 / period, not freq: 440 Hz gives
// period 100 and 441 Hz, while 490 Hz gives exactly 90 and stays 490 Hz.
int _period = 0;
short[] _samples = null;
int _i = 0;
// Sixty seconds at 44100 Hz. fullPeriods truncates to whole cycles, so the file ends just before a
// new cycle would begin and loops without a jump: period 100 gives 26460 cycles.
double _dur = 0;
int _fullperiods = 0;
// Period 99 gives 26727 cycles and 2,645,973 samples, just under 60 s.
int _totalsamples = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Standard 44-byte PCM header, little-endian: chunk size 16, format 1, one channel, 44100 Hz, byte
// rate 88200 (44100 × 2 bytes), block align 2, 16 bits. Rate and byte rate are taken from sr.
byte[] _header = null;
// Two bytes per sample: 2,646,000 samples give 5,292,000 bytes. The RIFF size is that plus 36,
// which is the 44-byte header minus the 8 bytes that precede the size field's end.
int _datasize = 0;
// Holds one cycle as 16-bit little-endian samples, written fullPeriods times instead of building
// the whole file in memory.
byte[] _pcm = null;
 //BA.debugLineNum = 125;BA.debugLine="Sub GenerateMonoWav(fileName As String, freq As Do";
 //BA.debugLineNum = 126;BA.debugLine="Dim sr As Int = 44100";
_sr = (int) (44100);
 //BA.debugLineNum = 129;BA.debugLine="Dim period As Int = Round(sr / freq)";
_period = (int) (anywheresoftware.b4a.keywords.Common.Round(_sr/(double)_freq));
 //BA.debugLineNum = 130;BA.debugLine="Dim samples(period) As Short";
_samples = new short[(int) (_period)];
;
 //BA.debugLineNum = 131;BA.debugLine="For i = 0 To period - 1";
{
final int step6 = 1;
final int limit6 = (int) (_period-1);
_i = (int) (0) ;
// Scaled by 32767 so the peak fits a short; values run from -32767 to 32767.
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
 //BA.debugLineNum = 132;BA.debugLine="samples(i) = Sin(2 * cPI * i / period) * 32767";
_samples[_i] = (short) (anywheresoftware.b4a.keywords.Common.Sin(2*anywheresoftware.b4a.keywords.Common.cPI*_i/(double)_period)*32767);
 }
};
 //BA.debugLineNum = 135;BA.debugLine="Dim dur As Double = 60";
_dur = 60;
 //BA.debugLineNum = 136;BA.debugLine="Dim fullPeriods As Int = sr * dur / period";
_fullperiods = (int) (_sr*_dur/(double)_period);
 //BA.debugLineNum = 137;BA.debugLine="Dim totalSamples As Int = fullPeriods * period";
_totalsamples = (int) (_fullperiods*_period);
 //BA.debugLineNum = 139;BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLineNum = 140;BA.debugLine="out = File.OpenOutput(File.DirInternal, fileName,";
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141;BA.debugLine="Dim header(44) As Byte";
_header = new byte[(int) (44)];
;
 //BA.debugLineNum = 142;BA.debugLine="PutStr(header, 0, \"RIFF\")";
_putstr(_header,(int) (0),"RIFF");
 //BA.debugLineNum = 143;BA.debugLine="Dim dataSize As Int = totalSamples * 2";
_datasize = (int) (_totalsamples*2);
 //BA.debugLineNum = 144;BA.debugLine="Put32(header, 4, dataSize + 36)";
_put32(_header,(int) (4),(int) (_datasize+36));
 //BA.debugLineNum = 145;BA.debugLine="PutStr(header, 8, \"WAVE\")";
_putstr(_header,(int) (8),"WAVE");
 //BA.debugLineNum = 146;BA.debugLine="PutStr(header, 12, \"fmt \")";
_putstr(_header,(int) (12),"fmt ");
 //BA.debugLineNum = 147;BA.debugLine="Put32(header, 16, 16)";
_put32(_header,(int) (16),(int) (16));
 //BA.debugLineNum = 148;BA.debugLine="Put16(header, 20, 1)";
_put16(_header,(int) (20),(int) (1));
 //BA.debugLineNum = 149;BA.debugLine="Put16(header, 22, 1)";
_put16(_header,(int) (22),(int) (1));
 //BA.debugLineNum = 150;BA.debugLine="Put32(header, 24, sr)";
_put32(_header,(int) (24),_sr);
 //BA.debugLineNum = 151;BA.debugLine="Put32(header, 28, sr * 2)";
_put32(_header,(int) (28),(int) (_sr*2));
 //BA.debugLineNum = 152;BA.debugLine="Put16(header, 32, 2)";
_put16(_header,(int) (32),(int) (2));
 //BA.debugLineNum = 153;BA.debugLine="Put16(header, 34, 16)";
_put16(_header,(int) (34),(int) (16));
 //BA.debugLineNum = 154;BA.debugLine="PutStr(header, 36, \"data\")";
_putstr(_header,(int) (36),"data");
 //BA.debugLineNum = 155;BA.debugLine="Put32(header, 40, dataSize)";
_put32(_header,(int) (40),_datasize);
 //BA.debugLineNum = 156;BA.debugLine="out.WriteBytes(header, 0, 44)";
_out.WriteBytes(_header,(int) (0),(int) (44));
 //BA.debugLineNum = 158;BA.debugLine="Dim pcm(period * 2) As Byte";
_pcm = new byte[(int) (_period*2)];
;
 //BA.debugLineNum = 159;BA.debugLine="For i = 0 To period - 1";
{
final int step45 = 1;
final int limit45 = (int) (_period-1);
_i = (int) (0) ;
// Low byte first. And 0xFF keeps the right bits of a negative sample, e.g. -2 becomes 0xFE then
// 0xFF.
for (;(step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45) ;_i = ((int)(0 + _i + step45))  ) {
 //BA.debugLineNum = 160;BA.debugLine="pcm(i * 2) = Bit.And(samples(i), 0xFF)";
_pcm[(int) (_i*2)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(_samples[_i],0xFF));
 //BA.debugLineNum = 161;BA.debugLine="pcm(i * 2 + 1) = Bit.And(Bit.ShiftRight(samples(";
_pcm[(int) (_i*2+1)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_samples[_i],8),0xFF));
 }
};
 //BA.debugLineNum = 164;BA.debugLine="For i = 0 To fullPeriods - 1";
{
final int step58 = 1;
final int limit58 = (int) (_fullperiods-1);
_i = (int) (0) ;
for (;(step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58) ;_i = ((int)(0 + _i + step58))  ) {
 //BA.debugLineNum = 165;BA.debugLine="out.WriteBytes(pcm, 0, period * 2)";
_out.WriteBytes(_pcm,(int) (0),(int) (_period*2));
 }
};
 //BA.debugLineNum = 168;BA.debugLine="out.Close";
_out.Close();
 //BA.debugLineNum = 169;BA.debugLine="End Sub";
return "";
}
/**
 * Must run before any other public call. It wires the controls, sets defaults, initializes the
 * timers, and writes tone_L.wav plus one file per schedule entry, each about 5.3 MB. LoopTarget
 * and MusicEnabled are reset here, so values set before Init are overwritten.
 */
public String  _init(anywheresoftware.b4a.objects.ButtonWrapper _btn,anywheresoftware.b4a.objects.SeekBarWrapper _volseek,anywheresoftware.b4a.objects.SeekBarWrapper _musseek) throws Exception{
int _i = 0;
 //BA.debugLineNum = 59;BA.debugLine="Public Sub Init(btn As Button, volSeek As S";
 //BA.debugLineNum = 60;BA.debugLine="btnRef = btn";
_btnref = _btn;
 //BA.debugLineNum = 61;BA.debugLine="sbVolume = volSeek";
_sbvolume = _volseek;
 //BA.debugLineNum = 62;BA.debugLine="sbMusicVol = musSeek";
_sbmusicvol = _musseek;
 //BA.debugLineNum = 64;BA.debugLine="mPlaying = False";
_mplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 65;BA.debugLine="isFading = False";
_isfading = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 66;BA.debugLine="isStopping = False";
_isstopping = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 67;BA.debugLine="Swapped = False";
_swapped = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 68;BA.debugLine="CurrentGain = 0";
_currentgain = 0;
 //BA.debugLineNum = 69;BA.debugLine="ScheduleIndex = 0";
_scheduleindex = (int) (0);
 //BA.debugLineNum = 70;BA.debugLine="LoopCount = 0";
_loopcount = (int) (0);
 //BA.debugLineNum = 71;BA.debugLine="LoopTarget = -1";
_looptarget = (int) (-1);
 //BA.debugLineNum = 72;BA.debugLine="baseFreq = 440";
_basefreq = 440;
 //BA.debugLineNum = 73;BA.debugLine="MusicFile = \"sound1.mp3\"";
_musicfile = "sound1.mp3";
 //BA.debugLineNum = 74;BA.debugLine="MusicEnabled = True";
_musicenabled = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 78;BA.debugLine="beatSchedule = Array As Double(50, 7.2, 70.0, 80";
_beatschedule = new double[]{50,7.2,70.0,80.0,9.0};
 //BA.debugLineNum = 81;BA.debugLine="fadeTimer.Initialize(\"fadeTimer\", 20)";
_fadetimer.Initialize(ba,"fadeTimer",(long) (20));
 //BA.debugLineNum = 82;BA.debugLine="switchTimer.Initialize(\"switchTimer\", 60000)";
_switchtimer.Initialize(ba,"switchTimer",(long) (60000));
 //BA.debugLineNum = 85;BA.debugLine="GenerateMonoWav(\"tone_L.wav\", baseFreq)";
_generatemonowav("tone_L.wav",_basefreq);
 //BA.debugLineNum = 86;BA.debugLine="For i = 0 To beatSchedule.Length - 1";
{
final int step16 = 1;
final int limit16 = (int) (_beatschedule.length-1);
_i = (int) (0) ;
// Each beat_i.wav gets baseFreq plus entry i. With the defaults, tone_L is written at 441 Hz and
// beat_0 at 490 Hz, a 49 Hz difference. 447.2 Hz rounds to period 99, about 445.5 Hz.
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
 //BA.debugLineNum = 87;BA.debugLine="GenerateMonoWav(\"beat_\" & i & \".wav\", baseFreq";
_generatemonowav("beat_"+BA.NumberToString(_i)+".wav",_basefreq+_beatschedule[_i]);
 }
};
 //BA.debugLineNum = 90;BA.debugLine="mpL.Initialize";
_mpl.Initialize();
 //BA.debugLineNum = 91;BA.debugLine="mpL.Load(File.DirInternal, \"tone_L.wav\")";
_mpl.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tone_L.wav");
 //BA.debugLineNum = 92;BA.debugLine="mpL.Looping = True";
_mpl.setLooping(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 94;BA.debugLine="mpR.Initialize";
_mpr.Initialize();
 //BA.debugLineNum = 95;BA.debugLine="mpR.Load(File.DirInternal, \"beat_0.wav\")";
_mpr.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"beat_0.wav");
 //BA.debugLineNum = 96;BA.debugLine="mpR.Looping = True";
_mpr.setLooping(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 99;BA.debugLine="If Not(File.Exists(File.DirInternal, MusicFile))";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile))) { 
 //BA.debugLineNum = 100;BA.debugLine="File.Copy(File.DirAssets, MusicFile, File.DirInt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_musicfile,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile);
 };
 //BA.debugLineNum = 103;BA.debugLine="mpMusic1.Initialize";
_mpmusic1.Initialize();
 //BA.debugLineNum = 104;BA.debugLine="mpMusic1.Load(File.DirInternal, MusicFile)";
_mpmusic1.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile);
 //BA.debugLineNum = 105;BA.debugLine="mpMusic1.Looping = False";
_mpmusic1.setLooping(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 107;BA.debugLine="mpMusic2.Initialize";
_mpmusic2.Initialize();
 //BA.debugLineNum = 108;BA.debugLine="mpMusic2.Load(File.DirInternal, MusicFile)";
_mpmusic2.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile);
 //BA.debugLineNum = 109;BA.debugLine="mpMusic2.Looping = False";
_mpmusic2.setLooping(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 111;BA.debugLine="musicDuration = mpMusic1.Duration";
_musicduration = _mpmusic1.getDuration();
 //BA.debugLineNum = 112;BA.debugLine="activeMusicPlayer = 1";
_activemusicplayer = (int) (1);
 //BA.debugLineNum = 113;BA.debugLine="musicOverlapStarted = False";
_musicoverlapstarted = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 114;BA.debugLine="musicMonitor.Initialize(\"musicMonitor\", 100)";
_musicmonitor.Initialize(ba,"musicMonitor",(long) (100));
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return "";
}
/**
 * Only creates the BA and raises class globals; Init must follow before the player is used.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
 //BA.debugLineNum = 18;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
/**
 * Stays true during the stop fade, until DoFullStop.
 */
public boolean  _isplaying() throws Exception{
 //BA.debugLineNum = 184;BA.debugLine="Public Sub isPlaying As Boolean";
 //BA.debugLineNum = 185;BA.debugLine="Return mPlaying";
if (true) return _mplaying;
 //BA.debugLineNum = 186;BA.debugLine="End Sub";
return false;
}
/**
 * Returns early when the name is unchanged (case-sensitive). Otherwise both music players are
 * released and reloaded, so music that was playing stops and starts again only with the next
 * StartTone; musicMonitor_Tick does not restart a player paused at 0.
 */
public String  _loadmusicfile(String _filename) throws Exception{
 //BA.debugLineNum = 269;BA.debugLine="Public Sub LoadMusicFile(fileName As String)";
 //BA.debugLineNum = 270;BA.debugLine="If fileName = MusicFile Then Return";
if ((_filename).equals(_musicfile)) { 
if (true) return "";};
 //BA.debugLineNum = 271;BA.debugLine="MusicFile = fileName";
_musicfile = _filename;
 //BA.debugLineNum = 272;BA.debugLine="If Not(File.Exists(File.DirInternal, MusicFile))";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile))) {
// The asset is copied only when no internal file of that name exists, so an existing internal copy
// is used as is.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_musicfile,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile);};
 //BA.debugLineNum = 274;BA.debugLine="mpMusic1.Pause";
_mpmusic1.Pause();
 //BA.debugLineNum = 275;BA.debugLine="mpMusic2.Pause";
_mpmusic2.Pause();
 //BA.debugLineNum = 276;BA.debugLine="mpMusic1.Release";
_mpmusic1.Release();
 //BA.debugLineNum = 277;BA.debugLine="mpMusic2.Release";
_mpmusic2.Release();
 //BA.debugLineNum = 279;BA.debugLine="mpMusic1.Initialize";
_mpmusic1.Initialize();
 //BA.debugLineNum = 280;BA.debugLine="mpMusic1.Load(File.DirInternal, MusicFile)";
_mpmusic1.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile);
 //BA.debugLineNum = 281;BA.debugLine="mpMusic1.Looping = False";
_mpmusic1.setLooping(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 283;BA.debugLine="mpMusic2.Initialize";
_mpmusic2.Initialize();
 //BA.debugLineNum = 284;BA.debugLine="mpMusic2.Load(File.DirInternal, MusicFile)";
_mpmusic2.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_musicfile);
 //BA.debugLineNum = 285;BA.debugLine="mpMusic2.Looping = False";
_mpmusic2.setLooping(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 287;BA.debugLine="musicDuration = mpMusic1.Duration";
_musicduration = _mpmusic1.getDuration();
 //BA.debugLineNum = 288;BA.debugLine="activeMusicPlayer = 1";
_activemusicplayer = (int) (1);
 //BA.debugLineNum = 289;BA.debugLine="musicOverlapStarted = False";
_musicoverlapstarted = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 290;BA.debugLine="End Sub";
return "";
}
/**
 * Reads basefreq (default 440), switchtimer in seconds (default 60) and tone1 to tone5 (default
 * 0), then regenerates the WAV files. It rebuilds both tone players but does not start them.
 */
public String  _loadplaylist(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
// Seconds, so 45 becomes a 45000 ms switch interval.
int _swsec = 0;
// Missing keys give 0.0; the schedule always has exactly five entries.
Object _t1 = null;
Object _t2 = null;
Object _t3 = null;
Object _t4 = null;
Object _t5 = null;
int _i = 0;
 //BA.debugLineNum = 190;BA.debugLine="Public Sub LoadPlaylist(data As Map)";
 //BA.debugLineNum = 191;BA.debugLine="baseFreq = data.GetDefault(\"basefreq\", 440)";
_basefreq = BA.ObjectToNumber(_data.GetDefault((Object)("basefreq"),(Object)(440)));
 //BA.debugLineNum = 192;BA.debugLine="Dim swSec As Int = data.GetDefault(\"switchtimer\",";
_swsec = (int) (BA.ObjectToNumber(_data.GetDefault((Object)("switchtimer"),(Object)(60))));
 //BA.debugLineNum = 193;BA.debugLine="switchTimer.Interval = swSec * 1000";
_switchtimer.setInterval((long) (_swsec*1000));
 //BA.debugLineNum = 195;BA.debugLine="Dim t1 As Object = data.GetDefault(\"tone1\", 0)";
_t1 = _data.GetDefault((Object)("tone1"),(Object)(0.0));
 //BA.debugLineNum = 196;BA.debugLine="Dim t2 As Object = data.GetDefault(\"tone2\", 0)";
_t2 = _data.GetDefault((Object)("tone2"),(Object)(0.0));
 //BA.debugLineNum = 197;BA.debugLine="Dim t3 As Object = data.GetDefault(\"tone3\", 0)";
_t3 = _data.GetDefault((Object)("tone3"),(Object)(0.0));
 //BA.debugLineNum = 198;BA.debugLine="Dim t4 As Object = data.GetDefault(\"tone4\", 0)";
_t4 = _data.GetDefault((Object)("tone4"),(Object)(0.0));
 //BA.debugLineNum = 199;BA.debugLine="Dim t5 As Object = data.GetDefault(\"tone5\", 0)";
_t5 = _data.GetDefault((Object)("tone5"),(Object)(0.0));
 //BA.debugLineNum = 200;BA.debugLine="beatSchedule = Array As Double(t1, t2, t3, t4, t5)";
_beatschedule = new double[]{BA.ObjectToNumber(_t1),BA.ObjectToNumber(_t2),BA.ObjectToNumber(_t3),BA.ObjectToNumber(_t4),BA.ObjectToNumber(_t5)};
 //BA.debugLineNum = 203;BA.debugLine="GenerateMonoWav(\"tone_L.wav\", baseFreq)";
_generatemonowav("tone_L.wav",_basefreq);
 //BA.debugLineNum = 204;BA.debugLine="For i = 0 To beatSchedule.Length - 1";
{
final int step16 = 1;
final int limit16 = (int) (_beatschedule.length-1);
_i = (int) (0) ;
// Only positive entries get a beat file written here.
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
 //BA.debugLineNum = 205;BA.debugLine="If beatSchedule(i) > 0 Then";
if (_beatschedule[_i]>0) { 
 //BA.debugLineNum = 206;BA.debugLine="GenerateMonoWav(\"beat_\" & i & \".wav\", baseFre";
_generatemonowav("beat_"+BA.NumberToString(_i)+".wav",_basefreq+_beatschedule[_i]);
 };
 }
};
 //BA.debugLineNum = 209;BA.debugLine="ScheduleIndex = FirstPositiveIndex";
_scheduleindex = _firstpositiveindex();
 //BA.debugLineNum = 210;BA.debugLine="mpL.Release";
_mpl.Release();
 //BA.debugLineNum = 211;BA.debugLine="mpL.Initialize";
_mpl.Initialize();
 //BA.debugLineNum = 212;BA.debugLine="mpL.Load(File.DirInternal, \"tone_L.wav\")";
_mpl.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tone_L.wav");
 //BA.debugLineNum = 213;BA.debugLine="mpL.Looping = True";
_mpl.setLooping(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 214;BA.debugLine="mpR.Release";
_mpr.Release();
 //BA.debugLineNum = 215;BA.debugLine="mpR.Initialize";
_mpr.Initialize();
 //BA.debugLineNum = 216;BA.debugLine="If ScheduleIndex >= 0 Then";
if (_scheduleindex>=0) { 
 //BA.debugLineNum = 217;BA.debugLine="mpR.Load(File.DirInternal, \"beat_\" & ScheduleInd";
_mpr.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"beat_"+BA.NumberToString(_scheduleindex)+".wav");
 //BA.debugLineNum = 218;BA.debugLine="mpR.Looping = True";
_mpr.setLooping(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 220;BA.debugLine="End Sub";
return "";
}
/**
 * Runs every 100 ms and turns itself off once the session is no longer playing. When the active
 * player is within 500 ms of its end, the other one starts from 0 at sbMusicVol / 100. Once the
 * active one stops, or the new one passes 700 ms, the roles swap. For a 180000 ms track the
 * overlap starts at position 179500.
 */
public String  _musicmonitor_tick() throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _active = null;
anywheresoftware.b4a.objects.MediaPlayerWrapper _next = null;
// Read from the seekbar at start time: a value of 75 plays at 0.75.
float _vol = 0f;
 //BA.debugLineNum = 563;BA.debugLine="Sub musicMonitor_Tick";
 //BA.debugLineNum = 564;BA.debugLine="If Not(isPlaying) Then";
if (anywheresoftware.b4a.keywords.Common.Not(_isplaying())) { 
 //BA.debugLineNum = 565;BA.debugLine="musicMonitor.Enabled = False";
_musicmonitor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 566;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 569;BA.debugLine="If musicDuration <= 0 Then Return";
if (_musicduration<=0) { 
if (true) return "";};
 //BA.debugLineNum = 570;BA.debugLine="Dim active As MediaPlayer";
_active = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 571;BA.debugLine="Dim next_ As MediaPlayer";
_next = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 572;BA.debugLine="If activeMusicPlayer = 1 Then";
if (_activemusicplayer==1) { 
 //BA.debugLineNum = 573;BA.debugLine="active = mpMusic1";
_active = _mpmusic1;
 //BA.debugLineNum = 574;BA.debugLine="next_ = mpMusic2";
_next = _mpmusic2;
 }else {
 //BA.debugLineNum = 576;BA.debugLine="active = mpMusic2";
_active = _mpmusic2;
 //BA.debugLineNum = 577;BA.debugLine="next_ = mpMusic1";
_next = _mpmusic1;
 };
 //BA.debugLineNum = 581;BA.debugLine="If musicOverlapStarted = False Then";
if (_musicoverlapstarted==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 582;BA.debugLine="If active.Position >= musicDuration - 500 Then";
if (_active.getPosition()>=_musicduration-500) { 
 //BA.debugLineNum = 583;BA.debugLine="next_.Position = 0";
_next.setPosition((int) (0));
 //BA.debugLineNum = 584;BA.debugLine="Dim vol As Float = sbMusicVol.Value / 100";
_vol = (float) (_sbmusicvol.getValue()/(double)100);
 //BA.debugLineNum = 585;BA.debugLine="next_.SetVolume(vol, vol)";
_next.SetVolume(_vol,_vol);
 //BA.debugLineNum = 586;BA.debugLine="next_.Play";
_next.Play();
 //BA.debugLineNum = 587;BA.debugLine="musicOverlapStarted = True";
_musicoverlapstarted = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
 //BA.debugLineNum = 590;BA.debugLine="If active.IsPlaying = False Then";
if (_active.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 591;BA.debugLine="Try";
try { //BA.debugLineNum = 592;BA.debugLine="active.Position = 0";
_active.setPosition((int) (0));
 } 
       catch (Exception e20) {
			// A failed rewind is only logged; the swap below still happens.
			ba.setLastException(e20);Common.LogImpl("07077924", "musicMonitor: " + Common.LastException(ba).getMessage(), 0);
 };
 //BA.debugLineNum = 595;BA.debugLine="activeMusicPlayer = 3 - activeMusicPlayer";
_activemusicplayer = (int) (3-_activemusicplayer);
 //BA.debugLineNum = 596;BA.debugLine="musicOverlapStarted = False";
_musicoverlapstarted = anywheresoftware.b4a.keywords.Common.False;
 }else if(_next.getPosition()>700) { 
 //BA.debugLineNum = 599;BA.debugLine="Try";
try { //BA.debugLineNum = 600;BA.debugLine="active.Pause";
// Fallback for an active player that still reports playing after next_ has run 700 ms: it is
// paused and rewound so the two stop overlapping.
_active.Pause();
 //BA.debugLineNum = 601;BA.debugLine="active.Position = 0";
_active.setPosition((int) (0));
 } 
       catch (Exception e27) {
			// Errors here are logged and the roles still swap.
			ba.setLastException(e27);Common.LogImpl("07077934", "musicMonitor fallback: " + Common.LastException(ba).getMessage(), 0);
 };
 //BA.debugLineNum = 603;BA.debugLine="activeMusicPlayer = 3 - activeMusicPlayer";
_activemusicplayer = (int) (3-_activemusicplayer);
 //BA.debugLineNum = 604;BA.debugLine="musicOverlapStarted = False";
_musicoverlapstarted = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //BA.debugLineNum = 607;BA.debugLine="End Sub";
return "";
}
/**
 * Little-endian. Only the low 16 bits of v are written, and pos + 1 must lie inside buf.
 */
public String  _put16(byte[] _buf,int _pos,int _v) throws Exception{
 //BA.debugLineNum = 121;BA.debugLine="Private Sub Put16(buf() As Byte, pos As Int, v As";
 //BA.debugLineNum = 122;BA.debugLine="buf(pos) = Bit.And(v, 0xFF)";
_buf[_pos] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(_v,0xFF));
 //BA.debugLineNum = 123;BA.debugLine="buf(pos + 1) = Bit.And(Bit.ShiftRight(v, 8), 0xFF";
_buf[(int) (_pos+1)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_v,8),0xFF));
 //BA.debugLineNum = 124;BA.debugLine="End Sub";
return "";
}
/**
 * Little-endian over pos to pos + 3, e.g. 44100 is written as 0x44 0xAC 0x00 0x00.
 */
public String  _put32(byte[] _buf,int _pos,int _v) throws Exception{
 //BA.debugLineNum = 117;BA.debugLine="Private Sub Put32(buf() As Byte, pos As Int, v As";
 //BA.debugLineNum = 118;BA.debugLine="buf(pos) = Bit.And(v, 0xFF)";
_buf[_pos] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(_v,0xFF));
 //BA.debugLineNum = 119;BA.debugLine="buf(pos + 1) = Bit.And(Bit.ShiftRight(v, 8), 0xFF";
_buf[(int) (_pos+1)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_v,8),0xFF));
 //BA.debugLineNum = 120;BA.debugLine="buf(pos + 2) = Bit.And(Bit.ShiftRight(v, 16), 0xF";
_buf[(int) (_pos+2)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_v,16),0xFF));
 //BA.debugLineNum = 121;BA.debugLine="buf(pos + 3) = Bit.And(Bit.ShiftRight(v, 24), 0xF";
_buf[(int) (_pos+3)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_v,24),0xFF));
 //BA.debugLineNum = 122;BA.debugLine="End Sub";
return "";
}
/**
 * Copies the UTF-8 bytes of s with no length check; the four-letter tags used here fill exactly
 * four bytes.
 */
public String  _putstr(byte[] _buf,int _pos,String _s) throws Exception{
byte[] _bytes = null;
int _i = 0;
 //BA.debugLineNum = 113;BA.debugLine="Private Sub PutStr(buf() As Byte, pos As Int, s As";
 //BA.debugLineNum = 114;BA.debugLine="Dim bytes() As Byte = s.GetBytes(\"UTF8\")";
_bytes = _s.getBytes("UTF8");
 //BA.debugLineNum = 115;BA.debugLine="For i = 0 To bytes.Length - 1";
{
final int step2 = 1;
final int limit2 = (int) (_bytes.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
 //BA.debugLineNum = 116;BA.debugLine="buf(pos + i) = bytes(i)";
_buf[(int) (_pos+_i)] = _bytes[_i];
 }
};
 //BA.debugLineNum = 118;BA.debugLine="End Sub";
return "";
}
/**
 * -1 repeats forever, and n of 1 or more plays the schedule n times. 0 and other negatives stop
 * after the first pass. The value is checked at the end of each pass, and Init resets it to -1.
 */
public String  _setlooptarget(int _n) throws Exception{
 //BA.debugLineNum = 172;BA.debugLine="Public Sub setLoopTarget(n As Int)";
 //BA.debugLineNum = 173;BA.debugLine="LoopTarget = n";
_looptarget = _n;
 //BA.debugLineNum = 174;BA.debugLine="End Sub";
return "";
}
/**
 * Read only in StartTone, so a change takes effect at the next session start. Init resets it to
 * True.
 */
public String  _setmusicenabled(boolean _on) throws Exception{
 //BA.debugLineNum = 263;BA.debugLine="Public Sub setMusicEnabled(on As Boolean)";
 //BA.debugLineNum = 264;BA.debugLine="MusicEnabled = on";
_musicenabled = _on;
 //BA.debugLineNum = 265;BA.debugLine="End Sub";
return "";
}
/**
 * Only players playing now are changed; a player started later takes its volume from sbMusicVol
 * instead of val.
 */
public String  _setmusicvolume(int _val) throws Exception{
float _vol = 0f;
 //BA.debugLineNum = 550;BA.debugLine="Public Sub setMusicVolume(val As Int)";
 //BA.debugLineNum = 551;BA.debugLine="Dim vol As Float = val / 100";
_vol = (float) (_val/(double)100);
 //BA.debugLineNum = 552;BA.debugLine="If mpMusic1.IsPlaying Then mpMusic1.SetVolume(vol";
if (_mpmusic1.IsPlaying()) { 
_mpmusic1.SetVolume(_vol,_vol);};
 //BA.debugLineNum = 553;BA.debugLine="If mpMusic2.IsPlaying Then mpMusic2.SetVolume(vol";
if (_mpmusic2.IsPlaying()) { 
_mpmusic2.SetVolume(_vol,_vol);};
 //BA.debugLineNum = 554;BA.debugLine="End Sub";
return "";
}
/**
 * Order matters: players are rebuilt and ApplyVolume runs at gain 0 before Play, so the tones
 * start silent and fadeTimer ramps them to full over five ticks. mpR is loaded and played only
 * when some entry is positive.
 */
public String  _starttone() throws Exception{
// Music volume comes from the seekbar, as in musicMonitor_Tick.
float _mvol = 0f;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
 //BA.debugLineNum = 341;BA.debugLine="Private Sub StartTone";
 //BA.debugLineNum = 342;BA.debugLine="CurrentGain = 0";
_currentgain = 0;
 //BA.debugLineNum = 343;BA.debugLine="Swapped = False";
_swapped = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 344;BA.debugLine="ScheduleIndex = FirstPositiveIndex";
_scheduleindex = _firstpositiveindex();
 //BA.debugLineNum = 345;BA.debugLine="LoopCount = 0";
_loopcount = (int) (0);
 //BA.debugLineNum = 347;BA.debugLine="mpL.Release";
_mpl.Release();
 //BA.debugLineNum = 348;BA.debugLine="mpR.Release";
_mpr.Release();
 //BA.debugLineNum = 350;BA.debugLine="mpL.Initialize";
_mpl.Initialize();
 //BA.debugLineNum = 351;BA.debugLine="mpL.Load(File.DirInternal, \"tone_L.wav\")";
_mpl.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tone_L.wav");
 //BA.debugLineNum = 352;BA.debugLine="mpL.Looping = True";
_mpl.setLooping(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 354;BA.debugLine="mpR.Initialize";
_mpr.Initialize();
 //BA.debugLineNum = 355;BA.debugLine="If ScheduleIndex >= 0 Then";
if (_scheduleindex>=0) { 
 //BA.debugLineNum = 356;BA.debugLine="mpR.Load(File.DirInternal, \"beat_\" & ScheduleInd";
_mpr.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"beat_"+BA.NumberToString(_scheduleindex)+".wav");
 //BA.debugLineNum = 357;BA.debugLine="mpR.Looping = True";
_mpr.setLooping(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 360;BA.debugLine="ApplyVolume";
_applyvolume();
 //BA.debugLineNum = 363;BA.debugLine="mpL.Play";
_mpl.Play();
 //BA.debugLineNum = 364;BA.debugLine="If ScheduleIndex >= 0 Then mpR.Play";
if (_scheduleindex>=0) { 
// Without a positive entry only the base tone sounds.
_mpr.Play();};
 //BA.debugLineNum = 367;BA.debugLine="If MusicEnabled Then";
if (_musicenabled) { 
 //BA.debugLineNum = 368;BA.debugLine="activeMusicPlayer = 1";
_activemusicplayer = (int) (1);
 //BA.debugLineNum = 369;BA.debugLine="musicOverlapStarted = False";
_musicoverlapstarted = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 370;BA.debugLine="mpMusic1.Position = 0";
_mpmusic1.setPosition((int) (0));
 //BA.debugLineNum = 371;BA.debugLine="Dim mVol As Float = sbMusicVol.Value / 100";
_mvol = (float) (_sbmusicvol.getValue()/(double)100);
 //BA.debugLineNum = 372;BA.debugLine="mpMusic1.SetVolume(mVol, mVol)";
_mpmusic1.SetVolume(_mvol,_mvol);
 //BA.debugLineNum = 373;BA.debugLine="mpMusic1.Play";
_mpmusic1.Play();
 //BA.debugLineNum = 374;BA.debugLine="musicMonitor.Enabled = True";
_musicmonitor.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 378;BA.debugLine="mPlaying = True";
_mplaying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 379;BA.debugLine="isFading = False";
_isfading = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 380;BA.debugLine="isStopping = False";
_isstopping = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 381;BA.debugLine="fadeTimer.Enabled = True";
_fadetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 382;BA.debugLine="switchTimer.Enabled = True";
_switchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 384;BA.debugLine="Dim cd As ColorDrawable";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 385;BA.debugLine="cd.Initialize(Colors.RGB(244, 63, 94), 28dip)";
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (244),(int) (63),(int) (94)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
 //BA.debugLineNum = 386;BA.debugLine="btnRef.Background = cd";
_btnref.setBackground(_cd.getObject());
 //BA.debugLineNum = 387;BA.debugLine="btnRef.Text = \"STOP SESSION\"";
_btnref.setText(BA.ObjectToCharSequence("STOP SESSION"));
 //BA.debugLineNum = 388;BA.debugLine="btnRef.TextColor = Colors.White";
_btnref.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 389;BA.debugLine="End Sub";
return "";
}
/**
 * Starts a fade that ends in DoFullStop, with the button disabled until then. Does nothing while
 * any fade is running, whether a stop or a beat switch.
 */
public String  _stoptone() throws Exception{
 //BA.debugLineNum = 391;BA.debugLine="Sub StopTone";
 //BA.debugLineNum = 392;BA.debugLine="If isFading Then Return";
if (_isfading) { 
if (true) return "";};
 //BA.debugLineNum = 393;BA.debugLine="isFading = True";
_isfading = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 394;BA.debugLine="isStopping = True";
_isstopping = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 395;BA.debugLine="switchTimer.Enabled = False";
_switchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 396;BA.debugLine="btnRef.Enabled = False";
_btnref.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 397;BA.debugLine="btnRef.Text = \"ENDING SESSION...\"";
_btnref.setText(BA.ObjectToCharSequence("ENDING SESSION..."));
 //BA.debugLineNum = 398;BA.debugLine="End Sub";
return "";
}
/**
 * Starts a beat-switch fade and disables itself. Switch_To_CurrentBeat enables it again, so
 * switches never stack while a fade runs.
 */
public String  _switchtimer_tick() throws Exception{
 //BA.debugLineNum = 509;BA.debugLine="Sub switchTimer_Tick";
 //BA.debugLineNum = 510;BA.debugLine="If isFading Then Return";
if (_isfading) { 
if (true) return "";};
 //BA.debugLineNum = 511;BA.debugLine="isFading = True";
_isfading = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 512;BA.debugLine="isStopping = False";
_isstopping = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 513;BA.debugLine="switchTimer.Enabled = False";
_switchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 514;BA.debugLine="End Sub";
return "";
}
/**
 * Called only at gain 0. Reloads mpR with the beat at ScheduleIndex and flips Swapped so the beat
 * moves to the other ear. mpL is paused while mpR is rebuilt and resumes with it.
 */
public String  _switchtocurrentbeat() throws Exception{
 //BA.debugLineNum = 401;BA.debugLine="Private Sub Switch_To_CurrentBeat";
 //BA.debugLineNum = 403;BA.debugLine="mpL.Pause";
_mpl.Pause();
 //BA.debugLineNum = 404;BA.debugLine="mpR.Stop";
_mpr.Stop();
 //BA.debugLineNum = 405;BA.debugLine="mpR.Release";
_mpr.Release();
 //BA.debugLineNum = 406;BA.debugLine="mpR.Initialize";
_mpr.Initialize();
 // an all-zero schedule has no beat file to load
if (_scheduleindex>=0) { 
 //BA.debugLineNum = 407;BA.debugLine="mpR.Load(File.DirInternal, \"beat_\" & ScheduleInde";
_mpr.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"beat_"+BA.NumberToString(_scheduleindex)+".wav");
 //BA.debugLineNum = 408;BA.debugLine="mpR.Looping = True";
_mpr.setLooping(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 410;BA.debugLine="Swapped = Not(Swapped)";
_swapped = anywheresoftware.b4a.keywords.Common.Not(_swapped);
 //BA.debugLineNum = 412;BA.debugLine="mpL.Play";
_mpl.Play();
 //BA.debugLineNum = 413;BA.debugLine="mpR.Play";
if (_scheduleindex>=0) { 
// Same guard as the load above: at -1 nothing was loaded into mpR.
_mpr.Play();};
 //BA.debugLineNum = 416;BA.debugLine="isFading = False";
_isfading = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 417;BA.debugLine="switchTimer.Enabled = True";
_switchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 418;BA.debugLine="End Sub";
return "";
}
/**
 * A seekbar value of 80 gives 0.8.
 */
public double  _targetvolume() throws Exception{
 //BA.debugLineNum = 421;BA.debugLine="Private Sub TargetVolume As Double";
 //BA.debugLineNum = 422;BA.debugLine="Return sbVolume.Value / 100.0";
if (true) return _sbvolume.getValue()/(double)100.0;
 //BA.debugLineNum = 423;BA.debugLine="End Sub";
return 0;
}
/**
 * While a stop fade runs mPlaying is still true, so a second call reaches StopTone and is ignored.
 */
public String  _toggleplay() throws Exception{
 //BA.debugLineNum = 498;BA.debugLine="Public Sub TogglePlay";
 //BA.debugLineNum = 499;BA.debugLine="If mPlaying Then";
if (_mplaying) { 
 //BA.debugLineNum = 500;BA.debugLine="StopTone";
_stoptone();
 }else {
 //BA.debugLineNum = 502;BA.debugLine="StartTone";
_starttone();
 };
 //BA.debugLineNum = 504;BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender and answers SubNotFound for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
