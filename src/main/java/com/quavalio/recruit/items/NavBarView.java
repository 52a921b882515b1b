/*
 * Bottom navigation bar with four entries that switches between top-level activities. The
 * constructor inflates the footer layout and wires each entry to navClick with its number, 1 to 4.
 * setIndex records the current entry and the hosting activity and highlights that entry's icon.
 * navClick opens the chosen activity without animation and finishes the current one, so setIndex
 * must have been called with a valid index first.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseActivity;
import com.quavalio.recruit.databinding.LayoutFooterBinding;
import com.quavalio.recruit.utils.Utils;

public class NavBarView extends FrameLayout {

    LayoutFooterBinding binding;

    public NavBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added, so the footer root's layout attributes from
        // XML are not applied.
        binding = LayoutFooterBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.imgNav1.setOnClickListener(v -> {
            navClick(1);
        });
        binding.imgNav2.setOnClickListener(v -> {
            navClick(2);
        });
        binding.imgNav3.setOnClickListener(v -> {
            navClick(3);
        });
        binding.imgNav4.setOnClickListener(v -> {
            navClick(4);
        });

        // The history entry is hidden unless the show_history integer resource equals 1.
        if(context.getResources().getInteger(R.integer.show_history) != 1) {
            binding.imgNav3.setVisibility(GONE);
        }
    }

    BaseActivity baseActivity;
    int index = 1;

    public void setIndex(int bar, BaseActivity baseActivity) {
        // An out-of-range value changes nothing, not even the stored activity.
        if (bar < 1 || bar > 4) {
            return;
        }

        this.baseActivity = baseActivity;
        index = bar;
        // Only the selected entry's icon is switched to its highlighted image; the others are left
        // untouched.
        switch (index) {
            case 1:
                binding.imgNavIcon1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_s));
            break;
            case 2:
                binding.imgNavIcon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_search_s));
            break;
            case 3:
                binding.imgNavIcon3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_history_s));
            break;
            case 4:
                binding.imgNavIcon4.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_about_s));
            break;
        }
    }

    private void navClick(int i) {
        // Tapping the current entry does nothing.
        if(i == index) {
            return;
        }
        Intent intent = null;
        switch (i) {
            case 1:
                intent = Utils.buildIntent(getContext(), R.string.activity_main);
            break;
            case 2:
                intent = Utils.buildIntent(getContext(), R.string.activity_search);
                // The search and history screens get canBack false. Extras are added only when
                // buildIntent returned an intent.
                if(intent != null) {
                    intent.putExtra("canBack", false );
                }
            break;
            case 3:
                intent = Utils.buildIntent(getContext(), R.string.activity_history);
                if(intent != null) {
                    intent.putExtra("canBack", false );
                }
            break;
            case 4:
                intent = Utils.buildIntent(getContext(), R.string.activity_about);
            break;
        }
        // Starting the new activity, passing 0,0 to turn off the transition, and finishing this
        // activity swaps screens in place instead of stacking them. baseActivity stays null until
        // setIndex runs with an index from 1 to 4.
        if(intent != null) {
            getContext().startActivity(intent);
            baseActivity.overridePendingTransition(0,0);
            baseActivity.finish();
        }
    }
}
