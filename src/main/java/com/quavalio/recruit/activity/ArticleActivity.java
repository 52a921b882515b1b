/*
 * Builds one article screen. BaseActivity.onCreate runs checkExtra first, which copies the title
 * and body extras into fields. initView then inflates the layout and puts the title in the shared
 * head. It also shows a back button that closes the screen and renders the body through
 * Utils.setContentText.
 */
package com.quavalio.recruit.activity;

import android.view.View;

import com.quavalio.recruit.databinding.ActivityArticleBinding;
import com.quavalio.recruit.utils.Utils;

/**
 * Shows an article: the "title" extra in the head and the "content" extra as HTML.
 */
public class ArticleActivity extends BaseActivity {
    ActivityArticleBinding binding;
    String title;
    String content;

    @Override
    protected void initView() {
        binding = ActivityArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.textTitle.setText(title);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> finish());
        Utils.setContentText(this, binding.textContent, content);
    }

    @Override
    protected void checkExtra() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }
}
