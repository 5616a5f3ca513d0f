/*
 * Runs the app under Robolectric for the tests. Every action that can post work ends in idle(), so
 * delayed callbacks have run before a test reads the screen. Dialogs are answered by Runnables
 * posted with answer() before the action that opens them. answerButton also copies the dialog's
 * message into shown, and openItem chains a list click to starting the adetail intent that main
 * sent.
 */
package org.fennofen.advcallsettings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Does the user's and the host's part: starts activities, clicks, answers dialogs. */
class App {
    static void idle() {
        // The time is virtual: Robolectric runs every task due within the next 100 ms at once,
        // including the 5 ms layout polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T a = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return a;
    }

    static main startMain() {
        return start(main.class, null);
    }

    /** The activity that the last action started. */
    static Intent started(Activity from) {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // or null once none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    static void clickMenu(main m, String title) {
        RoboMenu menu = new RoboMenu(m);
        // Every item whose title matches exactly is clicked. A misspelt title clicks nothing and
        // raises no error here.
        m.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title))
                ((RoboMenuItem) item).click();
        }
        idle();
    }

    /** Posts the user's answer; it is taken when the next dialog waits for one. */
    static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the last dialog answered by answerButton. */
    static String shown;

    static void answerButton(int which) {
        answer(() -> {
            // The message is read before the click, because the click dismisses the dialog.
            shown = String.valueOf(shadowOf(dialog()).getMessage());
            dialog().getButton(which).performClick();
        });
    }

    static void answerYes() {
        answerButton(AlertDialog.BUTTON_POSITIVE);
    }

    static void click(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
        view.getObject().performClick();
    }

    static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The history that adetail writes. */
    static String log() throws Exception {
        return anywheresoftware.b4a.objects.streams.File.ReadString(
                anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal(), adetail._logfilename);
    }

    static void answerItem(int index) {
        answer(() -> dialog().getListView().performItemClick(null, index, index));
    }

    /** Chooses the operation mode in the menu's dialog. */
    static void setMode(main m, int mode) {
        answerItem(mode);
        clickMenu(m, "Operation");
    }

    static adetail openItem(main m, int tab, int position) {
        m._tabhost1.getObject().setCurrentTab(tab);
        // Tabs 0 to 4 map to listview1 to listview5; any other index throws
        // ArrayIndexOutOfBoundsException.
        ListView list = new ListView[] {m._listview1.getObject(), m._listview2.getObject(), m._listview3.getObject(),
                m._listview4.getObject(), m._listview5.getObject()}[tab];
        list.performItemClick(null, position, position);
        // If the list click started no activity, the intent passed on is null.
        return start(adetail.class, started(m));
    }
}
