/*
 * Declares a Presenter that loads promotion center and popularize data by user id and sends an
 * extension by id and type. The View is typed on PromotionDataEntity and has callbacks for the
 * other two results.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ExtensionEntity;
import com.talrivel.zhuoyue.entity.PromotionDataEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface PromotionCenterContract {

    interface Presenter {

        void getPromotionCenterData(String userId);

        void getPopularizeMainData(String userId);

        void extension(String id, String type);

    }

    interface View extends BaseViewI<PromotionDataEntity> {

        void setPopularizeMainData(PublicEntity entity);

        void setExtension(ExtensionEntity entity);
    }
}
