/*
 * Builds the home screen: a banner carousel, up to three section images and a recruitment list.
 * Carousel and section lists are first filled from JSON cached in preferences, so something shows
 * at once. Both lists are then requested again from the server, and each reply replaces its list
 * and re-caches it. Clicks on banners, sections, tags and list items open the detail or search
 * screens, with their arguments passed as string maps.
 */
package com.quavalio.recruit.activity;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityMainBinding;
import com.quavalio.recruit.databinding.ItemImageBinding;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.items.RecruitView;
import com.quavalio.recruit.model.CarouselModel;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.SectionModel;
import com.quavalio.recruit.result.CarouselResult;
import com.quavalio.recruit.result.SectionResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseMainActivity {
    protected ActivityMainBinding binding;
    /**
     * Both lists are shared between the cache load in queryTag and the server replies in
     * onSuccess. A reply clears its list before adding, so cached and fresh entries never pile up.
     */
    protected final ArrayList<CarouselModel> carouselList = new ArrayList<>();
    protected final ArrayList<SectionModel> sectionList = new ArrayList<>();
    BannerViewPager<CarouselModel> bannerView;
    @Override
    protected void initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle();
        // The footer is given index 1; MineActivity passes 4 for its own tab.
        binding.layoutFooter.setIndex(1, this);
        // setBanner must run before queryTag, because queryTag may call bannerView.create on
        // cached data.
        setBanner();
        setSection();
        queryTag();
        setListView();
    }
    protected void setTitle(){
        binding.layoutTitle.textTitle.setText(R.string.main_page);
        binding.layoutTitle.titleBase.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        binding.layoutTitle.textTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.layoutTitle.textTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.layoutTitle.btBack.setVisibility(View.GONE);
        binding.layoutTitle.btSearch.setVisibility(View.VISIBLE);
        binding.layoutTitle.btSearch.setOnClickListener(v -> {
            searchClick();
        });
    }
    protected void setSection(){
        binding.img1.setOnClickListener(v -> {
            sectionClick(0);
        });
        binding.img2.setOnClickListener(v -> {
            sectionClick(1);
        });
        binding.img3.setOnClickListener(v -> {
            sectionClick(2);
        });
    }
    protected void setListView() {

        binding.listView.listView.setActivity(this, binding.refreshLayout);
        binding.listView.listView.setListener(new RecruitView.OnRecruitClickListener() {
            @Override
            public void onClick(DetailModel model) {
                detailClick(model);
            }

            @Override
            public void onTagClick(int tag,String tagName) {
                tagClick(tag);
            }

            @Override
            public void onCollectClick(DetailModel model) {

            }
        });
        // The list starts with all three search conditions empty.
        binding.listView.listView.setCondition("", "", "");
    }
    @Override
    protected void initStatusBar() {
        BarConfig config = BarConfig.Companion.newInstance().fitWindow(false);
        UltimateBarX.with(this).config(config).applyStatusBar();
    }

    @Override
    public void onSuccess(Config.ApiTag apiTag, Object data) {
        dismissLoading();
        switch (apiTag) {
            // The list is cleared even if the reply is not a CarouselResult. The empty list is
            // then cached and the banner hidden, so a bad reply also wipes the cached banners.
            case getCarousel:
                carouselList.clear();
                if (data instanceof CarouselResult) {
                    carouselList.addAll(((CarouselResult) data).data);
                }
                // Saved so the next start can show these banners before the network answers.
                Utils.setObject(this, "Carousel",carouselList);
                if (carouselList.size() > 0) {
                    bannerView.create(carouselList);
                    binding.viewBanner.setVisibility(View.VISIBLE);
                } else {
                    binding.viewBanner.setVisibility(View.GONE);
                }
                break;
            case getSection:
                // Same as the carousel case: a reply that is not a SectionResult caches an empty
                // list, and bindSection then hides the section area.
                sectionList.clear();
                if (data instanceof SectionResult) {
                    sectionList.addAll(((SectionResult) data).data);
                }
                Utils.setObject(this, "Section", sectionList);
                bindSection();
                break;
        }
    }
    protected void searchClick(){
        Utils.jumpActivity(this, R.string.activity_search);
    }
    protected void sectionClick(int index){
        // An image whose section has not loaded yet ignores clicks; for example, with two sections
        // loaded, tapping the third image does nothing.
        if (sectionList.size() > index) {
            SectionModel model = sectionList.get(index);
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("title", model.title);
            hashMap.put("section", String.valueOf(model.sectionId));
            Utils.jumpActivity(this, R.string.activity_search, hashMap);
        }

    }
    protected void detailClick(DetailModel model){
        HashMap<String,String> hashMap = new HashMap<>();
        // The whole model is serialised to JSON under "detail" for the detail screen to rebuild.
        hashMap.put("detail", new Gson().toJson(model));
        Utils.jumpActivity(this, R.string.activity_detail, hashMap);
    }
    protected void tagClick(int tag) {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("tag", String.valueOf(tag));
        Utils.jumpActivity(this, R.string.activity_search, hashMap);
    }
    protected void queryTag() {
        String carousel = Utils.getString(this, "Carousel");
        // An empty cached string means nothing was saved before, and the banner is left as laid
        // out until the reply arrives.
        if (carousel.length() > 0) {
            // The cached string is parsed as a JSON list of CarouselModel; a list that parses as
            // null or empty hides the banner.
            ArrayList<CarouselModel> list = new Gson().fromJson(carousel, new TypeToken<ArrayList<CarouselModel>>() {}.getType());
            if (list != null && list.size() > 0) {
                carouselList.addAll(list);
                bannerView.create(carouselList);
            } else {
                binding.viewBanner.setVisibility(View.GONE);
            }
        }
        String section = Utils.getString(this, "Section");
        if (section.length() > 0) {
            ArrayList<SectionModel> list = new Gson().fromJson(section, new TypeToken<ArrayList<SectionModel>>() {}.getType());
            if (list != null && list.size() > 0) {
                sectionList.addAll(list);
                bindSection();
            }
        }

        // Both requests are sent after the cache load, so their replies overwrite what the cache
        // filled in.
        HttpClient.shareInstance().request(Config.ApiTag.getCarousel, this);
        HttpClient.shareInstance().request(Config.ApiTag.getSection, this);
    }
    protected void setBanner(){
        bannerView = binding.getRoot().findViewById(R.id.viewBanner);
        bannerView.setAdapter(new BannerAdapter());
        bannerView.setIndicatorStyle(4);
        // Ties the banner to the activity lifecycle.
        bannerView.setLifecycleRegistry(getLifecycle());

    }
    protected void bindSection() {
        if (sectionList.size() > 0) {
            // Only three image slots exist, so extra sections are skipped and unused slots are
            // hidden. With two sections, img1 and img2 show and img3 is hidden; with five, only
            // the first three show.
            CacheImageView[] arr = {binding.img1, binding.img2,binding.img3};
            for (int i = 0; i < sectionList.size(); i++) {
                if (i >= 3) {
                    break;
                }
                arr[i].setVisibility(View.VISIBLE);
                arr[i].setImageUrl(sectionList.get(i).imageUrl,getResources().getInteger(R.integer.section_round));
            }
            for (int i = sectionList.size(); i < 3; i++) {
                arr[i].setVisibility(View.GONE);
            }
        } else {
            // With no sections the whole section layout is hidden, not just the images.
            binding.layoutSection.setVisibility(View.GONE);
        }


    }

    class BannerAdapter extends BaseBannerAdapter<CarouselModel> {

        @Override
        protected void bindData(BaseViewHolder<CarouselModel> holder, CarouselModel data, int position, int size) {
            ItemImageBinding itemBinding = ItemImageBinding.bind(holder.itemView);
            // Each page's image uses the banner_round radius, and a tap opens the detail built
            // from that carousel entry.
            itemBinding.imageView.setImageUrl(data.imageUrl, getResources().getInteger(R.integer.banner_round));
            itemBinding.imageView.setOnClickListener(v -> {
                detailClick(data.getDetail());
            });
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_image;
        }
    }
}
