// Stand-in for the B4A runtime's keywords (no registry serves them), written from the calls in
// this app.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final double cPI = Math.PI;
    public static final Locale stringLocale = Locale.US;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    /** The display density; the activity sets it at start. */
    public static float Density = 1;

    /**
     * Density stays 1 until the activity sets it, so lengths come back unscaled; B4A always scales
     * by the device's real density.
     */
    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The line and color arguments are ignored in this stub, and only the message reaches logcat.
     */
    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The sub waits until the event is raised on ba by this sender. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    public static boolean IsNumber(String text) {
        return text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static class Colors {
        public static final int White = Color.WHITE;
        public static final int Black = Color.BLACK;

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return Color.argb(a, r, g, b);
        }
    }

    public static class Bit {
        public static int And(int a, int b) {
            return a & b;
        }

        public static int ShiftRight(int value, int shift) {
            return value >> shift;
        }
    }
}
