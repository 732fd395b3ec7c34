/*
 * Declares a Presenter for a personal center that reads and updates user info, uploads a list of
 * image files and sets an avatar URL. The View adds an updateImg callback taking ImgEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

import java.io.File;
import java.util.ArrayList;

public interface PersonalCenterContract {
    interface Presenter {

        void getUserInfo();

        void updateUserInfo(String nickname, String signature, String gender);

        void updateImg(ArrayList<File>files);

        void updataUserAvatar(String headImageUrl);
    }

    interface View extends BaseViewI<PublicEntity> {
        void updateImg(ImgEntity imgEntity);
    }
}
