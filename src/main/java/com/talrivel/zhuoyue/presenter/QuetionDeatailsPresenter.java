/*
 * Connects a view's like action to QuetionDeatailsModel through a callback. addLiked checks the
 * ids and passes this presenter to the model as its AddLikedCallback. The model's onSuccess or
 * onFailure is then turned into a fixed message on the view.
 */
package com.talrivel.zhuoyue.presenter;

import com.talrivel.zhuoyue.contract.QuetionDeatailsContract;
import com.talrivel.zhuoyue.model.QuetionDeatailsModel;
import com.talrivel.zhuoyue.util.Constant;

public class QuetionDeatailsPresenter implements QuetionDeatailsContract.Presenter, QuetionDeatailsModel.AddLikedCallback {
    
    private QuetionDeatailsContract.Model model;
    private QuetionDeatailsContract.View view;
    
    public QuetionDeatailsPresenter(QuetionDeatailsContract.View view){
        this.view=view;
        model=new QuetionDeatailsModel();
    }
    
    @Override
    public void addLiked(int quetionId, int userId) {
        // A question id of 0 or the default user id is rejected before the model is called.
        if (quetionId==0||userId== Constant.USERDEFAULTID){
            view.showFails("请稍后重试");
            return;
        }
        model.addLiked(quetionId,userId,this);
    }

    @Override
    public void onSuccess(String result) {
        view.showSucces("成功");
    }

    @Override
    public void onFailure(String message, Exception e) {
        view.showFails("失败");
    }
}
