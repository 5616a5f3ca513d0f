// Stand-in for the runtime library (stubs/): a vertical scroll view with the panel it scrolls.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private PanelWrapper panel;

    /** The inner panel: as wide as the scroll view until its width is set, as high as the code sets it. */
    public PanelWrapper getPanel() {
        if (panel == null) {
            panel = new PanelWrapper();
            panel.setObject(new BALayout(getObject().getContext()));
            getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return panel;
    }
}
