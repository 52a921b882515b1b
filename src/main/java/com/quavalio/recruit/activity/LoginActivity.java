/*
 * Runs the phone login and registration screen, which has two modes: a texted verification code or
 * a password, switched by whether the password field is visible. Requesting a code records the
 * number, sends the request and starts a 60-second lockout on the code button. The lockout's
 * seconds left are saved on destroy and resumed on the next open. Server replies arrive in
 * onSuccess and are told apart by ApiTag; a successful login saves the token and phone number,
 * sets RESULT_OK and finishes. The exception is a reply with state 1, which first offers to set a
 * password.
 */
package com.quavalio.recruit.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityLoginBinding;
import com.quavalio.recruit.databinding.LayoutDialogBinding;
import com.quavalio.recruit.model.RegModel;
import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.result.QueryResult;
import com.quavalio.recruit.result.RegLoginResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding binding;
    /**
     * Seconds left on the code-button lockout, refreshed on each timer tick and reset to 0 when
     * the timer finishes or a login succeeds.
     */
    int countDownTime = 0;
    CountDownTimer timer;
    /**
     * The number a code was requested for, or in password mode the number being logged in with;
     * the success handlers store it as "phone".
     */
    private String verifyPhone;
    /**
     * Turns true only when the getVerificationCode request succeeds, and is reset to false on each
     * new request, so code login is held back until the server has answered.
     */
    private boolean isVerify;
    /**
     * Article type of the last agreement click, read when the getArticle reply arrives to choose
     * its title; a second click before that reply overwrites it.
     */
    int clickType;
    @Override
    protected void initView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.textTitle.setText(R.string.login_register);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> {
            finish();
        });
        binding.btGetCode.setOnClickListener(v -> {
            getCodeClick();
        });
        binding.btLogin.setOnClickListener(v -> {
            loginClick();
        });
        binding.btAgreement1.setOnClickListener(v -> {
            agreeClick(3);
        });
        binding.btAgreement2.setOnClickListener(v -> {
            agreeClick(4);
        });
        binding.btLoginPassword.setOnClickListener(v -> {
            changeLoginType();
        });
        // Resumes a lockout left running when the screen was last destroyed, so reopening cannot
        // skip the wait.
        countDownTime = Utils.getInt(this, "countDown");
        if (countDownTime > 0) {
            startCountDown(countDownTime);
        }
        Utils.getChannelId(this);

        // The agreement checkbox is shown until a login attempt with it ticked has saved
        // "firstLogin" as "1".
        if (!Utils.getString(this, "firstLogin").equals("1")) {
            binding.cbCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // The seconds left are stored, or 0 once the countdown ended or a login succeeded, so a
        // reopened screen resumes only a countdown that was still running.
        Utils.saveInt(this, "countDown", countDownTime);
    }
    private void changeLoginType(){
        // The password field's visibility is the mode flag: loginClick treats GONE as code mode.
        if (binding.txtPassword.getVisibility() == View.GONE) {
            binding.txtPassword.setVisibility(View.VISIBLE);
            binding.layoutVerifyCode.setVisibility(View.GONE);
            binding.btLoginPassword.setText(R.string.login_by_verify_code);
        } else {
            binding.txtPassword.setVisibility(View.GONE);
            binding.layoutVerifyCode.setVisibility(View.VISIBLE);
            binding.btLoginPassword.setText(R.string.login_by_password);
        }
    }
    private void startCountDown(int time){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Half a second is added so the first tick, which comes at start, shows the full count:
        // for 60 seconds the timer runs 60500 ms, so the first tick shows 60500 / 1000 = 60 and
        // not 59.
        timer = new CountDownTimer(time * 1000 + 500,1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btGetCode.setEnabled(false);
                binding.btGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                // Kept in step with the display so onDestroy can save how long is left.
                countDownTime = (int)(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                countDownTime = 0;
                binding.btGetCode.setEnabled(true);
                binding.btGetCode.setText(R.string.get_verify_code);
                // Written at once, so the saved value is 0 even if the activity is later destroyed
                // without running onDestroy's save.
                Utils.saveInt(LoginActivity.this, "countDown", 0);
            }
        };
        timer.start();

    }
    private void getCodeClick(){
        String phone = binding.txtPhone.getText().toString();
        // checkPhone returns true when the number is invalid, so true means stop.
        if (checkPhone(phone)) {
            return;
        }
        // The number is recorded and isVerify cleared before sending, and the countdown starts at
        // once without waiting for the reply.
        verifyPhone = phone;
        isVerify = false;
        HashMap<String,Object> data = new HashMap<>();
        data.put("phoneNum", phone);
        HttpClient.shareInstance().request(Config.ApiTag.getVerificationCode, data, this);
        startCountDown(60);
    }
    private boolean checkPhone(String phone){
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入电话号码");
            return true;
        } else if (!TextUtils.isDigitsOnly(phone)) {
            showToast("请输入有效的电话号码");
            return true;
        }
        return false;
    }
    private void loginClick(){
        // The tick is needed only while the checkbox is shown. "firstLogin" is saved before the
        // phone is checked, so a ticked attempt with a bad number still hides the box next time.
        if (binding.cbCheck.getVisibility() == View.VISIBLE) {
            if (!binding.cbCheck.isChecked()) {
                showToast("请阅读并同意用户协议和隐私政策");
                return;
            } else {
                Utils.saveString(this, "firstLogin", "1");
            }
        }
        String phone = binding.txtPhone.getText().toString();
        if (checkPhone(phone)) {
            return;
        }
        if (binding.txtPassword.getVisibility() == View.GONE) {
            // Until a code request has succeeded, pressing login in code mode does nothing and
            // shows no message.
            if (!isVerify) {
                return;
            }
            // Stops a code sent to one number from being used with another typed in afterwards.
            if (!phone.equals(verifyPhone)) {
                showToast("电话号码已变化，请重新获取验证码");
                return;
            }
            String code = binding.txtVerifyCode.getText().toString();
            // The code must be exactly six digits, such as 123456; five digits or any letter is
            // rejected.
            if (TextUtils.isEmpty(code) || code.length() != 6 || !TextUtils.isDigitsOnly(code)) {
                showToast("请输入验证码");
                return;
            }
            HashMap<String,Object> data = new HashMap<>();
            data.put("phoneNum", phone);
            data.put("vCode", code);
            HttpClient.shareInstance().request(Config.ApiTag.regOrLogin, data, this);
        } else {
            // Recorded here because the password reply handler saves this field as the user's
            // phone.
            verifyPhone = phone;
            String psw = binding.txtPassword.getText().toString();
            if (TextUtils.isEmpty(psw)) {
                showToast("请输入密码");
                return;
            } else if (psw.length() < 6 || psw.length() > 12) {
                showToast("请输入有效的密码");
                return;
            }
            HashMap<String,Object> data = new HashMap<>();
            data.put("phoneNum", phone);
            // The password is sent under "pwd" as Utils.stringToMD5 of the typed text, not as the
            // text itself.
            data.put("pwd", Utils.stringToMD5(psw));
            HttpClient.shareInstance().request(Config.ApiTag.login, data, this);
        }

    }
    private void agreeClick(int type){
        clickType = type;
        HashMap<String,Object> data = new HashMap<>();
        data.put("type", type);
        HttpClient.shareInstance().request(Config.ApiTag.getArticle, data, this);
    }
    @Override
    public void onSuccess(Config.ApiTag apiTag, Object data) {
        dismissLoading();
        if (apiTag == Config.ApiTag.getVerificationCode) {
            isVerify = true;
        } else if (apiTag == Config.ApiTag.regOrLogin) {
            if (data instanceof RegLoginResult) {
                // Zeroed so onDestroy saves no lockout after a successful login.
                countDownTime = 0;
                RegModel model = ((RegLoginResult) data).data;
                Utils.saveString(this, "token", model.token);
                Utils.saveString(this, "phone", verifyPhone);
                // State 1 means no password is set yet. The token is already saved, and the screen
                // stays open until the dialog is answered; Confirm opens the password screen with
                // request code 1, and Cancel only closes the dialog.
                if (model.state == 1) {
                    showToast("注册/登录成功");
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    LayoutDialogBinding dialogBinding = LayoutDialogBinding.inflate(getLayoutInflater());
                    alertDialog.setView(dialogBinding.getRoot());
                    dialogBinding.tvTitle.setText("提示");
                    dialogBinding.tvDesc.setText("您还没有设置密码，点击确认设置密码");
                    dialogBinding.btCancel.setOnClickListener(v -> {
                        alertDialog.dismiss();
                    });
                    dialogBinding.btConfirm.setOnClickListener(v -> {
                        HashMap<String,String> hashMap = new HashMap<>();
                        hashMap.put("isNewUser", "1");
                        Utils.jumpActivityForResult(this, R.string.activity_password, hashMap, 1);
                        alertDialog.dismiss();
                    });
                    alertDialog.show();
                } else {
                    showToast("登录成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

        } else if (apiTag == Config.ApiTag.login) {
            if (data instanceof QueryResult) {
                countDownTime = 0;
                // This reply's data is the token itself, stored as its string form.
                Utils.saveString(this, "token", String.valueOf(((QueryResult) data).data));
                Utils.saveString(this, "phone", verifyPhone);
                showToast("登录成功");
                setResult(RESULT_OK);
                finish();
            }
        } else if (apiTag == Config.ApiTag.getArticle) {
            if (data instanceof ArticleResult) {
                HashMap<String,String> hashMap = new HashMap<>();
                String title = "";
                // Only types 3 and 4 come from this screen; any other value leaves the title
                // empty.
                switch (clickType) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the password screen, whatever its result code, ends login as successful.
        setResult(RESULT_OK);
        finish();
    }
}
