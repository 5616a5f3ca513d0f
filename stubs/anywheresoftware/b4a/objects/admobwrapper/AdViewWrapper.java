// Stand-in for an ad service's banner (stubs/): a plain grey view where the banner stands. It loads no ads.
package anywheresoftware.b4a.objects.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

    /**
     * The event name, ad unit id and size are ignored, so no ad events are ever raised, unlike the
     * ad library.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        View banner = new View(ba.activity);
        banner.setBackgroundColor(Color.DKGRAY);
        setObject(banner);
    }

    public void LoadAd() {
    }

    public void Pause() {
    }

    public void Resume() {
    }
}
