// Stand-in for the runtime library (stubs/): the wrapper of one view, bound to it by a layout file.
// Sizes and positions are those of its layout parameters, as the code sets them.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    public static int lastId;
    protected BA ba;
    protected String eventName;
    private T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    /** Binds the wrapper to a view of a layout: its events are raised as "<eventName>_<event>". */
    @SuppressWarnings("unchecked")
    void bind(final BA ba, View view, final String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        this.view = (T) view;
        if (ba.subExists(eventName + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(ViewWrapper.this, eventName + "_click"));
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
        lp.left = left;
        lp.top = top;
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public int getWidth() {
        // This returns the layout parameter as set, so a view sized by its XML layout can report
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2), where B4A's designer layouts give pixel sizes.
        return view.getLayoutParams().width;
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public void RemoveView() {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
