/*
 * RecyclerView row holder for a posting. The constructor wires row and collect-icon clicks and
 * builds a fixed pool of hidden tag TextViews once. bindData then refills title, summary, view
 * count, tags, icon and collect icon for each posting, reusing those views. Click handlers read
 * the model and listener fields at click time, so they report whichever posting was bound last,
 * and do nothing while no listener is set.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ItemRecruitBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.TagModel;
import com.quavalio.recruit.utils.Utils;

import java.util.ArrayList;

public class RecruitView extends RecyclerView.ViewHolder {

    /**
     * Posting last passed to bindData; the click handlers read it when a click happens.
     */
    protected DetailModel model;
    protected Context context;
    /**
     * Tag slots in display order; slot i shows the posting's tag i.
     */
    protected ArrayList<TextView> tagViewList = new ArrayList<>();
    protected ItemRecruitBinding binding;
    protected OnRecruitClickListener listener;

    public RecruitView(ItemRecruitBinding bind, Context ctx) {
        super(bind.getRoot());
        context = ctx;
        binding = bind;
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(model);
            }
        });
        // Runs after binding and context are assigned, since it uses context and adds its views to
        // binding.layoutTag.
        bindJobTags();
        binding.imgCollect.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCollectClick(model);
            }
        });
    }

    /**
     * Inflates the row without a parent and sets no listener, so clicks are ignored until
     * setOnRecruitClickListener is called.
     */
    public static RecruitView getInstance(Context ctx) {
        return new RecruitView(ItemRecruitBinding.inflate(LayoutInflater.from(ctx)), ctx);
    }

    public static RecruitView getInstance(Context ctx, OnRecruitClickListener listener) {
        RecruitView view = new RecruitView(ItemRecruitBinding.inflate(LayoutInflater.from(ctx)), ctx);
        view.setOnRecruitClickListener(listener);
        return view;
    }

    /**
     * Builds tag_num slots once per holder. For example, a tag_num of 3 gives three slots, so at
     * most three tags can show per posting. bindData only hides, fills and shows these slots.
     */
    protected void bindJobTags() {
        int tagNum = context.getResources().getInteger(R.integer.tag_num);
        for (int i = 0; i < tagNum; i++) {
            TextView tagView = new TextView(context);
            LinearLayout.LayoutParams paramLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramLp.setMarginStart(Utils.dip2px(context, 8));
            tagView.setLayoutParams(paramLp);
            tagView.setVisibility(View.GONE);

            int padding = Utils.dip2px(context, 3);
            tagView.setPadding(padding, padding, padding, padding);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            // Copies the loop index because the lambda needs an effectively final value.
            int finalI = i;
            tagView.setOnClickListener(v -> {
                // The size check skips clicks on a slot whose index is beyond the current
                // posting's tag count.
                if (listener != null && model.getTag().size() > finalI) {
                    listener.onTagClick(model.getTag().get(finalI).tid,model.getTag().get(finalI).name);
                }
            });

            tagView.setGravity(Gravity.CENTER);
            tagView.setMinWidth(Utils.dip2px(context, 40));
            binding.layoutTag.addView(tagView);
            tagViewList.add(tagView);
        }
    }

    /**
     * Tag ids in selectedTagIdList are strings. bindTag calls contains on the list for each
     * non-blank tag, so it must not be null then.
     */
    public void bindData(DetailModel md, ArrayList<String> selectedTagIdList) {
        model = md;
        binding.textTitle.setText(model.title);
        binding.textSummary.setText(model.summary);
        // The apply_num format string receives pageViews.
        binding.textPageView.setText(String.format(context.getString(R.string.apply_num), model.pageViews));

        // Slots a previous posting filled are hidden first. The loop stops at the shorter of the tag
        // list and the slot list, so tags beyond tag_num are not shown.
        for (TextView tagView : tagViewList) {
            tagView.setVisibility(View.GONE);
        }
        for (int i = 0; i < model.getTag().size() && i < tagViewList.size(); i++) {
            bindTag(model.getTag().get(i), tagViewList.get(i), selectedTagIdList);
        }

        if (!TextUtils.isEmpty(model.iconUrl)) {
            binding.imgIcon.setImageUrl(model.iconUrl, 4);
        }

        // A collection value of exactly 1 shows icon_collect; any other value, such as 0, shows
        // icon_collect_s.
        if (model.collection != 1){
            binding.imgCollect.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_collect_s));
        } else {
            binding.imgCollect.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_collect));
        }
    }

    /**
     * If the name is empty after trimming, the view stays hidden and its text and colours unchanged.
     */
    protected void bindTag(TagModel tm, TextView textView, ArrayList<String> selectedTagIdList) {
        String name = tm.name.trim();
        if (name.length() > 0) {

            textView.setText(name);
            textView.setVisibility(View.VISIBLE);

            // The tid is turned into a string to match the list, so tid 7 matches "7".
            if (selectedTagIdList.contains(String.valueOf(tm.tid))) {
                textView.setBackgroundResource(R.drawable.shape_tag_bg_select);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.shape_tag_bg);
                textView.setTextColor(ContextCompat.getColor(context, R.color.tag_bg));
            }
        }
    }

    public void setOnRecruitClickListener(OnRecruitClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecruitClickListener {
        void onClick(DetailModel model);

        /**
         * Receives the id and name of the tag in the clicked slot.
         */
        void onTagClick(int tid, String name);

        void onCollectClick(DetailModel model);
    }
}
