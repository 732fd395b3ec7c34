/*
 * Presenter for the class screen that only creates a ClassModel in its constructor and declares no
 * methods of its own.
 */
package com.talrivel.zhuoyue.presenter;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.contract.ClassContract;
import com.talrivel.zhuoyue.model.ClassModel;

public class ClassPresenter extends BasePresenter<ClassContract.View> implements ClassContract.Presenter {

     ClassModel classModel ;
      public ClassPresenter() {
        this.classModel = new ClassModel();
    }
}
