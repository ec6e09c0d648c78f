// Stand-in for xCustomListView (no registry serves it), written from the calls in this app: a
// vertical ScrollView of item panels with a divider between them; a tap on item i raises
// <event>_ItemClick(i, value) on the callback.
package b4a.example3;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Arranges added panels in a scroll view and reports taps on them. Of the designer properties it
 * reads only DividerHeight and DividerColor, so a tapped item is never highlighted in the
 * PressedColor that the xCustomListView library uses.
 */
public class customlistview extends B4AClass.ImplB4AClass {
    private Object _callback = null;
    private String _eventname = "";
    private final ScrollViewWrapper _sv = new ScrollViewWrapper();
    private B4XViewWrapper _content = null;
    private final ArrayList<Object> _panels = new ArrayList<Object>();
    private final ArrayList<Object> _values = new ArrayList<Object>();
    private int _dividerheight = 0;
    private int _nexttop = 0;

    public String _initialize(BA _ba, Object _vcallback, String _veventname) throws Exception {
        ba = new BA(_ba, this, null, "b4a.example3.customlistview");
        ba.loadHtSubs(getClass());
        _callback = _vcallback;
        _eventname = _veventname;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        B4XViewWrapper _b = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _dividerheight = Common.DipToCurrent((int) BA.ObjectToNumber(_props.GetDefault("DividerHeight", 0)));
        _b.setColor((int) BA.ObjectToNumber(_props.GetDefault("DividerColor", 0)));
        _sv.Initialize(ba, 0);
        _b.AddView(_sv.getObject(), 0, 0, _b.getWidth(), _b.getHeight());
        _content = _sv.getPanel();
        return "";
    }

    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        B4XViewWrapper _item = new B4XViewWrapper.XUI().CreatePanel(ba, "item");
        _item.AddView((View) _pnl.getObject(), 0, 0, _pnl.getWidth(), _pnl.getHeight());
        _content.AddView((View) _item.getObject(), 0, _nexttop, _pnl.getWidth(), _pnl.getHeight());
        _nexttop += _pnl.getHeight() + _dividerheight;
        _content.SetLayout(0, 0, -1, _nexttop);
        _panels.add(_item.getObject());
        _values.add(_value);
        return "";
    }

    public String _clear() throws Exception {
        _content.RemoveAllViews();
        _panels.clear();
        _values.clear();
        _nexttop = 0;
        _content.SetLayout(0, 0, -1, 0);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        _sv.SetLayout(0, 0, (int) _width, (int) _height);
        return "";
    }

    public String _item_click() throws Exception {
        int _index = _panels.indexOf(Common.Sender(ba));
        ((B4AClass) _callback).getBA().raiseEvent(this, _eventname + "_ItemClick", _index, _values.get(_index));
        return "";
    }
}
