/*
 * Static helpers shared across the app; the class is never instantiated. One preferences file,
 * named from the package name plus "_recruit", backs every save, get and remove helper, and the
 * string key constants name entries in it. Lazily filled static fields cache the OkHttp client,
 * the Picasso loader built on that client, the API URL, the app key, the screen width and the
 * channel id. The channel id comes from an integer resource or from the signing certificate's
 * issuer OU, and is mirrored into preferences. Other helpers cover date text, unit conversion,
 * money formatting, reflective map-to-object copying, starting activities by a class name held in
 * a string resource, saving bitmaps to the gallery, HTML text rendering and MD5 hex strings.
 */
package com.quavalio.recruit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseActivity;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;

import okhttp3.OkHttpClient;

public class Utils {
    /** 是否为调试状态 */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // True when the manifest marks the app debuggable; any exception while reading the
            // application info yields false instead of propagating.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static final String deviceKey = "device";

    public static final String tokenKey = "token";

    public static final String telKey = "phone";

    public static final String carouselKey = "Carousel";

    public static final String sectionKey = "Section";

    public static final String firstRunKey = "first";

    public static final String firstLoginKey = "firstLogin";

    public static final String imKey = "im";

    /**
     * Holds the same string as imKey, so the channel id and anything saved under imKey share one
     * preferences entry.
     */
    public static final String channelKey = imKey;

    public static final String countDownKey = "countDown";

    public static int PageSize = 10;

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        // Built on the first call and reused afterwards, so every request made through getClient
        // shares the 3 s connect and 5 s read/write limits.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static Picasso picasso;

    /**
     * Builds one shared Picasso instance on top of the shared OkHttp client, so the 3 s connect
     * and 5 s read/write timeouts also apply to image downloads.
     */
    public static Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(getClient()))
                    .build();
        }
        return picasso;
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        showImage(context, url, imageView, R.drawable.ic_baseline_image_24);
    }

    public static void showImage(Context context, String url, ImageView imageView, int placeholder) {
        Picasso picasso = getPicasso(context);
        // fit() waits until the ImageView is measured and scales the image to its bounds; the same
        // drawable serves as placeholder while loading and as the image shown on failure.
        picasso.load(url).fit()
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Removes the entry from the preferences file that saveString and the other helpers write to.
     */
    public static void removeStorage(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    private static final String key = "recruit";

    /**
     * Reads the static field key, not a parameter; in the save and get helpers the parameter named
     * key shadows this field and is the entry name. For package com.quavalio.recruit the file is
     * com.quavalio.recruit_recruit.
     */
    private static String getKey(Context context) {
        return context.getPackageName() + "_" + key;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getString straight after sees the new value.
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveSet(Context context, String key, Set<String> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * Gson turns the value into a JSON string stored under key; getArrayList reads such JSON back
     * as a typed list.
     */
    public static <T> void setObject(Context context, String key, T value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String str = gson.toJson(value);
        editor.putString(key, str);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        // A missing key yields an empty string, not null.
        return sharedPreferences.getString(key, "");
    }

    public static Integer getInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        // A missing key yields 0, the same as a stored 0.
        return sharedPreferences.getInt(key, 0);
    }

    public static Set<String> getList(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        // A missing key yields a new empty set.
        return sharedPreferences.getStringSet(key, new HashSet<>());
    }

    /**
     * Returns null when nothing is stored. The element class is passed in, since T alone is erased
     * and Gson would give its generic maps instead of T.
     */
    public static <T> ArrayList<T> getArrayList(Context context, String key, Class<T> clazz) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getKey(context), Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(key, "");
        // A missing key reads as "", so the method returns null rather than an empty list.
        if (data.length() > 0) {
            Gson gson = new Gson();
            return gson.fromJson(data, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        }
        return null;
    }

    /**
     * Shared by strToTime and beforeTime; input must look like "25/12/2021 08:30:00", day first.
     */
    private final static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.CHINA);

    /**
     * Trims a date-time string to hours and minutes: "25/12/2021 08:30:00" gives "08:30". Without
     * exactly one space the input comes back unchanged; with one space but no two colons only the
     * time part comes back, so "25/12/2021 08:30" gives "08:30".
     */
    public static String getTime(String str) {
        String[] arr = str.split(" ");
        if (arr.length == 2) {
            str = arr[1];
            arr = str.split(":");
            if (arr.length == 3) {
                str = String.format("%s:%s", arr[0], arr[1]);
            }
        }
        return str;
    }

    /**
     * Returns null when the text does not match the shared pattern, after printing the stack
     * trace.
     */
    public static Date strToTime(String dateStr) {
        try {
            return simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an elapsed-time label from the parsed time to now, with hour and minute as the unit
     * words placed after each number. A parse failure returns "".
     */
    public static String beforeTime(String time, String hour, String minute) {
        try {
            Date date = simpleDateFormat.parse(time);
            if (date == null) {
                return "";
            }
            // 当前时间减时间
            long diff = new Date().getTime() - date.getTime();
            // Integer division truncates: 119,999 ms is 1 minute, and a time 125 minutes ago gives
            // diffHour 2 and remainder 5, so "2 h 5 m" for units "h" and "m". A time in the future
            // gives negative numbers.
            long diffMinute = diff / (60 * 1000);
            long diffHour = diffMinute / 60;
            String str = String.valueOf(diffMinute % 60);
            // Under one hour only the minutes are shown, e.g. "42 m".
            if (diffHour == 0) {
                return String.format("%s %s", str, minute);
            } else {
                return String.format(Locale.CHINA, "%d %s %s %s", diffHour, hour, str, minute);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 7 dp at
        // density 1.5 is 10.5, plus 0.5 is 11.0, giving 11.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 11 px at density 1.5 is 7.33, plus 0.5 is
        // 7.83, giving 7.
        return (int) (pxValue / scale + 0.5f);
    }

    public static String formatMoney(float money, String unit) {
        // Always two decimals with a space after the unit: 12.5 with "USD" gives "USD 12.50".
        return String.format(Locale.CHINA, "%s %.2f", unit, money);
    }

    public static String formatPrintMoney(float money, String unit) {
        // Same as formatMoney but with no space: "USD12.50".
        return String.format(Locale.CHINA, "%s%.2f", unit, money);
    }

    /**
     * Copies each map value into the field of the model's own class with the same name; superclass
     * fields are not visited. A field that cannot be accessed is skipped after its stack trace is
     * printed, while a value of the wrong type throws IllegalArgumentException to the caller.
     */
    public static <T> T  map2Model(Map<String, Object> map, T model) {
        Field[] fields = model.getClass().getDeclaredFields();
        for (Field f : fields) {
            String key = f.getName();
            if (map.containsKey(key)) {
                try {
                    f.set(model, map.get(key));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return model;
    }

    /**
     * Finds the name of the process running this code by matching its pid against the running
     * processes; returns "" if no entry matches.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * Sets the channel id once per run. A nonzero integer resource wins outright; otherwise the
     * first signer certificate's issuer name is searched for OU components.
     */
    public static void buildChannelId(Context context) {
        int channelInt = context.getResources().getInteger(R.integer.channelId);
        if (channelInt != 0) {
            setChannelId(context, String.valueOf(channelInt));
            return;
        }
        String pName = getAppProcessName(context);
        Signature[] signatures = getSignatures(context, pName);
        // Without a signature or a parsable certificate nothing is stored, and getChannelId falls
        // back to preferences or to "1".
        if (signatures == null || signatures.length <= 0) {
            return;
        }
        X509Certificate cert = getCert(signatures[0].toByteArray());
        if (cert == null) {
            return;
        }
        String key = "OU=";
        String channelId = cert.getIssuerDN().toString();
        String[] arr = channelId.split(",");
        // The loop does not stop at the first match, so when the issuer name has several OU
        // components each is stored in turn and the last one wins.
        for(String str : arr) {
            str = str.trim();
            if (!str.startsWith(key)) {
                continue;
            }
             channelId = str.replace(key, "");
            // An underscore after the first character keeps only the text after the last
            // underscore, so "OU=store_12" gives "12"; a leading underscore, as in "_12", leaves
            // the value whole.
            if (channelId.indexOf("_") > 0) {
                arr = channelId.split("_");
                channelId = arr[arr.length - 1];
            }
            setChannelId(context, channelId);
        }
    }

    /**
     * Returns the signer certificates of the named package, or null on any exception, including an
     * unknown package name.
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            int flag = PackageManager.GET_SIGNATURES;
            // From API 28 the signers come from signingInfo; older releases read the signatures
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                flag = PackageManager.GET_SIGNING_CERTIFICATES;
                packageInfo = context.getPackageManager().getPackageInfo(packageName, flag);
                // API 28 起通过 signingInfo 获取签名数组
                SigningInfo signingInfo = packageInfo.signingInfo;
                return signingInfo.getApkContentsSigners();
            }

            packageInfo = context.getPackageManager().getPackageInfo(packageName, flag);
            return packageInfo.signatures;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses raw signature bytes as one X.509 certificate; returns null if they do not parse.
     */
    public static X509Certificate getCert(byte[] sign) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream cert = new ByteArrayInputStream(sign);
            return (X509Certificate) cf.generateCertificate(cert);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as jumpActivity but started for a result through the activity; nothing happens if the
     * class name does not resolve.
     */
    public static void jumpActivityForResult(BaseActivity context, int resId, Map<String, String> params, int requestCode) {
        Intent intent = buildIntent(context, resId);
        if (intent == null) {
            return;
        }
        // Every value is added as a String extra under its map key.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                intent.putExtra(key, value);
            }
        }
        context.startActivityForResult(intent, requestCode);
    }

    public static void jumpActivity(Context context, int resId) {
        jumpActivity(context, resId, null);
    }

    public static void jumpActivity(Context context, int resId, Map<String, String> params) {
        Intent intent = buildIntent(context, resId);
        if (intent == null) {
            return;
        }
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                intent.putExtra(key, value);
            }
        }
        context.startActivity(intent);
    }

    /**
     * The resource holds a fully qualified class name. An unknown class returns null, which both
     * jump helpers treat as a silent no-op; a missing resource still throws.
     */
    public static Intent buildIntent(Context context, int resId) {
        Intent intent = null;
        try {
            String classPath = context.getString(resId);
            Class<?> cls = Class.forName(classPath);
            intent = new Intent(context, cls);
        } catch (ClassNotFoundException e) {
        }
        return intent;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into the app's external pictures directory, then
     * copies it into MediaStore and broadcasts a media scan for the file.
     */
    public static void saveImage(Context context, Bitmap bitmap, String fileName) {
        File file;
        FileOutputStream outputStream;
        File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // ".jpg" is appended to the given name, and an existing file of that name is overwritten.
        file = new File(picturesDir, fileName + ".jpg");
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            try {
                // A failed MediaStore insert is only logged; the scan broadcast below is still
                // sent.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            System.out.println("发送广播通知系统图库刷新数据");
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Zero means not yet read.
     */
    private static int screenWidth = 0;

    /**
     * Reads the width once and caches it for the rest of the process, so later changes such as
     * rotation are not picked up.
     */
    private static int getScreenWidth(BaseActivity context) {
        if (screenWidth != 0) {
            return screenWidth;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        return screenWidth;
    }

    /**
     * Renders content as HTML into the TextView, loading inline images no wider than the screen
     * width minus 32 dp.
     */
    public static void setContentText(final BaseActivity context, TextView contentTextView, String content) {
        int screenWidth = getScreenWidth(context);
        int padding = Utils.dip2px(context, 32f);
        // For a 1080 px wide screen at density 3, the padding is 96 px and images are capped at
        // 984 px.
        final int width = screenWidth - padding;

        // Newlines become <br/> so line breaks in plain text survive the HTML rendering.
        HtmlText.from(content.replace("\n", "<br/>"))
                .setImageLoader(new HtmlImageLoader() {

                    @Override
                    public Drawable getDefaultDrawable() {
                        return null;
                    }

                    @Override
                    public int getMaxWidth() {
                        return width;
                    }

                    @Override
                    public void loadImage(String url, final Callback callback) {
                        Observable<Bitmap> observable = HttpClient.shareInstance()
                                .imageDownloadObservable(context, url, width, -1, 0);

                        context.showLoading();
                        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageObserver(callback::onLoadComplete, context));
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return ContextCompat.getDrawable(context, R.drawable.ic_baseline_image_not_supported_24);
                    }

                    @Override
                    public boolean fitWidth() {
                        return true;
                    }
                })
                .into(contentTextView);
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex digits; a missing algorithm becomes a
     * RuntimeException. The string is turned into bytes with the platform default charset.
     */
    public static String stringToMD5(String str) {
        //byte[]数组，存储摘要
        byte[] digest;

        try {
            //获取MD5的MessageDigest对象
            MessageDigest md5 = MessageDigest.getInstance("md5");

            //调用MD5的digest()方法，产生摘要，存储在digest中
            digest = md5.digest(str.getBytes());
            //128 bit = 16 字节 -> 转换为16进制 = 32位
            BigInteger result = new BigInteger(1, digest);
            StringBuilder md5Str = new StringBuilder(result.toString(16));
            // BigInteger.toString drops leading zeros, so a digest whose first byte is 0x0a yields
            // 31 digits and one "0" is prepended to restore 32.
            int size = 32 - md5Str.length();
            for (int i = 0; i < size; i++) {
                md5Str.insert(0, "0");
            }
            return md5Str.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
    }

    /**
     * Returns the same digest as stringToMD5 in uppercase hex, two digits per byte, or "" if MD5
     * is unavailable.
     */
    public static String md5(String message) {
        String md5str = "";
        try {
            //1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            //2 将消息变成byte数组
            byte[] input = message.getBytes();

            //3 计算后获得字节数组,这就是那128位了
            byte[] buff = md.digest(input);

            //4 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            StringBuilder builder = new StringBuilder(buff.length * 2);
            for (byte b : buff) {
                builder.append(String.format("%02X", b & 0xff));
            }
            md5str = builder.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5str;
    }

    /**
     * Cached per process. An empty value or "-1" marks a field that has not been filled.
     */
    private static String apiUrl = "";
    private static String appKey = "";
    private static String channelId = "-1";

    /**
     * Reads the string resource on first use and caches it; an empty resource is read again on
     * every call.
     */
    public static String getApiUrl(Context context) {
        if (!TextUtils.isEmpty(apiUrl)) {
            return apiUrl;
        }
        apiUrl = context.getString(R.string.app_url);
        return apiUrl;
    }

    public static String getAppKey(Context context) {
        if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        appKey = context.getString(R.string.app_key);
        return appKey;
    }

    /**
     * Updates preferences and the in-memory cache together, so getChannelId returns the new value
     * without reading preferences.
     */
    public static void setChannelId(Context context, String chId) {
        saveString(context, channelKey, chId);
        channelId = chId;
    }

    /**
     * Treats "", "-1" and "0" as unset: the cache is refilled from preferences, and if that is
     * also unset the result is "1". The "1" is cached but not saved.
     */
    public static String getChannelId(Context context) {
        if (TextUtils.isEmpty(channelId) || channelId.equals("-1") || channelId.equals("0")) {
            channelId = getString(context, channelKey);
            if (TextUtils.isEmpty(channelId) || channelId.equals("-1") || channelId.equals("0")) {
                channelId = "1";
            }
        }
        // 渠道ID
        return channelId;
    }

}
