/*
 * Declares the view and presenter pair for publishing a topic: the presenter uploads image files,
 * loads a course's topic types and sends the post, and the view receives each result.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublishTopicEntity;
import com.talrivel.zhuoyue.entity.TopicTypeEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface PublishTopicContract {

    interface View extends BaseViewI<PublishTopicEntity> {
        void setClassesTopicType(List<TopicTypeEntity.EntityBean> topicTypeEntity);

        /**
         * Shares its name with Presenter.updateImg but takes the ImgEntity result instead of the
         * File list.
         */
        void updateImg(ImgEntity imgEntity);
    }
    interface Presenter {
        //上传图片
        void updateImg(ArrayList<File> files);
        //获取课程的分类
        void getClassesTopicType(String classesId);
        //发表帖子
        void  publishTopic(String title,String content,String columnId,String userId,String courseId,String imgAddrs,String his);
    }
}
