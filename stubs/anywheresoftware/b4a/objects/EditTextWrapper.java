// Stand-in for the B4A runtime's EditText (no registry serves it): a change of the text raises
// <event>_TextChanged(old, new); setting the same text again raises nothing.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    /**
     * Only TextChanged is raised here, while the B4A EditText also raises EnterPressed and
     * FocusChanged.
     */
    public void Initialize(final BA ba, final String eventName) {
        final EditText et = new EditText(ba.context);
        setObject(et);
        if (eventName.length() > 0)
            et.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (!old.equals(s.toString()))
                        ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
                }
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
