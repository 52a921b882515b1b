/*
 * Paged job list that fetches rows from the server, shows them in a swipeable RecyclerView and
 * drives a pull-to-refresh layout. setActivity wires the adapter, layout manager and
 * refresh/load-more callbacks. setCondition, setListType, refresh and load-more all end in
 * startQuery, which builds request params from the current filters and pageIndex. The view is its
 * own HTTP listener: list responses append rows and toggle load-more, failures roll pageIndex
 * back, and refreshType records which gesture to finish. Collect and remove change the local list
 * at once and send the change without waiting for a reply.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseActivity;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.result.DetailListResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class JobListView extends SwipeRecyclerView implements HttpClient.httpListener {

    protected BaseActivity baseActivity;

    /**
     * Tags from the last setCondition, split on commas and passed to every bound row.
     */
    protected ArrayList<String> tagList = new ArrayList<>();

    protected SmartRefreshLayout refreshLayout;

    /**
     * sectionId, title and tag are query filters. Empty or null ones are left out of the request.
     */
    protected String sectionId = "";
    /**
     * Zero-based page index. The request sends pageIndex + 1, so index 0 asks for page 1.
     */
    protected int pageIndex = 0;

    /**
     * 当筛选条件变更是，重新查询数据
     */
    protected String title;
    protected String tag;

    /**
     * 0 selects the business-list endpoint and any other value the history list. It is also sent
     * as the type param.
     */
    protected int listType = 0;

    public JobListView(Context context) {
        super(context);
    }

    public JobListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JobListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected RecruitView.OnRecruitClickListener listener;
    /**
     * Must run before any query or list change, because receiveList, the callbacks and the list
     * mutators use the adapter, refreshLayout and baseActivity set here. It does not start a query
     * itself.
     */
    public void setActivity(BaseActivity activity, int listType, SmartRefreshLayout refreshLayout) {
        this.listType = listType;
        this.baseActivity = activity;
        pageIndex = 0;
        this.refreshLayout = refreshLayout;

        setAdapter();
        setLayoutManager(activity);

        // refreshType is set before the query so that onSuccess or onFail knows whether to finish
        // the refresh or the load-more animation.
        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            refreshType = 1;
            onRefresh();
        });
        refreshLayout.setOnLoadMoreListener((r) -> {
            refreshType = 2;
            onLoadMore();
        });
    }

    /**
     * Unlike setActivity, changing the type clears the rows and queries straight away.
     */
    public void setListType(int type) {
        this.listType = type;
        pageIndex = 0;
        recruitList.clear();
        adapter.notifyDataSetChanged();
        startQuery();
    }

    protected ItemAdapter adapter;
    protected void setAdapter() {
        adapter = new ItemAdapter();
        setAdapter(adapter);
    }

    protected void setLayoutManager(BaseActivity activity) {
        setLayoutManager(new LinearLayoutManager(activity));
    }

    public void setActivity(BaseActivity baseActivity, SmartRefreshLayout refreshLayout) {
        setActivity(baseActivity, 0, refreshLayout);
    }

    private void onLoadMore() {
        // Advances first. If the page fails or comes back empty, queryFailed or receiveList steps
        // pageIndex back, so the next load-more retries the same page.
        pageIndex++;
        startQuery();
    }

    private void onRefresh() {
        // Rows are cleared before the request, so the no-result row shows until the response
        // arrives.
        recruitList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        startQuery();
    }

    /**
     * 添加左滑手势
     */
    public void setSwipeMenu() {
        // Each row gets one left-side menu item, 60 dp wide and full height, with a delete icon
        // and text.
        setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(baseActivity);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(Utils.dip2px(baseActivity, 60));
            deleteItem.setImage(R.drawable.ic_baseline_delete_24);
            deleteItem.setText(R.string.delete_job);
            swipeLeftMenu.addMenuItem(deleteItem);
        });
        setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            // getModel returns null for a position past the list end, such as the placeholder row
            // shown while the list is empty, so that swipe deletes nothing.
            DetailModel model = getModel(adapterPosition);
            if (model != null) {
                removeItem(model.busId);
            }
        });
    }

    private DetailModel getModel(int position) {
        if (recruitList.size() > position) {
            return recruitList.get(position);
        }
        return null;
    }

    /**
     * 收藏操作
     * @param busId 岗位id
     */
    public void changeCollect(int busId) {
        DetailModel findModel = null;
        int pos = 0;
        // Linear search for the first row with this busId. If none matches, the method returns
        // without sending a request.
        for (int i = 0; i < recruitList.size(); i++) {
            DetailModel model = recruitList.get(i);
            if (model.busId == busId) {
                findModel = model;
                pos = i;
                break;
            }
        }
        if (findModel == null) {
            return;
        }
        // The request is chosen from the state before toggling: collection 1 sends eventPush, any
        // other value sends expurgateCollection. The flag then flips locally without waiting for
        // the reply: 1 becomes 2, 2 becomes 1, and a value such as 0 also becomes 1.
        Config.ApiTag apiTag = findModel.collection == 1 ? Config.ApiTag.eventPush : Config.ApiTag.expurgateCollection;
        HashMap<String, Object> params = new HashMap<>();
        params.put("busId", findModel.busId);
        params.put("type", 1);
        HttpClient.shareInstance().request(apiTag, params, this, false);

        findModel.collection = findModel.collection == 1 ? 2 : 1;
        recruitList.set(pos, findModel);
        adapter.notifyItemChanged(pos);
    }

    /**
     * 移除指定岗位
     * @param busId 岗位id
     */
    public void removeItem(int busId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("busId", busId);
        // type carries this list's listType, unlike changeCollect, which always sends 1.
        params.put("type", listType);
        // 通知服务器更新
        HttpClient.shareInstance().request(Config.ApiTag.expurgateCollection, params, this, false);
        // 移除本地
        for (int i = 0; i < recruitList.size(); i++) {
            DetailModel model = recruitList.get(i);
            if (model.busId == busId) {
                // Only the first row with a matching busId is removed. The break stops the loop
                // right after the removal, so it never walks the shifted list.
                recruitList.remove(model);
                break;
            }
        }
        // A full redraw is used because the removed index is not kept. It runs even when nothing
        // matched.
        adapter.notifyDataSetChanged();
    }

    public void setCondition(String word, String sectionId, String tag) {
        title = word;
        this.sectionId = sectionId;
        this.tag = tag;
        tagList.clear();
        // tag must be non-null here. An empty tag yields a list holding one empty string.
        tagList.addAll(Arrays.asList(tag.split(",")));
        pageIndex = 0;
        // Rows are cleared and redrawn only when there are any.
        if (recruitList.size() > 0) {
            recruitList.clear();
            adapter.notifyDataSetChanged();
        }
        startQuery();
    }

    protected final ArrayList<DetailModel> recruitList = new ArrayList<>();

    public void setListener(RecruitView.OnRecruitClickListener listener) {
        this.listener = listener;
    }

    private  void startQuery(){
        HashMap<String, Object> params = new HashMap<>();
        // Server pages start at 1, while pageIndex starts at 0.
        params.put("page", pageIndex + 1);
        params.put("pageSize", Utils.PageSize);
        if(!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        if(!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if(!TextUtils.isEmpty(sectionId)) {
            params.put("sectionId", sectionId);
        }

        params.put("type", listType);

        Config.ApiTag apiTag = listType == 0 ? Config.ApiTag.getBusinessList : Config.ApiTag.getHistoryBusinessList;
        HttpClient.shareInstance().request(apiTag, params, this);
    }

    private void receiveList(ArrayList<DetailModel> list) {
        // An empty page means there is no more data. pageIndex steps back so it again names the
        // last page that had rows, and load-more is turned off.
        if(list.size()==0){
            if(pageIndex>0){
                pageIndex--;
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            recruitList.addAll(list);
            adapter.notifyDataSetChanged();
            // Load-more stays on only after a full page. For example, with a PageSize of 10, a
            // page of 7 rows turns it off.
            refreshLayout.setEnableLoadMore(list.size()==Utils.PageSize);
        }
    }

    public void queryFailed() {
        // Undoes the increment from onLoadMore so a retry asks for the same page. It never goes
        // below 0.
        if(pageIndex>0){
            --pageIndex;
        }
    }

    protected class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 is a job row; type 0 is the single no-result row shown while the list is
            // empty.
            if(viewType == 1) {
                return RecruitView.getInstance(baseActivity);
            } else {
                return buildEmptyView(parent, baseActivity);
            }
        }

        protected RecyclerView.ViewHolder buildEmptyView(@NonNull ViewGroup parent, Context context){
            LayoutInflater layoutInflater=LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.item_no_result, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The placeholder holder is not a RecruitView, so it gets no data or listener.
            if(holder instanceof RecruitView) {
                RecruitView item = (RecruitView)holder;
                item.bindData(recruitList.get(position), tagList);
                item.setOnRecruitClickListener(listener);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one item, so the no-result view appears.
            if(recruitList.size() == 0){
                return 1;
            }
            return recruitList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if(recruitList.size() == 0){
                return 0;
            }
            return 1;
        }
    }

    @Override
    public void showLoading() {
        baseActivity.showLoading();
    }

    @Override
    public void dismissLoading() {
        baseActivity.dismissLoading();
    }

    /**
     * Set to 1 by pull-to-refresh and 2 by load-more, and reset to 0 after each list response or
     * failure. Queries from setCondition or setListType leave it unchanged.
     */
    int refreshType = 0;
    @Override
    public void onSuccess(Config.ApiTag apiTag, Object result) {
        if(apiTag == Config.ApiTag.getBusinessList || apiTag == Config.ApiTag.getHistoryBusinessList) {
            dismissLoading();
            // A list reply of any other type adds no rows, but the refresh state is still closed
            // below.
            if(result instanceof DetailListResult) {
                receiveList(((DetailListResult) result).data.items);
            }

            if(refreshType == 1) {
                // The 100 is the delay in milliseconds before the header or footer closes.
                refreshLayout.finishRefresh(100);
            } else if(refreshType == 2) {
                refreshLayout.finishLoadMore(100);
            }
            refreshType = 0;
        } else if(apiTag == Config.ApiTag.eventPush || apiTag == Config.ApiTag.expurgateCollection) {
            dismissLoading();
        } else {
            // Any other tag is forwarded to the hosting activity.
            baseActivity.onSuccess(apiTag, result);
        }
    }
    @Override
    public void onFail(Config.ApiTag apiTag, int code, Object result) {
        if(apiTag == Config.ApiTag.getBusinessList || apiTag == Config.ApiTag.getHistoryBusinessList) {
            dismissLoading();
            // Restores pageIndex so the failed page can be requested again.
            queryFailed();

            if(refreshType == 1) {
                refreshLayout.finishRefresh(100);
            } else if(refreshType == 2) {
                refreshLayout.finishLoadMore(100);
            }
            refreshType = 0;
        } else {
            baseActivity.onFail(apiTag, code, result);
        }
    }
}
