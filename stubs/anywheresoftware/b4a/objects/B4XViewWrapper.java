// Stand-in for the B4A runtime's B4XView and XUI (no registry serves them), written from the calls
// in this app: panels, labels and text over real Android views, colours and message boxes.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /**
     * The duration is ignored in this stub, which moves the view at once; B4X animates the change
     * over the duration.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    /** Showing is at once; hiding fades the view out over the duration. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        final View v = getObject();
        // Showing skips the animation in this stub, unlike B4X, which fades the view in over the
        // duration.
        if (visible) {
            setVisible(true);
            return;
        }
        v.animate().alpha(0).setDuration(duration).withEndAction(new Runnable() {
            public void run() {
                v.setVisibility(View.INVISIBLE);
                v.setAlpha(1);
            }
        });
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    public int getNumberOfViews() {
        return ((ViewGroup) getObject()).getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) getObject()).getChildAt(index));
        return w;
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) getObject()).setTextColor(color);
    }

    public void setTextSize(float size) {
        ((TextView) getObject()).setTextSize(size);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((TextView) getObject()).setGravity(v | h);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        getObject().setBackground(d);
    }

    public static class XUI {
        public final int Color_Transparent = Color.TRANSPARENT;
        public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
        private static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

        public int Color_RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public int Color_ARGB(int a, int r, int g, int b) {
            return Color.argb(a, r, g, b);
        }

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper w = new B4XViewWrapper();
            w.init(ba, new BALayout(ba.context), eventName);
            return w;
        }

        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /**
         * Returns the dialog, the sender of the msgbox_result event that carries the button's
         * DialogResponse value.
         */
        public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                String negative, CanvasWrapper.BitmapWrapper icon) {
            final AlertDialog[] dialog = new AlertDialog[1];
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    ba.raiseEvent(dialog[0], "msgbox_result", which);
                }
            };
            // The icon argument is ignored in this stub, unlike B4X, which shows it in the dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
            if (positive.length() > 0)
                b.setPositiveButton(positive, click);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, click);
            if (negative.length() > 0)
                b.setNegativeButton(negative, click);
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface d) {
                    ba.raiseEvent(dialog[0], "msgbox_result", DialogResponse_Cancel);
                }
            });
            dialog[0] = b.show();
            return dialog[0];
        }
    }
}
