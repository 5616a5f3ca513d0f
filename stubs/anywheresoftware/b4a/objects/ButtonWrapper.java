// Stand-in for the runtime library (stubs/): a button, raising "<name>_click".
package anywheresoftware.b4a.objects;

import android.widget.Button;

/**
 * Only the click event wired in ViewWrapper is raised here, unlike B4A's Button, which also raises
 * Down, Up and LongClick.
 */
public class ButtonWrapper extends TextViewWrapper<Button> {
}
