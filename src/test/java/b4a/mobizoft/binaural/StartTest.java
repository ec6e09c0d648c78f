/*
 * Starts the app and checks that the Session page opens first, by comparing every on-screen text
 * in order against the default choices, the volume labels and the navigation buttons.
 */
package b4a.mobizoft.binaural;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainOpensTheSessionPage() {
        App app = new App();
        assertEquals(Arrays.asList("Session", "MENU", "MEDITATION", "None", "AMBIENCE", "None", "TONE VOLUME",
                "AMBIENCE VOLUME", "Loop: Repeat", "Sleep: Off", "START SESSION", "SESSION", "MEDITATIONS", "AMBIENCE"),
                app.screen());
    }
}
