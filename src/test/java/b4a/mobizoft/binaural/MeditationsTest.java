/*
 * Exercises the meditation browser and presetrepository on each App's fresh files directory. The
 * tests cover the bundled presets, search, selection mirrored on the session page, the add and
 * edit form, the demo-only save, delete and reset confirmed by dialogs, and the repository's
 * validation, name cleaning, save, rename and read rules, which are called directly. answer()
 * presses a button on the latest AlertDialog and idles the looper, so the dialog's callback has
 * run before the test checks anything.
 */
package b4a.mobizoft.binaural;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.collections.Map;

@RunWith(RobolectricTestRunner.class)
public class MeditationsTest {
    private final App app = new App();
    private final pgimages meditations = app.page._pageplaylists;
    private final presetrepository repo = app.page._presets;
    /**
     * The listing of the five bundled presets, each name followed by its description.
     */
    private static final ArrayList<String> ALL = new ArrayList<>(asList("Alpha Relax", "For focus, study",
            "Beta Energy", "For alertness, energy", "Deep Sleep", "For deep relaxation", "Gamma Focus",
            "For peak concentration", "Theta Meditation", "For meditation, creativity"));

    private ArrayList<String> list() {
        return App.texts((View) meditations._clvbase.getObject());
    }

    private File file(String name) {
        return new File(app.activity.getFilesDir(), name);
    }

    private boolean formShown() {
        // isShown is true only when the form panel and all its ancestors are visible.
        return meditations._pnledit.getObject().isShown();
    }

    private void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        App.idle(0);
    }

    @Test
    public void theFirstStartWritesTheFiveBundledPresetsAndListsThem() throws Exception {
        app.tap("MEDITATIONS");
        assertEquals(ALL, list());
        // The marker file records that the defaults were copied; deleting it makes
        // _copydefaultsifneeded copy them again.
        assertTrue(file("presets_copied_v1").exists());
    }

    @Test
    public void searchMatchesNameOrDescriptionAndClearShowsAll() throws Exception {
        app.tap("MEDITATIONS");
        meditations._etsearch.setText(" FOCUS ");
        // " FOCUS " is trimmed and matched without case. It hits Alpha Relax through its
        // description and Gamma Focus through its name.
        assertEquals(asList("Alpha Relax", "For focus, study", "Gamma Focus", "For peak concentration"), list());
        meditations._etsearch.setText("zzz");
        assertEquals(asList("No meditations match your search."), list());
        app.tap("CLEAR");
        assertEquals("", meditations._etsearch.getText());
        assertEquals(ALL, list());
    }

    @Test
    public void tappingARowSelectsItAndAnUnreadableFileToasts() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("Deep Sleep");
        // The bundled files are named after the preset in lower case, plus ".json".
        assertEquals("deep sleep.json", app.page._selectedplaylistfile);
        // SELECTED follows the selected row's name and description.
        assertEquals(list().indexOf("Deep Sleep") + 2, list().indexOf("SELECTED"));
        assertEquals("Deep Sleep", App.text(app.page._pagehello._lblplaylist));
        file("beta energy.json").delete();
        app.tap("Beta Energy");
        // A file that cannot be read leaves the previous selection in place.
        assertEquals("Unable to read this meditation", ShadowToast.getTextOfLatestToast());
        assertEquals("deep sleep.json", app.page._selectedplaylistfile);
    }

    @Test
    public void addOpensTheFormWithItsDefaultsAndCancelReturns() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("ADD");
        assertTrue(formShown());
        // The order is name, description, interval, base frequency, then tones 1 to 5. The
        // defaults are 60 s, 440 Hz and a first tone of 10.
        assertEquals(asList("", "", "60", "440", "10", "0", "0", "0", "0"), form());
        app.tap("CANCEL");
        assertFalse(formShown());
        assertTrue(meditations._pnlbrowse.getObject().isShown());
    }

    private ArrayList<String> form() {
        ArrayList<String> out = new ArrayList<>();
        for (anywheresoftware.b4a.objects.EditTextWrapper et : asList(meditations._etname, meditations._etdesc,
                meditations._etswitch, meditations._etbasefreq, meditations._ettone1, meditations._ettone2,
                meditations._ettone3, meditations._ettone4, meditations._ettone5))
            out.add(et.getText());
        return out;
    }

    @Test
    public void editFillsTheFormFromTheSelectionOrAsksForOne() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("EDIT");
        assertEquals("Choose a meditation first", ShadowToast.getTextOfLatestToast());
        assertFalse(formShown());
        app.tap("Deep Sleep");
        app.tap("EDIT");
        assertTrue(formShown());
        assertEquals(asList("Deep Sleep", "For deep relaxation", "90", "200", "2", "4", "3", "0", "0"), form());
        // _editingfilename records which file the save will replace.
        assertEquals("deep sleep.json", meditations._editingfilename);
    }

    @Test
    public void editDropsASelectionWhoseFileIsGone() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("Deep Sleep");
        file("deep sleep.json").delete();
        app.tap("EDIT");
        // With the file gone, no form opens, the selection and its label are cleared, and the
        // refreshed list no longer shows the row.
        assertFalse(formShown());
        assertEquals("", app.page._selectedplaylistfile);
        assertEquals("None", App.text(app.page._pagehello._lblplaylist));
        assertFalse(list().contains("Deep Sleep"));
    }

    @Test
    public void saveShowsTheDemoRestrictionAndWritesNothing() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("ADD");
        meditations._etname.setText("Calm");
        app.tap("SAVE");
        // The SAVE button only shows the restriction; the form stays open.
        assertEquals("Not Saved, Demo Only", ShadowToast.getTextOfLatestToast());
        assertFalse(file("Calm.json").exists());
        assertTrue(formShown());
    }

    @Test
    public void theSaveBehindTheRestrictionWritesSelectsAndListsThePreset() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("ADD");
        meditations._etname.setText(" Calm ");
        meditations._etdesc.setText("Quiet");
        // Calls the save path that the SAVE button does not reach.
        meditations._xsavepreset_click();
        App.idle(0);
        assertTrue(file("Calm.json").exists());
        // The name is trimmed, so " Calm " is saved as Calm.json with its case kept.
        assertEquals("Calm.json", app.page._selectedplaylistfile);
        assertEquals("Calm", App.text(app.page._pagehello._lblplaylist));
        assertFalse(formShown());
        // The new preset comes first and selected, ahead of Alpha Relax.
        assertEquals(asList("Calm", "Quiet", "SELECTED", "Alpha Relax"), list().subList(0, 4));
        assertEquals("Meditation saved", ShadowToast.getTextOfLatestToast());
        app.tap("ADD");
        meditations._etbasefreq.setText("10");
        meditations._etname.setText("Other");
        meditations._xsavepreset_click();
        // A base frequency of 10 is below 20, so the error goes to the form's error label and the
        // form stays open.
        assertEquals("Base frequency must be between 20 and 20000 Hz.", App.text(meditations._lblformerror));
        assertTrue(formShown());
    }

    @Test
    public void deleteAsksForASelectionAndThenForConfirmation() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("DELETE");
        assertEquals("Choose a meditation first", ShadowToast.getTextOfLatestToast());
        app.tap("Gamma Focus");
        app.tap("DELETE");
        // The negative answer keeps the file and the selection.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(file("gamma focus.json").exists());
        assertEquals("gamma focus.json", app.page._selectedplaylistfile);
        app.tap("DELETE");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(file("gamma focus.json").exists());
        // The positive answer deletes the file and clears the selection and its label.
        assertEquals("", app.page._selectedplaylistfile);
        assertEquals("None", App.text(app.page._pagehello._lblplaylist));
        assertFalse(list().contains("Gamma Focus"));
        assertEquals("Meditation deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPresetsRestoresTheFiveAndClearsTheSelection() throws Exception {
        app.tap("MEDITATIONS");
        app.tap("Alpha Relax");
        file("beta energy.json").delete();
        app.tap("MENU");
        // The negative answer leaves the deleted preset missing.
        app.tap("Reset presets");
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(file("beta energy.json").exists());
        app.tap("MENU");
        app.tap("Reset presets");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(file("beta energy.json").exists());
        // Resetting also clears the selection, and the list is back to the five presets.
        assertEquals("", app.page._selectedplaylistfile);
        assertEquals(ALL, list());
        assertEquals("Default presets restored", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fields are given as strings, as the form would give them. The interval goes under
     * "switchtimer".
     */
    private static Map values(String name, String interval, String base, String... tones) {
        Map m = new Map();
        m.Initialize();
        m.Put("name", name);
        m.Put("switchtimer", interval);
        m.Put("basefreq", base);
        for (int i = 0; i < tones.length; i++)
            m.Put("tone" + (i + 1), tones[i]);
        return m;
    }

    @Test
    public void validateReturnsTheFirstFailingRule() throws Exception {
        String[] ok = {"10", "0", "0", "0", "0"};
        // Checks run in this order: name, interval as a number, base as a number, interval range,
        // base range, tones as numbers, tone range, sum of base and tone, and a nonzero tone. Each
        // call below breaks one rule and passes all the earlier ones.
        assertEquals("Enter a preset name.", repo._validate(values(" ", "60", "440", ok)));
        assertEquals("Interval must be a number.", repo._validate(values("a", "x", "440", ok)));
        assertEquals("Base frequency must be a number.", repo._validate(values("a", "60", "", ok)));
        assertEquals("Interval must be between 5 and 3600 seconds.", repo._validate(values("a", "4", "440", ok)));
        assertEquals("Base frequency must be between 20 and 20000 Hz.", repo._validate(values("a", "60", "20001", ok)));
        assertEquals("Tone 3 must be a number.", repo._validate(values("a", "60", "440", "1", "2", "x", "0", "0")));
        assertEquals("Tone offsets must be between 0 and 100 Hz.", repo._validate(values("a", "60", "440", "-1", "0", "0", "0", "0")));
        // 19950 + 60 = 20010, which is more than 20000.
        assertEquals("Base frequency plus tone offset cannot exceed 20000 Hz.",
                repo._validate(values("a", "60", "19950", "60", "0", "0", "0", "0")));
        assertEquals("Add at least one nonzero tone.", repo._validate(values("a", "60", "440", "0", "0", "0", "0", "0")));
        // Every value sits on a limit: an interval of 3600, a base of 20 and a tone of 100 give
        // 120 Hz, and all are accepted.
        assertEquals("", repo._validate(values("a", "3600", "20", "100", "0", "0", "0", "0")));
    }

    @Test
    public void sanitizeFileNameDropsReservedCharactersAndDoubleSpaces() throws Exception {
        // The results fit trimming first: " a / b " becomes "a / b", dropping the slash gives "a
        // b", and collapsing the spaces gives "a b". "x /" keeps the space that is left once its
        // slash is dropped.
        assertEquals("a b", repo._sanitizefilename(" a / b "));
        assertEquals("x ", repo._sanitizefilename("x /"));
        assertEquals("ab", repo._sanitizefilename("a\\/:*?\"<>|b"));
    }

    @Test
    public void savePlaylistRefusesDuplicatesAndRenamesTheEditedFile() throws Exception {
        String[] tones = {"5", "0", "0", "0", "0"};
        // "DEEP sleep" matches the existing deep sleep.json when case is ignored. The save returns
        // "" and the reason goes to _lasterror.
        assertEquals("", repo._saveplaylist("", values("DEEP sleep", "60", "440", tones)));
        assertEquals("A preset with that name already exists.", repo._lasterror);
        // Every character of "/:*" is dropped, so no file name is left.
        assertEquals("", repo._saveplaylist("", values("/:*", "60", "440", tones)));
        assertEquals("The preset name does not contain usable filename characters.", repo._lasterror);
        // Renaming Deep Sleep to the name of the existing Alpha Relax is refused.
        assertEquals("", repo._saveplaylist("deep sleep.json", values("Alpha Relax", "60", "440", tones)));
        // A rename returns the new file name and removes the old file.
        assertEquals("Deeper Sleep.json", repo._saveplaylist("deep sleep.json", values("Deeper Sleep", "45", "300", tones)));
        assertFalse(file("deep sleep.json").exists());
        // Saving over its own file with a name that differs only in case is allowed, and the name
        // is stored as typed.
        assertEquals("Deeper Sleep.json", repo._saveplaylist("Deeper Sleep.json", values("DEEPER SLEEP", "45", "300", tones)));
        presetrepository._playlistrecord saved = repo._readplaylist("Deeper Sleep.json");
        assertEquals("DEEPER SLEEP", saved.Name);
        assertEquals(45, saved.SwitchSeconds);
        assertEquals(300, saved.BaseFrequency, 0);
        assertEquals(5, saved.Tones[0], 0);
    }

    @Test
    public void readPlaylistGivesAnEmptyRecordForABadFile() throws Exception {
        Files.writeString(file("bad.json").toPath(), "not json");
        Files.writeString(file("array.json").toPath(), "[1, 2]");
        // Text that is not JSON, a JSON array and a missing file each give an empty FileName.
        assertEquals("", repo._readplaylist("bad.json").FileName);
        assertEquals("", repo._readplaylist("array.json").FileName);
        assertEquals("", repo._readplaylist("missing.json").FileName);
        // The two bad files are not counted as presets.
        assertEquals(5, repo._listplaylists().getSize());
    }

    @Test
    public void copyDefaultsIfNeededRewritesOnlyWithoutMarkerOrPresets() throws Exception {
        Files.writeString(file("alpha relax.json").toPath(), "{\"name\": \"Changed\"}");
        // Both the marker and the presets exist, so nothing is rewritten and the edited file keeps
        // its name.
        repo._copydefaultsifneeded();
        assertEquals("Changed", repo._readplaylist("alpha relax.json").Name);
        file("presets_copied_v1").delete();
        // Without the marker the defaults are written again over the edited file.
        repo._copydefaultsifneeded();
        assertEquals("Alpha Relax", repo._readplaylist("alpha relax.json").Name);
        for (String name : app.activity.getFilesDir().list())
            if (name.endsWith(".json"))
                file(name).delete();
        // The marker exists again, but no preset file is left, so the defaults are copied once
        // more.
        repo._copydefaultsifneeded();
        assertEquals(5, repo._listplaylists().getSize());
    }
}
