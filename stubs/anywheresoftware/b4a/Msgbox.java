// Stand-in for the runtime library (stubs/): the modal dialogs. A dialog is shown and a nested message
// loop runs until it closes, so that the answer returns to the line that opened it.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog open;
    private static Method next;
    private static Field head;

    /** Closes the dialog that waits for an answer (its activity is leaving): it answers CANCEL. */
    public static void dismiss(boolean closeAll) {
        if (open != null) {
            isDismissing = true;
            open.dismiss();
        }
    }

    /**
     * Shows the dialog with the given list items and buttons (blank: no such button) and runs the
     * message loop until it closes. Returns the item chosen, or the button (back is CANCEL).
     */
    public static int showAndWait(AlertDialog.Builder builder, CharSequence[] items, int checkedItem,
                                  String positive, String cancel, String negative) throws Exception {
        final int[] answer = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        DialogInterface.OnClickListener chosen = (dialog, which) -> {
            answer[0] = which;
            dialog.dismiss();
        };
        if (items != null)
            builder.setSingleChoiceItems(items, checkedItem, chosen);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, chosen);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, chosen);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, chosen);
        builder.setOnDismissListener(dialog -> closed[0] = true);
        AlertDialog outer = open;
        open = builder.show();
        try {
            while (!closed[0])
                runNext();
        } finally {
            open = outer;
        }
        return answer[0];
    }

    /** Takes the next message of this thread's queue, waiting for one, and handles it. */
    private static void runNext() throws Exception {
        if (next == null) {
            next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
        }
        Message m = (Message) next.invoke(Looper.myQueue());
        if (m != null)
            m.getTarget().dispatchMessage(m);
    }

    /** Handles the messages that are due now, without waiting; stops at a layout barrier. */
    public static void runPending() throws Exception {
        if (head == null) {
            head = MessageQueue.class.getDeclaredField("mMessages");
            head.setAccessible(true);
        }
        MessageQueue queue = Looper.myQueue();
        for (Message m = (Message) head.get(queue); m != null && m.getTarget() != null
                && m.getWhen() <= SystemClock.uptimeMillis(); m = (Message) head.get(queue))
            runNext();
    }
}
