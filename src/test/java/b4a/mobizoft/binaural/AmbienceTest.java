/*
 * Drives the ambience browser through App's real activity: tapping AMBIENCE opens it, and its rows
 * are read as the texts of _clvbase in drawing order. catalog() overwrites bgmusic.json in the
 * files directory and refreshes the browser, so each test controls the entries it sees. The tests
 * cover the bundled listing, search, selection and its label on the session page, a file that
 * cannot be found, incomplete entries and a catalog that cannot be read.
 */
package b4a.mobizoft.binaural;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AmbienceTest {
    private final App app = new App();
    private final pgbrowser ambience = app.page._pageambience;
    /**
     * The subtitle shown under the "No ambience" row.
     */
    private static final String NONE_SUB = "Play binaural tones without background audio";

    private ArrayList<String> list() {
        return App.texts((View) ambience._clvbase.getObject());
    }

    private void catalog(String json) throws Exception {
        Files.writeString(new File(app.activity.getFilesDir(), "bgmusic.json").toPath(), json);
        ambience._refreshcatalog();
    }

    @Test
    public void theBundledCatalogIsCopiedOnceAndListedAfterTheNoAmbienceRow() throws Exception {
        app.tap("AMBIENCE");
        assertEquals(asList("No ambience", NONE_SUB, "SELECTED", "Sound 1", "sound1.mp3"), list());
        catalog("[{\"filename\": \"rain.mp3\", \"description\": \"" + "r".repeat(60) + "\"}]");
        // A 60 character description is cut to its first 51 characters plus "...".
        assertEquals(asList("No ambience", NONE_SUB, "SELECTED", "r".repeat(51) + "...", "rain.mp3"), list());
    }

    @Test
    public void searchMatchesTheDescriptionOnlyAndClearShowsAll() throws Exception {
        app.tap("AMBIENCE");
        ambience._etsearch.setText(" SOUND ");
        // The search ignores case and surrounding spaces, and matches descriptions but not file
        // names.
        assertEquals(asList("Sound 1", "sound1.mp3"), list());
        ambience._etsearch.setText("sound1.mp3");
        assertEquals(asList("No ambience matches your search."), list());
        // Tapping the empty-result message selects nothing.
        app.tap("No ambience matches your search.");
        assertEquals("", app.page._selectedmusicfile);
        app.tap("CLEAR");
        // Five texts: the two "No ambience" texts, SELECTED, and Sound 1's description and file.
        assertEquals(5, list().size());
    }

    @Test
    public void tappingARowSelectsItAndNoAmbienceSelectsNone() throws Exception {
        app.tap("AMBIENCE");
        app.tap("Sound 1");
        assertEquals("sound1.mp3", app.page._selectedmusicfile);
        // The SELECTED marker moves to follow the two texts of the tapped row.
        assertEquals(asList("No ambience", NONE_SUB, "Sound 1", "sound1.mp3", "SELECTED"), list());
        assertEquals("Sound 1", App.text(app.page._pagehello._lblmusic));
        app.tap("No ambience");
        assertEquals("", app.page._selectedmusicfile);
        assertEquals("None", app.page._selectedmusicdesc);
        assertEquals("None", App.text(app.page._pagehello._lblmusic));
    }

    @Test
    public void aFileInNeitherStorageNorAssetsIsUnavailable() throws Exception {
        app.tap("AMBIENCE");
        catalog("[{\"filename\": \"gone.mp3\", \"description\": \"Gone\"}]");
        app.tap("Gone");
        // The file exists neither in the files directory nor in the assets, so the selection stays
        // empty.
        assertEquals("This ambience file is unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals("", app.page._selectedmusicfile);
    }

    @Test
    public void entriesWithoutAFileAreSkippedAndAMissingDescriptionShowsTheFile() throws Exception {
        app.tap("AMBIENCE");
        catalog("[{\"description\": \"No file\"}, {\"filename\": \"sea.mp3\"}]");
        // The entry without a filename is dropped, and the entry without a description shows its
        // file name twice.
        assertEquals(asList("No ambience", NONE_SUB, "SELECTED", "sea.mp3", "sea.mp3"), list());
    }

    @Test
    public void anUnreadableCatalogShowsItsErrorAboveTheRest() throws Exception {
        app.tap("AMBIENCE");
        catalog("{\"filename\": \"sea.mp3\"}");
        // A JSON object instead of an array cannot be read. The error line comes first, and the
        // "No ambience" row is still listed.
        assertEquals(asList("The ambience catalog could not be read.", "No ambience", NONE_SUB, "SELECTED"), list());
    }
}
