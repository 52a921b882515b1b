/*
 * Shows a filterable job list driven by a search keyword, a section id and a set of selected tag
 * ids. It serves both as a standalone page and as a page inside footer navigation. checkExtra
 * reads the intent into title, tagList, sectionId and canBack. initView wires up the search box
 * and list, and startQueryList lays out the title bar and sends the first condition. Each later
 * change of keyword or tag rebuilds the condition for the list view. The getTags response builds
 * one clickable chip per tag, tracked by id in tagViews.
 */
package com.quavalio.recruit.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivitySearchBinding;
import com.quavalio.recruit.items.RecruitView;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.TagModel;
import com.quavalio.recruit.result.TagResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

//方法描述: 搜索页
public class SearchActivity extends BaseMainActivity {

    protected ActivitySearchBinding binding;//视图绑定

    /**
     * An empty title means search mode. A non-empty one turns the page into a fixed list with no
     * search box or tags.
     */
    String title = "";//搜索条件的标题

    /**
     * Maps a tag id string to the chip showing it. It is filled only by the getTags response and
     * is looked up by tagClick.
     */
    HashMap<String, TextView> tagViews = new HashMap<>();
    /**
     * Selected tag ids in click order, joined with commas for the list condition: "3" and then "7"
     * gives "3,7".
     */
    ArrayList<String> tagList = new ArrayList<>();

    // 以下都是搜索条件
    String sectionId = "";//分区ID
    String searchText = "";//关键词查询
    /**
     * True when the page is opened on its own; false means it sits in the main footer navigation.
     */
    boolean canBack = true;


    // 初始化界面内容
    @Override
    protected void initView() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The footer gets its selected index only inside main navigation. In standalone mode
        // startQueryList hides it.
        if (!canBack) {
            binding.layoutFooter.setIndex(getIndex(), this);
        }
        binding.layoutTitle.btBack.setOnClickListener(view -> finish());
        binding.layoutTitle.searchView.clearFocus();
        binding.layoutTitle.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default action, since
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Skipping unchanged text avoids resending an identical condition to the list.
                if (newText.equals(searchText)) {
                    return true;
                }
                searchText = newText;
                binding.listView.listView.setCondition(searchText, sectionId, TextUtils.join(",", tagList));
                return true;
            }
        });
        addSwipeMenu();
        // The list receives the refresh layout and list type before the listener is set and before
        // startQueryList sends the first condition.
        binding.listView.listView.setActivity(this, getListType(), binding.refreshLayout);
        binding.listView.listView.setListener(new RecruitView.OnRecruitClickListener() {
            @Override
            public void onClick(DetailModel model) {
                detailClick(model);
            }

            @Override
            public void onTagClick(int tid, String name) {
                tagClick(String.valueOf(tid));
            }

            @Override
            public void onCollectClick(DetailModel model) {
                collectClick(model);
            }
        });
        // search_plate and search_mag_icon are internal views of the appcompat SearchView. The
        // null checks skip these cosmetic tweaks if the views aren't found.
        View editView = binding.layoutTitle.searchView.findViewById(R.id.search_plate);
        if (editView != null)
            editView.setBackgroundColor(Color.TRANSPARENT);
        ImageView searchButton = binding.layoutTitle.searchView.findViewById(R.id.search_mag_icon);
        if (searchButton != null) {
            int padding = Utils.dip2px(this, 5);
            searchButton.setPadding(0, padding, padding, padding);
        }
        startQueryList();
    }


    //子类可重写该方法
    protected void collectClick(DetailModel model) {

        binding.listView.listView.changeCollect(model.busId);

    }

    //开始获取列表数据
    protected void startQueryList() {
        //!canBack 标记了搜索条件页是Main还是别的页面进来
        if (canBack) {
            // Standalone mode swaps the back arrow for a cancel text button and narrows the search
            // box with a 70dp right margin to make room for it. It also hides the footer and moves
            // the list down 48dp below the title bar.
            binding.layoutTitle.btRight.setVisibility(View.VISIBLE);
            binding.layoutTitle.btBack.setVisibility(View.GONE);
            binding.layoutTitle.btRight.setText("取消");
            binding.layoutTitle.btRight.setOnClickListener(v -> finish());
            ConstraintLayout.LayoutParams searchParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(this, 40));
            searchParams.setMargins(Utils.dip2px(this, 20),
                    0, Utils.dip2px(this, 70), 0);
            binding.layoutTitle.searchView.setLayoutParams(searchParams);
            binding.layoutFooter.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams listParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listParams.setMargins(0, Utils.dip2px(this, 48), 0, 0);
            binding.refreshLayout.setLayoutParams(listParams);
        } else {
            binding.layoutTitle.btBack.setVisibility(View.GONE);
        }

        // In search mode, tags are fetched only when none came in from the intent. With a preset
        // tag, the tag heading is hidden and no chips are built, so tagViews stays empty and
        // tagClick returns without change.
        if (TextUtils.isEmpty(title)) {
            binding.layoutTitle.searchView.setVisibility(View.VISIBLE);
            binding.layoutTitle.textTitle.setVisibility(View.GONE);
            if (tagList.size() > 0) {
                binding.textSearchTitle.setVisibility(View.GONE);
            } else {
                HttpClient.shareInstance().request(Config.ApiTag.getTags, this
                );
            }
        } else {
            binding.layoutTitle.textTitle.setText(title);
            binding.layoutTitle.textTitle.setVisibility(View.VISIBLE);
            binding.layoutTitle.searchView.setVisibility(View.GONE);
            binding.textSearchTitle.setVisibility(View.GONE);
            binding.layoutTag.setVisibility(View.GONE);
        }

        // Runs in every mode, so the list always starts with the keyword, section and tags from
        // the intent.
        binding.listView.listView.setCondition(searchText, sectionId, TextUtils.join(",", tagList));
    }

    //列表项点击事件，跳转详情页
    private void detailClick(DetailModel model) {
        HashMap<String, String> params = new HashMap<>();
        // The whole model is passed as a JSON string in the "detail" extra.
        params.put("detail", new Gson().toJson(model));
        Utils.jumpActivity(this, R.string.activity_detail, params);
    }

    //标签点击事件回调
    private void tagClick(String tid) {
        // Tags can't be toggled on a titled page.
        if (!TextUtils.isEmpty(title)) return;
        TextView textView = tagViews.get(tid);
        if (textView == null) return;
        if (!tagList.contains(tid)) {
            tagList.add(tid);
            textView.setBackgroundResource(R.drawable.shape_tag_bg_select);
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            // tid is a String, so this calls remove(Object) and removes the value rather than an
            // index.
            tagList.remove(tid);
            textView.setBackgroundResource(R.drawable.shape_tag_bg);
            textView.setTextColor(ContextCompat.getColor(this, R.color.tag_bg));
        }
        binding.listView.listView.setCondition(searchText, sectionId, TextUtils.join(",", tagList));
    }


    //添加侧滑菜单，子类可重写该方法
    protected void addSwipeMenu() {

    }

    /**
     * Chooses which footer entry is marked when canBack is false; subclasses override it.
     */
    protected int getIndex() {
        return 2;
    }

    //列表类型，子类可重写该方法
    protected int getListType() {
        // Passed to the list view in initView; subclasses can return other list types.
        return 0;
    }

    //请求回调
    @Override
    public void onSuccess(Config.ApiTag apiTag, Object o) {
        // Loading is dismissed for every tag before the switch on the tag.
        dismissLoading();
        if (apiTag == Config.ApiTag.getTags) {
            if (o instanceof TagResult) {
                TagResult result = (TagResult) o;
                for (TagModel tag : result.data) {
                    String tid = String.valueOf(tag.tid);

                    TextView textView = new TextView(this);
                    textView.setText(tag.name);
                    // Each chip captures its own tid string, the same key used in tagViews and
                    // tagList.
                    textView.setOnClickListener(view -> tagClick(tid));
                    int padding = Utils.dip2px(this, 5);
                    textView.setPadding(padding, padding, padding, padding);
                    binding.layoutTag.addView(textView);
                    tagViews.put(tid, textView);
                    // A tag selected before the chips exist is drawn as selected when its chip is
                    // built.
                    if (tagList.contains(tid)) {
                        textView.setBackgroundResource(R.drawable.shape_tag_bg_select);
                        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_tag_bg);
                        textView.setTextColor(ContextCompat.getColor(this, R.color.tag_bg));
                    }
                }
            }
        }
    }

    @Override
    protected void checkExtra() {
        //上个页面传入的标签ID
        String tag = getIntent().getStringExtra("tag");
        // A tag from the intent starts the search preselected. title is read only when no tag came
        // in, so a caller that sends both gets search mode.
        if (!TextUtils.isEmpty(tag)) {
            //说明有岗位搜索条件从上个页面带进来
            tagList.add(tag);
        } else {
            //如果没有搜索条件进来，则显示标题title就行
            title = getIntent().getStringExtra("title");
        }
        sectionId = getIntent().getStringExtra("section");
        // Defaults to true, so a launch without this extra behaves as a standalone page.
        canBack = getIntent().getBooleanExtra("canBack", true);
    }

    @Override
    public void onBackPressed() {
        // Standalone pages just close; inside main navigation the base class handles back.
        if (canBack) {
            finish();
        } else {
            super.onBackPressed();
        }

    }

}
