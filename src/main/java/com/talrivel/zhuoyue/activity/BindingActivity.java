/*
 * Shows whether the user's QQ and WeChat accounts are linked and lets the user link or unlink each
 * one. Loading and changes go through BindingPresenter, which reports back through
 * showDataSuccess, onBindingSuccess and onUnBindingSuccess. Those callbacks update two flags and
 * two labels. Each flag decides whether a tap on its row opens the bind popup or the unbind popup.
 * The presenter is assigned only in getPresenter, so that call must come before initView, initData
 * and reloadActivity.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.BindingContract;
import com.talrivel.zhuoyue.entity.BindingEntity;
import com.talrivel.zhuoyue.presenter.BindingPresenter;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.BindingPop;
import com.talrivel.zhuoyue.widget.UnBindingPop;

public class BindingActivity extends BaseActivity<BindingPresenter, BindingEntity> implements BindingContract.View{


    /**
     * Platform keys sent when unbinding and compared in the success callbacks; binding instead
     * passes ShareSDK's QQ.NAME and Wechat.NAME.
     */
    private static final String WE_CHAT="WEIXIN";
    private static final String QQ_2="QQ";


    ImageView bindingTitleBack;
    LinearLayout bindingQq;
    LinearLayout bindingWechat;

    TextView qqBinding;
    TextView wechatBinding;


    private BindingPresenter bindingPresenter;

    /**
     * Both flags start false. The data and bind callbacks set them, and the unbind callback clears
     * them, so the popup shown on a tap matches the last result received.
     */
    private boolean  isQQBinding;
    private boolean isWeChatBinding;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.content_layout);
    }

    @Override
    protected void initView() {
        // Attached before any listener can trigger a presenter call.
        bindingPresenter.attachView(this, this);

        bindingTitleBack.setOnClickListener(v -> {finish();});

        // If QQ is linked, a tap opens the unbind popup; otherwise it opens the bind popup. The
        // WeChat row below uses the same branching.
        bindingQq.setOnClickListener(v -> {
            if (isQQBinding){
                UnBindingPop  unBindingPop=new UnBindingPop(this);
                unBindingPop.showPopupWindow();
                // The string from the unbind popup is passed along with the key "QQ"; the result
                // comes back through onUnBindingSuccess.
                unBindingPop.setOnUnBindClickListener(s -> {bindingPresenter.unBinding(QQ_2,s);});
            }else {
                BindingPop bindingPop=new BindingPop(this);
                bindingPop.showPopupWindow();
                // Confirming starts binding via QQ.NAME; the result comes back through
                // onBindingSuccess.
                bindingPop.setOnConfirmClickListener(() -> {bindingPresenter.bindingWith(QQ.NAME);});
            }
        });


        bindingWechat.setOnClickListener(v -> {
            if (isWeChatBinding){
                UnBindingPop unBindingPop=new UnBindingPop(this);
                unBindingPop.showPopupWindow();
                unBindingPop.setOnUnBindClickListener(s -> {bindingPresenter.unBinding(WE_CHAT,s);});
            }else {
                BindingPop bindingPop=new BindingPop(this);
                bindingPop.showPopupWindow();
                bindingPop.setOnConfirmClickListener(() -> {bindingPresenter.bindingWith(Wechat.NAME);});
            }
        });

    }

    @Override
    public BindingPresenter getPresenter() {
        // Creates a new presenter on each call and stores it in the field, so the field always
        // refers to the presenter returned most recently.
        bindingPresenter =new BindingPresenter(this);
        return bindingPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        // Both the first load and a reload call the same query, so the labels are rebuilt from the
        // server each time.
        bindingPresenter.queryUserBundling();
    }

    @Override
    protected void reloadActivity() {
        bindingPresenter.queryUserBundling();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.binding_activity;
    }

    @Override
    public void unRegisterSomething() {

    }

    @Override
    public void showDataSuccess(BindingEntity bindingEntity) {
        // A null entity leaves the labels and flags as they are. QQ and WeChat are checked
        // independently, so one linked account is shown even if the other is missing.
        if (bindingEntity.getEntity()!=null){
            if (bindingEntity.getEntity().getQQ()!=null){
                isQQBinding=true;
                qqBinding.setText(bindingEntity.getEntity().getQQ().getName());
            }
            if (bindingEntity.getEntity().getWEIXIN()!=null){
                isWeChatBinding=true;
                wechatBinding.setText(bindingEntity.getEntity().getWEIXIN().getName());
            }
        }

    }

    @Override
    public void showDataError(String msg) {
        // After the toast, BaseActivity's showContentView is called so the content view is
        // displayed.
        ToastUtil.showShort(msg);
        showContentView();

    }


    @Override
    public void onBindingSuccess(String OpenId, String userName) {
        // Only an exact "QQ" updates the QQ row; any other value, for example "WEIXIN", updates
        // the WeChat row.
        if (OpenId.equals(QQ_2)){
            isQQBinding=true;
            qqBinding.setText(userName);
        }else {
            isWeChatBinding=true;
            wechatBinding.setText(userName);
        }
        showShortToast("绑定成功");
    }

    @Override
    public void onUnBindingSuccess(BindingEntity bindingEntity, String openId) {
        // The same "QQ"-or-else split as above. The label is reset to "绑定" and the server's
        // message from the returned entity is shown.
        if (openId.equals(QQ_2)){
            isQQBinding=false;
            qqBinding.setText("绑定");
        }else {
            isWeChatBinding=false;
            wechatBinding.setText("绑定");
        }
        showShortToast(bindingEntity.getMessage());
    }

}
