package b4a.mobizoft.binaural;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: starts the app through main and finds, reads and taps its views. */
final class App {
    final ActivityController<main> controller;
    final main activity;
    final b4xmainpage page;

    /** The host's part: Robolectric decodes no audio, so every recording is given a length. */
    static void registerMedia(int durationMs) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    App() {
        registerMedia(60000);
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        page = b4xpages._manager._mainpage;
        idle(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the text views shown on the screen, in drawing order. */
    static ArrayList<String> texts(View v) {
        ArrayList<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, ArrayList<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The shown text view with this text, or null. */
    TextView find(String text) {
        return find(root(), text);
    }

    static TextView find(View v, String text) {
        if (!v.isShown())
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** Taps the view with this text, or its nearest clickable parent, and runs the looper. */
    void tap(String text) {
        View v = find(text);
        if (v == null)
            throw new AssertionError("No view shows '" + text + "' in " + texts(root()));
        while (!v.isClickable())
            v = (View) v.getParent();
        v.performClick();
        idle(0);
    }
}
