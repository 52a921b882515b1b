/*
 * Runs the launch screen. On a first launch it shows a consent dialog; once consent is stored, it
 * collects device identifiers, posts them to the server and opens the next screen chosen from the
 * reply. initView reads the saved "first" flag to choose between showPrivateDialog and initMark.
 * initMark starts the OAID lookup, whose callback regDevice fills the oaid field, and reads the
 * IMEI or asks for phone-state permission; either path reaches getMarker after three seconds.
 * onSuccess handles the identifier reply and also the article replies opened from the dialog's
 * links, using clickType to title the article.
 */
package com.quavalio.recruit.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivitySplashBinding;
import com.quavalio.recruit.databinding.LayoutPrivateBinding;
import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.result.QueryResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.OAIDHelper;
import com.quavalio.recruit.utils.Utils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    ActivitySplashBinding binding;
    /**
     * imei stays empty unless getImei or the permission callback fills it, and oaid stays empty
     * until regDevice runs, so the request may send empty strings.
     */
    String imei = "";
    String oaid = "";
    String idfa = "";

    @Override
    protected void initView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.getChannelId(this);

        // The value is "1" only after the user accepted the dialog; equals is called on the
        // result, so it must not be null.
        String isFirst = Utils.getString(this, "first");
        if(isFirst.equals("1")){
            initMark();
        } else {
            showPrivateDialog();
        }
    }

    @Override
    protected void initStatusBar() {
        BarConfig barConfig = BarConfig.Companion.newInstance().fitWindow(false);
        UltimateBarX.with(this).config(barConfig).applyStatusBar();
    }

    private void initMark(){
        // 获取oaid
        new OAIDHelper(this::regDevice).getDeviceIds(this);

        // getImei returns false only when it has just requested permission;
        // onRequestPermissionsResult then schedules getMarker instead, so exactly one of the two
        // paths schedules it.
        boolean result = getImei();
        if(result){
            uiHandler.postDelayed(this::getMarker, 3000);
        }
    }

    /**
     * Set on the first run of getMarker and never reset, so the identifier request goes out at
     * most once per activity even if getMarker is scheduled again.
     */
    boolean isSubmit = false;

    private void getMarker(){
        if(isSubmit){
            return;
        }
        isSubmit = true;
        // oaid and imei are read when this posted block runs, not when getMarker was scheduled.
        uiHandler.post(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("androidid", getAndroidId());
            params.put("oaid", oaid);
            params.put("imei", imei);
            HttpClient.shareInstance().request(Config.ApiTag.getUserMarkNew, params, this, true);
        });
    }

    private void regDevice(String oaid){
        this.oaid = oaid;
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object obj) {
        // The loading indicator is dismissed for every tag, before either branch is checked.
        dismissLoading();
        int resClass = 0;
        if(tag == Config.ApiTag.getUserMarkNew){
            if(obj instanceof QueryResult){
                // The reply is read as "deviceId" or "deviceId,flag": for "abc,1" the id is "abc"
                // and im becomes "1"; for "abc,0" or "abc" im stays "0". A comma at index 0 does
                // not count, so ",1" is stored whole as the id.
                String device = String.valueOf(((QueryResult) obj).data);
                String deviceId = "";
                String im = "0";
                if(device.indexOf(",") >  0){
                    String[] devices = device.split(",");
                    deviceId = devices[0];
                    if(devices[1].equals("1")){
                        im = "1";
                    }
                }
                else{
                    deviceId = device;
                }
                Utils.saveString(this, "device", deviceId);
                Utils.saveString(this, "im", im);

                // The web view screen opens only when im is "0" and the use_webView integer
                // resource is 1; every other case opens the main screen.
                if(im.equals("0") && getResources().getInteger(R.integer.use_webView) == 1){
                    resClass = R.string.activity_webView;
                }
                else {
                    resClass = R.string.activity_main;
                }

                Utils.jumpActivity(this, resClass);
                finish();
            }
        }

        if (tag == Config.ApiTag.getArticle) {
            if (!(obj instanceof ArticleResult)) {
                return;
            }
            ArticleResult result = (ArticleResult) obj;
            if (result.data == null) return;
            HashMap<String, String> params = new HashMap<>();
            int titleId = 0;
            // clickType holds the link tapped last: 3 gives the user-agreement title, 4 the
            // privacy-policy title, and any other value leaves titleId 0, so the title is an empty
            // string.
            switch (clickType) {
                case 3:
                    titleId = R.string.user_agreement;
                    break;
                case 4:
                    titleId = R.string.privacy_policy;
                    break;
            }

            params.put("title", titleId != 0 ? getString(titleId) : "");
            params.put("content", result.data.content);
            Utils.jumpActivity(this, R.string.activity_article, params);
        }
    }

    /**
     * Returns the ANDROID_ID setting, or an empty string if reading it throws.
     */
    private String getAndroidId() {
        String androidID = "";
        try {
            androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidID;
    }

    /**
     * The IMEI is read only below Android Q and when the channel id is 900 or less; otherwise this
     * returns true with imei empty. The channel id must be numeric, since parseInt throws
     * otherwise. Without permission it sends request code 1 and returns false.
     */
    private boolean getImei(){
        int id = Integer.parseInt(Utils.getChannelId(this));
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && id <= 900) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                return false;
            } else {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The IMEI is read only for code 1 with the first result granted, but getMarker is
        // scheduled in every case, so a denial still sends the request with imei empty.
        if(requestCode == 1){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    imei = tm.getImei();
                }
                else {
                    imei = tm.getDeviceId();
                }
            }
        }
        uiHandler.postDelayed(this::getMarker, 3000);
    }

    /**
     * Builds a non-cancelable 280 dp dialog. Cancel finishes the activity, and OK proceeds only
     * when the checkbox is ticked.
     */
    private void showPrivateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();
        LayoutPrivateBinding binding = LayoutPrivateBinding.inflate(getLayoutInflater());
        alertDialog.setView(binding.getRoot());

        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_private_dialog_bg);
        alertDialog.getWindow().setLayout(Utils.dip2px(this, 280), WindowManager.LayoutParams.WRAP_CONTENT);

        SpannableStringBuilder styledText = new SpannableStringBuilder(binding.txtContext.getText());
        String plainText = binding.txtContext.getText().toString();
        // Each bracketed title is six characters including its brackets, so the span ends at index
        // + 6.
        int agreementIndex = plainText.indexOf("《用户协议》");
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89C3C")), agreementIndex, agreementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextClick(3), agreementIndex, agreementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int policyIndex = plainText.indexOf("《隐私政策》");
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#C89C3C")), policyIndex, policyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextClick(4), policyIndex, policyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the ClickableSpan would never reach
        // TextClick.onClick.
        binding.txtContext.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtContext.setText(styledText);
        binding.btCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
            finish();
        });

        binding.btOk.setOnClickListener(view -> {
            if(!binding.cbCheck.isChecked()){
                return;
            }
            alertDialog.dismiss();
            // Storing "1" makes later launches skip the dialog and go straight to initMark.
            Utils.saveString(this, "first", "1");
            initMark();
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Forwards a tap to termClick with its fixed type, 3 or 4. updateDrawState sets only the color
     * and does not call super, so the default underline is not drawn.
     */
    protected class TextClick extends ClickableSpan {
        int index = 0;
        protected TextClick(int i) {
            index = i;
        }

        @Override
        public void onClick(@NonNull View view) {
            termClick(index);
        }
        @Override
        public void updateDrawState (TextPaint ds){
            ds.setColor(Color.parseColor("#C89C3C"));
        }
    }

    private void termClick(int index){
        // Stored before the request is sent, because onSuccess reads clickType to pick the title
        // when the reply arrives.
        clickType = index;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", index);
        HttpClient.shareInstance().request(Config.ApiTag.getArticle, params, this);
    }

    int clickType = 0;
}
