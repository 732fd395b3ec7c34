/*
 * Loads pages of account balance records for the stored user and tracks whether another page can
 * be loaded. requestMyAccountData shows a loading view, asks MyAccountModel for the page, and then
 * shows the content view on every result or error. It then reports data, an empty state or the
 * retry view. Callers read the public isLoad flag to decide whether to request more.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.contract.MyAccountContract;
import com.talrivel.zhuoyue.entity.MyAccountDataEntity;
import com.talrivel.zhuoyue.model.MyAccountModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter {

    private final MyAccountModel myAccountModel;
    private final Context mContext;
    private final String userId;
    /**
     * isLoad is true when the total page count exceeds the current page. It is set only on a
     * successful response and keeps its old value after a failure or an error.
     */
    public boolean isLoad;

    public MyAccountPresenter(Context mContext){
        this.mContext=mContext;
        this.myAccountModel=new MyAccountModel();
        // The stored int id is read once at construction and goes straight to the model. No signed
        // parameter map is built here.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

    }

    @Override
    public void requestMyAccountData(String perPage) {
        mView.showLoadingView();
        addSubscription(
                myAccountModel.requestMyAccountData(userId,perPage)
                        .subscribe(new Consumer<MyAccountDataEntity>() {
                            @Override
                            public void accept(MyAccountDataEntity myAccountDataEntity)  throws Exception {
                                mView.showContentView();
                                int size = myAccountDataEntity.getMyAccountListEntity().getEntity().getList().size();
                                // The current page comes from the wrapper entity, while the total
                                // pages and the record list come from the list entity inside it.
                                int currentPage = myAccountDataEntity.getCurrentPage();

                                if (myAccountDataEntity.getMyAccountListEntity().isSuccess()){

                                    // For example, with 3 pages in total, page 2 sets isLoad to
                                    // true and page 3 sets it to false.
                                    if (myAccountDataEntity.getMyAccountListEntity().getEntity().getPages() > currentPage){
                                        isLoad = true;
                                    } else {
                                        isLoad = false;
                                    }

                                    // Only an empty first page shows the empty view. An empty
                                    // later page, such as currentPage 2 with size 0, still goes to
                                    // showDataSuccess.
                                    if (currentPage==1 && size==0) {
                                        mView.applyResult();
                                        mView.showEmptyView("暂无余额变动记录");
                                    } else {
                                        mView.showDataSuccess(myAccountDataEntity);
                                    }
                                }else {
                                    // A failed response shows the retry view and also calls
                                    // applyResult, the same call made for the empty first page.
                                    mView.showRetryView();
                                    mView.applyResult();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("zqerror","获取我的账户异常:"+throwable.getMessage());
                                mView.showContentView();
                                // Errors restore the content view and then show the retry view,
                                // without calling applyResult.
                                mView.showRetryView();
                            }
                        })
        );

    }

}
