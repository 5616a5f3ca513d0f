/*
 * Checks main's start: the tab host holds a spec tagged with each of the five tab titles, and the
 * five lists hold 6, 9, 4, 4 and 8 items in tab order. A missing tag gives null from getSpecByTag,
 * which fails the assertNotNull.
 */
package org.fennofen.advcallsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startShowsFiveTabsWithTheirServices() {
        main m = App.startMain();
        TabHost tabs = m._tabhost1.getObject();
        for (String title : new String[] {"Call Forwarding", "Call Barring", "Line ID", "Others", "Codes"})
            assertNotNull(title, shadowOf(tabs).getSpecByTag(title));
        int[] counts = {6, 9, 4, 4, 8};
        anywheresoftware.b4a.objects.ListViewWrapper[] lists = {m._listview1, m._listview2, m._listview3, m._listview4, m._listview5};
        for (int i = 0; i < 5; i++)
            assertEquals(counts[i], lists[i].getObject().getAdapter().getCount());
    }
}
