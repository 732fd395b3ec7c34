/*
 * Declares a model, view and presenter for liking a question: the model takes a
 * QuetionDeatailsModel.AddLikedCallback, and the view shows a success or failure message string.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.model.QuetionDeatailsModel;

public interface QuetionDeatailsContract {

    interface Model{
        void   addLiked(int questionId, int userId,QuetionDeatailsModel.AddLikedCallback callback);
    }
    interface View{
        void  showSucces(String meg);
        void  showFails(String meg);
    }
    interface  Presenter{
        void    addLiked(int questionId, int userId);
    }
}
