/*
 * Runs a single search screen that looks up either courses or classes, depending on a boolean
 * intent extra read once in initView. Past queries are kept as one comma-joined string in
 * preferences, under a separate key for each mode, and are shown newest first as up to ten tags.
 * Typed or tapped queries go to SearchCoursePresenter, and the results come back through
 * showDataSuccess or showClassListData into whichever adapter initData installed. The right-hand
 * button's text is shared state: "取消" closes the screen and "搜索" runs a search. Text changes flip
 * it to "搜索", and arriving results flip it back. initData depends on the mode and stored history
 * that initView sets, and initView uses the presenter created in getPresenter.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ClassAllListAdapter;
import com.talrivel.zhuoyue.adapter.CourseListAdapter;
import com.talrivel.zhuoyue.adapter.SearchCourseFlowLayoutAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.community.ClassDetailsActivity;
import com.talrivel.zhuoyue.contract.CourseListContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.SearchCoursePresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCourseActivity extends BaseActivity<SearchCoursePresenter, CourseListEntity> implements
        CourseListContract.View,
        TextWatcher,
        TagFlowLayout.OnTagClickListener,
        BaseQuickAdapter.OnItemClickListener,
        TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener {


    RecyclerView searchRecyclerView;
    TagFlowLayout searchFlowlayout;
    RelativeLayout searchHistoryRl;
    TextView searchCancel;
    EditText searchEdit;


    private SearchCoursePresenter searchCoursePresenter;
    private CourseListAdapter courseListAdapter;
    private SearchCourseFlowLayoutAdapter searchCourseFlowLayoutAdapter;
    /**
     * Tags shown in the flow layout, in display order with the newest first.
     */
    private ArrayList<String> searchList;
    /**
     * All history entries joined by commas, mirrored to preferences on each new search. Only the
     * display is capped at ten entries.
     */
    private StringBuilder historyBuilder;
    /**
     * Latest EditText content, refreshed on every text change and used as the query by searchClass
     * and searchCourse.
     */
    private String input;
    private boolean isSearchClass;
    private ClassAllListAdapter classAdapter;
    private String searchClassContent;
    private String searchCourseContent;
    private List<ClassAllEntity.EntityBean.ListBean> classList;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.search_state_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public SearchCoursePresenter getPresenter() {
        // initView calls attachView on this field, so the presenter must be created here before
        // initView runs.
        searchCoursePresenter = new SearchCoursePresenter(this);
        return searchCoursePresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        // The mode picks the hint, the preferences key, the adapter and the presenter call for the
        // rest of the activity's life.
        isSearchClass = getIntent().getBooleanExtra(Constant.IS_SERCH_CLASS, false);
        if (isSearchClass) {
            searchEdit.setHint("请输入你报名的课程名称快速查找班级");
            searchClassContent = PreferencesUtils.getString(this, Constant.SEARCH_CLASS_HISTORY_KEY, "");
        } else {
            searchEdit.setHint("请输入课程名字");
            searchCourseContent = PreferencesUtils.getString(this, Constant.SEARCH_HISTORY_KEY, "");
        }
        searchCoursePresenter.attachView(this, this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        // Guests never see the history panel, and searchClass and searchCourse also skip saving
        // history for them.
        if (localUserId == Constant.USERDEFAULTID) {
            searchHistoryRl.setVisibility(View.GONE);
        }
        //设置RecyclerView布局管理器
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        searchList = new ArrayList<>();
        // Starts empty; makeSpData adds the stored history after a leading comma.
        historyBuilder = new StringBuilder(new String());
        if (isSearchClass) {
            makeSpData(searchClassContent);
            // Keeps any existing list instance and empties it before handing it to the class
            // adapter.
            if (classList == null)
                classList = new ArrayList<>();
            if (classList.size() > 0)
                classList.clear();
            classAdapter = new ClassAllListAdapter(R.layout.item_class_all_list, classList);
            classAdapter.setOnItemClickListener(this);
            classAdapter.setOnItemChildClickListener(this);
            classAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            searchRecyclerView.setAdapter(classAdapter);
        } else {
            makeSpData(searchCourseContent);
            courseListAdapter = new CourseListAdapter(this, R.layout.item_recommend_course);
            courseListAdapter.setOnItemClickListener(this);
            courseListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);//动画  自定义
            courseListAdapter.isFirstOnly(false);//第一次是否显示动画
            searchRecyclerView.setAdapter(courseListAdapter);
        }

        // The tag adapter is given searchList. Later code changes searchList and calls
        // notifyDataChanged to redraw the tags.
        searchCourseFlowLayoutAdapter = new SearchCourseFlowLayoutAdapter(searchList, searchFlowlayout);
        searchFlowlayout.setAdapter(searchCourseFlowLayoutAdapter);
        searchFlowlayout.setOnTagClickListener(this);
    }

    /**
     * Loads stored history into historyBuilder and fills searchList in reverse, so the latest
     * entry comes first. Example: stored "a,b," makes the builder ",a,b,", and split gives ["",
     * "a", "b"] because trailing empties are dropped. The loop then adds "b" and "a" and skips the
     * leading empty piece. An empty stored string leaves the panel in its current state and the
     * builder empty.
     */
    private void makeSpData(String content) {
        if (!TextUtils.isEmpty(content)) {
            searchHistoryRl.setVisibility(View.VISIBLE);
            historyBuilder.append("," + content);
            String[] history = historyBuilder.toString().split(",");
            // With more than ten pieces, only the last ten are visited. Given 12 pieces, i runs
            // from 11 down to 2, and any empty piece in that range is skipped, so fewer than ten
            // tags can appear.
            if (history.length <= 10) {
                for (int i = history.length - 1; i >= 0; i--) {
                    Log.i("zq", "搜索----" + history[i]);
                    if (!TextUtils.isEmpty(history[i])) {
                        searchList.add(history[i]);
                    }
                }
            } else {
                for (int i = history.length - 1; i >= history.length - 10; i--) {
                    if (!TextUtils.isEmpty(history[i])) {
                        searchList.add(history[i]);
                    }
                }
            }
        }
    }

    @Override
    public void showDataSuccess(CourseListEntity data) {
        searchHistoryRl.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        courseListAdapter.setNewData(data.getEntity().getList());
        searchCancel.setText("取消");
    }

    @Override
    public void applyResult() {
        searchCancel.setText("取消");
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void showVocationData(VocationNewEntity data) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the in-memory tags, the joined string and the stored value, but only for the
            // key of the current mode.
            case R.id.clear_search_history:
                searchList.clear();
                historyBuilder.setLength(0);
                searchCourseFlowLayoutAdapter.notifyDataChanged();
                searchHistoryRl.setVisibility(View.GONE);
                if (isSearchClass)
                    PreferencesUtils.putString(this, Constant.SEARCH_CLASS_HISTORY_KEY, "");
                else
                    PreferencesUtils.putString(this, Constant.SEARCH_HISTORY_KEY, "");

                break;
            case R.id.search_cancel:
                // The button label set by the text watcher decides the action. A search runs here
                // without the blank-input check that onEditorAction applies.
                if (searchCancel.getText().toString().equals("取消")) {
                    finish();
                } else {
                    showLoadingView();
                    searchHistoryRl.setVisibility(View.VISIBLE);
                    if (isSearchClass)
                        searchClass();
                    else
                        searchCourse();
                }
                break;
        }
    }


    /**
     * Records the query in the history if it is new, asks for the first page of classes and hides
     * the soft keyboard.
     */
    private void searchClass() {
        // The test is a substring search over the joined string. An input found anywhere in it,
        // even inside a longer entry, is neither added as a tag nor saved again.
        if (historyBuilder.toString().indexOf(input) == -1) {
            historyBuilder.append(input + ",");
            searchList.add(input);
            searchCourseFlowLayoutAdapter.notifyDataChanged();
            if (localUserId != Constant.USERDEFAULTID)
                PreferencesUtils.putString(this, Constant.SEARCH_CLASS_HISTORY_KEY, historyBuilder.toString());
        }
        searchCoursePresenter.getClassAllList(input, 1);
        InputMethodManager manager = (InputMethodManager) searchEdit.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(SearchCourseActivity.this.
                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void searchCourse() {
        // Same history rule as searchClass, using the course history key.
        if (historyBuilder.toString().indexOf(input) == -1) {
            historyBuilder.append(input + ",");
            searchList.add(input);
            searchCourseFlowLayoutAdapter.notifyDataChanged();
            if (localUserId != Constant.USERDEFAULTID)
                PreferencesUtils.putString(this, Constant.SEARCH_HISTORY_KEY, historyBuilder.toString());
        }
        // Requests page "1" with only the keyword filled in; the other filters are passed as null.
        searchCoursePresenter.getCourseListData("1", null, input, null, null, null);
        InputMethodManager manager = (InputMethodManager) searchEdit.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(SearchCourseActivity.this.
                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showClassListData(ClassAllEntity classListEntity) {
        searchHistoryRl.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        classAdapter.setNewData(classListEntity.getEntity().getList());
        searchCancel.setText("取消");
    }

    @Override
    public void onAddClassSuccess(AddClassEntity addClassEntity) {
        showShortToast(addClassEntity.getMessage());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Resets to "取消" before each edit; onTextChanged then chooses the final label.
        searchCancel.setText("取消");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads from the EditText rather than s. An empty result means the button closes the
        // screen; any other text, spaces included, turns it into a search button.
        input = searchEdit.getText().toString();
        if (TextUtils.isEmpty(input)) {
            searchCancel.setText("取消");
        } else {
            searchCancel.setText("搜索");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // setText fires onTextChanged, which updates input and shows "搜索". The query is then sent
        // straight to the presenter without touching the history, since the tag already comes from
        // it.
        String text = searchList.get(position);
        Log.i("zq", "点击标签" + text);
        searchEdit.setText(text);
        if (isSearchClass) {
            searchCoursePresenter.getClassAllList(text, 1);
        } else {
            searchCoursePresenter.getCourseListData("1", null, text, null, null, null);
        }
        // Returning true marks the tag click as handled.
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter's data type follows the mode, so the list is read as classes or as courses.
        // The matching id, name and large mobile image URL are passed on to the detail screen.
        if (isSearchClass) {
            List<ClassAllEntity.EntityBean.ListBean> classList = adapter.getData();
            bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(classList.get(position).getId()));
            bundle.putString(Constant.CLASS_NAME, classList.get(position).getName());
            bundle.putString(Constant.USER_HEAD_URL, classList.get(position).getImageMap().getMobileUrlMap().getLarge());
            startActivity(ClassDetailsActivity.class, bundle);
        } else {
            List<CourseListEntity.EntityBean.ListBean> courselist = adapter.getData();
            int courseId = courselist.get(position).getId();
            String courseTypeKey = courselist.get(position).getCourseTypeKey();

            bundle.putInt(Constant.COURSEID, courseId);
            bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
            bundle.putString(Constant.COURSE_IMG_KEY, courselist.get(position).getImageMap().getMobileUrlMap().getLarge());
            bundle.putString(Constant.COURSE_NAME, courselist.get(position).getCourseName());
            startActivity(CourseDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Input that is blank after trimming shows a
        // hint toast instead of searching.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (isSearchClass) {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showShortToast("请输入要查找的班级名字");
                } else {

                    searchClass();
                }
            } else {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showShortToast("请输入课程名字");
                } else {
                    searchCourse();
                }
            }
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    /**
     * Child clicks come only from the class adapter, which is why the item is cast to a class
     * entry. A stored user id other than -1 asks the presenter to join that class, and the reply
     * appears as a toast in onAddClassSuccess. Otherwise the login screen opens.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClassAllEntity.EntityBean.ListBean classListBean = (ClassAllEntity.EntityBean.ListBean) adapter.getItem(position);
        int userId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        if (userId != -1)
            searchCoursePresenter.addClass(String.valueOf(classListBean.getId()));
        else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }
}
