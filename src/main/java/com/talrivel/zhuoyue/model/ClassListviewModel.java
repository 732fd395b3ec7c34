/*
 * Model with one call that takes a size and is typed as an RxJava Observable of HotClassList.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.HotClassList;

import io.reactivex.Observable;

public class ClassListviewModel{

    public Observable<HotClassList> getClassListviewData(int size){

        return null;
    }

}
