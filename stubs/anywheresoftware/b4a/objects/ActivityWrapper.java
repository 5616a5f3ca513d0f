// Stand-in for the runtime library (stubs/): the activity as the code sees it, its root layout, title and menu.
// LoadLayout inflates res/layout/<name>.xml and binds each view whose id is xyz to the activity's field _xyz.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        bind(ba, ba.vg, name);
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        loadLayout(ba, ba.vg, layoutFile);
    }

    /**
     * Unlike B4A, which loads designer .bal files, this stub inflates an Android XML layout from
     * res/layout (name lower-cased). It binds only the new children, by id, to the activity's
     * public _name fields. Views without such a field stay unbound, and a field whose view is
     * absent keeps a wrapper with a null view.
     */
    static void loadLayout(BA ba, ViewGroup parent, String layoutFile) throws Exception {
        int first = parent.getChildCount();
        int id = ba.activity.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", ba.activity.getPackageName());
        LayoutInflater.from(ba.activity).inflate(id, parent, true);
        for (int i = first; i < parent.getChildCount(); i++)
            bindViews(ba, parent.getChildAt(i));
    }

    private static void bindViews(BA ba, View view) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = ba.activity.getResources().getResourceEntryName(view.getId());
            try {
                Field field = ba.activity.getClass().getField("_" + name);
                ((ViewWrapper<?>) field.get(ba.activity)).bind(ba, view, name);
            } catch (NoSuchFieldException e) {
                // a view that the code does not use
            }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bindViews(ba, ((ViewGroup) view).getChildAt(i));
    }

    public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
                new BitmapDrawable(ba.activity.getResources(), bitmap), eventName, false));
    }

    public CharSequence getTitle() {
        return ba.activity.getTitle();
    }

    public void setTitle(Object title) {
        ba.activity.setTitle(String.valueOf(title));
    }

    public void setTitleColor(int color) {
        ba.activity.setTitleColor(color);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
