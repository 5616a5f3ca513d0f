// Stand-in for the runtime library (stubs/): an edit text, raising "<name>_textchanged" with the old and new text.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    void bind(final BA ba, View view, final String eventName) {
        super.bind(ba, view, eventName);
        // Only TextChanged is raised; B4A's EditText also raises EnterPressed and FocusChanged,
        // which this stub never raises.
        if (ba.subExists(eventName + "_textchanged"))
            getObject().addTextChangedListener(new TextWatcher() {
                private String old;

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(EditTextWrapper.this, eventName + "_textchanged", old, s.toString());
                }
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
