// Stand-in for HtmlText (not served by any registry here): the image source the app hands HtmlText.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {

    void loadImage(String url, Callback callback);

    /** Shown while the image loads; null shows nothing. */
    Drawable getDefaultDrawable();

    /** Shown when the loader hands back no bitmap. */
    Drawable getErrorDrawable();

    int getMaxWidth();

    /** True scales every image to getMaxWidth(); false only shrinks wider ones. */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);
    }
}
