// Stand-in for the runtime library (stubs/): the keywords the generated code calls (Common.*).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.activity.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getLayoutParams().width * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getLayoutParams().height * percent / 100);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
            return new BitmapWrapper(BitmapFactory.decodeStream(in));
        }
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        for (Object o : array)
            list.Add(o);
        return list;
    }

    /** Starts an activity given by its class, or the given intent. */
    public static void StartActivity(BA ba, Object activity) {
        ba.activity.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.activity, (Class<?>) activity));
    }

    public static void Msgbox(String message, String title, BA ba) throws Exception {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
                              android.graphics.Bitmap icon, BA ba) throws Exception {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
        return Msgbox.showAndWait(b, null, -1, positive, cancel, negative);
    }

    /** Lets the user pick one of the items; returns its index, or DialogResponse.CANCEL. */
    public static int InputList(List items, String title, int checkedItem, BA ba) throws Exception {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        return Msgbox.showAndWait(new AlertDialog.Builder(ba.activity).setTitle(title), texts, checkedItem, "", "", "");
    }

    /** Runs what is pending and lays the current activity out, so that views report their new sizes. */
    public static void DoEvents() throws Exception {
        Msgbox.runPending();
        // Besides running the messages that are due, this stub measures and lays out the last
        // activity's whole window at its current size, so sizes read right after a change reflect
        // it. B4A's DoEvents processes waiting messages and does not force a layout.
        Activity activity = BA.lastActivity();
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }
}
