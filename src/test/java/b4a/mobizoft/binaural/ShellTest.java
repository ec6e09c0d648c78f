/*
 * Checks the app shell around the session page: navigation between three pages, the sliding drawer
 * and its overlay, drawer links and download entries, the Back key, saving and restoring settings,
 * and layout on narrow and wide screens. Tests act through taps, a Back key press and direct
 * page-method calls, then read visibility, text, colors and BALayout positions. Restarting tears
 * the activity down through its controller, so the settings are saved before a new App reads them.
 * A download catalog is swapped in by pointing the B4A application context at a temporary APK of
 * assets.
 */
package b4a.mobizoft.binaural;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Not final because restart replaces it with a new App.
     */
    private App app = new App();

    /**
     * Accepts a raw View or a B4XViewWrapper and returns the underlying View.
     */
    private static View view(Object o) {
        return (View) (o instanceof B4XViewWrapper ? ((B4XViewWrapper) o).getObject() : o);
    }

    /**
     * BALayout places the views, so position and size are read from its layout params.
     */
    private static BALayout.LayoutParams place(Object o) {
        return (BALayout.LayoutParams) view(o).getLayoutParams();
    }

    private void back() {
        // Sends only the key-down event of Back, then idles so that posted work runs before the
        // test asserts.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle(0);
    }

    private static ShadowAlertDialog dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNavButtonShowsItsPageSetsTheTitleAndHighlightsItself() throws Exception {
        String[] titles = {"Session", "Meditations", "Ambience"};
        String[] buttons = {"SESSION", "MEDITATIONS", "AMBIENCE"};
        // Visits pages in the order 1, 2, 0 so that each step leaves the page currently shown,
        // ending back on Session.
        for (int n : new int[] {1, 2, 0}) {
            app.tap(buttons[n]);
            assertEquals(titles[n], App.text(app.page._lbltitle));
            for (int i = 0; i < 3; i++) {
                assertEquals(i == n, view(app.page._pages.Get(i)).getVisibility() == View.VISIBLE);
                // Only the selected page's button has the accent color; the other buttons use the
                // secondary text color.
                assertEquals(i == n ? b4xtheme._accent(null) : b4xtheme._textsecondary(null),
                        ((TextView) app.page._navbuttons.Get(i)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void menuTogglesTheDrawerAndATapOnTheOverlayClosesIt() throws Exception {
        app.tap("MENU");
        ViewGroup root = (ViewGroup) view(app.page._root);
        assertTrue(app.page._drawerisopen);
        // When open, the drawer sits at left 0, and the overlay and drawer are the last two
        // children of the root, drawer last, so both are drawn above the pages.
        assertEquals(0, place(app.page._pnldrawer).left);
        assertEquals(view(app.page._pnldrawer), root.getChildAt(root.getChildCount() - 1));
        assertEquals(view(app.page._pnldraweroverlay), root.getChildAt(root.getChildCount() - 2));
        assertEquals(View.VISIBLE, view(app.page._pnldraweroverlay).getVisibility());
        app.tap("MENU");
        assertFalse(app.page._drawerisopen);
        // Closing moves the drawer back by its width at once; the overlay hides only later,
        // checked after 300 ms.
        assertEquals(-app.page._drawerwidth, place(app.page._pnldrawer).left);
        App.idle(300);
        assertEquals(View.INVISIBLE, view(app.page._pnldraweroverlay).getVisibility());
        app.tap("MENU");
        view(app.page._pnldraweroverlay).performClick();
        assertFalse(app.page._drawerisopen);
    }

    @Test
    public void theCloseTimerLeavesTheOverlayOfAReopenedDrawer() throws Exception {
        // Reopens within 100 ms of a close, then fires the close timer late: the overlay must stay
        // visible and opaque because the drawer is open again.
        app.tap("MENU");
        app.page._closedrawer();
        App.idle(100);
        app.page._opendrawer();
        App.idle(400);
        assertEquals(View.VISIBLE, view(app.page._pnldraweroverlay).getVisibility());
        assertEquals(1f, view(app.page._pnldraweroverlay).getAlpha(), 0);
        app.page._drawerclosetimer_tick();
        assertEquals(View.VISIBLE, view(app.page._pnldraweroverlay).getVisibility());
    }

    @Test
    public void theDrawerLinksShowTheirMessageBoxes() throws Exception {
        // Each link closes the drawer and shows an alert titled after the link, dismissed before
        // the next link is tapped.
        for (String link : new String[] {"How it works", "Sound information", "About"}) {
            app.tap("MENU");
            app.tap(link);
            assertFalse(app.page._drawerisopen);
            assertEquals(link, dialog().getTitle());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The last dialog, About, starts with the app name line.
        assertTrue(dialog().getMessage().toString().startsWith("Binaural Beats\n"));
    }

    @Test
    public void withoutACatalogAssetTheThreeBuiltInDownloadsAreComingSoon() throws Exception {
        app.tap("MENU");
        // With no catalog asset, three fixed entries each show a title, Coming soon and a SOON tag
        // before the INFORMATION heading; the sublist skips the first two texts.
        assertEquals(asList("More nature sounds", "Coming soon", "SOON", "Meditation music", "Coming soon", "SOON",
                "Sleep soundscapes", "Coming soon", "SOON", "INFORMATION"),
                App.texts(view(app.page._pnldrawer)).subList(2, 12));
        app.tap("Meditation music");
        assertEquals("Meditation music", dialog().getTitle());
        assertEquals("Calm instrumental tracks for guided and quiet sessions.\n\nThis download is coming soon.",
                dialog().getMessage().toString());
    }

    @Test
    public void backClosesTheDrawerFirstThenSavesTheSettingsAndClosesTheApp() throws Exception {
        app.tap("MENU");
        // The first Back only closes the open drawer; the second finishes the activity, and the
        // settings file exists afterwards.
        back();
        assertFalse(app.page._drawerisopen);
        assertFalse(app.activity.isFinishing());
        back();
        assertTrue(app.activity.isFinishing());
        assertTrue(settings().exists());
    }

    private File settings() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "app_settings.set");
    }

    /** Closes the app, which saves its settings, puts the given settings text in their place, and starts it again. */
    private void restart(String settingsText) throws Exception {
        // Pause, stop and destroy run first so that the page's save happens before the file is
        // replaced or read.
        app.controller.pause().stop().destroy();
        // null keeps whatever the app has just saved.
        if (settingsText != null)
            Files.writeString(settings().toPath(), settingsText);
        app = new App();
    }

    @Test
    public void settingsAreWrittenWhenThePageDisappearsAndRestoredAtTheNextStart() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("Deep Sleep");
        app.tap("AMBIENCE");
        app.tap("Sound 1");
        app.tap("SESSION");
        app.tap("Loop: Repeat");
        // Sleep goes Off, 15 min, 30 min; the restart must restore 30 min and Play once.
        app.tap("Sleep: Off");
        app.tap("Sleep: 15 min");
        app.page._pagehello._settonevolume(30);
        app.page._pagehello._setmusicvolume(70);
        restart(null);
        JSONObject saved = new JSONObject(Files.readString(settings().toPath()));
        // The meditation is saved under its playlist file name.
        assertEquals("deep sleep.json", saved.getString("playlist_file"));
        pghello session = app.page._pagehello;
        assertEquals(asList("Deep Sleep", "Sound 1", "Loop: Play once", "Sleep: 30 min"), asList(App.text(session._lblplaylist),
                App.text(session._lblmusic), App.text(session._lblloop), App.text(session._lblsleep)));
        assertEquals(30, session._gettonevolume());
        assertEquals(70, session._getmusicvolume());
        java.util.ArrayList<String> meditations = App.texts(view(app.page._pageplaylists._clvbase));
        // The SELECTED tag follows the chosen item: two texts after the title in the meditations
        // list, one text after the file name in the ambience list.
        assertEquals(meditations.indexOf("Deep Sleep") + 2, meditations.indexOf("SELECTED"));
        java.util.ArrayList<String> ambience = App.texts(view(app.page._pageambience._clvbase));
        assertEquals(ambience.indexOf("sound1.mp3") + 1, ambience.indexOf("SELECTED"));
    }

    @Test
    public void missingKeysGiveTheDefaultsAndABadFileIsSkipped() throws Exception {
        // Only two keys: the tone volume is taken, ambience volume falls back to 50, and the
        // labels still show None, None, Repeat and Off.
        restart("{\"tone_volume\": 70, \"music_file\": \"sound1.mp3\"}");
        pghello session = app.page._pagehello;
        assertEquals(70, session._gettonevolume());
        assertEquals(50, session._getmusicvolume());
        assertEquals(asList("None", "None", "Loop: Repeat", "Sleep: Off"), asList(App.text(session._lblplaylist),
                App.text(session._lblmusic), App.text(session._lblloop), App.text(session._lblsleep)));
        // Unparseable settings must not stop startup: the Session page opens with tone volume 50.
        restart("not json");
        assertEquals("Session", App.text(app.page._lbltitle));
        assertEquals(50, app.page._pagehello._gettonevolume());
    }

    /** Serves the assets from an APK that also holds sound_downloads.json with this text. */
    static void catalogAsset(String json) throws Exception {
        // A temporary APK holding only assets/sound_downloads.json.
        File apk = File.createTempFile("catalog", ".apk", RuntimeEnvironment.getApplication().getCacheDir());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/sound_downloads.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Builds an AssetManager by reflection, adds the APK path, and replaces
        // BA.applicationContext with a wrapper whose getAssets returns it, so asset reads through
        // that context find this catalog.
        AssetManager assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        BA.applicationContext = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    @Test
    public void theCatalogParserDisablesUnsafeEntriesAndFallsBackOnABadFile() throws Exception {
        // Four entries, only the first stays enabled: the upper-case HTTPS scheme is accepted,
        // while the others have plain http, a ../ filename, or no enabled flag.
        catalogAsset("[{\"title\": \"Rain\", \"description\": \"Soft rain\", \"url\": \"HTTPS://h/rain.mp3\", "
                + "\"filename\": \"rain.mp3\", \"enabled\": true},"
                + "{\"url\": \"http://h/a.mp3\", \"filename\": \"a.mp3\", \"enabled\": true},"
                + "{\"url\": \"https://h/b.mp3\", \"filename\": \"../b.mp3\", \"enabled\": true},"
                + "{\"url\": \"https://h/c.mp3\", \"filename\": \"c.mp3\"}]");
        // Rebuilding the drawer loads the new catalog.
        app.page._createdrawer();
        StringBuilder enabled = new StringBuilder();
        for (int i = 0; i < app.page._draweritems.getSize(); i++)
            enabled.append(((b4xmainpage._downloadcatalogitem) app.page._draweritems.Get(i)).Enabled ? 'Y' : 'n');
        assertEquals("Ynnn", enabled.toString());
        // The enabled entry shows its title, description and a GET action; a disabled one shows
        // Coming soon and SOON.
        assertEquals(asList("Rain", "Soft rain", "GET", "Toneworks.example", "Coming soon", "SOON"),
                App.texts(view(app.page._pnldrawer)).subList(2, 8));
        // A catalog with a non-object entry is rejected and the list is unchanged: still four
        // items with Rain first.
        catalogAsset("[{\"title\": \"Rain\"}, 5]");
        app.page._loaddownloadcatalog();
        assertEquals(4, app.page._draweritems.getSize());
        assertEquals("Rain", ((b4xmainpage._downloadcatalogitem) app.page._draweritems.Get(0)).Title);
    }

    @Test
    public void showPageIgnoresAnIndexOutOfRange() throws Exception {
        app.tap("AMBIENCE");
        // 3 and -1 are outside the three pages, so Ambience stays shown.
        app.page._showpage(3);
        app.page._showpage(-1);
        assertEquals(2, app.page._activepage);
        assertEquals("Ambience", App.text(app.page._lbltitle));
    }

    @Test
    public void isSafeSoundFileNameTakesPlainSoundFilesOnly() throws Exception {
        // Accepted: mp3, wav and m4a, with an upper-case extension and trailing space allowed;
        // rejected: a blank name, any slash or backslash, ..mp3, and other extensions.
        for (String ok : new String[] {"Rain.MP3 ", "a.wav", "b.m4a"})
            assertTrue(ok, app.page._issafesoundfilename(ok));
        for (String bad : new String[] {" ", "a/b.mp3", "a\\b.mp3", "..mp3", "a.ogg"})
            assertFalse(bad, app.page._issafesoundfilename(bad));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void aNarrowScreenHasABottomBarAndAResizeToAWideOneARail() throws Exception {
        // On a 400 dp screen the bottom bar splits the width into three buttons, each inset 4 dp,
        // and is 72 dp tall.
        int w = Common.DipToCurrent(400) / 3;
        for (int i = 0; i < 3; i++)
            assertEquals(i * w + Common.DipToCurrent(4), place(app.page._navbuttons.Get(i)).left);
        assertEquals(Common.DipToCurrent(72), place(app.page._pnlnav).height);
        // Switching to 800 × 400 dp relays out: a 128 dp rail, buttons stacked 64 dp apart below
        // 72 dp (the second at 136 dp), a drawer 75% of the width hidden at minus its width, and
        // pages 672 dp wide.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp");
        app.controller.configurationChange();
        App.idle(0);
        assertEquals(Common.DipToCurrent(800), app.page._currentwidth);
        assertEquals(Common.DipToCurrent(128), place(app.page._pnlnav).width);
        assertEquals(Common.DipToCurrent(72 + 64), place(app.page._navbuttons.Get(1)).top);
        assertEquals((int) (Common.DipToCurrent(800) * 0.75), app.page._drawerwidth);
        assertEquals(-app.page._drawerwidth, place(app.page._pnldrawer).left);
        assertEquals(Common.DipToCurrent(800 - 128), place(app.page._pages.Get(0)).width);
    }
}
