/*
 * Shows one job posting. A model parsed from the "detail" intent extra is drawn at once, then
 * replaced by the server's detail response and drawn again. The model field is the state every
 * click handler reads, so handlers expect it to be non-null once the screen stays open. Contacting
 * the poster needs a stored token. Without one, a login screen opens for request code 1, and on
 * return the contact text is refreshed and the contact flow runs. Each contact action copies or
 * shows the contact, reports an event, and two seconds later may open a dialer or another app.
 */
package com.quavalio.recruit.activity;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityDetailBinding;
import com.quavalio.recruit.databinding.ItemBarcodeBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.result.DetailResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.ImageObserver;
import com.quavalio.recruit.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailActivity extends BaseActivity {
    protected ActivityDetailBinding binding;
    ItemBarcodeBinding layoutBinding;
    /**
     * Null until checkExtra parses the extra. After a successful detail request it holds the
     * server's model, not the one passed in.
     */
    protected DetailModel model = null;
    String detail = "";
    /**
     * Tag views in creation order, so index i matches the model's i-th tag both in bindDetail and
     * in each view's click handler.
     */
    ArrayList<TextView> tagViewList = new ArrayList<>();
    /**
     * Set to 1 when a collect request is sent and to 2 by pushEvent. Collect responses update the
     * model only while it is still 1.
     */
    protected int pushType = 0;

    @Override
    protected void initView() {
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindClick();
        binding.layoutTitle.textTitle.setText(R.string.job_detail);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> finish());
        // Tag views are created before the first bindDetail, so the passed-in model's tags show at
        // once. Without a "detail" extra there is no busId to request, so the screen closes; the
        // tag click handlers read model only when tapped.
        bindJobTags();
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("busId", model.busId);
            HttpClient.shareInstance().request(Config.ApiTag.getBusinessDetailNew, map, this);
            bindDetail();
        } else {
            finish();
        }
        binding.textContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void bindJobTags() {
        // Creates tag_num hidden views once. bindDetail later fills and reveals as many of them as
        // the model has tags.
        for (int i = 0; i < getResources().getInteger(R.integer.tag_num); i++) {
            TextView tagView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(Utils.dip2px(this, 8));
            tagView.setLayoutParams(layoutParams);
            tagView.setVisibility(View.GONE);
            int padding = Utils.dip2px(this, 3);
            tagView.setPadding(padding, padding, padding, padding);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int finalI = i;
            tagView.setOnClickListener(v -> {
                // The size check keeps the index in range, because the model can be replaced after
                // these views are made.
                if (model.getTag().size() > finalI) {
                    tagClick(model.getTag().get(finalI).tid, model.getTag().get(finalI).name);
                }
            });
            tagView.setBackgroundResource(R.drawable.shape_tag_bg);
            tagView.setTextColor(ContextCompat.getColor(this, R.color.tag_bg));
            tagView.setGravity(Gravity.CENTER);
            tagView.setMinWidth(Utils.dip2px(this, 40));
            binding.layoutJobTitle.layoutTag.addView(tagView);
            tagViewList.add(tagView);
        }
    }

    protected void bindClick() {
        binding.layoutContact.btContact.setOnClickListener(v -> contactClick());
        binding.layoutJobCompany.layoutCompany.setOnClickListener(v -> showCompanyDetail());
    }

    @Override
    protected void checkExtra() {
        // The extra is JSON for a DetailModel. A missing or empty extra leaves model null, and
        // initView then closes the screen.
        String data = getIntent().getStringExtra("detail");
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            DetailModel detailModel = gson.fromJson(data, DetailModel.class);
            if (detailModel != null) {
                model = detailModel;
                // Contact type and company detail from the extra are cleared, so the contact label
                // and the company link wait for the detail response.
                model.contactType = "";
                model.companyDetail = "";
            }
        }
    }

    @Override
    public void onFail(Config.ApiTag tag, int statusCode, Object data) {
        super.onFail(tag, statusCode, data);
        // When the detail request fails, the passed-in model's text is still shown.
        if (tag == Config.ApiTag.getBusinessDetail || tag == Config.ApiTag.getBusinessDetailNew) {
            showContent();
        }
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object data) {
        dismissLoading();
        // Collection state is 1 for not collected and 2 for collected, as set in these branches
        // and read by startCollect.
        if (tag == Config.ApiTag.expurgateCollection) {
            if (pushType == 1) {
                showToast("取消收藏成功");
                model.collection = 1;
                changeCollectButton();
            }
        } else if (tag == Config.ApiTag.eventPush) {
            if (pushType == 1) {
                showToast("收藏成功");
                model.collection = 2;
                changeCollectButton();
            }
        } else if (tag == Config.ApiTag.getBusinessDetail || tag == Config.ApiTag.getBusinessDetailNew) {
            if (data instanceof DetailResult) {
                DetailResult detailResult = (DetailResult) data;
                // The response model replaces the passed-in one whole. buildContact runs before
                // bindDetail reads the contact fields.
                model = detailResult.data;
                model.buildContact();
                bindDetail();
                showContent();
            }
        } else {
            // Other tags go to the base class, including the eventPushNew report sent by
            // pushEvent.
            super.onSuccess(tag, data);
        }

    }


    /**
     * Opens the search screen filtered by the tag id, with the tag name as its title.
     */
    private void tagClick(int tid, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", tag);
        map.put("tag", String.valueOf(tid));
        Utils.jumpActivity(this, R.string.activity_search, map);
    }


    protected void pushEvent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("busId", model.busId);
        // Type 2 marks a contact report, while startCollect sends type 1.
        map.put("type", 2);
        map.put("contactType", model.contactType);
        map.put("contactDetail", model.contactDetail);
        pushType = 2;
        HttpClient.shareInstance().request(Config.ApiTag.eventPushNew, map, this, false);
    }

    protected void startCollect() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("busId", model.busId);
        map.put("type", 1);
        pushType = 1;
        // Toggles the collection: a collected posting (2) sends the removal request, and any other
        // value sends the add request.
        HttpClient.shareInstance().request(model.collection == 2 ? Config.ApiTag.expurgateCollection
                : Config.ApiTag.eventPush, map, this);
    }

    private void jumpPhone() {
        Intent callPhone = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        callPhone.setData(Uri.parse("tel:" + model.contactDetail));
        startActivity(callPhone);
    }

    private void jumpQQ() {
        try {
            // A missing package gives a null launch intent, starting it throws, and the catch
            // shows the not-installed toast.
            startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
        } catch (Exception e) {
            showToast("请检查是否安装了qq");
        }
    }

    protected void startContact() {
        // Lower-casing changes only Latin letters, so the "qq" case matches any capitalisation
        // while the other labels must match exactly.
        switch (model.contactType.toLowerCase()) {
            case "手机号":
                copyTextToClipboard(model.contactDetail);
                showToast("联系人电话已复制到剪贴板");
                pushEvent();
                // The dialer opens two seconds after the copy and the report, while the toast is
                // still showing.
                uiHandler.postDelayed(this::jumpPhone, 2000);
                break;
            case "微信":
                copyTextToClipboard(model.contactDetail);
                showToast("联系人微信号已复制到剪贴板，正在跳转到微信");
                pushEvent();
                uiHandler.postDelayed(this::jumpWeiXin, 2000);
                break;
            case "qq":
                copyTextToClipboard(model.contactDetail);
                showToast("联系人qq号已复制到剪贴板，正在跳转到QQ");
                pushEvent();
                uiHandler.postDelayed(this::jumpQQ, 2000);
                break;
            // For these types contactDetail is an image URL. They are shown in a dialog and
            // reported only when the user saves the image.
            case "微信二维码":
            case "微信公众号":
            case "企业微信":
                showImage();
                break;
            // Any other type is copied and reported but opens no app.
            default:
                copyTextToClipboard(model.contactDetail);
                pushEvent();
                showToast("联系方式已复制到剪贴板");
                break;
        }
    }

    protected void loginSuccess() {
        // Uses the same label rules as bindDetail, run after a login, when a token now exists.
        if (!TextUtils.isEmpty(model.contactType)) {
            if (model.contactType.equals("微信二维码") || model.contactType.equals("企业微信") || model.contactType.equals("微信公众号")) {
                binding.layoutContact.textContact.setText(getString(R.string.click_show));
            } else {
                binding.layoutContact.textContact.setText(String.format("%s: %s", model.contactType, model.contactDetail));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the default used by showLoginAlert. A cancelled login leaves the
        // screen unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loginSuccess();
            startContact();
        }
    }

    protected void showLoginAlert() {
        showLoginAlert(1);
    }

    /**
     * Callers can pass another request code, but this class's onActivityResult handles only 1.
     */
    protected void showLoginAlert(int requestCode) {
        new AlertDialog.Builder(this)
                .setTitle("消息")
                .setMessage("此功能需要登录")
                .setIcon(R.mipmap.icon_msg)
                .setPositiveButton("前往登录", (dialogInterface, i) -> {
                    Utils.jumpActivityForResult(this, R.string.activity_login, null, requestCode);
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                })
                .show();
    }

    protected void contactClick() {
        // Nothing happens without a model or without a contact detail.
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.contactDetail)) {
            return;
        }
        // The stored token is the only login check. Without it the login dialog comes first, and
        // the contact flow resumes in onActivityResult.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            showLoginAlert();
        } else {
            startContact();
        }
    }

    private void showImage() {
        // Gives a 280 dp square preview; saveImage downloads the image again at full size (-1 by
        // -1).
        int dimension = Utils.dip2px(this, 280);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        // A fresh binding is made for each dialog; the field keeps only the latest one.
        layoutBinding = ItemBarcodeBinding.inflate(getLayoutInflater());
        layoutBinding.imageView.setOnClickListener(v -> dialog.dismiss());
        layoutBinding.btCloseDialog.setOnClickListener(v -> dialog.dismiss());
        // Saving reports the contact. Two seconds later it opens the package chosen by the contact
        // type.
        layoutBinding.btSave.setOnClickListener(v -> {
            saveImage(model.contactDetail);
            showToast("图片已经保存至相册，正在跳转到微信");
            pushEvent();
            if (model.contactType.equals("企业微信")) {
                startJumpWeiXinQRCode("com.tencent.wework");
            } else {
                startJumpWeiXinQRCode("com.tencent.mm");
            }
        });
        dialog.setView(layoutBinding.getRoot());
        // Posting to the image view puts the download after the current UI work, and the bitmap is
        // set on the main thread.
        layoutBinding.imageView.post(() -> HttpClient.shareInstance().imageDownloadObservable(
                this, model.contactDetail, dimension, dimension, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageObserver(bitmap -> layoutBinding.imageView.setImageBitmap(bitmap))));
        dialog.show();
    }

    protected void saveImage(String imageUrl) {
        // The file name is the company name, or "tId-" plus busId when the company name is empty.
        HttpClient.shareInstance().imageDownloadObservable(this, imageUrl, -1, -1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageObserver(bitmap ->
                        Utils.saveImage(this, bitmap, TextUtils.isEmpty(model.companyName) ? "tId-" + model.busId : model.companyName)));
    }

    private void jumpWeiXin() {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            Intent weixin = new Intent(Intent.ACTION_MAIN);
            weixin.addCategory(Intent.CATEGORY_LAUNCHER);
            weixin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the package is absent, intent is null and this line throws; the catch turns
            // that into the not-installed toast.
            ComponentName component = intent.getComponent();
            weixin.setComponent(component);
            this.startActivity(weixin);
        } catch (Exception e) {
            showToast("请检查是否安装了微信");
        }
    }

    protected void startJumpWeiXinQRCode(String packageName) {
        // Uses the same two-second delay as the other contact jumps, so the save toast shows
        // first.
        uiHandler.postDelayed(() -> jumpWeiXinQRCode(packageName), 2000L);
    }

    protected void jumpWeiXinQRCode(String packageName) {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            // A null launch intent throws here and falls through to the package-specific toast.
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            startActivity(intent);
        } catch (Exception e) {
            if (packageName.equals("com.tencent.wework")) {
                showToast("请检查是否安装了企业微信");
            } else {
                showToast("请检查是否安装了微信");
            }
        }
    }

    private void copyTextToClipboard(String text) {
        // Posted to the UI thread so the copy can be called from any thread.
        runOnUiThread(() -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Service.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("contact", text);
            clipboardManager.setPrimaryClip(clipData);
        });
    }

    private void showContent() {

        // An empty detail text leaves the content view as it was.
        if (!TextUtils.isEmpty(model.detail)) {
            Utils.setContentText(this, binding.textContent, model.detail);
        }
    }

    protected void showCompanyDetail() {
        // checkExtra clears companyDetail, so the company area does nothing until the detail
        // response supplies it. The whole model is passed on as JSON under "detail".
        if (!TextUtils.isEmpty(model.companyDetail)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", model.companyName);
            map.put("detail", new Gson().toJson(model));
            Utils.jumpActivity(this, R.string.activity_company, map);
        }
    }

    protected void bindDetail() {
        binding.layoutJobTitle.textDetailTitle.setText(model.title);
        binding.layoutJobTitle.textSummary.setText(model.summary);
        binding.layoutJobTitle.textTime.setText("发布时间: " + model.createDate);
        binding.layoutContact.textPoster.setText(model.poster);
        binding.layoutContact.textType.setText(model.contactPosition);
        // With no token the label shows a login hint. With a token it shows a click hint for the
        // image types, or "type: detail" for the rest.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            binding.layoutContact.textContact.setText("登录后显示联系方式");
        } else if (!TextUtils.isEmpty(model.contactType)) {
            if (model.contactType.equals("微信二维码") || model.contactType.equals("企业微信") || model.contactType.equals("微信公众号")) {
                binding.layoutContact.textContact.setText(getString(R.string.click_show));
            } else {
                binding.layoutContact.textContact.setText(String.format("%s: %s", model.contactType, model.contactDetail));
            }
        }
        // All tags are hidden first, so a second bind with fewer tags leaves no stale ones. With
        // tag_num 3 and five tags, only the first three show.
        for (TextView tagView : tagViewList) {
            tagView.setVisibility(View.GONE);
        }
        for (int i = 0; i < tagViewList.size() && i < model.getTag().size(); i++) {
            tagViewList.get(i).setText(model.getTag().get(i).name);
            tagViewList.get(i).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(model.iconUrl)){
            binding.layoutContact.imgIcon.setImageUrl(model.iconUrl,
                    getResources().getInteger(R.integer.detail_icon_round));
        }
        bindCompanyDetail();
        // Runs on every bind, so an override can redraw the collect button from model.collection.
        changeCollectButton();
    }

    protected void bindCompanyDetail() {
        binding.layoutJobCompany.imgCompanyLogo.setImageUrl(model.logo, 0.0F);
        binding.layoutJobCompany.textCompanyName.setText(model.companyName);
        // The text is set before the range check, so an out-of-range score still shows its number
        // but leaves the stars unchanged.
        binding.layoutJobCompany.textRate.setText(model.score + ".0");
        ImageView[] imageViews = new ImageView[]{binding.layoutJobCompany.imgRate1,
                binding.layoutJobCompany.imgRate2,
                binding.layoutJobCompany.imgRate3,
                binding.layoutJobCompany.imgRate4,
                binding.layoutJobCompany.imgRate5};
        if (model.score > 5 || model.score < 1) {
            return;
        }
        // Walks down from the fifth star, emptying each one above the score. Score 3 empties
        // indexes 4 and 3, score 5 empties none, and score 1 empties four.
        for (int i = 4; i > model.score - 1; i--) {
            imageViews[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_no));
        }
    }

    /**
     * Empty here. It is called after each bind and each collect response, so a subclass can draw
     * the button from model.collection.
     */
    protected void changeCollectButton() {
    }
}
