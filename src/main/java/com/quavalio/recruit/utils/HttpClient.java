/*
 * Sends the app's API calls and loads images, both through one shared instance. An API call goes
 * through createRequest, which adds the common parameters and picks a service method by tag. It
 * then goes through request, which runs it on an IO thread and hands the result or error to an
 * httpListener on the main thread. An image goes through imageDownloadObservable, which checks an
 * LRU memory cache, then a file in the cache directory, then the network; createScaleBitmap
 * shrinks and optionally rounds downloads before both caches store them. The Retrofit service, the
 * image OkHttpClient and the memory cache are each created on first use and then reused.
 */
package com.quavalio.recruit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.Log;
import android.util.LruCache;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.result.BaseResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    /**
     * Created by shareInstance on first use and kept for the rest of the process, so the service,
     * client and memory cache below are shared by every caller.
     */
    private static HttpClient httpClient = null;

    public static HttpClient shareInstance() {
        if (httpClient == null)
            httpClient = new HttpClient();
        return httpClient;
    }

    /**
     * Supplied by each caller of request: its Context feeds the service setup, the added
     * parameters and the error text, and onFail or onSuccess receives the outcome of the call.
     */
    public interface httpListener {
        Context getContext();

        void showLoading();

        void dismissLoading();

        /**
         * code is -2 or -1 for a transport error, with the localized query_failed text as msg, or
         * 2 when the server answered with a code other than Success, with the server's own msg.
         */
        void onFail(Config.ApiTag tag, int code, Object msg);

        void onSuccess(Config.ApiTag tag, Object result);
    }

    private httpService service = null;

    /**
     * Builds the Retrofit service once; the base URL is read from the Context of the first call,
     * so later calls with other Contexts keep that URL. Every request gets a JSON Content-Type
     * header and 30-second connect and read timeouts.
     */
    private httpService createApi(Context context) {
        if (service == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder().
                    connectTimeout(30, TimeUnit.SECONDS).
                    readTimeout(30, TimeUnit.SECONDS).
                    addInterceptor(chain -> {
                        Request original = chain.request();
                        Request request = original.newBuilder().
                                addHeader("Content-Type", "application/json").
                                build();
                        return chain.proceed(request);
                    });
            String baseUrl = Utils.getApiUrl(context);

            Retrofit retrofit = new Retrofit.Builder().
                    baseUrl(baseUrl).
                    client(client.build()).
                    addConverterFactory(GsonConverterFactory.create()).
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                    build();
            service = retrofit.create(httpService.class);
        }
        return service;
    }

    private OkHttpClient client = null;

    /**
     * Separate client used only for image downloads, with a 3-second connect timeout and 10-second
     * read and write timeouts; synchronized so concurrent first calls build a single client.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient().newBuilder().
                    connectTimeout(3, TimeUnit.SECONDS).
                    readTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    build();
        }
        return client;
    }

    /**
     * Turns a transport error into onFail: an UnknownHostException, where the host name could not
     * be resolved, gives -2 and anything else gives -1.
     */
    private void failed(Throwable e, httpListener listener, Config.ApiTag tag) {
        e.printStackTrace();
        Log.e("error", e.toString());
        listener.onFail(tag, e instanceof UnknownHostException ? -2 : -1, listener.getContext().getString(R.string.query_failed));
    }

    /**
     * Adds the shared parameters to parm in place, so the caller's map is changed, and returns the
     * service call for the tag without subscribing to it. The tag's name is the first argument of
     * every service method, and tags without their own case use the generic query.
     */
    private <T extends BaseResult> Observable<T> createRequest(Config.ApiTag tag, Map<String, Object> parm, httpListener listener) {
        Context context = listener.getContext();
        httpService api = createApi(context);
        parm.put("channelId", Utils.getChannelId(context));
        parm.put("appId", Utils.getAppKey(context));

        // Every tag except getUserMarkNew sends the stored device mark, and every tag except
        // regOrLogin sends the stored token.
        if (tag != Config.ApiTag.getUserMarkNew) {
            parm.put("mark", Utils.getString(context, "device"));
        }

        if (tag != Config.ApiTag.regOrLogin) {
            parm.put("token", Utils.getString(context, "token"));
        }
        // Several tags share a service method, e.g. getBusinessList and getHistoryBusinessList
        // both go to queryList; the cast to T is unchecked, so the caller's expected result type
        // has to match what that method returns.
        switch (tag) {
            case getBusinessList:
            case getHistoryBusinessList:
                return (Observable<T>) api.queryList(tag.toString(), parm);
            case getBusinessDetail:
            case getBusinessDetailNew:
                return (Observable<T>) api.queryDetail(tag.toString(), parm);
            case getSection:
                return (Observable<T>) api.querySection(tag.toString(), parm);
            case getCarousel:
                return (Observable<T>) api.queryCarousel(tag.toString(), parm);
            case getTags:
                return (Observable<T>) api.queryTag(tag.toString(), parm);
            case getArticle:
                return (Observable<T>) api.queryArticle(tag.toString(), parm);
            case regOrLogin:
                return (Observable<T>) api.queryReg(tag.toString(), parm);
            case getResume:
                return (Observable<T>) api.queryResume(tag.toString(), parm);
            case getCollectionEnrollCount:
                return (Observable<T>) api.queryCount(tag.toString(), parm);
            default:
                return (Observable<T>) api.query(tag.toString(), parm);
        }
    }

    /**
     * Sends only the common parameters and shows the loading indicator.
     */
    public void request(Config.ApiTag tag, httpListener listener) {
        request(tag, new HashMap<>(), listener, true);
    }

    public void request(Config.ApiTag tag, Map<String, Object> parm, httpListener listener) {
        request(tag, parm, listener, true);
    }

    /**
     * Subscribes as soon as the request is built, doing the network work on an IO thread and
     * calling the listener on the main thread; _showLoading only decides whether showLoading is
     * called before subscribing.
     */
    public <T extends BaseResult> void request(Config.ApiTag tag, Map<String, Object> parm, httpListener listener, boolean _showLoading) {
        Observable<T> observable = createRequest(tag, parm, listener);
        if (observable == null)
            return;

        if (_showLoading) {
            listener.showLoading();
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T result) {
                        // A response whose code is not exactly "Success" is reported as a failure
                        // with code 2 and the server's msg, even though the HTTP call itself
                        // worked.
                        if (!result.code.equals("Success")) {
                            listener.onFail(tag, 2, result.msg);
                            return;
                        }
                        listener.onSuccess(tag, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors, non-2xx HTTP responses and JSON parsing errors all
                        // arrive here and are reported with the generic message instead of any
                        // server text.
                        failed(e, listener, tag);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * Builds the memory cache once; both the limit and sizeOf are counted in kilobytes, e.g. a 256
     * MB heap gives 262144 KB and a limit of 21845 KB.
     */
    private synchronized LruCache<String, Bitmap> getCache() {
        if (mMemoryCache == null) {
            //获取当前可用内存
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            //缓存大小为当前进程可用容量的1/12
            int cacheSize = maxMemory / 12;
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                //复写sizeOf()方法
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Charges each bitmap its pixel bytes in KB, e.g. a 400x300 ARGB_8888 bitmap
                    // has 1600 row bytes, so 1600 * 300 / 1024 = 468 KB.
                    return value.getRowBytes() * value.getHeight() / 1024;
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    Log.v("tag", "hard cache is full , push to soft cache");
                }
            };
        }
        return mMemoryCache;
    }

    /**
     * Decodes the bytes and shrinks the picture only when it is larger than requested; -1 for one
     * side means that side follows the aspect ratio set by the other. Returns null if the bytes do
     * not decode.
     */
    final Bitmap createScaleBitmap(byte[] bytes, int reqWidth, int reqHeight, int borderRadius) {
        Bitmap src = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (src == null)
            return null;

        int width = src.getWidth();
        int height = src.getHeight();
        float ratio = 1f;
        // E.g. 800x600 with reqWidth 200 and reqHeight -1 gives ratio 4 and a 200x150 result; with
        // a 400x400 request the ratio is min(2, 1.5) = 1.5 and the output is exactly 400x400, so
        // both sides given means no aspect ratio is kept.
        if (reqHeight == -1 && reqWidth > 0)
            ratio = width / (float) reqWidth;
        else if (reqWidth == -1 && reqHeight > 0)
            ratio = height / (float) reqHeight;
        else if (reqHeight > 0 && reqWidth > 0)
            ratio = Math.min(width / (float) reqWidth, height / (float) reqHeight);
        // When the source is no larger than requested, or no positive size was given (e.g. 0x0
        // from a view not yet laid out, where ratio stays 1), the decoded bitmap is returned as
        // is, without rounded corners.
        if (ratio <= 1f)
            return src;

        int w = reqWidth == -1 ? (int) (width / ratio) : reqWidth;
        int h = reqHeight == -1 ? (int) (height / ratio) : reqHeight;

        // The last argument turns filtering off, so scaling samples the nearest pixels.
        Bitmap dst = Bitmap.createScaledBitmap(src, w, h, false);
        if (borderRadius > 0) {
            Bitmap scaled = dst;
            dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            //设置画布，使其可以用画笔绘制圆角
            Canvas mCanvas = new Canvas(dst);
            //创建画笔
            Paint paint = new Paint();
            // The shader samples the scaled picture onto a transparent bitmap.
            BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);

            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rect = new RectF(0, 0, dst.getWidth(),
                    dst.getHeight());
            // Only the rounded rectangle is painted; pixels outside the corners stay transparent.
            mCanvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
        }
        // The early returns above hand back src itself, so it is recycled only on this path, after
        // the scaled copy exists.
        src.recycle();
        return dst;
    }

    public void downloadImage(String _url, CacheImageView view) {
        downloadImage(_url, view, 0);
    }

    public void downloadImage(String _url, CacheImageView view, int borderRadius) {
        // Requests twice the view's current size; a view that has not been measured yet has zero
        // size and so gets the image at its decoded size.
        downloadImage(_url, view, view.getWidth() * 2, view.getHeight() * 2, borderRadius);
    }

    /**
     * Emits at most one bitmap for the URL at the given size and radius, then completes. The
     * network step calls back on OkHttp's own thread, not on the subscribeOn scheduler. A null
     * response body or an undecodable download completes without emitting.
     */
    public Observable<Bitmap> imageDownloadObservable(Context context, String _url, int width, int height, int borderRadius) {
        return Observable.create(emitter -> {
            String url = _url;
            LruCache<String, Bitmap> cache = getCache();
            // keep only the last embedded "http..." address
            if (_url.indexOf("http", 1) > 0) {
                // For an address that carries a second address, e.g. in a query parameter, the
                // split gives the pieces around each "http" and only the text after the last one
                // is kept, with "http" put back in front; an address with no later "http" is left
                // unchanged.
                String[] l = _url.split("http");
                if (l.length > 0)
                    url = "http" + l[l.length - 1];
            }
            String hashUrl = Utils.md5(url);

            // Width, height and radius are part of the key, so the same URL at another size or
            // radius is cached and stored as a separate entry.
            String cacheKey = hashUrl + "_" + width + "_" + height + "_" + borderRadius;

            Bitmap memBitmap = cache.get(cacheKey);
            if (memBitmap != null) {
                Log.v("downloadimage", "from memory cache");
                emitter.onNext(memBitmap);
                emitter.onComplete();
                return;
            }

            // The file cache shares the memory key, so a file hit returns the bitmap already
            // scaled and rounded when it was saved. The internal cache dir stands in while external
            // storage is unavailable.
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            // Files are always named .webp because downloads are saved compressed as WebP below.
            String path = cacheDir.getPath() + '/' + cacheKey + ".webp";
            File file = new File(path);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(path);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                // A file that does not decode is fetched again and overwritten.
                if (bitmap != null) {
                    cache.put(cacheKey, bitmap);
                    Log.v("downloadimage", "from file cache");
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                    return;
                }
            }

            String requestUrl = url;
            Request request = new Request.Builder().url(requestUrl).build();
            Log.v("downloadimage", "from network");
            // Asynchronous call; onFailure ends the stream with the IOException as an error.
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        byte[] bytes = Objects.requireNonNull(response.body()).bytes();
                        Bitmap bitmap = createScaleBitmap(bytes, width, height, borderRadius);
                        // The bitmap is written to disk before it is placed in memory and emitted,
                        // so a later call with the same key can load it from the file cache after
                        // memory eviction.
                        if (bitmap != null) {
                            FileOutputStream fos = new FileOutputStream(path);
                            // Lossy WebP at quality 80 below API level R, lossless WebP from R on.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                bitmap.compress(Bitmap.CompressFormat.WEBP, 80, fos);
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 80, fos);
                            }
                            fos.flush();
                            fos.close();
                            cache.put(cacheKey, bitmap);
                            emitter.onNext(bitmap);

                            Log.v("downloadimage", "from finished");
                        } else {
                            Log.e("downloadimage", requestUrl);
                            Log.e("downloadimage", "get failed");
                        }
                    }
                    // Reached for every response, so a missing body or a failed decode ends the
                    // stream with no item instead of an error.
                    emitter.onComplete();
                }
            });
        });
    }

    public void downloadImage(String _url, CacheImageView view, int width, int height, int borderRadius) {

        // The cache checks, file reading and decoding run on an IO thread, and the bitmap reaches
        // the view's receiveImage on the main thread; this observer has no loading listener, so an
        // error produces no callback to the view.
        imageDownloadObservable(view.getContext(), _url, width, height, borderRadius).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ImageObserver(view::receiveImage));
    }
}
