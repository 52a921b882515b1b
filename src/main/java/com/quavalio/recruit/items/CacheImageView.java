/*
 * Image view that loads a picture from a URL through the shared HttpClient and can clip it to
 * rounded corners. setImageUrl stores the corner radius and queues the download. receiveImage
 * takes a bitmap, builds the clip path from the view's current size when a radius is set, and
 * shows the image. onDraw applies that path before drawing.
 */
package com.quavalio.recruit.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

@SuppressLint("AppCompatCustomView")
public class CacheImageView extends AppCompatImageView {
    public CacheImageView(Context context) {
        super(context);
    }

    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Corner radius in pixels; when it is 0, no clip path is built.
     */
    float round = 0f;

    public void setImageUrl(String url, float round) {
        if (url == null){
            return;
        }
        // The radius arrives in dp and is stored after conversion by Utils.dip2px. A null url
        // returns before this, leaving the old radius.
        this.round = Utils.dip2px(getContext(), round);
        Log.v("downloadimage", "download start");
        Log.v("downloadimage", url);
        // Posting defers the download request to the view's message queue, so it runs on the UI
        // thread after the work already pending there.
        post(() -> HttpClient.shareInstance().downloadImage(url, CacheImageView.this));
    }

    public void receiveImage(Bitmap image) {
        Log.v("downloadimage", "download finish");
        if (this.round > 0) {
            // 修剪成圆角
            buildPath(this.round);
        }
        setImageBitmap(image);
    }

    private Path clipPath;
    private void buildPath(float round) {
        clipPath = new Path();
        int width = getWidth();
        int height = getHeight();
        // A rect from 0,0 to the current width and height, with both corner radii equal to round,
        // gives four evenly rounded corners.
        RectF rect = new RectF(0, 0, width,height);
        clipPath.addRoundRect(rect, round, round, Path.Direction.CW);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping the canvas before super.onDraw keeps everything the image view draws inside the
        // rounded rect.
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
