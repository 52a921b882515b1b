/*
 * Reuses the search list screen to show the user's lists. When use_collect is 1, two title views
 * switch between list type 1 and list type 2; otherwise the type is fixed at 2. listType is the
 * shared state: changeListType updates it, the list view and the title colours together, and
 * getListType exposes it. The list needs a login token. Without one a login screen opens for
 * result, and any outcome other than a successful login sends the user to the main screen and
 * closes this one.
 */
package com.quavalio.recruit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.utils.Utils;

public class HistoryActivity extends SearchActivity {
    /**
     * The current list type, 1 or 2, which is handed to the list view.
     */
    int listType=1;
    @Override
    protected void initView() {
        super.initView();
        binding.layoutTag.setVisibility(View.GONE);
        binding.textSearchTitle.setText(R.string.my_enroll);
        if (getResources().getInteger(R.integer.use_collect)==1){
            binding.textSearchTitle1.setVisibility(View.VISIBLE);
            binding.textSearchTitle1.setOnClickListener(v->{
                changeListType(1);
            });
            binding.textSearchTitle.setOnClickListener(v->{
                changeListType(2);
            }); if (getIntent().getBooleanExtra("isEnroll",false)){
                changeListType(2);
            }else{
                listType=1;
                binding.textSearchTitle.setTextColor(ContextCompat.getColor(this,R.color.grey));
                binding.textSearchTitle1.setTextColor(ContextCompat.getColor(this,R.color.textBlack));
                binding.listView.listView.setListType(listType);
            }
            binding.textSearchTitle.setGravity(Gravity.CENTER);
            binding.textSearchTitle1.setGravity(Gravity.CENTER);
        }else{
            changeListType(2);
        }
        // When show_history is 0, the screen gets a back button and loses its footer.
        if (getResources().getInteger(R.integer.show_history) == 0) {
            setCanBack();
        }
    }

    private void changeListType(int type){
        // A tap on the already selected type is ignored, so the search text is cleared only on a
        // real switch.
        if (listType!=type){
            listType=type;
            binding.layoutTitle.searchView.setQuery("",false);
            binding.layoutTitle.searchView.clearFocus();
            binding.listView.listView.setListType(listType);
            // The selected title turns black and the other grey.
            if (listType==1){
                binding.textSearchTitle.setTextColor(ContextCompat.getColor(this,R.color.grey));
                binding.textSearchTitle1.setTextColor(ContextCompat.getColor(this,R.color.textBlack));
            }else{
                binding.textSearchTitle1.setTextColor(ContextCompat.getColor(this,R.color.grey));
                binding.textSearchTitle.setTextColor(ContextCompat.getColor(this,R.color.textBlack));
            }
        }
    }

    @Override
    protected void addSwipeMenu() {
        binding.listView.listView.setSwipeMenu();
    }

    protected int getListType(){
        return listType;
    }

    private void setCanBack() {
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams searchParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(this, 40));
        // The search box is 40 dp tall with a 60 dp start margin next to the back button, and the
        // list starts 48 dp from the top.
        searchParams.setMargins(Utils.dip2px(this, 60), 0, Utils.dip2px(this, 20), 0);
        binding.layoutTitle.searchView.setLayoutParams(searchParams);
        binding.layoutFooter.setVisibility(View.GONE);
        CoordinatorLayout.LayoutParams listParams = new CoordinatorLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        listParams.setMargins(0, Utils.dip2px(this, 48), 0, 0);
        binding.refreshLayout.setLayoutParams(listParams);
    }

    @Override
    protected void startQueryList() {
        if (canBack) {
            setCanBack();
        } else {
            binding.layoutTitle.btBack.setVisibility(View.GONE);
        }
        binding.layoutTitle.searchView.setVisibility(View.VISIBLE);
        binding.layoutTitle.textTitle.setVisibility(View.GONE);
        // Without a token, the login screen opens for request code 1 instead of the list loading;
        // onActivityResult handles the outcome.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            Utils.jumpActivityForResult(this, R.string.activity_login, null, 1);
        } else {
            // When use_collect is 1, initView has already given the list its type.
            if (getResources().getInteger(R.integer.use_collect) == 0) {
                binding.listView.listView.setListType(listType);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful login resets the list condition to empty strings. Every other result,
        // including a cancelled login, leaves for the main screen with no transition animation.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            binding.listView.listView.setCondition("", "", "");
        } else {
            Utils.jumpActivity(this, R.string.activity_main);
            overridePendingTransition(0, 0);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void collectClick(DetailModel model) {
        // Removes the item with this busId from the list on screen.
        binding.listView.listView.removeItem(model.busId);
    }

    protected int getIndex() {
        return 3;
    }

}
