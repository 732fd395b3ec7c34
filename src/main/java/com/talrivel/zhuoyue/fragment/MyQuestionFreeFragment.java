/*
 * Shows a paged list of the user's questions of one type, loaded through MyQuestionPresenter into
 * a RecyclerView inside a pull-to-refresh layout. initView reads the question type from the
 * fragment arguments. initData attaches the presenter to this view and requests the first page.
 * The presenter then answers through showDataSuccess, showDataError or applyResult. A refresh
 * resets currentPage to 1 so the next result replaces the list, loading more increments it so the
 * result is appended, and tapping a row opens the detail screen for that question's id.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.QuestionDetailActivity;
import com.talrivel.zhuoyue.adapter.MyQuestionAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.MyQuestionContract;
import com.talrivel.zhuoyue.entity.MyQuestionEntity;
import com.talrivel.zhuoyue.presenter.MyQuestionPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionFreeFragment extends BaseFragment<MyQuestionPresenter, MyQuestionEntity> implements MyQuestionContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    RecyclerView myQuestionRecyclerView;
    BGARefreshLayout myQuestionRefresh;
    private MyQuestionPresenter myQuestionPresenter;
    private ArrayList<MyQuestionEntity.EntityBean.ListBean> mQuestionDatas;
    /**
     * One-based page number of the last request; showDataSuccess reads it to choose between
     * replacing and appending rows.
     */
    private int currentPage = 1;
    private int questionType;
    private MyQuestionAdapter myQuestionAdapter;
    private static MyQuestionFreeFragment instance;

    /**
     * Lazily creates one shared fragment under the class lock, so every caller gets the same
     * object with its page, type and list state.
     */
    public static MyQuestionFreeFragment getInstance() {
        synchronized (MyQuestionFreeFragment.class) {
            if (instance == null) {
                instance = new MyQuestionFreeFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_question;
    }

    @Override
    protected int injectTarget() {
        return R.id.my_question_refresh;
    }

    @Override
    protected void doRetry() {
        // Repeats the request for the current page and type, so a retry after a failed load-more
        // asks for the same page again.
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
    }

    @Override
    public MyQuestionPresenter getPresenter() {
        myQuestionPresenter = new MyQuestionPresenter(getActivity());
        return myQuestionPresenter;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The question type must be in the arguments before initView runs; getInt gives 0 when the
        // key is absent.
        questionType = bundle.getInt(Constant.QUESTION_TYPE);
    }

    @Override
    protected void initData(Bundle bundle) {
        myQuestionPresenter.attachView(this, getActivity());
        myQuestionRefresh.setDelegate(this);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list is null only until the first initData, so the loading view and first request
        // happen once; later calls reuse the rows already held.
        if (mQuestionDatas == null) {
            mQuestionDatas = new ArrayList<>();
            showLoadingView();
            myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
        }
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        myQuestionRefresh.setRefreshViewHolder(refreshHolder);
        if (myQuestionAdapter == null) {
            // The adapter is built over mQuestionDatas, the same list that the null check above
            // guards.
            myQuestionAdapter = new MyQuestionAdapter(R.layout.item_my_question, mQuestionDatas);
        }
        myQuestionAdapter.setOnItemClickListener(this);
        myQuestionAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With false, the load animation plays each time a row is shown, not just the first time.
        myQuestionAdapter.isFirstOnly(false);
        myQuestionRecyclerView.setAdapter(myQuestionAdapter);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void showDataSuccess(MyQuestionEntity myQuestionEntity) {
        List<MyQuestionEntity.EntityBean.ListBean> list = myQuestionEntity.getEntity().getList();
        // After a refresh currentPage is 1, so the list is replaced; after two load-mores it is 3,
        // so the new rows are added to the end.
        if (currentPage == 1) {
            myQuestionAdapter.setNewData(list);
        } else {
            myQuestionAdapter.addData(list);
        }
        // Both calls are made because the same callback ends either a pull-down refresh or a
        // load-more.
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when the presenter's isLoad flag is unset tells the layout that no
        // load-more has started, so currentPage stays unchanged.
        if (!myQuestionPresenter.isLoad) {
            return false;
        }
        currentPage++;
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is cast to the row type, and its id is passed to the detail screen
        // under QUESTIONID_KEY.
        MyQuestionEntity.EntityBean.ListBean listBean = (MyQuestionEntity.EntityBean.ListBean) adapter.getItem(position);
        int questionId = listBean.getId();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTIONID_KEY, questionId);
        startActivity(QuestionDetailActivity.class, bundle);
    }
}
