/*
 * Implements QuetionDeatailsContract.Model and declares AddLikedCallback, the success and failure
 * callback type that addLiked takes as its last parameter.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.contract.QuetionDeatailsContract;

public class QuetionDeatailsModel implements QuetionDeatailsContract.Model {
    @Override
    public void addLiked(int id, int type, AddLikedCallback callback) {

    }


    public interface AddLikedCallback {
        void onSuccess(String messages);

        void onFailure(String message, Exception  e);
    }
}
