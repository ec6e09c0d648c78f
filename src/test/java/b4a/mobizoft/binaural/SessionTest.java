/*
 * Drives the binaural session player through UI taps and page methods under Robolectric, then
 * checks the shadowed MediaPlayers for playing state, per-ear volumes and which generated beat
 * file each holds. JUnit makes a new instance for each test, so each test starts with a fresh App
 * whose session page owns the player. Taps change the choices, and idle periods let the timers
 * fire, so each timing assertion follows the idle that should have caused the change. The last
 * tests check the WAV writer's header and samples, and the range checks on the session choices.
 */
package b4a.mobizoft.binaural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final App app = new App();
    /**
     * Read once, right after the app starts, so every test observes the player object the session
     * page holds at that point.
     */
    private final clsplayer player = app.page._pagehello._player;

    /**
     * Unwraps the B4A wrapper to the Android MediaPlayer so Robolectric's shadow can report
     * playing state, channel volumes and data source.
     */
    private static ShadowMediaPlayer shadow(anywheresoftware.b4a.objects.MediaPlayerWrapper mp) {
        return shadowOf((MediaPlayer) mp.getObject());
    }

    /**
     * Finds which file in the app's files directory the player was loaded from by comparing each
     * candidate's DataSource with the shadow's; returns null when none matches.
     */
    private String source(anywheresoftware.b4a.objects.MediaPlayerWrapper mp) {
        for (String name : new File(app.activity.getFilesDir().getPath()).list())
            if (shadow(mp).getDataSource().equals(DataSource.toDataSource(app.activity.getFilesDir() + "/" + name)))
                return name;
        return null;
    }

    @Test
    public void startPlaysBothEarsAtTheToneVolumeAndStopFadesOut() throws Exception {
        // Tone volume 80 on the 0 to 100 scale must arrive as 0.8 on the players.
        app.page._pagehello._settonevolume(80);
        app.tap("START SESSION");
        App.idle(200);
        assertTrue(player._isplaying());
        assertTrue(shadow(player._mpl).isReallyPlaying());
        // The left player is at full tone volume on the left ear and silent on the right, so each
        // ear hears only its own player.
        assertEquals(0.8f, shadow(player._mpl).getLeftVolume(), 1e-6);
        assertEquals(0f, shadow(player._mpl).getRightVolume(), 1e-6);
        assertEquals(0.8f, shadow(player._mpr).getRightVolume(), 1e-6);
        assertEquals("beat_0.wav", source(player._mpr));
        assertFalse("no ambience chosen", shadow(player._mpmusic1).isReallyPlaying());
        app.tap("STOP SESSION");
        // Stop isn't immediate: the button shows the ending text until the fade-out has run,
        // checked again after 200 ms.
        assertEquals("ENDING SESSION...", player._btnref.getText());
        App.idle(200);
        assertFalse(player._isplaying());
        assertEquals("START SESSION", player._btnref.getText());
    }

    @Test
    public void theNextBeatPlaysOnTheOtherEarAfterTheSwitchInterval() throws Exception {
        app.tap("START SESSION");
        // 60000 ms is the beat switch interval; the extra 200 ms lets the switch take place.
        App.idle(60000 + 200);
        assertEquals("beat_1.wav", source(player._mpr));
        assertTrue(shadow(player._mpr).isReallyPlaying());
        // 0.5 matches the default tone volume of 50, each player now also heard on its opposite
        // ear after the switch.
        assertEquals(0.5f, shadow(player._mpr).getLeftVolume(), 1e-6);
        assertEquals(0.5f, shadow(player._mpl).getRightVolume(), 1e-6);
    }

    @Test
    public void playOnceEndsAfterOnePassOfTheChosenMeditation() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("Alpha Relax");
        app.tap("SESSION");
        // One tap toggles the loop choice from Repeat to Play once.
        app.tap("Loop: Repeat");
        assertEquals("Loop: Play once", App.text(app.page._pagehello._lblloop));
        app.tap("START SESSION");
        App.idle(60000 + 200);
        assertTrue(player._isplaying());
        // After one switch the tone is the base frequency plus the current schedule entry, 447.2
        // for Alpha Relax.
        assertEquals(447.2, player._basefreq + player._beatschedule[player._scheduleindex], 1e-9);
        // A second interval ends the single pass, so play-once stops the session and resets the
        // button.
        App.idle(60000);
        assertFalse(player._isplaying());
        assertEquals("START SESSION", player._btnref.getText());
    }

    @Test
    public void theSleepChoiceEndsTheSession() throws Exception {
        // One tap moves Sleep from Off to 15 min.
        app.tap("Sleep: Off");
        app.tap("START SESSION");
        // One second before 15 minutes the session still runs; one second after, the sleep timer
        // has ended it.
        App.idle(15 * 60000 - 1000);
        assertTrue(player._isplaying());
        App.idle(2000);
        assertFalse(player._isplaying());
        app.tap("START SESSION");
        // Both ticks are called directly so the sleep stop arrives while a beat switch fade is
        // under way, and the session must stay stopped 500 ms later.
        player._switchtimer_tick();
        app.page._pagehello._sleeptimer_tick(); // the time is up during a beat switch fade
        App.idle(500);
        assertFalse(player._isplaying());
    }

    @Test
    public void theAmbienceHandsOverToItsSecondPlayerNearTheEnd() throws Exception {
        app.tap("AMBIENCE");
        app.tap("Sound 1");
        app.tap("SESSION");
        // Ambience volume 40 shows as 0.4 on the first music player.
        app.page._pagehello._setmusicvolume(40);
        app.tap("START SESSION");
        assertTrue(shadow(player._mpmusic1).isReallyPlaying());
        assertEquals(0.4f, shadow(player._mpmusic1).getLeftVolume(), 1e-6);
        // At 59.6 s the second music player is already playing while the first is still the active
        // one; by 60.2 s the second is active and the overlap flag is cleared.
        App.idle(59600);
        assertTrue(shadow(player._mpmusic2).isReallyPlaying());
        assertEquals(1, player._activemusicplayer);
        App.idle(600);
        assertEquals(2, player._activemusicplayer);
        assertFalse(player._musicoverlapstarted);
    }

    @Test
    public void aNewSelectionWhilePlayingReloadsPlayback() throws Exception {
        app.tap("START SESSION");
        App.idle(200);
        // Choosing an ambience or a meditation while playing keeps the session playing: the music
        // starts, Deep Sleep's base 200 replaces the default, and the right player is reloaded
        // with the first beat file.
        app.tap("AMBIENCE");
        app.tap("Sound 1");
        assertTrue(player._isplaying());
        assertTrue(shadow(player._mpmusic1).isReallyPlaying());
        app.tap("MEDITATIONS");
        app.tap("Deep Sleep");
        assertTrue(player._isplaying());
        assertEquals(200, player._basefreq, 1e-9);
        assertEquals("beat_0.wav", source(player._mpr));
    }

    @Test
    public void withNoMeditationChosenTheDefaultScheduleComesBack() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("Deep Sleep");
        app.tap("SESSION");
        app.tap("START SESSION");
        assertEquals(200, player._basefreq, 1e-9);
        // An immediate stop plus a cleared playlist leaves no meditation, so the next start goes
        // back to base 440 and first entry 50.
        player._forcestop();
        app.page._clearplaylist();
        app.tap("START SESSION");
        assertEquals(440, player._basefreq, 1e-9);
        assertEquals(50, player._beatschedule[0], 1e-9);
    }

    @Test
    public void theScheduleWalkStopsAtAZeroEntryAndSkipsAnAllZeroSchedule() throws Exception {
        // Entries 50, 7.2, then 0: the first switch moves the index from 0 to 1, and the zero at
        // index 2 sends the walk back to 0 instead of reaching 80 and 9.
        player._beatschedule = new double[] {50, 7.2, 0, 80, 9};
        app.tap("START SESSION");
        App.idle(60000 + 200);
        assertEquals(1, player._scheduleindex);
        App.idle(60000);
        assertEquals(0, player._scheduleindex);
        player._forcestop();
        // With every entry zero there is no beat to switch to: the index is -1 after the interval,
        // the left player keeps playing and the right one is silent.
        player._beatschedule = new double[] {0, 0, 0, 0, 0};
        app.tap("START SESSION");
        App.idle(60000 + 200);
        assertEquals(-1, player._scheduleindex);
        assertTrue(player._isplaying());
        assertTrue(shadow(player._mpl).isReallyPlaying());
        assertFalse(shadow(player._mpr).isReallyPlaying());
    }

    @Test
    public void aLoopTargetCountsPassesBeforeStopping() throws Exception {
        // With only one non-zero entry, each switch completes one full pass of the schedule.
        player._beatschedule = new double[] {50, 0, 0, 0, 0};
        app.tap("START SESSION");
        // Target 2 set after start: the first pass counts 1 and playing goes on, the second pass
        // stops the session.
        player._setlooptarget(2);
        App.idle(60000 + 200);
        assertEquals(1, player._loopcount);
        assertTrue(player._isplaying());
        App.idle(60000);
        assertFalse(player._isplaying());
    }

    @Test
    public void generateMonoWavWritesAPcmHeaderAndWholeRoundedPeriods() throws Exception {
        player._generatemonowav("t.wav", 447.2);
        byte[] wav = java.nio.file.Files.readAllBytes(new File(app.activity.getFilesDir(), "t.wav").toPath());
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // 60 s at 44100 Hz is 2646000 samples; divided by 99 that gives 26727 whole periods,
        // 2645973 samples of 2 bytes each.
        int dataSize = 26727 * 99 * 2; // period Round(44100 / 447.2) = 99, whole periods in 60 s
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size counts everything after its first 8 bytes: the data plus the remaining 36
        // header bytes.
        assertEquals(dataSize + 36, b.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        // fmt chunk of 16 bytes: PCM format 1, one channel, 44100 Hz, byte rate 44100 × 2 = 88200,
        // block align 2, 16 bits per sample.
        assertEquals(16, b.getInt(16));
        assertEquals(1, b.getShort(20));
        assertEquals(1, b.getShort(22));
        assertEquals(44100, b.getInt(24));
        assertEquals(88200, b.getInt(28));
        assertEquals(2, b.getShort(32));
        assertEquals(16, b.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        assertEquals(dataSize, b.getInt(40));
        assertEquals(44 + dataSize, wav.length);
        // Sampling starts at phase zero; sample 25 is sin(2π·25/99) scaled by 32767 and truncated,
        // and the same sample one period later is equal, so periods repeat exactly.
        assertEquals(0, b.getShort(44));
        assertEquals((short) (Math.sin(2 * Math.PI * 25 / 99) * 32767), b.getShort(44 + 2 * 25));
        assertEquals(b.getShort(44 + 2 * 25), b.getShort(44 + 2 * (99 + 25)));
    }

    @Test
    public void choicesStepOnTapAndIgnoreIndexesOutOfRange() throws Exception {
        pghello session = app.page._pagehello;
        // Four taps step Sleep through 15, 30 and 60 min and then wrap back to Off, index 0.
        for (String shown : new String[] {"Sleep: Off", "Sleep: 15 min", "Sleep: 30 min", "Sleep: 60 min"})
            app.tap(shown);
        assertEquals(0, session._getsleepindex());
        // Loop index 2 and sleep index -1 are out of range and ignored, leaving loop 1 (Repeat)
        // and sleep 0.
        session._setloopindex(2);
        session._setsleepindex(-1);
        assertEquals(1, session._getloopindex());
        assertEquals("Loop: Repeat", App.text(session._lblloop));
        assertEquals(0, session._getsleepindex());
    }
}
