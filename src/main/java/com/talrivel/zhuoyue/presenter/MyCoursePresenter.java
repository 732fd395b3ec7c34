/*
 * Loads the stored user's purchased-course list page by page and, when the first page comes back
 * empty, tells the view to fetch recommended courses instead. Each request rebuilds the shared
 * static ParameterUtils map, signs it, and sends the signature with the map's timestamp through
 * MyCourseModel. The resulting subscriptions are registered through addSubscription. Results go to
 * view callbacks, and on failure connectivity decides which error view is shown.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MyCourseContract;
import com.talrivel.zhuoyue.model.MyCourseModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {
    private final MyCourseModel myCourseModel;
    private final Context mContext;
    public MyCoursePresenter(Context mContext){
        this.mContext=mContext;
        this.myCourseModel=new MyCourseModel();
    }

    @Override
    public void getMyCourseList(String currentPage) {
        String userID = String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY));
        // Parsed before any request is built, so a non-numeric page string throws here and nothing
        // is sent.
        int page = Integer.parseInt(currentPage);
        // The parameter map is static and shared by both requests, so it must be cleared first or
        // keys from an earlier call would be signed and sent too.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userID);
        ParameterUtils.putParams("currentPage",currentPage);
        // The timestamp is read from the same map that is signed, so the sent timestamp matches
        // the one covered by the signature.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(
                myCourseModel.getMyCourseList(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(paramsMap)
                        ,paramsMap.get(Constant.TIME_STAMP),userID,currentPage)
                        .subscribe(myCourseEntityPublicEntity -> {
                            // Results are chosen by the list and the page. A non-empty list is
                            // shown. An empty list on a later page, such as page 3, means paging
                            // has ended, so applyResult is called. An empty list on page 1 passes
                            // REQ_RECOMMEND so the view can ask for recommendations.
                            if (myCourseEntityPublicEntity.isSuccess()&&myCourseEntityPublicEntity.getEntity()!=null&&myCourseEntityPublicEntity.getEntity().getList().size()!=0){
                                mView.showDataSuccess(myCourseEntityPublicEntity);
                                mView.showContentView();
                            }else if (myCourseEntityPublicEntity.isSuccess()&&(myCourseEntityPublicEntity.getEntity()==null||myCourseEntityPublicEntity.getEntity().getList().size()==0)&&page!=1){
                                mView.applyResult();
                                mView.showContentView();
                            }else if (myCourseEntityPublicEntity.isSuccess()&&(myCourseEntityPublicEntity.getEntity()==null||myCourseEntityPublicEntity.getEntity().getList().size()==0)&&page==1){
                                mView.showDataError( Constant.REQ_RECOMMEND);//请求推荐课程
                            }else {
                                Log.e("zqerror","我的课程异常:"+myCourseEntityPublicEntity.getMessage());
                                mView.showDataError(myCourseEntityPublicEntity.getMessage());
                            }

                        },throwable -> {
                            Log.e("zqerror","获取我的课程列表异常:"+throwable.getMessage());
                            // With no connection the network-error view is shown; otherwise the
                            // failure gets a retry view.
                            if (!NetWorkUtils.isNetConnected(mContext)){
                                mView.showNetErrorView();
                            }else{
                                mView.showRetryView();
                            }

                        }));

    }

    @Override
    public void getRecommendCourseList() {
        String userID = String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // A stored id of -1 marks a user who is not logged in, and the recommend request sends 0
        // for that case.
        if (userID.equals("-1")){
            userID = "0";//表示未登录时候的userId
        }
        ParameterUtils.putParams("userId",userID);//未登录默认0
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myCourseModel.getRecommendList(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(paramsMap)
                ,paramsMap.get(Constant.TIME_STAMP),userID).subscribe(recommendEntityPublicEntity -> {
            if (recommendEntityPublicEntity.isSuccess()&&recommendEntityPublicEntity.getEntity()!=null){
                // A courseMapList is preferred and marked custom. Otherwise the groom list is
                // copied into courseMapList with the flag false, so the view reads a single field
                // either way.
                if (recommendEntityPublicEntity.getEntity().getCourseMapList()!=null){
                    recommendEntityPublicEntity.getEntity().setIsCustom(true);
                    mView.recommendCourseEntity(recommendEntityPublicEntity);
                    mView.showContentView();
                }else if(recommendEntityPublicEntity.getEntity().getGroomCourseList()!=null){
                    recommendEntityPublicEntity.getEntity().setIsCustom(false);
                    recommendEntityPublicEntity.getEntity().setCourseMapList(recommendEntityPublicEntity.getEntity().getGroomCourseList());
                    mView.recommendCourseEntity(recommendEntityPublicEntity);
                    mView.showContentView();
                }else{
                    // Neither list is present, so the empty view with a shopping prompt is shown
                    // instead.
                    mView.showEmptyView("还没有购买任何课程,快去选购吧");
                }
            }else {
                // An unsuccessful or entity-less response is still handed to the view, with the
                // content view shown.
                mView.recommendCourseEntity(recommendEntityPublicEntity);
                mView.showContentView();
            }
        },throwable -> {
            Log.e("zqerror","获取推荐课程列表异常:"+throwable.getMessage());
            if (!NetWorkUtils.isNetConnected(mContext)){
                mView.showNetErrorView();
            }else{
                // Unlike the course list, a failure here while online falls back to the content
                // view rather than a retry view.
                mView.showContentView();
            }
        }));

    }

}
