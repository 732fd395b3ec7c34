/*
 * Shows articles in two lists: a horizontal strip of categories on top and a paged,
 * pull-to-refresh list of articles below. initData wires up the refresh layout and article adapter
 * and requests the categories. showTypeListSuccess puts an "all" category with id 0 first, builds
 * the strip and loads page 1 of all articles. Tapping a category, pulling to refresh and loading
 * more each call getDataList with the current page and typeId, and showDataListSuccess replaces or
 * appends the results depending on page. Tapping an article opens InformationDetailsActivity with
 * its id.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.InformationListFragmentAdapter;
import com.talrivel.zhuoyue.adapter.InformationTypeAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.InformationListContract;
import com.talrivel.zhuoyue.entity.InformationDataListEntity;
import com.talrivel.zhuoyue.entity.InformationTypeListEntity;
import com.talrivel.zhuoyue.presenter.InformationListPresenter;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationListActivity extends BaseActivity<InformationListPresenter, InformationTypeListEntity>
        implements InformationListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    RecyclerView rec_typelist;
    RecyclerView rec_datalist;
    ImageView ivBack;
    LinearLayout all_lin;
    BGARefreshLayout refresh;
    LinearLayout nodata;
    ImageView state_retry;
    TextView empty_message;

    /**
     * page starts at 1 and typeId at 0, which is the id of the added "all" category; both are sent
     * with every data request.
     */
    private int page = 1;
    private int typeId = 0;

    private List<InformationTypeListEntity.EntityBean> typeList = new ArrayList<>();
    private InformationListPresenter listPresenter;
    private InformationListFragmentAdapter adapter;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    /**
     * Once true, loading more is refused until a pull-to-refresh clears it again.
     */
    private boolean isLoadMore;
    private InformationTypeAdapter typeAdapter;
    private InformationTypeListEntity.EntityBean dataTypeBean = new InformationTypeListEntity.EntityBean();

    @Override
    protected void initData() {
        RecordStudyTools.getInstance().savePageCount("6");
        listPresenter.attachView(this, this);
        state_retry.setBackgroundResource(R.drawable.diy_order_empty);
        empty_message.setText("暂无此类型资讯");
        //下拉刷新
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshHolder);
        refresh.setDelegate(this);
        //返回
        ivBack.setOnClickListener(view -> finish());
        listPresenter.getTypeList();
        //二级列表
        rec_datalist.setHasFixedSize(true);
        rec_datalist.setLayoutManager(new LinearLayoutManager(InformationListActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new InformationListFragmentAdapter();
        adapter.setOnItemClickListener(this);
        rec_datalist.setAdapter(adapter);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.all_lin);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {
        // After this, onBGARefreshLayoutBeginLoadingMore returns false, so no further pages are
        // requested until a refresh sets isLoadMore back to false.
        isLoadMore = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(InformationTypeListEntity resultEntity) {

    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showTypeListSuccess(InformationTypeListEntity informationTypeListEntity) {
        // dataTypeBean is a single instance set to "全部" with id 0 and placed first, so position 0
        // in the strip selects all articles.
        dataTypeBean.setTypeName("全部");
        dataTypeBean.setId(0);
        typeList.add(dataTypeBean);
        for (int i = 0; i < informationTypeListEntity.getEntity().size(); i++) {
            typeList.add(informationTypeListEntity.getEntity().get(i));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_typelist.setLayoutManager(manager);
        typeAdapter = new InformationTypeAdapter(R.layout.item_information_type, this, typeList);
        rec_typelist.setAdapter(typeAdapter);
        // typeId is still 0 unless a category was already tapped, so the first load asks for page
        // 1 of type "0".
        if (typeId == 0) {
            listPresenter.getDataList(String.valueOf(page), String.valueOf(0), page);
        }
        typeAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The tapped position is handed to the adapter and all rows are redrawn. page then
            // resets to 1 so that the response replaces, rather than appends to, the article list.
            typeAdapter.setPosition(i);
            typeAdapter.notifyDataSetChanged();
            typeId = typeList.get(i).getId();
            page = 1;
            listPresenter.getDataList(String.valueOf(page), String.valueOf(typeId), page);
        });
    }

    @Override
    public void showDataListSuccess(InformationDataListEntity informationDataListEntity) {
        // An empty result hides the refresh layout and shows the empty-state view, whose image and
        // message were set in initData.
        if (informationDataListEntity.getEntity().getList().size() == 0) {
            refresh.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            // Page 1 replaces the adapter's data and later pages append to it; after two load-more
            // calls page is 3, and its items go after those of the first two pages.
            if (page == 1) {
                adapter.setNewData(informationDataListEntity.getEntity().getList());
            } else {
                adapter.addData(informationDataListEntity.getEntity().getList());
            }
            adapter.notifyDataSetChanged();
            refresh.endRefreshing();
            refresh.endLoadingMore();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-to-refresh restarts at page 1 for the current category and re-enables loading
        // more.
        page = 1;
        listPresenter.getDataList(String.valueOf(page), String.valueOf(typeId), page);
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (isLoadMore) {
            return false;
        } else {
            // Advances the page before requesting it, for example from 1 to 2; returning true
            // tells the layout that a load is in progress.
            page++;
            listPresenter.getDataList(String.valueOf(page), String.valueOf(typeId), page);
            return true;
        }
    }

    @Override
    public InformationListPresenter getPresenter() {
        listPresenter = new InformationListPresenter(this);
        return listPresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter, and the null check skips positions that have no item.
        InformationDataListEntity.EntityBean.ListBean listBean = (InformationDataListEntity.EntityBean.ListBean) adapter.getItem(position);
        if (listBean != null) {
            Intent intent = new Intent();
            intent.putExtra("articleId", listBean.getId());
            intent.setClass(InformationListActivity.this, InformationDetailsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }
}
