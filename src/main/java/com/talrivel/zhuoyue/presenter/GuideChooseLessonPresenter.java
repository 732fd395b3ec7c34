/*
 * Sends the user's chosen class and courses to the server, and loads the courses under chosen
 * classes, reporting each outcome to the attached view. Both request methods take the same steps
 * in order: reset the shared static ParameterUtils store, put the request fields, sign the sorted
 * map, and pass the key, signature and that map's timestamp to a model call. The Rx subscription
 * from that call is handed to addSubscription. A successful save also rewrites the stored session,
 * user id, nickname and login token, and the static DemoApplication.userLoginToken.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.GuideChooseLessonContract;
import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.GuideChooseLessonModel;
import com.talrivel.zhuoyue.model.LearningModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class GuideChooseLessonPresenter extends BasePresenter<GuideChooseLessonContract.View> implements
        GuideChooseLessonContract.Presenter {

    private final Context mContext;
    private final GuideChooseLessonModel guideChooseLessonModel;
    private final LearningModel learningModel;
    /**
     * Both ids are read from preferences once, in the constructor. The save handler writes new
     * values to preferences but not to these final fields, so only a presenter built later sees
     * them.
     */
    private final String sessionId;
    private final String userId;

    public GuideChooseLessonPresenter(Context context) {
        this.mContext = context;
        guideChooseLessonModel = new GuideChooseLessonModel();
        learningModel = new LearningModel();
        // If preferences yield a null String, String.valueOf turns it into the text "null" instead
        // of failing here.
        sessionId = String.valueOf(PreferencesUtils.getString(mContext, Constant.SESSIONID));
        // The stored int id becomes decimal text, e.g. 42 becomes "42".
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void setUserSubjectData(String parentId, String childIds) {
        // TextUtils.isEmpty treats null and "" alike. Either way no course was picked, so the view
        // gets its content back plus a message, and no request is sent.
        if (TextUtils.isEmpty(childIds)) {
            mView.showContentView();
            mView.showDataError("您还没有选择任何课程!");
            return;
        }
        // The parameter store is static and shared, so it is reset first to keep keys from an
        // earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        ParameterUtils.putParams("parentId", parentId);
        ParameterUtils.putParams("childIds", childIds);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map that was signed, so the value sent matches the
        // signed one.
        addSubscription(guideChooseLessonModel.setUserSubjectData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                sessionId, parentId, childIds).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    //记录sessionId和userId
                    PreferencesUtils.putString(mContext, Constant.SESSIONID, entity.getSessionId());
                    // getEntity() supplies the user record whose id and nickname are stored. The
                    // session id also serves as the login token, both in preferences and in the
                    // static field.
                    PreferencesUtils.putInt(mContext, Constant.USERIDKEY, entity.getEntity().getId());
                    //保存登录信息
                    PreferencesUtils.putString(mContext, Constant.USER_NAME_KEY, entity.getEntity().getNickname());
                    PreferencesUtils.putString(mContext, Constant.USER_LOGIN_TOKEN, entity.getSessionId());
                    DemoApplication.userLoginToken = entity.getSessionId();
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                } else {
                    // A non-success reply shows the empty view, then the server's own message.
                    mView.showEmptyView("该班级下还没有课程呢");
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("获取班级下课程异常:" + throwable.getMessage());
                mView.showRetryView();
                Log.e("zqerror", "获取用户定制专 业异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void querySubjectByParentIds(String parentIds) {
        // The same guard applies to parentIds: when no class is picked, no request goes out.
        if (TextUtils.isEmpty(parentIds)) {
            mView.showContentView();
            mView.showDataError("您还没有选择任何班型!");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("parentIds", parentIds);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // This request goes through LearningModel and uses userId, not the session id, as its
        // identifying field.
        addSubscription(learningModel.querySubjectByParentIds(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId,
                parentIds).subscribe(new Consumer<AllChildSubjectEntity>() {
            @Override
            public void accept(AllChildSubjectEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    mView.showAllChildData(entity);
                    mView.showContentView();
                } else {
                    mView.showEmptyView("该班级下还没有课程呢");
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Transport failures pass the exception text to the view and switch it to the
                // retry view.
                mView.showDataError("获取班级下课程异常:" + throwable.getMessage());
                mView.showRetryView();
                Log.e("zqerror", "获取用户专 业定制课程异常:" + throwable.getMessage());
            }
        }));
    }

}
