// Stand-in for HtmlText (not served by any registry here): android.text.Html into a TextView, with
// each <img> drawn from what the HtmlImageLoader brings, the text laid out again as each one lands.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void into(TextView textView) {
        Html.ImageGetter getter = imageLoader == null ? null : url -> {
            ImageHolder holder = new ImageHolder();
            holder.set(imageLoader.getDefaultDrawable());
            imageLoader.loadImage(url, bitmap -> {
                holder.set(bitmap == null ? imageLoader.getErrorDrawable() : scaled(textView, bitmap));
                textView.setText(textView.getText());
            });
            return holder;
        };
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null));
    }

    private Drawable scaled(TextView textView, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxWidth = imageLoader.getMaxWidth();
        if (maxWidth > 0 && (imageLoader.fitWidth() || width > maxWidth)) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** Takes the place of an image in the text until, and after, the loader brings it. */
    private static class ImageHolder extends Drawable {
        private Drawable drawable;

        void set(Drawable drawable) {
            this.drawable = drawable;
            if (drawable == null) {
                return;
            }
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            setBounds(drawable.getBounds());
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
