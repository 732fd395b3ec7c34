/*
 * Decides a course search locally, with no network call, and reports the outcome only through the
 * callback.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.contract.SearchContract;

public class SearchModel implements SearchContract.Model {
    @Override
    public void findCourse(String courseName,SearchCallback searchCallback) {
        // Only an exactly empty name reaches succes and any other text reaches fault; a null name
        // throws NullPointerException.
        if (courseName.equals("")){
            searchCallback.succes("");
        }else {
            searchCallback.fault("");
        }
    }

    public interface SearchCallback{
        void succes(String changePassword);
        void fault(String changePassword);

    }
}
