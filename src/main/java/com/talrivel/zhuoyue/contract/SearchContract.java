/*
 * Declares a model, view and presenter for finding courses by name; the model takes a
 * SearchModel.SearchCallback, and the view gets a response string or a fault.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.model.SearchModel;

public interface SearchContract {

    interface Model {
        void findCourse(String classesName, SearchModel.SearchCallback searchCallback);
    }

    interface View {
        void searchCallback(String response);
        void fault(String response);
    }
    interface  Presenter {
        void findCourse(String classesName);
    }
}
