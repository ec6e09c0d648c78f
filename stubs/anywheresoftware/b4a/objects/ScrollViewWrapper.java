// Stand-in for the B4A runtime's ScrollView (no registry serves it): a vertical ScrollView over
// one inner panel of the given height.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final B4XViewWrapper panel = new B4XViewWrapper();

    public void Initialize(BA ba, int height) {
        ScrollView sv = new ScrollView(ba.context);
        BALayout inner = new BALayout(ba.context);
        sv.addView(inner, new FrameLayout.LayoutParams(-1, height));
        setObject(sv);
        panel.setObject(inner);
    }

    public B4XViewWrapper getPanel() {
        return panel;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
