/*
 * Presenter that loads the current user's classes page by page through ClassMyModel and reports
 * them to mView. getMyClassList fills the shared ParameterUtils map, derives a sign and a
 * timestamp, subscribes to the model and registers the subscription with addSubscription. The
 * response sets isLoadMore from the page count and chooses between data, empty and error views. A
 * failed request shows a message chosen by the current network state.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassMyContract;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.model.ClassMyModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassMyPresenter extends BasePresenter<ClassMyContract.View> implements ClassMyContract.Presenter {
    private Context mContext;
    private  ClassMyModel model;
    /**
     * Public flag, true only when the last response had an entity whose page count exceeds the
     * requested page.
     */
    public boolean isLoadMore;

    public ClassMyPresenter(Context context) {
        this.mContext = context;
        model = new ClassMyModel();
    }
    @Override
    public void getMyClassList(final int currentPage) {
        // Read from preferences on each call and sent as text.
        final String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("currentPage",String.valueOf(currentPage));

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        String time = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(model.getMyClassList(authorization_code,sign,time,userId,currentPage)
                .subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(final ClassAllEntity classAllEntity) throws Exception {
                        if(classAllEntity.getEntity()!=null){
                            // Example: pages 4 and currentPage 1 sets true; pages 1 and
                            // currentPage 1 sets false.
                            if(classAllEntity.getEntity().getPages()>currentPage){
                                isLoadMore =true;
                            }else{
                                isLoadMore =false;
                            }
                            // A non-null list with items goes to showDataSuccess; a successful
                            // empty or null list on page one shows the empty state; a failed
                            // response or an empty later page shows the server message.
                            if(classAllEntity.isSuccess()&&classAllEntity.getEntity().getList()!=null
                                    &&classAllEntity.getEntity().getList().size()!=0){
                                mView.showDataSuccess(classAllEntity);
                                mView.showContentView();

                            }else if(classAllEntity.isSuccess()&&classAllEntity.getEntity()==null&&currentPage!=1){
                                mView.applyResult();
                            }else if(classAllEntity.isSuccess()&&(classAllEntity.getEntity().getList()==null
                                    ||classAllEntity.getEntity().getList().size()==0)&&currentPage==1){
                                mView.showContentView();
                                // The empty-state text uses the stored user name unless the stored
                                // user id equals -1, in which case a fixed generic label is
                                // passed.
                                if(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)!=-1){
                                    mView.onDataEmpty(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                                }else{
                                    mView.onDataEmpty("用户");
                                }
                            }else{
                                mView.showDataError(classAllEntity.getMessage());
                            }
                        }else{
                            // A null entity is passed whole to onDataNoEmpty after the content
                            // view is shown, leaving isLoadMore unchanged.
                            mView.showContentView();
                            mView.onDataNoEmpty(classAllEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no connection a no-network message is shown; otherwise a data-error
                        // message is shown and the throwable is logged, so offline failures are
                        // not logged.
                        if(!NetWorkUtils.isNetConnected(mContext)){
                            mView.showDataError("当前无网络!请检查连接!");
                        }else{
                            mView.showDataError("网络数据异常!请稍后重试");
                            Log.e("zqerror","获取我的班级异常:"+throwable.getMessage());
                        }
                    }
                }));
    }

}
