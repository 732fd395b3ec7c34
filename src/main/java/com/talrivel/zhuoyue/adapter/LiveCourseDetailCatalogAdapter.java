/*
 * Renders a course catalog as chapter rows and program rows, with the row type taken from each
 * item's MultiItemEntity type. Each row shows its name, a time range built by
 * TimeUtils.getTimeType from the lesson start and end, and a join label styled by livePlayState
 * and replay. A tap asks the hosting LiveDetailNewAct to log in when the stored user id equals
 * Constant.USERDEFAULTID. Otherwise the tap sets the activity's catalogId, requests a play code
 * through its presenter, and posts a sticky QaEvent when the item has material. The adapter's
 * context must be a LiveDetailNewAct, or the casts in the click handlers throw.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.zhuoyue.entity.QaEvent;
import com.talrivel.zhuoyue.main.LiveDetailNewAct;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class LiveCourseDetailCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Chapter items are cast to EntityBean and program items to
     * EntityBean.ChildCourseCatalogListBean, so each item's type must match its class.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_PROGRAM = 1;
    public Context context;

    public LiveCourseDetailCatalogAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_live_course_detail_catalog_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_live_course_detail_catalog_program);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_CHAPTER:
                // Final so the click listener can read this chapter's id, course id, children and
                // material.
                final LiveCourseDetailCatalogEntity.EntityBean itemCharter = (LiveCourseDetailCatalogEntity.EntityBean) item;
                holder.setText(R.id.tv_live_course_charter_name, itemCharter.getCatalogName());
                holder.setText(R.id.tv_live_course_charter_time, TimeUtils.getTimeType(itemCharter.getLessonStartTime(), itemCharter.getLessonEndTime()));
                final TextView tvJoinBtn = holder.getView(R.id.tv_joinBtn);
                RelativeLayout itemLayoutChapter = (RelativeLayout) holder.getView(R.id.item_layout_chapter);
                // A new listener is attached on each bind, so a recycled row always acts on the
                // chapter bound to it.
                itemLayoutChapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Callback.onClick_ENTER(view);
                        } catch (Exception e) {}
                        // A stored user id equal to the default id leads to the login flow. A
                        // chapter that has a child catalog list ignores the tap, so only chapters
                        // without children request playback. getVideoPlayCode gets the course id,
                        // the chapter id, the course id again and "0", each converted to a string.
                        if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                            ((LiveDetailNewAct) mContext).login();
                        } else if (itemCharter.getChildCourseCatalogList() == null) {
                            ((LiveDetailNewAct) mContext).catalogId = itemCharter.getId();
                            ((LiveDetailNewAct) mContext).presenter.getVideoPlayCode(itemCharter.getCourseId() + "", itemCharter.getId() + "", itemCharter.getCourseId() + "", "0");
                            // Posted sticky so that a subscriber registering after this tap still
                            // gets the chapter id, the teacher id and the teacher-question flag.
                            if (itemCharter.getMaterial() != null) {
                                EventBus.getDefault().postSticky(new QaEvent(itemCharter.getId(), itemCharter.getMaterial().getTeacherId(), itemCharter.getMaterial().isTeacherQuestion()));
                            }
                        }
                        Callback.onClick_EXIT();
                    }
                });
                /**
                 * 	0:未发布
                 1:正在直播
                 2:未开始
                 3:已结束（有回放就是看回放）
                 4：提前进入
                 */
                int livePlayState = itemCharter.getLivePlayState();
                // States are 0 unpublished, 1 live, 2 not started, 3 ended (replay if available)
                // and 4 early entry. State 1 changes only the text, so the layout's background and
                // color stay.
                if (livePlayState == 1) {
                    tvJoinBtn.setText("正在直播");
                } else if (livePlayState == 2) {
                    tvJoinBtn.setText("未开始");
                    tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.live_blue));
                } else if (livePlayState == 3 && itemCharter.getReplay() == 1) {
                    tvJoinBtn.setText("看回放");
                    tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState == 3) {
                    tvJoinBtn.setText("已结束");
                    tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState == 4) {
                    tvJoinBtn.setText("提前进入");
                    tvJoinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.live_blue));
                } else {
                    // State 0 and any unlisted state hide the join label.
                    tvJoinBtn.setVisibility(View.GONE);
                }
                // Runs after the state chain, so a chapter without material hides the label
                // whatever its state.
                if (itemCharter.getMaterial() == null) {
                    holder.setVisible(R.id.tv_joinBtn, false);
                }
                break;
            case TYPE_PROGRAM:
                final LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean itemProgram = (LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean) item;
                holder.setText(R.id.tv_live_course_program_name, itemProgram.getCatalogName());
                holder.setText(R.id.tv_live_course_program_time, TimeUtils.getTimeType(itemProgram.getLessonStartTime(), itemProgram.getLessonEndTime()));
				// Uses the same state codes as chapter rows, with state 1 also swapping the serial
				// number for the live GIF.
				int livePlayState2 = itemProgram.getLivePlayState();
				TextView serialNumber = holder.getView(R.id.tv_serial_number);
				// Shows sort + 1 padded to two digits. Sort 0 gives "01", sort 11 gives "12", and
				// values of 99 and above print with three or more digits.
				serialNumber.setText(String.format("%02d", itemProgram.getSort() + 1));
				// Runs before the state chain, so a later branch may still change the label's text
				// or style but does not make it visible again.
				if (itemProgram.getMaterial() == null) {
                    holder.setVisible(R.id.tv_joinBtn, false);
                }
                final TextView tvJoinBtn2 = holder.getView(R.id.tv_joinBtn);
                RelativeLayout itemLayoutProgram = (RelativeLayout) holder.getView(R.id.item_layout_program);
                // Unlike chapters, a program row always requests playback once the user is logged
                // in, with the program id as catalogId.
                itemLayoutProgram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Callback.onClick_ENTER(view);
                        } catch (Exception e) {}
                        if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                            ((LiveDetailNewAct) mContext).login();
                        } else {
                            ((LiveDetailNewAct) mContext).catalogId = itemProgram.getId();
                            ((LiveDetailNewAct) mContext).presenter.getVideoPlayCode(itemProgram.getCourseId() + "", itemProgram.getId() + "", itemProgram.getCourseId() + "", "0");
                            if (itemProgram.getMaterial() != null) {
                                // Carries the program's own id, so questions are tied to this
                                // program rather than its chapter.
                                EventBus.getDefault().postSticky(new QaEvent(itemProgram.getId(), itemProgram.getMaterial().getTeacherId(), itemProgram.getMaterial().isTeacherQuestion()));
                            }
                        }
                        Callback.onClick_EXIT();
                    }
                });
                // The animated indicator shown in place of the serial number while the program is
                // live.
                GifImageView gifImageView = holder.getView(R.id.gif_live_is_now);
                /**
                 * 	0:未发布
                 1:正在直播
                 2:未开始
                 3:已结束（有回放就是看回放）
                 4：提前进入
                 */
                if (livePlayState2 == 1) {
                    tvJoinBtn2.setText("正在直播");
                    // The serial number is hidden and also cleared while the GIF takes its place.
                    serialNumber.setVisibility(View.GONE);
                    gifImageView.setVisibility(View.VISIBLE);
                    serialNumber.setText("");
                } else if (livePlayState2 == 2) {
                    tvJoinBtn2.setText("未开始");
                    tvJoinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    tvJoinBtn2.setTextColor(mContext.getResources().getColor(R.color.live_blue));
                } else if (livePlayState2 == 3 && itemProgram.getReplay() == 1) {
                    tvJoinBtn2.setText("看回放");
                    tvJoinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    tvJoinBtn2.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState2 == 3) {
                    tvJoinBtn2.setText("已结束");
                    tvJoinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    tvJoinBtn2.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState2 == 4) {
                    tvJoinBtn2.setText("提前进入");
                    tvJoinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    tvJoinBtn2.setTextColor(mContext.getResources().getColor(R.color.live_blue));
                } else {
                    tvJoinBtn2.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }
}
