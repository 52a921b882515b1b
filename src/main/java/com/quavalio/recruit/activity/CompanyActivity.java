/*
 * Builds the company page from a posting passed as JSON. checkExtra parses the "detail" extra into
 * a DetailModel with Gson before initView runs. initView fills in the logo, name and score and
 * dims the stars above the score. It then adds one text row per registration field to layoutDetail
 * and renders the introduction as HTML.
 */
package com.quavalio.recruit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityCompanyBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.utils.Utils;

/**
 * Company screen: the company of the posting passed in "detail", with its registration fields and
 * its introduction as HTML; the head shows "title".
 */
public class CompanyActivity extends BaseActivity {
    ActivityCompanyBinding binding;
    String title;
    DetailModel model;

    @Override
    protected void initView() {
        binding = ActivityCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.textTitle.setText(title);
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(v -> finish());

        binding.imgCompany.setImageUrl(model.logo, 0.0F);
        binding.textCompanyName.setText(model.companyName);
        binding.textRate.setText(model.score + ".0");
        ImageView[] imageViews = {binding.imgRate1, binding.imgRate2, binding.imgRate3,
                binding.imgRate4, binding.imgRate5};
        // Same rule as the detail screen: stars past the score are dimmed, an out-of-range score
        // leaves all five lit.
        if (model.score >= 1 && model.score <= 5) {
            // For score 3, i runs 4 then 3 and stops once it is no longer above 2. That dims
            // imgRate5 and imgRate4 and leaves three stars lit.
            for (int i = 4; i > model.score - 1; i--) {
                imageViews[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_no));
            }
        }

        // Each pair is a label and a value; a null value prints as an empty string after the
        // full-width colon below.
        String[][] fields = {
                {"统一社会信用代码", model.unifiedSocialCreditCode},
                {"企业类型", model.enterpriseType},
                {"注册资本", model.registeredCapital},
                {"成立时间", model.establishmentTime == null ? null : model.getEstablishmentTime()},
                {"注册地址", model.registerAddress},
                {"经营范围", model.natureBusiness},
                {"经营状态", model.managementState},
                {"登记机关", model.registrationAuthority},
        };
        for (String[] field : fields) {
            // Rows are added in the array's order, each padded top and bottom by
            // Utils.dip2px(this, 4).
            TextView textView = new TextView(this);
            textView.setText(String.format("%s：%s", field[0], field[1] == null ? "" : field[1]));
            textView.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
            int padding = Utils.dip2px(this, 4);
            textView.setPadding(0, padding, 0, padding);
            binding.layoutDetail.addView(textView);
        }
        Utils.setContentText(this, binding.textContent, model.companyDetail);
    }

    @Override
    protected void checkExtra() {
        title = getIntent().getStringExtra("title");
        // Callers must pass the posting's JSON under "detail", because initView dereferences the
        // parsed model with no check.
        model = new Gson().fromJson(getIntent().getStringExtra("detail"), DetailModel.class);
    }
}
