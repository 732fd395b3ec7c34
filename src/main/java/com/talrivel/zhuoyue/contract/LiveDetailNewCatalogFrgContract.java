/*
 * Pairs a Presenter that fetches a live course catalog by int id and user id with a View typed on
 * the catalog entity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.LiveCourseDetailCatalogEntity;

public interface LiveDetailNewCatalogFrgContract {
    interface Presenter {
        void getLiveCourseCatalog(int id, int userId);
    }

    interface View extends BaseViewI<LiveCourseDetailCatalogEntity> {

    }
}
