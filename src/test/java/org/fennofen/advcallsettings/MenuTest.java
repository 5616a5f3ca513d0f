/*
 * Checks main's options menu: the mode choice and its title color, the History and Help screens,
 * the ad-free item, Exit, and the double back press. Screens opened from the menu are examined by
 * starting the intent that main sent, through App.start and App.started.
 */
package org.fennofen.advcallsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void chosenModeSurvivesARestart() {
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        App.idle();
        // Before a mode is chosen the title is green, rgb(146, 230, 46); choosing mode 0 turns it
        // white.
        assertEquals(Color.rgb(146, 230, 46), c.get().getTitleColor());
        App.setMode(c.get(), 0);
        assertEquals(Color.WHITE, c.get().getTitleColor());
        c.get().finish();
        // The first activity is finished and torn down, so the second one starts fresh. It must
        // still report mode 0 and a white title.
        c.pause().stop().destroy();
        main m = App.startMain();
        assertEquals(0, main._operationmode);
        assertEquals(Color.WHITE, m.getTitleColor());
    }

    @Test
    public void historyShowsWhatWasDialed() {
        main m = App.startMain();
        App.clickMenu(m, "History");
        assertEquals("There is no history yet.", App.start(alog.class, App.started(m))._label1.getText());
        App.setMode(m, 1);
        adetail d = App.openItem(m, 2, 1);
        App.answerYes();
        App.click(d._button4);
        App.clickMenu(m, "History");
        // After Line ID item 1 is activated with button4 in mode 1, the history screen holds its
        // log line.
        assertTrue(App.start(alog.class, App.started(m))._label1.getText().contains("Activate CLIR: *31#"));
    }

    @Test
    public void helpShowsItsText() throws Exception {
        main m = App.startMain();
        App.clickMenu(m, "Help");
        assertEquals(File.ReadString(File.getDirAssets(), "help.txt"), App.start(ahelp.class, App.started(m))._label1.getText());
    }

    @Test
    public void adFreeOpensTheStorePage() {
        main m = App.startMain();
        App.clickMenu(m, "\u2606 Ad-Free \u2606");
        Intent view = App.started(m);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=org.fennofen.advcallsettings.plus", view.getData().toString());
    }

    @Test
    public void exitFinishes() {
        main m = App.startMain();
        App.clickMenu(m, "Exit");
        assertTrue(m.isFinishing());
    }

    @Test
    public void backNeedsASecondPressWithNothingBetween() {
        main m = App.startMain();
        App.back(m);
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        m._tabhost1.getObject().setCurrentTab(1);
        // Changing the tab between two presses keeps the first press from counting, so this press
        // only warns again and the next one exits.
        App.back(m);
        assertFalse(m.isFinishing());
        App.back(m);
        assertTrue(m.isFinishing());
    }
}
