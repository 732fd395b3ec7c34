/*
 * Mutable holder for one title string; toString prints it in quotes as
 * MainNewTypeTest{allTitle='...'}, showing 'null' when the title is unset.
 */
package com.talrivel.zhuoyue.entity;

public class MainNewTypeTest {
    private String allTitle;

    public String getAllTitle() {
        return allTitle;
    }

    public void setAllTitle(String allTitle) {
        this.allTitle = allTitle;
    }

    @Override
    public String toString() {
        return "MainNewTypeTest{" +
                "allTitle='" + allTitle + '\'' +
                '}';
    }
}
