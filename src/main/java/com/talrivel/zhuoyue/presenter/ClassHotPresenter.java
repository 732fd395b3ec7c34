/*
 * Presenter for a list of hot classes and for the user's own topics, both fetched page by page
 * through ClassHotModel. Each call reads the user id from preferences at call time, fills the
 * shared ParameterUtils map, derives a sign and a timestamp from it, and registers the model's
 * subscription with addSubscription. Results are sent to mView as data, empty, error or retry
 * states. isMore is updated from the page count of hot-class responses.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassHotContract;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.model.ClassHotModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassHotPresenter extends BasePresenter<ClassHotContract.View> implements ClassHotContract.Presenter {

    private Context mContext;
    /**
     * Set both ways by getHotClassList; getMyTopic only ever sets it false, when a later page
     * returns no entity.
     */
    public boolean isMore;
    private ClassHotModel model;

    public ClassHotPresenter(Context context) {
        this.mContext = context;
        model = new ClassHotModel();
    }
    @Override
    public void getHotClassList(final String currentPage) {
        // Read again on every call, so the id currently in preferences is the one sent.
        final String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage",String.valueOf(currentPage));
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        String time = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(model.getHotClassList(authorization_code,sign,time,currentPage,userId)
                .subscribe(new Consumer<ClassTopicListEntity>() {
                    @Override
                    public void accept(ClassTopicListEntity classAllEntity) throws Exception {
                        // A null entity skips both the isMore update and the success check, and
                        // the whole response is passed to onDataEmpty.
                        if(classAllEntity.getEntity()!=null){
                            // Example: pages 5 and currentPage "5" gives false, since no page
                            // follows the fifth; currentPage "4" gives true.
                            if(classAllEntity.getEntity().getPages()>Integer.valueOf(currentPage)){
                                isMore=true;
                            }else{
                                isMore=false;
                            }
                            if(classAllEntity.isSuccess()){
                                mView.showDataSuccess(classAllEntity);
                                // On success the user name stored in preferences is also passed to
                                // the view.
                                mView.setUserName(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                                mView.showContentView();
                            }else{
                                mView.showDataError(classAllEntity.getMessage());
                                mView.showContentView();
                            }
                        }else{
                            mView.showContentView();
                            mView.onDataEmpty(classAllEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the success path, an error ends with the retry view and
                        // applyResult.
                        mView.showRetryView();
                        mView.applyResult();
                        Log.e("zqerror","获取我的话题异常"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getMyTopic(int which, final int currentPage) {
        final String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("which",String.valueOf(which));
        ParameterUtils.putParams("currentPage",String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        String time = paramsMap.get(Constant.TIME_STAMP);
        // which is sent as the same text both in the signed parameters and to the model.
        addSubscription(model.getMyTopic(authorization_code,sign,time,userId,String.valueOf(which),currentPage)
                .subscribe(new Consumer<ClassTopicListEntity>() {
                    @Override
                    public void accept(ClassTopicListEntity classTopicListEntity) throws Exception {
                        // Branches are tried in order: a non-empty page is shown; a successful
                        // later page with no entity ends loading and stops paging; a successful
                        // empty or missing first page shows an empty view with a fixed message;
                        // anything else, such as a failed response, switches to retry with the
                        // server message.
                        if(classTopicListEntity.isSuccess()&&classTopicListEntity.getEntity()!=null
                                && classTopicListEntity.getEntity().getList().size()!=0){
                            mView.showDataSuccess(classTopicListEntity);
                            mView.showContentView();
                            mView.applyResult();
                        }else if(classTopicListEntity.isSuccess()&&classTopicListEntity.getEntity()==null&&currentPage!=1){
                             mView.applyResult();
                            isMore =false;
                        }else if(classTopicListEntity.isSuccess()&&(classTopicListEntity.getEntity()==null
                                ||classTopicListEntity.getEntity().getList().size()==0)&&currentPage==1){
                            mView.showContentView();
                            mView.showEmptyView("暂无参与的话题");
                            mView.applyResult();
                        }else{
                            mView.showRetryView();
                            mView.showDataError(classTopicListEntity.getMessage());
                            mView.applyResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showRetryView();
                        mView.applyResult();
                        Log.e("zqerror","获取我的话题异常"+throwable.getMessage());
                    }
                }));
    }
}
