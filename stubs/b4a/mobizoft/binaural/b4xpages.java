// Stand-in for the B4XPages library's code module (no registry serves it), written from the calls
// in this app.
package b4a.mobizoft.binaural;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xpages {
    /** Set by b4xpagesmanager._initialize. */
    public static b4xpagesmanager _manager = null;

    public static b4xpagesmanager _getmanager(BA _ba) throws Exception {
        return _manager;
    }

    public static String _closepage(BA _ba, Object _page) throws Exception {
        return _manager._closepage(_page);
    }

    /** The activity's panel that holds the page roots. */
    public static B4XViewWrapper _getnativeparent(BA _ba, Object _page) throws Exception {
        return _manager._parent;
    }
}
