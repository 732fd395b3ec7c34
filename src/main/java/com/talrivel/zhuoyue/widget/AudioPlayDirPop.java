/*
 * Shows a popup listing the chapter directory of one course from a list of courses, with previous
 * and next controls for switching course that are shown only for the package course type. The
 * constructor finds the views and sets up the adapter, then setDirData turns each course's catalog
 * into its own row list in dirsList and displays the list at index. Switching course only swaps
 * the adapter to another cached list and updates the title. A tap on a directory row comes back
 * through onDirClick, which passes the course index and row positions to the OnDirItemClickLister,
 * marks the row as checked and closes the popup. setUpDateUI lets the player mark the playing row
 * from outside.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseDetailDirectoryAdapter;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AudioPlayDirPop extends BasePopupWindow implements View.OnClickListener, CourseDetailDirectoryAdapter.OnDirClickListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager manager;
    private CourseDetailDirectoryAdapter courseDetailDirectoryAdapter;
    private List<MultiItemEntity> dirDatas;
    /**
     * Source of course names and catalog ids; positions in its getEntity() list match positions in
     * dirsList.
     */
    private final CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * Position of the course currently shown, in both directoryEntity.getEntity() and dirsList;
     * starts at the constructor's position.
     */
    private int index = 0;
    /**
     * Last trialStatus value passed on by onDirClick; starting at -1 lets the first tap through
     * unless a trialStatus of -1 is passed.
     */
    private int catalogId = -1;
    private ImageView lastIv, nextIv;//上一个，下一个
    private TextView lastTv, nextTv, courseNameTv;//上一个，下一个
    /**
     * One row list per course, in the same order as directoryEntity.getEntity(); built by
     * generateDatas.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsList;
    private ArrayList<ArrayList<MultiItemEntity>> dirsDatas;
    private RelativeLayout directoryTitle;//标题，上一个下一个

    public AudioPlayDirPop(Context context, String courseType, CourseDetailEntity.DirectoryEntity directoryEntity, int position) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAutoLocatePopup(true);
        this.directoryEntity = directoryEntity;
        if (dirDatas == null) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }
        index = position;
        recyclerView = (RecyclerView) findViewById(R.id.popup_audio_dir_recyclerView);
        directoryTitle = (RelativeLayout) findViewById(R.id.directory_title);
        lastIv = (ImageView) findViewById(R.id.dir_title_last);
        lastTv = (TextView) findViewById(R.id.dir_title_last_tv);
        courseNameTv = (TextView) findViewById(R.id.dir_courseName);
        nextIv = (ImageView) findViewById(R.id.dir_title_next);
        nextTv = (TextView) findViewById(R.id.dir_title_next_tv);
        lastIv.setOnClickListener(this);
        lastTv.setOnClickListener(this);
        nextIv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        // The title bar with previous and next is shown only for the package type, and courseType
        // must not be null.
        if (courseType.equals(Constant.PACKAGE)) {
            directoryTitle.setVisibility(View.VISIBLE);
        } else {
            directoryTitle.setVisibility(View.GONE);
        }

        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter starts on the empty dirDatas list; setDirData below gives it the real rows.
        courseDetailDirectoryAdapter = new CourseDetailDirectoryAdapter(dirDatas);
        courseDetailDirectoryAdapter.setOnDirClickListener(this);
        recyclerView.setAdapter(courseDetailDirectoryAdapter);
        recyclerView.setLayoutManager(manager);
        courseDetailDirectoryAdapter.expandAll();
        setDirData();
    }

    private void setDirData() {
        // index must be a valid position in getEntity(), otherwise the get throws
        // IndexOutOfBoundsException.
        courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
        dirsList = generateDatas();
        courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
        courseDetailDirectoryAdapter.expandAll();
    }

    /**
     * Returns one list per course holding that course's top-level catalog entries, with each
     * entry's sub-catalogs attached as expandable sub-items instead of being added to the list.
     */
    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {
        if (dirsDatas == null) {
            dirsDatas = new ArrayList<>();
        } else {
            dirsDatas.clear();
        }
        List<CourseDetailEntity.DirectoryEntity.EntityBean> directoryEntities = directoryEntity.getEntity();
        for (int i = 0; i < directoryEntities.size(); i++) {
            ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> directoryEntities1 = directoryEntities.get(i).getCourse().getCatalogList();
            for (int j = 0; j < directoryEntities1.size(); j++) {
                arrayList.add(directoryEntities1.get(j));
                if (directoryEntities1.get(j).getSubCatalogList() != null) {
                    // The catalog beans belong to directoryEntity and are reused on every run, so
                    // sub-items are attached only while the entry has none; without this check a
                    // second run would add the same children twice.
                    if (!directoryEntities1.get(j).hasSubItem()) {
                        for (int k = 0; k < directoryEntities1.get(j).getSubCatalogList().size(); k++) {
                            directoryEntities1.get(j).addSubItem(directoryEntities1.get(j).getSubCatalogList().get(k));
                        }
                    }
                }
            }
            // Example: a course with two chapters, the first having three sections, adds a list of
            // two entries, and the first entry carries three sub-items.
            dirsDatas.add(arrayList);
        }
        return dirsDatas;
    }

    /**
     * 切换下一课程
     */
    private void nextCourse() {
        // At the last course only a toast is shown; otherwise index moves forward and the cached
        // list for that course replaces the adapter data. With three courses, index 1 becomes 2,
        // and at 2 the toast appears.
        if (index == dirsList.size() - 1) {
            ToastUtil.showShort("已经是最后一个课程!");
        } else {
            if (index >= dirsList.size() - 1) {
                return;
            } else {
                index++;
                courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
                courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                courseDetailDirectoryAdapter.expandAll();
            }
        }
    }

    /**
     * 切换上一课程
     */
    private void lastCourse() {
        // At the first course only a toast is shown; otherwise index moves back one and the
        // adapter shows that course's cached list.
        if (index == 0) {
            ToastUtil.showShort("已经是第一个课程!");
        } else {
            if (index <= 0) {
                return;
            } else {
                index--;
                courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
                courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                courseDetailDirectoryAdapter.expandAll();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dir_title_last:
            case R.id.dir_title_last_tv:
                lastCourse();
                break;
            case R.id.dir_title_next:
            case R.id.dir_title_next_tv:
                nextCourse();
                break;
            default:
                break;
        }
    }

    //当目录点击后
    @Override
    public void onDirClick(boolean isCatelog, int position, int subPosition, int trialStatus, String url, String contentType, String id, boolean isBought, int classType) {
        if (!TextUtils.isEmpty(contentType)) {//如果点击位置没有上传资料则不跳，容错处理
            // A tap is passed on when its trialStatus differs from the last one passed on, or when
            // the content is an article. Example: two taps that both carry trialStatus 5 pass on
            // only the first, unless the content type is an article.
            if (catalogId != trialStatus || contentType.equals(Constant.ARTICLE)) {
                listener.onDirItemClick(isCatelog, index, position, subPosition, trialStatus, url, contentType);
                // A catalog tap checks the top-level entry at position; otherwise the entry at
                // subPosition within that catalog's sub list is checked. Both are read from the
                // course at the current index.
                if (isCatelog) {
                    courseDetailDirectoryAdapter.setCheckId(directoryEntity.getEntity().get(index).getCourse().getCatalogList().get(position).getId());
                } else {
                    courseDetailDirectoryAdapter.setCheckId(directoryEntity.getEntity().get(index).getCourse().getCatalogList().get(position).getSubCatalogList().get(subPosition).getId());
                }
                courseDetailDirectoryAdapter.notifyDataSetChanged();
                courseDetailDirectoryAdapter.expandAll();
                catalogId = trialStatus;
            }
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }

        // The popup closes in every branch, including taps on rows with no content.
        dismiss();
    }

    /**
     * 这里是用于为了显示播放时的页面，用于UI更新
     *
     * @param catalogType
     * @param courseIndex
     * @param catalogIndex
     * @param posintion
     */
    public void setUpDateUI(int catalogType, int courseIndex, int catalogIndex, int posintion) {
        // catalogType picks whether the sub-catalog or the catalog id is checked; other values
        // leave the check id as it was. Only the title and the check id change here, and the
        // adapter keeps the course list it already holds.
        if (catalogType == Constant.ISCATALOG_NO) {
            courseDetailDirectoryAdapter.setCheckId(directoryEntity.getEntity().get(courseIndex).getCourse().getCatalogList().get(catalogIndex).getSubCatalogList().get(posintion).getId());
        } else if (catalogType == Constant.ISCATALOG_YES) {
            courseDetailDirectoryAdapter.setCheckId(directoryEntity.getEntity().get(courseIndex).getCourse().getCatalogList().get(catalogIndex).getId());
        }
        index = courseIndex;
        courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
        courseDetailDirectoryAdapter.notifyDataSetChanged();
        courseDetailDirectoryAdapter.expandAll();
    }

    /**
     * Must be set before any directory row is tapped, because onDirClick calls it directly.
     */
    private OnDirItemClickLister listener;

    public void setOnOnDirItemClickLister(OnDirItemClickLister listener) {
        this.listener = listener;
    }

    public interface OnDirItemClickLister {
        void onDirItemClick(boolean isCatelog, int couserIndex, int position, int subPosition, int trialStatus, String url, String contentType);
    }


    @Override
    protected Animation initShowAnimation() {
        // Translate animation from 500 to 0 lasting 300 ms.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_audio_play_dir);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
