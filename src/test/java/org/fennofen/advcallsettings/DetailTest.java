/*
 * Drives the detail screen through App: open() starts main, picks the operation mode through the
 * menu and opens one service by tab and list position, so every test works on a fresh adetail. In
 * mode 1 commands are dialed and written to the history, while mode 0 only shows the command in a
 * dialog, which is read through App.shown. Each answer is queued before the click that raises its
 * dialog. Dialed commands are compared as tel: URIs, where # is encoded as %23.
 */
package org.fennofen.advcallsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static adetail open(int mode, int tab, int position) {
        main m = App.startMain();
        App.setMode(m, mode);
        return App.openItem(m, tab, position);
    }

    /**
     * Gives one character per button, button1 to button6 in order, with 1 for enabled. For
     * example, "111101" means every button except button5 is enabled.
     */
    private static String enabledButtons(adetail d) {
        String flags = "";
        for (anywheresoftware.b4a.objects.ButtonWrapper b : new anywheresoftware.b4a.objects.ButtonWrapper[] {
                d._button1, d._button2, d._button3, d._button4, d._button5, d._button6})
            flags += b.getObject().isEnabled() ? "1" : "0";
        return flags;
    }

    /**
     * Opens the register panel with button1, fills the number and both spinners, queues a yes for
     * the confirmation and submits with button8.
     */
    private static void register(adetail d, String number, int service, int time) {
        App.click(d._button1);
        d._edittext1.getObject().setText(number);
        d._spinner1.getObject().setSelection(service);
        d._spinner2.getObject().setSelection(time);
        App.answerYes();
        App.click(d._button8);
    }

    @Test
    public void openingAnItemShowsItsTitleDescriptionAndButtons() throws Exception {
        adetail d = open(1, 0, 0);
        assertEquals("CFU", d.getTitle().toString());
        assertEquals(File.ReadString(File.getDirAssets(), "[789702]0-0[746564]"), d._labeld.getText());
        assertTrue(d._labeld.getObject().getHeight() > 0);
        assertEquals(d._labeld.getObject().getHeight(), d._scrollview2.getPanel().getHeight());
        assertEquals("111101", enabledButtons(d));
        // Item 4 of the Codes tab enables only button2.
        assertEquals("010000", enabledButtons(open(1, 4, 4)));
    }

    @Test
    public void forwardingRegisterDialsLogsAndSavesTheNumber() throws Exception {
        adetail d = open(1, 0, 2);
        register(d, "5551234", 1, 4);
        Intent call = App.started(d);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Number 5551234 with service choice 1 and time choice 4 gives **61*5551234*11*20#. The #
        // is encoded in the URI; the history line holds the same command unencoded.
        assertEquals("tel:**61*5551234*11*20%23", call.getData().toString());
        assertTrue(App.log().contains("Register CFNRy: **61*5551234*11*20#"));
        App.click(d._button1);
        d._edittext1.getObject().setText("");
        // With the number field cleared, choosing item 0 from button7's list of saved numbers puts
        // 5551234 back.
        App.answerItem(0);
        App.click(d._button7);
        assertEquals("5551234", d._edittext1.getText());
    }

    @Test
    public void referenceModeShowsTheCommandAndDialsNothing() {
        adetail d = open(0, 0, 0);
        App.click(d._button4);
        d._spinner1.getObject().setSelection(1);
        App.answerYes();
        App.click(d._button8);
        // Button4 with service choice 1 builds *21**11#, with an empty field between the two
        // stars. In this mode nothing is started and the panel closes.
        assertEquals("*21**11#", App.shown.substring(0, 8));
        assertNull(App.started(d));
        assertFalse(d._panel0.getVisible());
    }

    @Test
    public void forwardingAndWaitingCommandsTakeTheirSuffixes() {
        adetail d = open(0, 0, 2);
        String[] expected = {"**61*555#", "**61*555**20#", "##61**13#"};
        // In each pair the first value is the service choice and the second the time choice. (0,0)
        // leaves both out, (0,4) gives **20 with an empty service field, and the third command
        // comes from button3 with service choice 2.
        int[][] choices = {{0, 0}, {0, 4}, {2, 0}};
        for (int i = 0; i < 2; i++) {
            register(d, "555", choices[i][0], choices[i][1]);
            assertTrue(App.shown, App.shown.startsWith(expected[i]));
        }
        App.click(d._button3);
        d._spinner1.getObject().setSelection(2);
        App.answerYes();
        App.click(d._button8);
        assertTrue(App.shown, App.shown.startsWith(expected[2]));
        d = open(0, 3, 0);
        App.click(d._button6);
        d._spinner1.getObject().setSelection(1);
        App.answerYes();
        App.click(d._button8);
        // Button6 on the first Others service with service choice 1 builds #43*11#.
        assertTrue(App.shown, App.shown.startsWith("#43*11#"));
    }

    @Test
    public void savedNumbersKeepTheLastTen() {
        adetail d = open(1, 0, 0);
        App.click(d._button1);
        App.answerYes();
        App.click(d._button7);
        // Before anything is registered, button7 only reports that no number is saved; button9
        // then closes the panel.
        assertEquals("There is no saved number to select.", App.shown);
        App.click(d._button9);
        for (int i = 0; i < 11; i++)
            register(d, "50" + i, 0, 0);
        App.click(d._button1);
        String[] offered = new String[2];
        App.answer(() -> {
            offered[0] = String.valueOf(App.dialog().getListView().getCount());
            offered[1] = String.valueOf(App.dialog().getListView().getItemAtPosition(0));
            App.dialog().cancel();
        });
        App.click(d._button7);
        assertEquals("10", offered[0]);
        // Eleven numbers, 500 to 5010, are registered. The list offers ten and starts at 501, so
        // the first number saved is the one dropped.
        assertEquals("501", offered[1]);
    }

    @Test
    public void barringActivateTakesThePasswordAndServiceAndKeepsThePassword() throws Exception {
        adetail d = open(1, 1, 0);
        App.click(d._button4);
        d._edittext2.getObject().setText("1234");
        d._spinner3.getObject().setSelection(1);
        App.answerYes();
        App.click(d._button10);
        assertEquals("tel:*33*1234*11%23", App.started(d).getData().toString());
        // The password 1234 goes into the dialed command, but the history shows stars in its
        // place: *33*1234*11# is logged as *33******11#.
        assertTrue(App.log().contains("*33******11#"));
        assertFalse(App.log().contains("1234"));
        d = open(1, 1, 0);
        App.click(d._button6);
        // Reopening the service fills the password field with the one last used, and button6 then
        // dials #33*1234#.
        assertEquals("1234", d._edittext2.getText());
        App.answerYes();
        App.click(d._button10);
        assertEquals("tel:%2333*1234%23", App.started(d).getData().toString());
    }

    @Test
    public void passwordChangeNeedsMatchingNewEntriesAndLogsNoCodes() throws Exception {
        adetail d = open(1, 1, 8);
        App.click(d._button1);
        Button ok = d._button12.getObject();
        d._edittext3.getObject().setText("1111");
        d._edittext4.getObject().setText("2222");
        d._edittext5.getObject().setText("2223");
        // The confirm button stays disabled while the two new entries differ, 2222 against 2223.
        assertFalse(ok.isEnabled());
        d._edittext5.getObject().setText("2222");
        assertTrue(ok.isEnabled());
        App.answerYes();
        ok.performClick();
        assertEquals("tel:**03*330*1111*2222*2222%23", App.started(d).getData().toString());
        // The history line **03*330*****# holds none of the three codes.
        assertTrue(App.log().contains("**03*330*****#"));
        assertFalse(App.log().contains("1111"));
    }

    @Test
    public void pinChangeGoesOutAsViewIntentAndKeepsTheNewPin() {
        adetail d = open(1, 4, 0);
        App.click(d._button1);
        d._edittext3.getObject().setText("1234");
        d._edittext4.getObject().setText("4321");
        d._edittext5.getObject().setText("4321");
        App.answerYes();
        App.click(d._button12);
        Intent view = App.started(d);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Unlike the other commands, the PIN change is sent as ACTION_VIEW, and the new PIN 4321
        // is offered when the panel is reopened.
        assertEquals("tel:**04*1234*4321*4321%23", view.getData().toString());
        d = open(1, 4, 0);
        App.click(d._button1);
        assertEquals("4321", d._edittext3.getText());
    }

    @Test
    public void lineIdAndServiceCodes() {
        adetail d = open(1, 2, 1);
        App.answerYes();
        App.click(d._button4);
        assertEquals("tel:*31%23", App.started(d).getData().toString());
        App.click(d._button2);
        // On Line ID item 1, button4 dials *31# and button2 dials *#31#, with both # signs
        // encoded.
        assertEquals("tel:*%2331%23", App.started(d).getData().toString());
        d = open(1, 4, 6);
        App.click(d._button5);
        assertEquals("tel:*%23*%232432546%23*%23*", App.started(d).getData().toString());
        // Codes item 6 dials with button5 and shows a toast while the result is awaited.
        assertEquals("Checking, please wait...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instructionShowsItsText() throws Exception {
        adetail d = open(1, 3, 0);
        App.answerYes();
        App.click(d._button5);
        assertEquals(File.ReadString(File.getDirAssets(), "[789702]inv_cw[746564]"), App.shown);
    }

    @Test
    public void cancelAndBackCloseThePanelThenBackLeaves() {
        adetail d = open(1, 0, 0);
        App.click(d._button1);
        assertTrue(d._panel0.getVisible());
        App.click(d._button9);
        assertFalse(d._panel0.getVisible());
        App.click(d._button6);
        App.back(d);
        assertFalse(d._panel0.getVisible());
        assertFalse(d.isFinishing());
        App.back(d);
        // Back first closes the open panel. Only a press with no panel open finishes the activity.
        assertTrue(d.isFinishing());
    }
}
