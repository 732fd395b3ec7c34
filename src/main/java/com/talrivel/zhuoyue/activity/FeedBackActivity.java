/*
 * Collects a viewer's rating of a replayed course lesson and submits it through FeedBackPresenter.
 * getPresenter creates and stores the presenter, initView then attaches this view to it and reads
 * the course and catalog ids from the launching intent. On submit, three seek bars are each
 * reduced to a score of 1, 3 or 5 and sent as strings with the trimmed comment text. Success shows
 * the server message, posts a sticky refresh event and closes the screen, while an error only
 * shows its message.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.FeedBackContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.RefreshCourseFeedBackEvent;
import com.talrivel.zhuoyue.presenter.FeedBackPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 回播反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter, PublicEntity> implements FeedBackContract.View {

    ImageView replayCourseBack;
    TextView replayPutBtn;
    SeekBar qualitySeekBar;
    SeekBar teacherTalkSeekBar;
    SeekBar complexSeekBar;
    EditText replayEdit;
    private FeedBackPresenter feedBackPresenter;
    /**
     * Both ids fall back to 0 when the launching intent lacks the extra.
     */
    private int courseId, catalogId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackPresenter getPresenter() {
        // initView uses this stored instance, so it relies on getPresenter having run first;
        // otherwise feedBackPresenter would still be null there.
        feedBackPresenter = new FeedBackPresenter(FeedBackActivity.this);
        return feedBackPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.feedback_stateView);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        feedBackPresenter.attachView(FeedBackActivity.this, this);
        getIntentMessage();
    }

    private void getIntentMessage() {
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both the back icon and the submit button, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.replay_course_back:
                finish();
                break;
            case R.id.replay_put_btn:
                //内容质量
                int qualityProgress = qualitySeekBar.getProgress();
                // Progress is bucketed: 20 gives 1, 50 gives 3, 80 gives 5, and the edges 35 and
                // 65 both give 3. A progress outside 0 to 100 matches no branch and leaves the
                // previous score in place.
                if (qualityProgress < 35 && qualityProgress >= 0) {
                    quality = 1;
                } else if (qualityProgress >= 35 && qualityProgress <= 65) {
                    quality = 3;
                } else if (qualityProgress > 65 && qualityProgress <= 100) {
                    quality = 5;
                }
                //老师讲解
                int teacherTalkProgress = teacherTalkSeekBar.getProgress();
                if (teacherTalkProgress < 35 && teacherTalkProgress >= 0) {
                    teacherTalk = 1;
                } else if (teacherTalkProgress >= 35 && teacherTalkProgress <= 65) {
                    teacherTalk = 3;
                } else if (teacherTalkProgress > 65 && teacherTalkProgress <= 100) {
                    teacherTalk = 5;
                }
                //整体效果
                int complexProgress = complexSeekBar.getProgress();
                if (complexProgress < 35 && complexProgress >= 0) {
                    complex = 1;
                } else if (complexProgress >= 35 && complexProgress <= 65) {
                    complex = 3;
                } else if (complexProgress > 65 && complexProgress <= 100) {
                    complex = 5;
                }
                // The comment is trimmed, and an empty string is still submitted as-is.
                String content = replayEdit.getText().toString().trim();
                // All numeric values, including the ids, go to the presenter as strings.
                feedBackPresenter.commentCourse(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(quality)
                        , String.valueOf(teacherTalk), content, String.valueOf(complex));
                break;
            default:
                break;
        }
    }

    /**
     * Scores are fields rather than locals, so they start at 0 and keep the last computed value
     * between submissions.
     */
    private int quality, teacherTalk, complex;

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        ToastUtil.showShort(entity.getMessage());
        // Posting it sticky lets a subscriber that registers after this screen closes still
        // receive the refresh.
        EventBus.getDefault().postSticky(new RefreshCourseFeedBackEvent());
        finish();
    }

    @Override
    public void showDataError(String message) {
        // The screen stays open on failure, so the user can adjust and submit again.
        ToastUtil.showShort(message);
    }
}
