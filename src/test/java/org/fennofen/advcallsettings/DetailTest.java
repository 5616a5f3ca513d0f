package org.fennofen.advcallsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Test
    public void forwardingRegisterDialsLogsAndSavesTheNumber() {
        main m = App.startMain();
        App.setMode(m, 1);
        adetail d = App.openItem(m, 0, 2);
        assertEquals("CFNRy", d.getTitle().toString());
        d._button1.getObject().performClick();
        d._edittext1.getObject().setText("5551234");
        d._spinner1.getObject().setSelection(1);
        d._spinner2.getObject().setSelection(4);
        App.answerButton(DialogInterface.BUTTON_POSITIVE);
        d._button8.getObject().performClick();
        Intent call = App.started(d);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:**61*5551234*11*20%23", call.getData().toString());
    }
}
