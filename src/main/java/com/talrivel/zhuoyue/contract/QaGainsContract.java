/*
 * Declares the view and presenter for Q&A gains: a total arrives as a record count string, and
 * paged lists arrive as EntityBean data.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.QaGainsEntity;

public  interface QaGainsContract {

    public interface View extends BaseViewI<QaGainsEntity>{
          void  setQaGains(String recordCount);
          void  setQaGainsList(QaGainsEntity.EntityBean data);
    }
    public  interface   Presenter{
        void  getQaGains();

        void getQaGainsList(int page);
    }
}
