/*
 * Adapts an RxJava bitmap stream to simple callbacks: each emitted bitmap goes to an
 * OnImageDownloaderListener, and when the stream ends, by completion or by error, the optional
 * httpListener's loading indicator is dismissed.
 */
package com.quavalio.recruit.utils;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImageObserver implements Observer<Bitmap> {

    private final HttpClient.httpListener hListener;
    private final OnImageDownloaderListener listener;

    public interface OnImageDownloaderListener {
        void onSuccess(Bitmap bitmap);
    }

    public ImageObserver(OnImageDownloaderListener listener, HttpClient.httpListener hListener) {
        this.listener = listener;
        this.hListener = hListener;
    }

    /**
     * Without an httpListener, completion and errors cause no callback at all.
     */
    public ImageObserver(OnImageDownloaderListener listener) {
        this.listener = listener;
        this.hListener = null;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Bitmap value) {
        if (listener != null)
            listener.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        if (hListener != null)
            hListener.dismissLoading();
    }

    @Override
    public void onComplete() {
        if (hListener != null)
            hListener.dismissLoading();
    }
}
