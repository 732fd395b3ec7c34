/*
 * Lets the user bind a WeChat or Alipay account. The ACCOUNT_TYPE extra, 2 for WeChat and 1 for
 * Alipay, selects the label, title and hint texts in initView. The OK button sends the trimmed
 * mobile number, the type and the account number to the presenter. Success arrives in applyResult,
 * which shows a toast and closes the screen; errors are shown as a toast and the form stays open.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.WeChatBindingContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.WeChatBindingPresenter;
import com.talrivel.zhuoyue.util.Constant;

public class WeChatBindingActivity extends BaseActivity<WeChatBindingPresenter, PublicEntity>
        implements WeChatBindingContract.View {

    EditText bindingMobileNum;
    EditText bindingOtherNum;
    TextView bindingTitle;
    TextView accountTypeName;
    /**
     * Read from the ACCOUNT_TYPE extra, with -1 when the extra is absent, and sent to the
     * presenter as a decimal string.
     */
    private int accountType;
    private int agentId;
    private WeChatBindingPresenter weChatBindingPresenter;

    /**
     * Called once the presenter reports a successful save; finishing returns to the previous
     * screen.
     */
    @Override
    public void applyResult() {
        showShortToast("绑定成功");
        finish();
    }

    @Override
    public WeChatBindingPresenter getPresenter() {
        weChatBindingPresenter = new WeChatBindingPresenter(this);
        return weChatBindingPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
         return   findViewById(R.id.binding_stateView);
    }

    @Override
    protected void reloadActivity() {}

    @Override
    protected void initView() {
        weChatBindingPresenter.attachView(this, this);
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        accountType = getIntent().getIntExtra(Constant.ACCOUNT_TYPE, -1);
        // Only types 2 and 1 change the texts; any other value, including the -1 fallback, leaves
        // the layout's own texts.
        if (accountType == 2) {
            accountTypeName.setText(getResources().getString(R.string.wechat));
            bindingTitle.setText(getResources().getString(R.string.binding_wechat));
            bindingOtherNum.setHint(getResources().getString(R.string.please_input_wechat_num));
        } else if (accountType == 1) {
            accountTypeName.setText(getResources().getString(R.string.alipay));
            bindingTitle.setText(getResources().getString(R.string.binding_alipay));
            bindingOtherNum.setHint(getResources().getString(R.string.please_input_alipay_num));
        }
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {

    }

    /**
     * Shows the error as a toast and leaves the form open for another try.
     */
    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

     public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_back:
                finish();
                break;
            case R.id.binding_ok:
                // Both inputs are trimmed and the type goes as text, so 2 becomes "2"; empty
                // fields are passed on as empty strings.
                weChatBindingPresenter.saveOrUpdateAccount(bindingMobileNum.getText().toString().trim(), String.valueOf(accountType), bindingOtherNum.getText().toString().trim());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_binding;
    }

}
