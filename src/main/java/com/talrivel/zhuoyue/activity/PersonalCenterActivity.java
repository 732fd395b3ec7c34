/*
 * Shows and edits the signed-in user's profile. The fields are first filled from a serialized
 * PublicEntity.EntityBean passed in the launching Intent. After that they stay current through
 * EventBus Messages sent by the editing screens and through presenter callbacks. Gender and
 * birthday changes go through the presenter's updateUserInfo, and applyResult then writes the
 * pending value into the view: the birthday if isUpdateBirthday is set, otherwise currentGender.
 * An avatar change runs as a chain: permission check, photo picker, Luban compression, square
 * crop, upload, then a save call whose reply shows the new picture. initData relies on
 * personalCenterPresenter, which only getPresenter assigns.
 */
package com.talrivel.zhuoyue.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PersonalCenterContract;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.PersonalCenterPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.ChangeSexPop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Besides being the contract's view, the activity receives EasyPermissions results and the gender
 * popup's clicks, so one instance drives every step of the avatar and gender flows.
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter, PublicEntity>
        implements EasyPermissions.PermissionCallbacks, PersonalCenterContract.View, ChangeSexPop.OnSexClickListener {
    @BindView(R.id.personal_user_nickname)
    TextView personalUserNickname;
    @BindView(R.id.personal_user_realName)
    TextView personalUserRealName;
    @BindView(R.id.personal_user_sex)
    TextView personalUserSex;
    @BindView(R.id.personal_phoneNum)
    TextView personalPhoneNum;
    @BindView(R.id.personal_email)
    TextView personalEmail;
    @BindView(R.id.personal_sign)
    TextView personalSign;
    @BindView(R.id.personal_avator_simg)
    SimpleDraweeView personalAvatorSimg;
    /**
     * Assigned in getPresenter and used by every update call below, so it must be set before
     * initData or any click handler runs.
     */
    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * Read from the Intent extra and used only by getMeData; later updates write to the individual
     * String fields instead.
     */
    private PublicEntity.EntityBean entity;
    private ChangeSexPop changeSexPop;
    private String userNickName;
    private String userRealName;
    private String userMobileNum;
    private String userEmailNum;
    private String userInfo;
    /**
     * Holds 0, 1 or 2, matching the sex_0..sex_2 strings. onSexClick sets it before the server
     * answers, and applyResult reads it afterwards.
     */
    private int currentGender = 0;//当前性别

    @Override
    public PersonalCenterPresenter getPresenter() {
        // Each call builds a new presenter and keeps it in the field, so the instance handed to
        // BaseActivity is the same one this class calls.
        personalCenterPresenter = new PersonalCenterPresenter(this);
        return personalCenterPresenter;
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        personalCenterPresenter.attachView(this, this);
        getMeData();
        changeSexPop = new ChangeSexPop(this);
        changeSexPop.setOnSexClickListener(this);
    }

    private void getMeData() {
        // The try below covers only the avatar load; any exception from building the URI is
        // printed and the text fields are still filled.
        entity = (PublicEntity.EntityBean) getIntent().getSerializableExtra(Constant.PERSONAL_INFO);
        try {
            if (entity.getAvatar() != null) {
                personalAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, entity.getAvatar()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        userNickName = entity.getNickname();
        if (!TextUtils.isEmpty(entity.getBirthday())) {
            // Keeps the first ten characters, so a value like "1995-03-07 00:00:00" shows as
            // "1995-03-07". A non-empty value shorter than ten characters makes substring throw.
            tvBirthday.setText(entity.getBirthday().substring(0, 10));
        }
        // An empty nickname shows the mobile number instead, while userNickName keeps the empty
        // value.
        if (TextUtils.isEmpty(userNickName)) {
            personalUserNickname.setText(entity.getMobile());//没有昵称显示手机号
        } else {
            personalUserNickname.setText(userNickName);
        }
        userRealName = (String) entity.getRealName();
        personalUserRealName.setText(userRealName);
        // A gender outside 0..2 leaves the sex label as it was.
        switch (entity.getGender()) {
            case 0:
                personalUserSex.setText(getResources().getString(R.string.sex_0));
                break;
            case 1:
                personalUserSex.setText(getResources().getString(R.string.sex_1));
                break;
            case 2:
                personalUserSex.setText(getResources().getString(R.string.sex_2));
                break;
        }
        userMobileNum = entity.getMobile();
        personalPhoneNum.setText(userMobileNum);
        userEmailNum = entity.getEmail();
        personalEmail.setText(userEmailNum);
        userInfo = entity.getUserInfo();
        personalSign.setText(userInfo);
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        // The branch depends on the reply's message text. The avatar-saved reply shows avatarUrl,
        // set earlier in updateImg, and posts a Message with what 27 and arg1 28 for other
        // subscribers. Any other successful reply is treated as a profile update and refreshes the
        // text fields from its entity.
        if (entity.getMessage().equals("头像保存成功")) {
            personalAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, avatarUrl));
            Message message = new Message();
            message.what = 27;
            message.arg1 = 28;
            EventBus.getDefault().post(message);
        } else {
            // Unlike getMeData, an empty nickname here is shown as it is, with no mobile fallback.
            userNickName = entity.getEntity().getNickname();
            personalUserNickname.setText(userNickName);
            userRealName = (String) entity.getEntity().getRealName();
            personalUserRealName.setText(userRealName);
            switch (entity.getEntity().getGender()) {
                case 0:
                    personalUserSex.setText(getResources().getString(R.string.sex_0));
                    break;
                case 1:
                    personalUserSex.setText(getResources().getString(R.string.sex_1));
                    break;
                case 2:
                    personalUserSex.setText(getResources().getString(R.string.sex_2));
                    break;
            }
            userMobileNum = entity.getEntity().getMobile();
            personalPhoneNum.setText(userMobileNum);
            userEmailNum = entity.getEntity().getEmail();
            personalEmail.setText(userEmailNum);
            userInfo = entity.getEntity().getUserInfo();
            personalSign.setText(userInfo);
        }
    }

    /**
     * MAIN thread mode lets the handler call setText directly. For the handled codes message.obj
     * must be a String, and any other what value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeUserInfoMsg(Message message) {
        switch (message.what) {
            case 14:
                //修改昵称
                userNickName = (String) message.obj;
                personalUserNickname.setText(userNickName);
                break;
            case 15:
                //改变真实姓名
                userRealName = (String) message.obj;
                personalUserRealName.setText(userRealName);
                break;
            case 17:
                //绑定手机号
                userMobileNum = (String) message.obj;
                personalPhoneNum.setText(userMobileNum);
                break;
            case 18:
                //绑定邮箱
                userEmailNum = (String) message.obj;
                personalEmail.setText(userEmailNum);
                break;
            case 19:
                //改变个性签名
                userInfo = (String) message.obj;
                personalSign.setText(userInfo);
                break;
        }
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.personal_stateView);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void applyResult() {
        // Only the date picker sets isUpdateBirthday, after it has sent a valid date. It is
        // cleared here so the next result is treated as a gender update.
        if (isUpdateBirthday) {
            tvBirthday.setText(birthdayStr);
            isUpdateBirthday = false;
        } else {
            // currentGender was set in onSexClick when the gender request was sent.
            switch (currentGender) {
                case 0:
                    personalUserSex.setText(getResources().getString(R.string.sex_0));
                    break;
                case 1:
                    personalUserSex.setText(getResources().getString(R.string.sex_1));
                    break;
                case 2:
                    personalUserSex.setText(getResources().getString(R.string.sex_2));
                    break;
            }
        }
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.personal_title_back, R.id.personal_change_avator, R.id.personal_nickNameLayout, R.id.personal_change_pwd_layout,
            R.id.personal_binding_layout, R.id.personal_realName_layout, R.id.personal_sex_layout, R.id.personal_bindingPhone_layout,
            R.id.personal_bindingEmail_layout, R.id.personal_sign_layout, R.id.personal_learning_layout, R.id.ll_birthday})
    public void onViewClicked(View view) {
        // One Bundle variable is reused, and each case that needs one creates a new Bundle.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_birthday://修改生日
                // The birthday can only be picked while the label is empty or still shows the
                // placeholder text. Once a birthday is shown, a toast refuses the change.
                if (tvBirthday.getText().toString().trim().equals("填写生日有惊喜哦") || TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
                    datePickerDialog();
                } else {
                    showShortToast("生日不可二次修改");
                }
                break;
            case R.id.personal_title_back:
                finish();
                break;
            case R.id.personal_change_avator:   //修改头像
                choicePhotoWrapper();
                break;
            case R.id.personal_nickNameLayout:  //修改昵称
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_NICKNAME);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_change_pwd_layout:   //修改密码
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_PWD);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_binding_layout:  //绑定第三方
                startActivity(BindingActivity.class);
                break;
            case R.id.personal_realName_layout: //绑定真实姓名
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_REALNAME);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_sex_layout:  //绑定性别
                changeSexPop.showPopupWindow();
                break;
            case R.id.personal_bindingPhone_layout: //绑定手机号
                // The choice between binding and changing follows the displayed text. An empty
                // number opens the bind mode, otherwise the change mode opens and gets the current
                // number.
                if (TextUtils.isEmpty(personalPhoneNum.getText().toString().trim())) {//未绑定
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                    startActivity(BindingPersonalActivity.class, bundle);
                } else //已绑定
                {
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_PHONENUM);
                    bundle.putString(Constant.USERMOBILENUM_KEY, userMobileNum);
                    startActivity(BindingPersonalActivity.class, bundle);
                }
                break;
            case R.id.personal_bindingEmail_layout: //绑定邮箱
                // Same rule as the phone row: an empty email label opens binding, otherwise the
                // change mode receives userEmailNum.
                if (TextUtils.isEmpty(personalEmail.getText().toString().trim())) {//未绑定
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_EMAIL);
                    startActivity(BindingPersonalActivity.class, bundle);
                } else//已绑定
                {
                    bundle = new Bundle();
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_EMAIL);
                    bundle.putString(Constant.USEREMAILNUM_KEY, userEmailNum);
                    startActivity(BindingPersonalActivity.class, bundle);
                }
                break;
            case R.id.personal_sign_layout: //修改个人签名
                bundle = new Bundle();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_SIGN);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_learning_layout: //我的学习
                startActivity(LearningActivity.class);
                break;
        }
    }

    /**
     * Both constants equal 1, so the permission request and the picker result share one code.
     * onActivityResult and onPermissionsDenied both test against it.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = REQUEST_CODE_PERMISSION_PHOTO_PICKER;

    /**
     * With this annotation EasyPermissions calls the method again for request code 1 once the
     * listed permissions are granted, which opens the picker without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // REQUEST_CODE_CHOOSE_PHOTO is passed twice: as the picker's third argument and as the
            // request code matched in onActivityResult.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, new File(Environment.getExternalStorageDirectory(), Address.PICCACHE), REQUEST_CODE_CHOOSE_PHOTO, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result resets files and compresses the selected paths. Each compressed file
        // then starts its own crop.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            files = new ArrayList<>();
            compressWithLs(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                String path = Crop.getOutput(data).toString().replace("file://", "");
                File file = new File(path);
                // Clearing and then adding leaves exactly one file in the list, so the size check
                // passes and that single cropped image is uploaded.
                if (files != null && files.size() > 0) {
                    files.clear();
                }
                if (files == null) {
                    files = new ArrayList<>();
                }
                files.add(file);
                if (files.size() == 1) {
                    personalCenterPresenter.updateImg(files);
                }
            }
        }
    }

    private void compressWithLs(List<String> imgList) {
        // ignoreBy(100) leaves images under 100 KB uncompressed. Outputs are written to getPath(),
        // and onSuccess runs once per produced file.
        Luban.with(this)
                .load(imgList)                                   // 传入要压缩的图片列表
                .ignoreBy(100)//多少k以下不压缩
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("yeyeye",file.getAbsolutePath());
                        // Every crop writes to the same avatar.jpg in the cache directory,
                        // replacing any earlier one. The cropped result returns through
                        // onActivityResult under Crop.REQUEST_CROP.
                        Crop.of(Uri.parse("file://"+file.getAbsolutePath()), Uri.fromFile(new File(getPath(), "avatar.jpg"))).asSquare().start(PersonalCenterActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                         // On failure only a toast with the error text appears, and no crop is
                         // started.
                         ToastUtil.showShort("图片出错了~,错误信息:"+e.getLocalizedMessage());
                    }
                }).launch();
    }

    private String getPath() {
        // The path is built by plain string concatenation, so Address.PICCACHE must begin with a
        // separator to name a subdirectory.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        // mkdirs returns false both when the directory already exists and when creation fails. The
        // result is ignored and the path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    public void onSexClick(int sex) {
        // The gender is sent as "0", "1" or "2", with the other fields null. The label changes
        // later in applyResult, not here, and any other value only closes the popup.
        switch (sex) {
            case 0:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(0), null);
                currentGender = 0;
                break;
            case 1:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(1), null);
                currentGender = 1;
                break;
            case 2:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(2), null);
                currentGender = 2;
                break;
        }
        changeSexPop.dismiss();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo permission request gets a toast. Other request codes are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
        }
    }

    /**
     * Created on the picker or crop result, it holds the single cropped image passed to updateImg.
     */
    private ArrayList<File> files;
    private String imgPath;
    /**
     * Set by updateImg from the upload reply and read by showDataSuccess to show the saved avatar.
     */
    private String avatarUrl;
    private String birthdayStr;
    /**
     * Links the date picker to applyResult: true means the next result belongs to a birthday
     * request.
     */
    private boolean isUpdateBirthday;

    @Override
    public void updateImg(ImgEntity img) {
        // Walks every entry of the returned map and keeps overwriting avatarUrl. With a single
        // entry it ends as that entry's value, and each value must be a String for the cast.
        Set set = img.getEntity().entrySet();
        for (Object aSet : set) {
            Map.Entry mapentry = (Map.Entry) aSet;
            Log.i("wtf", "头像上传成功返回：" + "Key = " + mapentry.getKey() + ", Value = " + mapentry.getValue());
            avatarUrl = (String) mapentry.getValue();              //获取上传头像后返回的url，为成功设置头像做准备
        }
        //上传头像后调用保存头像接口
        personalCenterPresenter.updataUserAvatar(avatarUrl);
    }

    private void datePickerDialog() {
        // Calendar.MONTH is zero-based, which is why one is added wherever the month is formatted.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, (datePicker, i, i1, i2) -> {
            // i is the year, i1 the zero-based month and i2 the day. Picking 1995, month index 2,
            // day 7 gives "1995-3-7", which applyResult later shows.
            birthdayStr = i + "-" + (i1 + 1) + "-" + i2;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                // Both dates are parsed through the same day-only pattern, so the time of day
                // drops out of the comparison. The format's default lenient parsing accepts the
                // unpadded month and day.
                Date currentDate = formatter.parse(currentYear + "-" + (currentMonth + 1) + "-" + currentDay);
                Date selectDate = formatter.parse(i + "-" + (i1 + 1) + "-" + i2);
                // Only a day strictly before today is sent. Picking today or a later day clears
                // the flag and shows a toast.
                if (selectDate.before(currentDate)) {
                    personalCenterPresenter.updateUserInfo(null, null, i + "-" + (i1 + 1) + "-" + i2);
                    isUpdateBirthday = true;
                } else {
                    isUpdateBirthday = false;
                    showShortToast("生日时间应在当前时间之前");
                }
            } catch (Exception e) {
                e.printStackTrace();
                isUpdateBirthday = false;
            }
        }, currentYear, currentMonth, currentDay).show();
    }

    /**
     * Bound by ButterKnife like the other views, so it is set before getMeData and the click
     * handler read it.
     */
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
}
