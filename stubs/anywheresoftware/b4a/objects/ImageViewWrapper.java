// Stand-in for the runtime library (stubs/): an image view.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

/**
 * This has no Bitmap property, unlike B4A's ImageView.
 */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
