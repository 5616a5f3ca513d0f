// Stand-in for the runtime library (stubs/): a tab host whose tabs show an icon and a title, each tab a
// page panel that a layout file fills. Raises "<name>_tabchanged".
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class TabHostWrapper extends ViewWrapper<TabHost> {
    @Override
    void bind(final BA ba, View view, final String eventName) {
        super.bind(ba, view, eventName);
        LinearLayout column = new LinearLayout(view.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(view.getContext());
        tabs.setId(android.R.id.tabs);
        FrameLayout content = new FrameLayout(view.getContext());
        content.setId(android.R.id.tabcontent);
        column.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        getObject().addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getObject().setup();
        getObject().setOnTabChangedListener(tag -> ba.raiseEvent(TabHostWrapper.this, eventName + "_tabchanged"));
    }

    public void AddTabWithIcon(BA ba, String title, Bitmap defaultBitmap, Bitmap selectedBitmap, String layoutFile) throws Exception {
        final BALayout page = new BALayout(ba.activity);
        // The page is filled from an Android XML layout and bound to the activity's fields, as in
        // ActivityWrapper.loadLayout, where B4A loads a designer layout file.
        ActivityWrapper.loadLayout(ba, page, layoutFile);
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[] {android.R.attr.state_selected}, new BitmapDrawable(ba.activity.getResources(), selectedBitmap));
        icon.addState(new int[0], new BitmapDrawable(ba.activity.getResources(), defaultBitmap));
        TextView indicator = new TextView(ba.activity);
        indicator.setText(title);
        indicator.setGravity(Gravity.CENTER);
        indicator.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        TabHost host = getObject();
        host.addTab(host.newTabSpec(title).setIndicator(indicator).setContent(tag -> page));
    }

    public int getCurrentTab() {
        return getObject().getCurrentTab();
    }
}
