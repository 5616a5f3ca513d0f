// Stand-in for the runtime library (stubs/): the app has no starter service, so an activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: there is no starter service to wait for, the caller runs its layout waiter itself. */
        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromActivity) {
            return true;
        }
    }
}
