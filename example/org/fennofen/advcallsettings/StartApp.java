/*
 * Prints the launcher screen and asserts nothing. It sets up main under Robolectric and runs the
 * main looper for 100 ms. It then writes the window title, each of the five tab labels followed by
 * the rows of its list, and the titles of the options menu.
 */
package org.fennofen.advcallsettings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.ListAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The host's part: Robolectric starts the launcher activity and this prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Advances the main looper by 100 ms of virtual time, so callbacks posted with a delay
        // during setup have run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("Title: " + m.getTitle());
        TabHost tabs = m._tabhost1.getObject();
        ListAdapter[] lists = {m._listview1.getObject().getAdapter(), m._listview2.getObject().getAdapter(),
                m._listview3.getObject().getAdapter(), m._listview4.getObject().getAdapter(), m._listview5.getObject().getAdapter()};
        // under Robolectric the tab indicators stand in the tab host itself, after its content
        for (int t = 0; t < lists.length; t++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(t + 1)).getText());
            for (int i = 0; i < lists[t].getCount(); i++)
                System.out.println("    " + String.join(" - ", (String[]) lists[t].getItem(i)));
        }
        // A RoboMenu lets main fill its options menu without a real window, so the titles can be
        // read directly.
        Menu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++)
            System.out.println("Menu: " + menu.getItem(i).getTitle());
    }
}
