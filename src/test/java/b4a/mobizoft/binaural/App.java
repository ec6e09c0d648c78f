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
    static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    App() {
        registerMedia();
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

    /** The texts of the visible text views in v, in drawing order. */
    static ArrayList<String> texts(View v) {
        return collect(v, new ArrayList<>(), false);
    }

    /** The texts of the text views on the screen, in drawing order. */
    ArrayList<String> screen() {
        return collect(root(), new ArrayList<>(), true);
    }

    private static ArrayList<String> collect(View v, ArrayList<String> out, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE || onScreen && !v.getGlobalVisibleRect(new Rect()))
            return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out, onScreen);
        return out;
    }

    static String text(anywheresoftware.b4a.objects.B4XViewWrapper label) {
        return ((TextView) label.getObject()).getText().toString();
    }

    private static ArrayList<TextView> findAll(View v, String text, ArrayList<TextView> out) {
        if (!v.isShown())
            return out;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                findAll(((ViewGroup) v).getChildAt(i), text, out);
        return out;
    }

    /** Taps the first view with this text that is, or lies in, a clickable view, and runs the looper. */
    void tap(String text) {
        for (View v : findAll(root(), text, new ArrayList<>())) {
            while (v != null && !v.isClickable())
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) {
                v.performClick();
                idle(0);
                return;
            }
        }
        throw new AssertionError("Nothing to tap shows '" + text + "' in " + screen());
    }
}
