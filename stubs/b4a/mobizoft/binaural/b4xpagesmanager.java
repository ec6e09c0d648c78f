// Stand-in for the B4XPages library's page manager (no registry serves it), written from the calls
// in this app: it creates b4xmainpage on a root panel the size of the activity and raises the
// page events.
package b4a.mobizoft.binaural;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xpagesmanager extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _parent = null;
    public B4XViewWrapper _root = null;
    public b4xmainpage _mainpage = null;
    public boolean _appeared = false;

    public String _initialize(BA _ba, B4XViewWrapper _activity) throws Exception {
        ba = new BA(_ba, this, null, "b4a.mobizoft.binaural.b4xpagesmanager");
        b4xpages._manager = this;
        _parent = _activity;
        _mainpage = new b4xmainpage();
        _mainpage._initialize(ba);
        _root = new B4XViewWrapper.XUI().CreatePanel(ba, "");
        android.util.DisplayMetrics _dm = ba.context.getResources().getDisplayMetrics();
        _parent.AddView((View) _root.getObject(), 0, 0, _dm.widthPixels, _dm.heightPixels);
        _raiseevent(_mainpage, "B4XPage_Created", new Object[] {_root});
        return "";
    }

    public Object _gettoppage() throws Exception {
        return _mainpage;
    }

    public Object _raiseevent(Object _page, String _event, Object[] _params) throws Exception {
        return ((B4AClass) _page).getBA().raiseEvent(null, _event, _params);
    }

    /** Back asks the top page to close, and is consumed. */
    public boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode != KeyEvent.KEYCODE_BACK)
            return false;
        _raiseevent(_gettoppage(), "B4XPage_CloseRequest", new Object[0]);
        return true;
    }

    public String _activity_resume() throws Exception {
        _appeared = true;
        _raiseevent(_gettoppage(), "B4XPage_Appear", new Object[0]);
        return "";
    }

    public String _activity_pause() throws Exception {
        if (_appeared)
            _raiseevent(_gettoppage(), "B4XPage_Disappear", new Object[0]);
        _appeared = false;
        return "";
    }

    /** Closing the main page closes the app. */
    public String _closepage(Object _page) throws Exception {
        if (_page == _mainpage) {
            _activity_pause();
            ((Activity) ba.context).finish();
        }
        return "";
    }

    /** A new size of the activity's panel becomes the root's size and B4XPage_Resize. */
    public String _mainform_resize(double _width, double _height) throws Exception {
        if (_width == _root.getWidth() && _height == _root.getHeight())
            return "";
        _root.SetLayout(0, 0, (int) _width, (int) _height);
        _raiseevent(_gettoppage(), "B4XPage_Resize", new Object[] {_width, _height});
        return "";
    }

    /** The only page adds no menu items. */
    public String _createmenu(Object _menu) throws Exception {
        return "";
    }

    /** With the main page alone on the stack there is no page to go back to. */
    public String _activity_actionbarhomeclick() throws Exception {
        return "";
    }
}
