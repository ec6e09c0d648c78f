/*
 * Forwards the activity's lifecycle, key, menu, resize and permission events to the object that
 * b4xpages._getmanager returns for the current activity BA, so each handler is a one-line
 * pass-through. _initialize must run first, because innerInitialize builds the BA and the static
 * sub table that raiseEvent2 relies on. Handlers with nothing to report return an empty string,
 * and callSub dispatches no subs itself.
 */
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xpagesdelegator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance. The method table in htSubs is static, so it is loaded
     * by reflection for the first instance only and reused by later ones. Afterwards class_globals
     * runs, by reflection in shell mode and otherwise as a raised event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.mobizoft.binaural.b4xpagesdelegator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.mobizoft.binaural.b4xpagesdelegator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.mobizoft.binaural.main _main = null;
public b4a.mobizoft.binaural.b4xtheme _b4xtheme = null;
public b4a.mobizoft.binaural.b4xpages _b4xpages = null;
public b4a.mobizoft.binaural.b4xcollections _b4xcollections = null;
public b4a.mobizoft.binaural.httputils2service _httputils2service = null;
public String _activity_actionbarhomeclick() throws Exception{
b4xpages._getmanager(getActivityBA())._activity_actionbarhomeclick();
return "";
}
/**
 * The manager's boolean is passed back unchanged, so the manager decides whether the key press is
 * consumed.
 */
public boolean  _activity_keypress(int _keycode) throws Exception{
return b4xpages._getmanager(getActivityBA())._activity_keypress(_keycode);
}
public String  _activity_pause() throws Exception{
b4xpages._getmanager(getActivityBA())._activity_pause();
return "";
}
public String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// forwards the permission result to the page currently on top
b4xpages._getmanager(getActivityBA())._raiseevent(b4xpages._getmanager(getActivityBA())._gettoppage(),"B4XPage_PermissionResult",new Object[]{(Object)(_permission),(Object)(_result)});
return "";
}
public String  _activity_resume() throws Exception{
b4xpages._getmanager(getActivityBA())._activity_resume();
return "";
}
public String  _class_globals() throws Exception{
return "";
}
public String  _create_menu(Object _menu1) throws Exception{
b4xpages._getmanager(getActivityBA())._createmenu(_menu1);
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Width and height arrive as doubles and are handed on unchanged, with no conversion to pixels
 * here.
 */
public String  _mainform_resize(double _width,double _height) throws Exception{
b4xpages._getmanager(getActivityBA())._mainform_resize(_width,_height);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports SubNotFound for every name, so no sub is dispatched through this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
