/*
 * Fragment that lets the user pick one item from a vertical list, in one of two modes chosen by
 * the LEARNING_FLAG argument. In LEARNING_SUB mode the presenter's querySubjectList result reaches
 * showAllData, and the button returns the chosen subject id to the host activity as a result and
 * closes it. Otherwise the getVocationData result reaches showDataSuccess, which shows the list
 * stored under key "0", and the button posts the chosen item's child list through EventBus.
 * initData, doRetry and onViewClicked use the presenter field that only getPresenter assigns, so
 * getPresenter must run first.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.GuideChooseLessonOneAdapter;
import com.talrivel.zhuoyue.adapter.LearningSubAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.MajorSelectContract;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.MajorSelectPresenter;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//  专业考试初始化

public class GuideChooseLessonOne extends BaseFragment<MajorSelectPresenter, VocationNewEntity>
        implements MajorSelectContract.View {

    @BindView(R.id.guide_choose_lesson_one_recyclerView)
    RecyclerView guideChooseLessonOneRecyclerView;
    @BindView(R.id.guide_next)
    TextView guideNext;

    /**
     * Result code the host activity receives with the chosen subject id.
     */
    private int RESULTCODE = 0x45;
    /**
     * Backing field for getInstance; every call returns this one object, which keeps its lists and
     * adapters between uses.
     */
    private static GuideChooseLessonOne instance;

    private MajorSelectPresenter majorSelectPresenter;
    /**
     * Created once in initData and reused by every post from onViewClicked, so each post sends the
     * same Message object with its fields overwritten.
     */
    private Message message;
    private List<VocationNewEntity.chilllBean> entityList;
    private GuideChooseLessonOneAdapter guideChooseLessonOneAdapter;
    private LearningSubAdapter learningSubAdapter;
    private ArrayList<AllSubjectEntity.EntityBean> mSubDataList;

    private String[] oneKey;
    /**
     * Maps a key to the items under it: key "0" holds the top-level list, and each other key is an
     * item's id as a string.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> dataList;

    public static GuideChooseLessonOne getInstance() {
        synchronized (GuideChooseLessonOne.class) {
            if (instance == null) {
                instance = new GuideChooseLessonOne();
            }
        }
        return instance;
    }

    @Override
    protected int injectTarget() {
        return R.id.guide_choose_lesson_one_stateView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choose_lesson_one;
    }

    @Override
    protected void doRetry() {
        majorSelectPresenter.getVocationData();
    }

    @Override
    public MajorSelectPresenter getPresenter() {
        majorSelectPresenter = new MajorSelectPresenter(getActivity());
        return majorSelectPresenter;
    }

    @Override
    protected void initView() {
        guideChooseLessonOneRecyclerView.setHasFixedSize(true);
        guideChooseLessonOneRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        message = new Message();
        majorSelectPresenter.attachView(this, getActivity());
        // The arguments Bundle must be set before the fragment starts, or this call throws a
        // NullPointerException.
        int flag = getArguments().getInt(Constant.LEARNING_FLAG);
        if (flag == Constant.LEARNING_SUB) {
            guideNext.setText("保存");
            if (mSubDataList == null) {
                mSubDataList = new ArrayList<>();
            }
            //班型适配器
            learningSubAdapter = new LearningSubAdapter(getContext());
            guideChooseLessonOneRecyclerView.setAdapter(learningSubAdapter);
            majorSelectPresenter.querySubjectList();
        } else {
            if (entityList == null) {
                entityList = new ArrayList<>();
            }
            showContentView();
            guideChooseLessonOneAdapter = new GuideChooseLessonOneAdapter(getContext());
            guideChooseLessonOneRecyclerView.setAdapter(guideChooseLessonOneAdapter);
            //判断集合的size
            if (entityList.size() == 0) {
                majorSelectPresenter.getVocationData();
            } else {
                guideChooseLessonOneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void showDataSuccess(VocationNewEntity data) {
        // Keeps the whole map so onViewClicked can later look up the children of whichever
        // top-level item is chosen.
        dataList = data.getEntity();
        entityList.clear();
        entityList = data.getEntity().get("0");
        guideChooseLessonOneAdapter.setDataSource(entityList);
        guideChooseLessonOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @OnClick({R.id.guide_next})
    public void onViewClicked() {
        int flag = getArguments().getInt(Constant.LEARNING_FLAG);
        if (flag == Constant.LEARNING_SUB) {
            int selectedPos = learningSubAdapter.getSelectedPos();
            // getSelectedPos returns -1 when nothing is chosen; any other value indexes
            // mSubDataList, which showAllData fills.
            if (selectedPos != -1) {
                Intent intent = new Intent();
                intent.putExtra(Constant.SUBJECT_ID, mSubDataList.get(selectedPos).getId());
                getActivity().setResult(RESULTCODE, intent);
                getActivity().finish();
            } else {
                showShortToast("您还没有选择喜欢的班级!");
            }
        } else {
            int selectedPos = guideChooseLessonOneAdapter.getSelectedPos();
            if (selectedPos != -1) {
                int id = entityList.get(selectedPos).getId();
                message.what = Constant.GUIDE_CHOOSE_EXAM_SUB;
                // Children are looked up by the chosen item's id as a string: an item with id 12
                // yields the list under key "12", or null if the map has no such key.
                message.obj = dataList.get("" + id);
                clickEntitylist = dataList.get("" + id);
                EventBus.getDefault().post(message);
            } else {
                showShortToast("您还没有选择喜欢的班级!");
            }
        }

    }

    private List<VocationNewEntity.chilllBean> clickEntitylist = new ArrayList<>();

    @Override
    public void showAllData(AllSubjectEntity data) {
        // If mSubDataList lacks any of the new entries, they are appended; if it already holds all
        // of them, it is cleared and refilled so they are not duplicated. For example, an empty
        // list given three new entries takes the first path and ends with those three.
        if (!mSubDataList.containsAll(data.getEntity())) {
            mSubDataList.addAll(data.getEntity());
        } else {
            mSubDataList.clear();
            mSubDataList.addAll(data.getEntity());
        }
        // The adapter shows data.getEntity(), while onViewClicked reads mSubDataList at the
        // adapter's selected position.
        learningSubAdapter.setDataSource(data.getEntity());
        learningSubAdapter.notifyDataSetChanged();
    }
}
