/*
 * Drives the "mine" tab. Its buttons fetch server articles by type number, open settings, and
 * handle the login-gated resume and history screens. Gated actions open the login screen when no
 * token is saved, each with its own request code. After a successful login, onActivityResult
 * updates the account display and reruns the action that was waiting. The login and logout state
 * is re-read from the saved "token" on every onStart, so a login or logout made elsewhere shows on
 * return.
 */
package com.quavalio.recruit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityMineBinding;
import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import java.util.HashMap;

public class MineActivity extends BaseMainActivity {
    ActivityMineBinding binding;
    /**
     * Article type of the last button press; onSuccess reads it to title the article. The numbers
     * 3 and 4 mean the same articles as in LoginActivity.
     */
    int clickType = 0;
    @Override
    protected void initView() {
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText(R.string.about_us);
        binding.layoutFooter.setIndex(4, this);
        binding.btAboutUs.setOnClickListener(v -> {
            btClick(1);
        });
        binding.btContact.setOnClickListener(v -> {
            btClick(2);
        });
        binding.btPolicy.setOnClickListener(v -> {
            btClick(4);
        });
        binding.btAgreement.setOnClickListener(v -> {
            btClick(3);
        });
        binding.btSetting.setOnClickListener(v -> {
            Utils.jumpActivity(this, R.string.activity_setting);
        });
        binding.btResume.setOnClickListener(v -> {
            resumeClick();
        });
        binding.btLogin.setOnClickListener(v -> {
            loginClick();
        });
        binding.btLogout.setOnClickListener(v -> {
            logoutClick();
        });
        binding.btCollect.setOnClickListener(v -> {
            collectClick();
        });
        // A show_history value of 1 hides the collect button.
        if (getResources().getInteger(R.integer.show_history) == 1) {
            binding.btCollect.setVisibility(View.GONE);
        }

        binding.layoutTitle.titleBase.setVisibility(View.GONE);

    }

    @Override
    protected void initStatusBar() {
        BarConfig config = BarConfig.Companion.newInstance().fitWindow(false);
        UltimateBarX.with(this).config(config).applyStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty token means logged out; otherwise the saved phone is shown on the login button,
        // and resume and logout are offered.
        if (!TextUtils.isEmpty(Utils.getString(this, "token"))) {
            binding.btLogin.setText(Utils.getString(this, "phone"));
            binding.btResume.setVisibility(View.VISIBLE);
            binding.btLogout.setVisibility(View.VISIBLE);
        } else {
            binding.btLogin.setText(R.string.click_login);
            binding.btResume.setVisibility(View.GONE);
            binding.btLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            binding.btLogin.setText(Utils.getString(this, "phone"));
            binding.btResume.setVisibility(View.VISIBLE);
            // Request code 2 came from resumeClick and 3 from collectClick, so the waiting action
            // is rerun. Code 1, from the login button, needs nothing more.
            switch (requestCode) {
                case 2:
                    resumeClick();
                    break;
                case 3:
                    collectClick();
                    break;
            }
        }
    }

    protected void collectClick(){
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 3);
        } else {
            Intent intent = Utils.buildIntent(getContext(), R.string.activity_history);
            // canBack is set to true for the history screen opened from this tab.
            intent.putExtra("canBack", true);
            startActivity(intent);
        }
    }
    private void loginClick(){
        // Already logged in: the button shows the phone number, and tapping it does nothing.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 1);
        }
    }
    protected void logoutClick(){
        Utils.saveString(this, "token", "");
        // Resetting "firstLogin" to "0" makes LoginActivity show the agreement checkbox again.
        Utils.saveString(this, "firstLogin", "0");
        binding.btLogin.setText(R.string.click_login);
        binding.btResume.setVisibility(View.GONE);
        binding.btLogout.setVisibility(View.GONE);
    }
    protected void resumeClick(){
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 2);
        } else {
            Utils.jumpActivity(this, R.string.activity_resume);
        }
    }
    protected void btClick(int type){
        clickType = type;
        HashMap<String,Object> data = new HashMap<>();
        data.put("type", type);
        HttpClient.shareInstance().request(Config.ApiTag.getArticle, data, this);
    }
    @Override
    public void onSuccess(Config.ApiTag apiTag, Object data) {
        dismissLoading();
        if (apiTag == Config.ApiTag.getArticle) {
            if (data instanceof ArticleResult) {
                ArticleResult dataModel = (ArticleResult)data;
                // A reply with no article data ends here without opening the article screen.
                if (dataModel.data == null) {
                    return;
                }
                HashMap<String,String> hashMap = new HashMap<>();
                String title = "";
                // The type sent in btClick picks the title; an unknown type leaves it empty.
                switch (clickType) {
                    case 1:
                        title = getString(R.string.about_us);
                        break;
                    case 2:
                        title = getString(R.string.contact_us);
                        break;
                    case 3:
                        title = getString(R.string.user_agreement);
                        break;
                    case 4:
                        title = getString(R.string.privacy_policy);
                        break;
                }
                hashMap.put("title", title);
                hashMap.put("content", ((ArticleResult) data).data.content);
                Utils.jumpActivity(this, R.string.activity_article, hashMap);
            }

        }
    }
}
