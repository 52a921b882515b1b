/*
 * Gives every screen a fixed startup order and a shared loading indicator. onCreate calls
 * checkExtra, initStatusBar and initView in that order, so subclasses can read intent extras in
 * checkExtra and use them while building views. The class is also the HttpClient listener for its
 * own requests. onSuccess and onFail therefore hide the indicator that showLoading put up, and
 * onFail also toasts the message.
 */
package com.quavalio.recruit.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;

/**
 * Base of every screen: builds it in the order checkExtra, initStatusBar, initView, and serves as
 * the listener of its own requests.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpClient.httpListener {
    /**
     * Main-thread handler that subclasses use to post work onto the UI thread.
     */
    protected final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkExtra();
        initStatusBar();
        initView();
    }

    abstract void initView();

    // Reads the extras the previous screen passed in.
    protected void checkExtra() {
    }

    protected void initStatusBar() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused for every later request.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        // Nothing is shown while the activity is finishing, so a late call does not open a dialog
        // on a closing screen.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object result) {
        dismissLoading();
    }

    @Override
    public void onFail(Config.ApiTag tag, int code, Object msg) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        dismissLoading();
        showToast(String.valueOf(msg));
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that is still open before the activity goes away.
        dismissLoading();
        super.onDestroy();
    }
}
