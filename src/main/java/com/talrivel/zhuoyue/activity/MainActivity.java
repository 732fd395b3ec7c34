/*
 * Hosts the app's five bottom tabs, each backed by one fragment kept in a map, and switches
 * between them by hiding the visible fragment and showing the chosen one. A switch can come from a
 * tab tap or from a sticky EventBus Message. On setup it asks for storage permission and starts
 * the download manager once granted. It then asks the presenter for the latest version; if the
 * server's is higher, a dialog lets the user request more permissions and start UpdateService with
 * the stored URL. Pressing back twice within two seconds saves downloads, stops the download
 * service and exits the app.
 */
package com.talrivel.zhuoyue.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.calvelia.sdk.DownloadManager;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.binder.DownloadBinder;
import com.talrivel.zhuoyue.contract.VersionCheckContract;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.GreenDaoManager;
import com.talrivel.zhuoyue.course96k.video.Const96k;
import com.talrivel.zhuoyue.entity.VersionCheckEntity;
import com.talrivel.zhuoyue.fragment.ClassFragment;
import com.talrivel.zhuoyue.fragment.DiscoverFragment;
import com.talrivel.zhuoyue.fragment.MeFragment;
import com.talrivel.zhuoyue.main.ExamMainNewFragment;
import com.talrivel.zhuoyue.main.StudyNewFragment;
import com.talrivel.zhuoyue.presenter.VersionCheckPresenter;
import com.talrivel.zhuoyue.service.UpdateService;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.VersionUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity> implements
        EasyPermissions.PermissionCallbacks, DownloadManager.OnDownloaderInitCompleteListener,VersionCheckContract.View{
    /**
     * Tab indexes: each is a key into fragments and also the index SelectColor matches, so the two
     * must stay in step at 0 to 4.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOUR = 3;
    public static final int PAGE_FIVE = 4;

    @BindView(R.id.main_fragment)
    FrameLayout mainFragment;
    @BindView(R.id.main_one_img)
    ImageView mainOneImg;
    @BindView(R.id.main_one_tv)
    TextView mainOneTv;
    @BindView(R.id.main_one_lin)
    LinearLayout mainOneLin;
    @BindView(R.id.main_two_img)
    ImageView mainTwoImg;
    @BindView(R.id.main_two_tv)
    TextView mainTwoTv;
    @BindView(R.id.main_two_lin)
    LinearLayout mainTwoLin;
    @BindView(R.id.main_three_img)
    ImageView mainThreeImg;
    @BindView(R.id.main_three_tv)
    TextView mainThreeTv;
    @BindView(R.id.main_three_lin)
    LinearLayout mainThreeLin;
    @BindView(R.id.main_four_img)
    ImageView mainFourImg;
    @BindView(R.id.main_four_tv)
    TextView mainFourTv;
    @BindView(R.id.main_four_lin)
    LinearLayout mainFourLin;
    @BindView(R.id.main_five_img)
    ImageView mainFiveImg;
    @BindView(R.id.main_five_tv)
    TextView mainFiveTv;
    @BindView(R.id.main_five_lin)
    LinearLayout mainFiveLin;

    /**
     * Set only in getPresenter, so that must run before initData uses it.
     */
    private VersionCheckPresenter versionCheckPresenter;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Container view every tab fragment is added into.
     */
    private int fragmentContentId = R.id.main_fragment;
    /**
     * Index of the fragment now shown; changeFrgTab hides the fragment under this key before
     * moving it.
     */
    private int currentTab = 0;
    private Handler handler;
    private int userId;
    private Dialog dialog;
    private String updateUrl;
    /**
     * Time of the last back press that only showed the toast; starts at 0, so the first press
     * always lands in the toast branch.
     */
    private long mExitTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarNormal();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_main);
    }

    @Override
    protected void initToolbar() {

    }

    /**
     * Order matters: the fragments map must be filled by initBottomTab before EventBus
     * registration, because a sticky Message is delivered on register and calls changeFrgTab,
     * which reads the map.
     */
    @Override
    protected void initData() {
        //动态权限申请
        downloadPermissions();
        versionCheckPresenter.attachView(this, this);
        initBottomTab();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        versionCheckPresenter.checkVersion();
        DownloadBinder.getInstance(this);
        handler = new Handler();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }


    /**
     * Creates a new presenter each call and keeps it in the field, replacing any earlier one.
     */
    @Override
    public VersionCheckPresenter getPresenter() {
        this.versionCheckPresenter = new VersionCheckPresenter(this);
        return versionCheckPresenter;
    }

    private void initFragment() {
        fragments.put(PAGE_ONE, new StudyNewFragment());
        fragments.put(PAGE_TWO, new DiscoverFragment());
        fragments.put(PAGE_THREE, new ExamMainNewFragment());
        fragments.put(PAGE_FOUR, new ClassFragment());
        fragments.put(PAGE_FIVE, new MeFragment());
    }

    /**
     * 设置默认Fragment
     */
    private void defaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));
        currentTab = PAGE_ONE;
        transaction.commit();
    }

    /**
     * 切换Fragment
     *
     * @param currentTab 切换tab的下标
     */
    public void changeFrgTab(int currentTab) {
        if (this.currentTab == currentTab) return;
        Fragment fragment = fragments.get(currentTab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(fragmentContentId, fragment);
        }
        // Hide uses the old index in the field, while show uses the parameter, so the field must
        // not be updated before these two calls.
        transaction.hide(fragments.get(this.currentTab));
        transaction.show(fragments.get(currentTab));
        this.currentTab = currentTab;
        SelectColor(this.currentTab);
        // currentTab and the tab colors are already updated even when the commit is skipped for a
        // finishing activity. State loss is allowed since a switch can come from an event after
        // state was saved.
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Resets every tab to its plain icon and text color, then highlights only the tab at index; an
     * index outside 0 to 4 leaves all five plain.
     */
    private void SelectColor(int index) {
        SelectColorDef();
        if (index == 0) {
            mainOneImg.setBackgroundResource(R.drawable.studytab_select);
            mainOneTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (index == 1) {
            mainTwoImg.setBackgroundResource(R.drawable.communitytab_select);
            mainTwoTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (index == 2) {
            mainThreeImg.setBackgroundResource(R.drawable.examtab_select);
            mainThreeTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (index == 3) {
            mainFourImg.setBackgroundResource(R.drawable.coursetab_select);
            mainFourTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (index == 4) {
            mainFiveImg.setBackgroundResource(R.drawable.metab_select);
            mainFiveTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        }
    }

    private void SelectColorDef() {
        mainOneImg.setBackgroundResource(R.drawable.studytab_null);
        mainOneTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainTwoImg.setBackgroundResource(R.drawable.communitytab_null);
        mainTwoTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainThreeImg.setBackgroundResource(R.drawable.examtab_null);
        mainThreeTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainFourImg.setBackgroundResource(R.drawable.coursetab_null);
        mainFourTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainFiveImg.setBackgroundResource(R.drawable.metab_null);
        mainFiveTv.setTextColor(getResources().getColor(R.color.col_2A323A));
    }


    /**
     * Tabs three and five set their own status bar colors; the other three use the normal status
     * bar style.
     */
    @OnClick({R.id.main_one_lin, R.id.main_two_lin, R.id.main_three_lin, R.id.main_four_lin, R.id.main_five_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_one_lin:
                setStatusBarNormal();
                changeFrgTab(PAGE_ONE);
                break;
            case R.id.main_two_lin:
                setStatusBarNormal();
                changeFrgTab(PAGE_TWO);
                break;
            case R.id.main_three_lin:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#333333"));
                changeFrgTab(PAGE_THREE);
                break;
            case R.id.main_four_lin:
                setStatusBarNormal();
                changeFrgTab(PAGE_FOUR);
                break;
            case R.id.main_five_lin:
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#34394b"));
                changeFrgTab(PAGE_FIVE);
                break;
        }
    }


    @Override
    public void applyResult() {

    }


    /**
     * Builds the update dialog at two thirds of the display width using integer math, for example
     * 1080 / 3 * 2 = 720 or 1000 / 3 * 2 = 666. It cannot be cancelled with back, so it closes
     * only through one of its two buttons. Each call replaces the dialog field.
     */
    public void showDiaLog(String updateMsg) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.main_uadate_pop, null);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        contentView.setLayoutParams(params);
        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
        TextView msgView = contentView.findViewById(R.id.app_update_msg);
        TextView updateNoView = contentView.findViewById(R.id.update_no);
        TextView updateYesView = contentView.findViewById(R.id.update_yes);
        msgView.setText(updateMsg);
        updateNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        updateYesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the update flow before closing; the URL it uses was stored in updateUrl by
                // showDataSuccess.
                againApplyPermissions();
                dialog.cancel();
            }
        });
    }

    /**
     * 版本升级
     *
     * @param versionCheckEntity
     */
    @Override
    public void showDataSuccess(VersionCheckEntity versionCheckEntity) {
        // Both versions go through VersionUtils.getVersionNum so they compare as numbers; only a
        // strictly higher server version shows the dialog, an equal one does nothing.
        int versionNum = VersionUtils.getVersionNum(versionCheckEntity.getEntity().getAnVersion());
        int localVersion = VersionUtils.getVersionNum(VersionUtils.getVersionName(this));
        if (versionNum > localVersion) {
            String anDepict = versionCheckEntity.getEntity().getAnDepict();
            // Saved in a field because the download starts later, either right away in
            // againApplyPermissions or after the permission result in onPermissionsGranted.
            updateUrl = versionCheckEntity.getEntity().getAnUrl();
            showDiaLog(anDepict);
        }
    }

    /**
     * 检测未下载完成的内容
     */
    private void checkDownload() {
        List<OwnDownloadInfo> downloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        //如果Service停止了，就不自继续下载
        if (PreferencesUtils.getBoolean(this, Constant.SERVICE_STOP_SELF, false)) {
            return;
        }
        if (downloadInfoList == null || downloadInfoList.size() == 0) {
            return;
        }
        for (OwnDownloadInfo ownDownloadInfo : downloadInfoList) {
            if (ownDownloadInfo.getStatus() == 8 || ownDownloadInfo.getStatus() == 6) {
                DownloadBinder.getInstance(this).getDownloadService().callGoOnDownload(ownDownloadInfo.getDownloadId(), ownDownloadInfo.getUrl(), ownDownloadInfo.isVideo());
            }
        }
    }

    /**
     * Sticky, so a Message posted before this activity registered is still delivered when it
     * registers. what 112 shows tab 2, 111 tab 0 and 119 tab 1; any other value only resets the
     * status bar.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShowPageEvent(Message message) {
        setStatusBarNormal();
        if (message.what == 112) {
            changeFrgTab(2);
        } else if (message.what == 111) {
            changeFrgTab(0);
        } else if (message.what == 119) {
            changeFrgTab(1);
        }
    }

    /**
     * Also clears all sticky events, so an earlier page-switch Message is not replayed to the next
     * subscriber that registers.
     */
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }


    /**
     * Two presses count as one exit when they are at most 2000 ms apart: a press at t sets
     * mExitTime to t, and a second press at t + 1500 gives 1500, which is not over 2000, so the
     * app exits. A press at t + 2500 only shows the toast again and restarts the window.
     */
    private void exit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showShortToast("再按一次离开天天粒学");
            mExitTime = System.currentTimeMillis();
        } else {
            handler = null;
            // Any failure while saving or stopping the download service is logged and swallowed,
            // so the app still exits below.
            try {
                DownloadBinder.getInstance(this).getDownloadService().callSaveDownload();
                DownloadBinder.getInstance(this).stopService();
            } catch (Exception e) {
                Log.e("zqdown", "exit: 解绑下载服务异常" + e.getMessage());
                e.printStackTrace();
            }
            PreferencesUtils.putBoolean(this, Constant.REALMSGKEY, false);
            AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeats from a held key; returning true keeps the
        // default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 退出程序
            Log.d("onKeyDown", keyCode + "");
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 1 comes from againApplyPermissions and starts the update download as well; code
     * 2 comes from downloadPermissions and only sets up the download manager.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            startService(intent);
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
            Log.i("zqdown", "1已经通过的权限:" + perms.toString());
        } else if (requestCode == 2) {
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
            Log.i("zqdown", "2已经通过的权限:" + perms.toString());
        }
    }

    /**
     * Reached for either request code. The negative button runs the same shutdown steps as a
     * confirmed exit in exit().
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("zqdown", "拒绝了的权限:" + perms.toString());
        AppSettingsDialog settingsDialog = new AppSettingsDialog.Builder(this, "您拒绝了必要的权限，可能会导致应用无法正常运行，请打开设置重新授权")
                .setTitle("权限提示")
                .setPositiveButton("设置")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler = null;
                        try {
                            DownloadBinder.getInstance(MainActivity.this).getDownloadService().callSaveDownload();
                            DownloadBinder.getInstance(MainActivity.this).stopService();
                        } catch (Exception e) {
                            Log.e("zqdown", "exit: 解绑下载服务异常" + e.getMessage());
                            e.printStackTrace();
                        }
                        PreferencesUtils.putBoolean(MainActivity.this, Constant.REALMSGKEY, false);
                        AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
                    }
                }).build();
        settingsDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which reports it back through
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onComplete() {
        Log.i("zqdown", "下载onComplete");
    }

    @Override
    public void onError(Exception e) {
        Log.i("zqdown", "MainAc中初始化下载异常:" + e.getMessage());
    }

    /**
     * 请求下载权限
     */
    private void downloadPermissions() {
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        //判断是否有sdcar存储权限
        if (EasyPermissions.hasPermissions(this, perm)) {
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
        } else {
            EasyPermissions.requestPermissions(this, "天天粒学需要存储权限", 2, perm);
        }
    }

    /**
     * 用于申请读取存储权限
     */
    private void againApplyPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            startService(intent);
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
        } else {
            EasyPermissions.requestPermissions(this, "天天粒学需要存储权限", 1, perms);
        }
    }


    //初始化底部选中标签
    private void initBottomTab() {
        initFragment();
        defaultFragment();
        changeFrgTab(currentTab);
    }
}
