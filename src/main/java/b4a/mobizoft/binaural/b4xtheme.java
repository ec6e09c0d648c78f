/*
 * Supplies a fixed dark colour palette, dip-scaled spacing and corner radii, and helpers that
 * apply them to views through SetColorAndBorder. _process_globals must run before anything else,
 * because it creates the _xui that every colour getter uses and fills the spacing fields, which
 * stay 0 until then. The style helpers call the colour getters, so they depend on that same order.
 * The class is used only through static members, and getObject always throws.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xtheme {
	private static b4xtheme mostCurrent = new b4xtheme();
	public static B4XViewWrapper.XUI _xui = null;
	public static int _spacexs;
	public static int _spaces;
	public static int _spacem;
	public static int _spacel;
	/**
	 * Set to 14 dip by _process_globals and used as the corner radius in _stylecard.
	 */
	public static int _radiuscard;
	public Common __c = null;
	public b4a.mobizoft.binaural.main _main = null;
	public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
	public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
	public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static int  _accent(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (45),(int) (212),(int) (191));
	}
	public static int  _accentdark(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (15),(int) (118),(int) (110));
	}
	public static int  _background(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (8),(int) (15),(int) (28));
	}
	public static int  _border(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (51),(int) (65),(int) (85));
	}
	/**
	 * The new label gets no parent or style. Callers must add it to a view and set its
	 * text and colours.
	 */
	public static B4XViewWrapper  _createlabel(BA _ba,String _eventname) throws Exception{
		B4XViewWrapper _lbl = null;
		LabelWrapper _inner = new LabelWrapper();
		_inner.Initialize(_ba,_eventname);
		// ConvertToWrapper wraps the native label so callers get the cross-platform view API. The
		// event name given to Initialize is the one the label's events are raised with.
		_lbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_inner.getObject()));
		return _lbl;
	}
	public static int  _danger(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (251),(int) (113),(int) (133));
	}
	public static int  _disabled(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (71),(int) (85),(int) (105));
	}
	public static String  _process_globals() throws Exception{
		_xui = new B4XViewWrapper.XUI();
		// DipToCurrent scales dips by screen density, so on a density-2 screen _spacem becomes 32
		// px.
		_spacexs = Common.DipToCurrent((int) (4));
		_spaces = Common.DipToCurrent((int) (8));
		_spacem = Common.DipToCurrent((int) (16));
		_spacel = Common.DipToCurrent((int) (24));
		_radiuscard = Common.DipToCurrent((int) (14));
		return "";
	}
	public static String  _stylecard(BA _ba,B4XViewWrapper _v,boolean _highlight) throws Exception{
		// Starts from the normal border colour and switches to the accent only when highlight is
		// true. The fill is always _surface and the stroke 1 dip; for example, highlight=false
		// gives a stroke of RGB(51,65,85) with radius _radiuscard.
		int _strokecolor = 0;
		_strokecolor = _border(_ba);
		if (_highlight) {
			_strokecolor = _accent(_ba);
		};
		_v.SetColorAndBorder(_surface(_ba),Common.DipToCurrent((int) (1)),_strokecolor,_radiuscard);
		return "";
	}
	public static String  _styledangerbutton(BA _ba,B4XViewWrapper _b) throws Exception{
		// A stroke width of 0, with the stroke colour matching the fill, leaves no visible border.
		// The 22 dip radius matches _stylesecondarybutton.
		_b.SetColorAndBorder(_danger(_ba),Common.DipToCurrent((int) (0)),_danger(_ba),Common.DipToCurrent((int) (22)));
		return "";
	}
	public static String  _styleinput(BA _ba,B4XViewWrapper _v) throws Exception{
		_v.SetColorAndBorder(_surface(_ba),Common.DipToCurrent((int) (1)),_border(_ba),Common.DipToCurrent((int) (10)));
		return "";
	}
	public static String  _styleprimarybutton(BA _ba,B4XViewWrapper _b,boolean _enabled) throws Exception{
		// Colour and setEnabled follow the same flag, so a button never looks active while it
		// cannot be pressed. Both states use a 24 dip radius and no visible stroke.
		if (_enabled) {
			_b.SetColorAndBorder(_accent(_ba),Common.DipToCurrent((int) (0)),_accent(_ba),Common.DipToCurrent((int) (24)));
		}
		else {
			_b.SetColorAndBorder(_disabled(_ba),Common.DipToCurrent((int) (0)),_disabled(_ba),Common.DipToCurrent((int) (24)));
		};
		_b.setEnabled(_enabled);
		return "";
	}
	public static String  _stylesecondarybutton(BA _ba,B4XViewWrapper _b) throws Exception{
		_b.SetColorAndBorder(_surfaceraised(_ba),Common.DipToCurrent((int) (1)),_border(_ba),Common.DipToCurrent((int) (22)));
		return "";
	}
	public static int  _surface(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (17),(int) (29),(int) (47));
	}
	public static int  _surfaceraised(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (24),(int) (40),(int) (61));
	}
	public static int  _textprimary(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (241),(int) (245),(int) (249));
	}
	public static int  _textsecondary(BA _ba) throws Exception{
		return _xui.Color_RGB((int) (148),(int) (163),(int) (184));
	}
}
