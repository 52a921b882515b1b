/*
 * Provides account and storage settings: sizing and clearing the external cache directory, opening
 * the change-password screen, and a two-step account cancellation. The account actions show only
 * when a saved token exists. countCache measures the cache tree recursively and shows it in
 * megabytes, and clearCache deletes files and then measures again. A successful cancelUser request
 * clears the stored token and hides the account buttons.
 */
package com.quavalio.recruit.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivitySettingBinding;
import com.quavalio.recruit.databinding.LayoutDialogBinding;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.io.File;
import java.util.HashMap;

//方法描述:设置页
public class SettingActivity extends BaseActivity {
    ActivitySettingBinding binding;//视图绑定

    @Override
    protected void initView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.textTitle.setText(R.string.setting);
        binding.btClear.setOnClickListener(view -> clearCache());
        binding.btChangePassword.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // "0" opens the password screen in change mode.
            params.put("isNewUser", "0");
            Utils.jumpActivity(this, R.string.activity_password, params);
        });
        // No token means the user isn't logged in, so both account buttons are hidden and logout
        // gets no listener.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            binding.btLogout.setVisibility(View.GONE);
            binding.btChangePassword.setVisibility(View.GONE);
        } else {
            binding.btLogout.setOnClickListener(v -> cancelUserClick());
        }
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(view -> finish());
        countCache();
    }

    //注销用户
    private void cancelUserClick() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutDialogBinding binding = LayoutDialogBinding.inflate(getLayoutInflater());
        dialog.setView(binding.getRoot());
        binding.tvTitle.setText("警告");
        binding.tvDesc.setText("用户将要被注销，您的设置都会丢失，确认要注销用户吗？");
        binding.btCancel.setOnClickListener(v -> dialog.dismiss());
        // The first dialog only leads to the second, and the request is sent only from the second
        // confirmation.
        binding.btConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            cancelUserClickRepeat();
        });
        dialog.show();
    }

    // 注销用户，对话框二次确认
    private void cancelUserClickRepeat() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutDialogBinding binding = LayoutDialogBinding.inflate(getLayoutInflater());
        dialog.setView(binding.getRoot());
        binding.tvTitle.setText("警告");
        binding.tvDesc.setText("用户注销后将无法恢复，您确定要注销用户吗");
        binding.btCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btConfirm.setOnClickListener(v -> {
            HttpClient.shareInstance().request(Config.ApiTag.cancelUser, this);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onSuccess(Config.ApiTag apiTag, Object o) {
        if (apiTag == Config.ApiTag.cancelUser) {
            showToast("用户注销成功");
            dismissLoading();
            // Emptying the token makes later visits treat the user as logged out, which matches
            // the check in initView.
            Utils.saveString(this, "token", "");
            Utils.saveString(this, "firstLogin", "0");
            binding.btLogout.setVisibility(View.GONE);
            binding.btChangePassword.setVisibility(View.GONE);
        }
    }

    //统计缓存
    private void countCache() {
        Log.d("CachePath", String.valueOf(getExternalCacheDir()));
        String showString;
        // Converts bytes to megabytes rounded to two decimals. 1,234,567 bytes is about 1.177 MB;
        // times 100 that rounds to 118, shown as "1.18M".
        float size = getFolderSize(getExternalCacheDir()) / 1024f / 1024f;
        int num = Math.round(size * 100);
        size = (float) num / 100;
        showString = size + "M";
        binding.textCache.setText(showString);
    }

    //清空缓存
    private void clearCache() {
        // Measuring right after deletion updates the label to what remains in the cache tree.
        deleteFolderFile(getExternalCacheDir());
        countCache();
    }

    //删除文件夹中的所有文件
    private void deleteFolderFile(File file) {
        try {
            // Children are handled first. A directory is never deleted itself, because it is still
            // a directory at the second check, so the folder tree stays and only files are
            // removed.
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children == null) return;
                for (File child : children) {
                    deleteFolderFile(child);
                }
            }
            if (!file.isDirectory()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //返回文件夹中文件的大小
    private long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // listFiles gives null for a path that isn't a readable directory, which counts as 0.
            // An exception partway through returns the sum gathered so far.
            if (fileList == null) return 0;
            for (File value : fileList) {
                if (value.isDirectory()) {
                    size = size + getFolderSize(value);
                } else {
                    size = size + value.length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
}
