/*
 * Presenter for a class details screen that sends four signed requests through ClassDetailsModel:
 * class details, a paged topic list for the class, joining the class, and course info. Each method
 * fills the shared ParameterUtils parameter map, derives a sign and a timestamp from it, and
 * passes them with its plain arguments to the model. It then registers the resulting subscription
 * with addSubscription. Responses become calls on mView, which choose between content, retry,
 * empty and error states. The user id is read once at construction, and isMore records after each
 * topic page whether more pages follow.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassDetailsContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassDetailEntity;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.model.ClassDetailsModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassDetailsPresenter extends BasePresenter<ClassDetailsContract.View> implements ClassDetailsContract.Presenter {
    private Context mContext;
    private ClassDetailsModel model;
    /**
     * Stored as text at construction, so a saved int 42 becomes "42"; this instance keeps that
     * value for all its requests.
     */
    private String userId;
    /**
     * Public flag recomputed on every topic-list response; true only when the server reports more
     * pages than the page just requested.
     */
    public boolean isMore;

   public ClassDetailsPresenter(Context context) {
        this.mContext = context;
        model = new ClassDetailsModel();
        userId =String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void getClassDetails(String classId ) {
        // Parameters are reset before this request's keys are put, then read back as one map that
        // feeds both the sign and the timestamp, so these steps must run in this order.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("classId",classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        // The timestamp comes from the same map given to getSign rather than being generated
        // separately.
        String time = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(model.getClassDetails(authorization_code,sign,time,userId,classId)
                .subscribe(new Consumer<ClassDetailEntity>() {
            @Override
            public void accept(ClassDetailEntity classDetailEntity) throws Exception {
                // Both outcomes end with applyResult; only a failed response switches to the retry
                // view and shows the server message.
                if(classDetailEntity.isSuccess()){
                    mView.showDataSuccess(classDetailEntity);
                    mView.showContentView();
                    mView.applyResult();
                }else{
                    mView.showRetryView();
                    mView.showDataError(classDetailEntity.getMessage());
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error shows the retry view without any message to the user and is only
                // logged.
                mView.showRetryView();
                mView.applyResult();
                Log.e("zqerror","获取班级详情异常:"+throwable.getMessage());
            }
        }));
    }

    @Override
    public void getClassTopicList(String classId, final int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("classId",classId);
        ParameterUtils.putParams("currentPage",String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        String time = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(model.getClassTopicList(authorization_code,sign,time,classId,currentPage)
                .subscribe(new Consumer<ClassTopicListEntity>() {
                    @Override
                    public void accept(ClassTopicListEntity classTopicListEntity) throws Exception {
                        // Example: pages 3 and currentPage 2 gives true; currentPage 3 gives
                        // false, and so does a null entity.
                        if(classTopicListEntity.getEntity()!=null
                                && classTopicListEntity.getEntity().getPages()>currentPage){
                            isMore= true;
                        }else{
                            isMore =false;
                        }
                        // Branches are tried in order: a non-empty list is delivered; a successful
                        // response with no entity past page one just ends loading and clears
                        // isMore; a successful empty or missing result on page one shows the empty
                        // state without applyResult; anything else, including an empty list on a
                        // later page or a failed response, shows the server message.
                        if(classTopicListEntity.isSuccess()&&classTopicListEntity.getEntity()!=null
                                && classTopicListEntity.getEntity().getList().size()!=0){
                            mView.onTopicListResult(classTopicListEntity);
                            mView.showContentView();
                            mView.applyResult();
                        }else if(classTopicListEntity.isSuccess()&&classTopicListEntity.getEntity()==null&&currentPage!=1){
                            mView.applyResult();
                            isMore =false;
                        }else if(classTopicListEntity.isSuccess()&&(classTopicListEntity.getEntity()==null
                                ||classTopicListEntity.getEntity().getList().size()==0)&&currentPage==1){
                            mView.showContentView();
                            mView.onEmpty();
                        }else{
                            mView.showContentView();
                            mView.showDataError(classTopicListEntity.getMessage());
                            mView.applyResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike getClassDetails, a thrown error here shows the content view
                        // rather than the retry view.
                        mView.showContentView();
                        mView.applyResult();
                        Log.e("zqerror","获取班级详情话题列表异常:"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void addClass(String classId, final int position) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("classId",classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        String time = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(model.addClass(authorization_code,sign,time,userId,classId)
                .subscribe(new Consumer<AddClassEntity>() {
                    @Override
                    public void accept(AddClassEntity addClassEntity) throws Exception {
                        // The content view is shown first, whatever the outcome.
                        mView.showContentView();
                        if(addClassEntity.isSuccess()){
                            mView.onAddClassSuccess(addClassEntity);
                        }else{
                            // Two specific server messages are shown as a short toast with their
                            // own text; any other failure goes to onAddClassFailed instead.
                            if(addClassEntity.getMessage().equals("满班班级，无法再加入学员")||addClassEntity.getMessage().equals("已加入同课程其他班级")){
                                ToastUtil.showShort(addClassEntity.getMessage());
                            }else{
                                mView.onAddClassFailed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showContentView();
                        Log.e("zqerror","加入班级异常:"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getCourseInfo(String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("courseId",courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String authorization_code = Address.AUTHORIZATION_CODE;
        String sign = ParameterUtils.getSign(paramsMap);
        String time = paramsMap.get(Constant.TIME_STAMP);
        // The model's observable yields the nested DetailEntity type, so success and message are
        // read from it directly.
        addSubscription(model.getCourseDetail(authorization_code,sign,time,userId,courseId)
                .subscribe(new Consumer<CourseDetailEntity.DetailEntity>() {
                    @Override
                    public void accept(CourseDetailEntity.DetailEntity detailEntity) throws Exception {
                        mView.showContentView();
                        if(detailEntity.isSuccess()){
                            mView.onCourseInfoSuccess(detailEntity);
                        }else{
                            mView.showDataError(detailEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showContentView();
                        Log.e("zqerror","获取课程详情的方法异常:"+throwable.getMessage());
                    }
                }));
    }

}
