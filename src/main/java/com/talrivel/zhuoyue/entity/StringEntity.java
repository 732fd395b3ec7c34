/*
 * A serializable holder that pairs a list of strings, set only through the constructor, with a
 * title that can be set afterwards.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;
import java.util.List;

public class StringEntity implements Serializable {

    private List<String> subCourseList;
    private String title;

    public StringEntity(List<String> subCourseList) {
        this.subCourseList = subCourseList;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
