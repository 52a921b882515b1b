/*
 * Lets a user either set a first password or change an existing one on a single screen, with the
 * mode taken from the isNewUser extra. checkExtra fixes isNew. initView uses it to pick the titles
 * and hint and to decide whether the old-password field shows. submitClick validates the inputs
 * and sends either setPwd or changePwd, and onSuccess reacts according to which tag came back.
 */
package com.quavalio.recruit.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityPasswordBinding;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.HashMap;

//方法描述：设置,修改密码页
public class PasswordActivity extends BaseActivity {
    ActivityPasswordBinding binding;//视图绑定
    boolean isNew;//是否是新用户

    // 初始化视图
    @Override
    protected void initView() {
        binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView reads isNew, so checkExtra has to have set it already. In set mode the
        // old-password field is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (isNew) {
            binding.layoutTitle.textTitle.setText(R.string.setting_password);
            binding.btLogin.setText(R.string.setting_password);
            binding.txtPasswordOld.setVisibility(View.INVISIBLE);
            binding.txtPassword.setHint(R.string.input_password);
        } else {
            binding.layoutTitle.textTitle.setText(R.string.change_password);
            binding.btLogin.setText(R.string.change_password);
            binding.txtPasswordOld.setVisibility(View.VISIBLE);
            binding.txtPassword.setHint(R.string.input_password_new);
        }
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(view -> finish());
        binding.btLogin.setOnClickListener(view -> submitClick());
    }

    // 检查上个页面传入的参数
    @Override
    protected void checkExtra() {
        // Only the exact string "1" selects set mode. Any other value, such as the "0" sent by the
        // settings screen, selects change mode.
        isNew = getIntent().getStringExtra("isNewUser").equals("1");
    }

    // 提交按钮点击事件
    private void submitClick() {

        String pwd = binding.txtPassword.getText().toString();
        String pwdRepeat = binding.txtPasswordRepeat.getText().toString();
        String pwdOld = binding.txtPasswordOld.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Length is counted in chars and both bounds are inclusive: 6 and 12 pass, while 5 or 13
        // are rejected.
        if (pwd.length() < 6 || pwd.length() > 12) {
            showToast("密码的长度在6到12位之间");
            return;
        }
        if (!pwd.equals(pwdRepeat)) {
            showToast("两次输入密码不一致");
            return;
        }
        // The old password is required only in change mode. It is checked after the new-password
        // rules, so those errors show first.
        if (!isNew && TextUtils.isEmpty(pwdOld)) {
            showToast("请输入旧密码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        Config.ApiTag api;
        // Every value goes through Utils.stringToMD5 before it goes into the map, so the request
        // never carries the typed text. The tag chosen here is the one onSuccess later switches
        // on.
        if (!isNew) {
            params.put("oldPwd", Utils.stringToMD5(pwdOld));
            params.put("newPwd", Utils.stringToMD5(pwd));
            api = Config.ApiTag.changePwd;
        } else {
            params.put("pwd", Utils.stringToMD5(pwd));
            api = Config.ApiTag.setPwd;
        }
        HttpClient.shareInstance().request(api, params, this);
    }


    // 请求成功后的回调
    @Override
    public void onSuccess(Config.ApiTag apiTag, Object o) {
        // Change mode stays on the screen and only clears the loading state. Set mode returns
        // RESULT_OK to the caller and closes.
        if (apiTag == Config.ApiTag.changePwd) {
            showToast("密码修改成功");
            dismissLoading();
        } else {
            showToast("密码设置成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
