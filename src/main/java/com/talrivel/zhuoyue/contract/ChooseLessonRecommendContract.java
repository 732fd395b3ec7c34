/*
 * Pairs a view typed on RecommendEntity with a presenter that has separate loads for recommend
 * data and for banners. Banner results reach the view through showBannerSuccess as a
 * ChooseBannerEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ChooseBannerEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;

public interface ChooseLessonRecommendContract {

    interface View extends BaseViewI<RecommendEntity> {
        void showBannerSuccess(ChooseBannerEntity bannerEntity);
    }

    interface Presenter {
        void getRecommendData();

        void getBnnerData();
    }
}
