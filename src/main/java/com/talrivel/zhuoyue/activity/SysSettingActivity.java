/*
 * Runs the settings screen: it shows the cache size, a Wi-Fi-only toggle, the app version with an
 * update check, and a logout button that appears only for a logged-in user. initView registers
 * this activity as the listener of three popups, reads saved preferences, shows the local version
 * and asks VersionCheckPresenter to check the server. The presenter's answer arrives in
 * showDataSuccess, which sets isUpdate and updateUrl. Clicks go through onViewClicked, which opens
 * the popups; their confirm callbacks (onClearClick, onExitClick, onUpdateClick) do the actual
 * work. A download starts UpdateService only once storage and phone-state permissions are held,
 * either at once or through the EasyPermissions grant callback.
 */
package com.talrivel.zhuoyue.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.VersionCheckContract;
import com.talrivel.zhuoyue.entity.HomeRefreshEvent;
import com.talrivel.zhuoyue.entity.LoginEvent;
import com.talrivel.zhuoyue.entity.VersionCheckEntity;
import com.talrivel.zhuoyue.presenter.VersionCheckPresenter;
import com.talrivel.zhuoyue.service.UpdateService;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.FileUtil;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.VersionUtils;
import com.talrivel.zhuoyue.widget.AppUpdatePop;
import com.talrivel.zhuoyue.widget.ClearCachePop;
import com.talrivel.zhuoyue.widget.ExitLoginPop;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：设置页面
 */

public class SysSettingActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity> implements EasyPermissions.PermissionCallbacks, VersionCheckContract.View, ClearCachePop.OnClearCacheListener, ExitLoginPop.OnExitClickListener, AppUpdatePop.OnUpdateClickListener {
    CheckBox sysOnlyWifiSwitch;
    TextView sysSdcardSpace;
    TextView outLogin;
    TextView versionDis;//是否有新版本提示
    TextView localVersionNum;//本地版本号
    ImageView hasNewApk;//是否有新版本
    /**
     * Gates the update popup in onViewClicked; it is true only after showDataSuccess has found a
     * newer server version, and showLocalVersion resets it.
     */
    private boolean isUpdate;//是否有新版本
    private long cacheSize;
    private String formetFileSize;
    private VersionCheckPresenter versionCheckPresenter;
    /**
     * Set in initData; onClearClick deletes this folder, so it must have been assigned before the
     * clear popup is confirmed.
     */
    private File files;//缓存地址
    private ClearCachePop clearCachePop;//清楚缓存对话框
    private ExitLoginPop exitLoginPop;//退出登录
    private AppUpdatePop appUpdatePop;//版本更新
    /**
     * Assigned only when the server version is newer, and the update popup can only be opened
     * then, so the service always receives the URL from a successful check.
     */
    private String updateUrl;//新版本更新地址

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_sys_setting);
    }

    @Override
    public VersionCheckPresenter getPresenter() {
        // Creates a new presenter and keeps it in the field that initView uses, so this must run
        // before initView.
        versionCheckPresenter = new VersionCheckPresenter(this);
        return versionCheckPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initView() {

        versionCheckPresenter.attachView(this, this);
        clearCachePop = new ClearCachePop(SysSettingActivity.this);
        clearCachePop.setOnClearCacheListener(this);
        exitLoginPop = new ExitLoginPop(SysSettingActivity.this);
        exitLoginPop.setOnExitClickListener(this);
        appUpdatePop = new AppUpdatePop(SysSettingActivity.this, "有新的版本更新,修复了bug,改善了体验");
        appUpdatePop.setOnUpdateClickListener(this);
        // The mapping is inverted: the box is checked when ONLY_WIFI is stored as false and
        // unchecked when it is true, and onViewClicked keeps the same mapping.
        if (PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
            sysOnlyWifiSwitch.setChecked(false);
        } else {
            sysOnlyWifiSwitch.setChecked(true);
        }
        // USERDEFAULTID marks "no user"; onExitClick writes this value on logout, so the logout
        // button is hidden whenever no one is logged in.
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            outLogin.setVisibility(View.GONE);
        } else {
            outLogin.setVisibility(View.VISIBLE);
        }
        showLocalVersion();
        // The result comes back asynchronously in showDataSuccess or showDataError; until then the
        // local version set just above stays on screen.
        versionCheckPresenter.checkVersion();
    }

    @Override
    protected void initData() {
        try {
            files = getCacheDir();
            // Sums the app's internal cache folder and formats it for the label; any exception in
            // these steps leaves the label as it was.
            cacheSize = FileUtil.getFolderSize(files);
            formetFileSize = FileUtil.FormetFileSize(cacheSize);
            sysSdcardSpace.setText(formetFileSize);
        } catch (Exception e) {

        }

    }


    /**
     * Offers an update only when the server's version number is strictly greater than the
     * installed one. For example, if getVersionNum gives 12 for the server and 11 locally, this
     * takes the update branch; equal numbers fall through to showLocalVersion.
     */
    @Override
    public void showDataSuccess(VersionCheckEntity entity) {
        //服务器上最新版本
        if (VersionUtils.getVersionNum(entity.getEntity().getAnVersion()) > VersionUtils.getVersionNum(VersionUtils.getVersionName(this))) {
            String anDepict = entity.getEntity().getAnDepict();
            updateUrl = entity.getEntity().getAnUrl();
            // Replaces the popup's default message from initView with the server's description,
            // and the version label shows the server's version instead of the local one.
            appUpdatePop.setUpdateMsg(anDepict);
            versionDis.setText("有新版本");
            localVersionNum.setText(entity.getEntity().getAnVersion());
            hasNewApk.setVisibility(View.VISIBLE);
            isUpdate = true;
        } else {
            showLocalVersion();
        }
    }

    //显示本地版本号
    private void showLocalVersion() {
        versionDis.setText("当前版本");
        localVersionNum.setText(VersionUtils.getVersionName(this));
        hasNewApk.setVisibility(View.GONE);
        // Clearing the flag makes the update button do nothing after a check that finds nothing
        // newer.
        isUpdate = false;
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_setting;
    }

    @Override
    protected void reloadActivity() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //仅在wifi使用
            case R.id.sys_only_wifi_switch:
                // isChecked already reflects the state after the click. Checked stores false and
                // unchecked stores true, matching initView, and setChecked restates the same
                // state.
                if (sysOnlyWifiSwitch.isChecked()) {
                    Log.i("zq", "6666");
                    PreferencesUtils.putBoolean(this, Constant.ONLY_WIFI, false);
                    sysOnlyWifiSwitch.setChecked(true);
                } else {
                    Log.i("zq", "9999");
                    PreferencesUtils.putBoolean(this, Constant.ONLY_WIFI, true);
                    sysOnlyWifiSwitch.setChecked(false);
                }
                break;
            case R.id.sys_out_login_btn://退出登录
                exitLoginPop.showPopupWindow();
                break;
            case R.id.sys_about_btn://关于我们
                startActivity(SysAboutActivity.class);
                break;
            case R.id.sys_apk_update://检查更新
                // Without a newer version the update button has no effect.
                if(isUpdate){
                    appUpdatePop.showPopupWindow();
                }
                break;
            case R.id.sys_setting_back://返回
                finish();
                break;
            case R.id.sys_clear_cache_btn://清除缓存
                clearCachePop.showPopupWindow();
                break;
        }
    }

    @Override
    public void onClearClick() {
        // Empties the internal cache folder; the label is set to empty rather than recomputed.
        FileUtil.deleteFolderFile(files.getAbsolutePath(), true);
        sysSdcardSpace.setText("");
        clearCachePop.dismiss();
    }

    @Override
    public void onExitClick() {
        // Logout resets the stored user id to the default and empties both the stored and the
        // in-memory token, so checks such as TeacherListAct.checkLogin treat the user as logged
        // out.
        PreferencesUtils.putInt(this, Constant.USERIDKEY, Constant.USERDEFAULTID);
        PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, "");
        DemoApplication.userLoginToken = "";
        FileUtil.deleteFolderFile(DemoApplication.getAppContext().getExternalCacheDir().getAbsolutePath(), false);
        exitLoginPop.dismiss();
        // Posts a Message with what 27 and arg1 28, then a LoginEvent and a HomeRefreshEvent, to
        // the default EventBus for subscribers elsewhere before the screen closes.
        Message message=new Message();
        message.what=27;
        message.arg1=28;
        EventBus.getDefault().post(message);
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new HomeRefreshEvent(null, null));
        finish();
    }

    @Override
    public void onUpdateClick(boolean isClick) {
        // Acts only when the popup reports true.
        if(isClick){
            againApplyPermissions();
        }
    }

    private void againApplyPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
        // All three permissions must already be held. Otherwise EasyPermissions asks for them with
        // request code 1, and the outcome arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, com.talrivel.zhuoyue.service.UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            startService(intent);
        } else {
            EasyPermissions.requestPermissions(this, "示例学院需要开启您的下载功能,请打开权限", 1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the same download as the branch in againApplyPermissions that runs when
        // permissions are already held.
        Intent intent = new Intent(SysSettingActivity.this, UpdateService.class);
        intent.putExtra("downloadUrl", updateUrl);
        startService(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
