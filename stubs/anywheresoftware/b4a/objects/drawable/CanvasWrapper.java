// Stand-in for the B4A runtime's Canvas library (no registry serves it): only the Bitmap wrapper
// that message boxes take as their icon.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
