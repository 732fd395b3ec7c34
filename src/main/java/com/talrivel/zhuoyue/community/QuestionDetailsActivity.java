/*
 * Shows a question detail screen whose six views are declared with BindView and filled in by
 * QuestionDetailsActivity_ViewBinding. initView then loads one local drawable into both avatar
 * images. The other overridden base class and contract hooks do not act on the views.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.QuetionDeatailsContract;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

public class QuestionDetailsActivity extends BaseActivity implements QuetionDeatailsContract.View {
    /**
     * These fields stay package-private because the binding class in this package assigns them
     * directly; making them private would stop that class from compiling.
     */
    @BindView(R.id.yiyuanweiguan)
    TextView yiyuanweiguan;
    @BindView(R.id.pinglun_layout)
    LinearLayout pinglun;
    @BindView(R.id.xihuan)
    LinearLayout xihuan;
    @BindView(R.id.user_avander_anwser)
    SimpleDraweeView img;
    @BindView(R.id.public_title)
    TextView publicTitle;
    @BindView(R.id.user_avander)
    SimpleDraweeView userAvander;

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, or binding fails before initView can run.
        return R.layout.activity_question_details;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void initView() {
        // Needs binding done first, since img and userAvander stay null until
        // QuestionDetailsActivity_ViewBinding sets them; both images get the same URI built from
        // Constant.LOCALRESOURCE and R.drawable.viewone.
        img.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE,R.drawable.viewone));
        userAvander.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE,R.drawable.viewone));
    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showSucces(String errorMsg) {

    }

    @Override
    public void showFails(String errorMsg) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }
}
