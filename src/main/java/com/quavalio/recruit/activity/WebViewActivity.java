/*
 * Shows a header titled with main_page above a web view that loads one fixed page, with hardware
 * layering and JavaScript enabled.
 */
package com.quavalio.recruit.activity;

import android.view.View;
import android.webkit.WebViewClient;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity {
    ActivityWebviewBinding binding;

    @Override
    void initView() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.textTitle.setText(R.string.main_page);

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);

        String url = "https://2020.wicwuzhen.cn/web20/news/szjj/202010/t20201027_21582605.shtml";

        binding.webView.loadUrl(url);

    }
}
