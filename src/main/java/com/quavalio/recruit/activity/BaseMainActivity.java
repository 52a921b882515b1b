package com.quavalio.recruit.activity;

/**
 * Base of the screens the footer tabs move between.
 */
public abstract class BaseMainActivity extends BaseActivity {
}
