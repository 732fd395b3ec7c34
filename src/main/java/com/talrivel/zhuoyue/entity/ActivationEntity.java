/*
 * Holds a nested response: a success flag, a message, and an entity that wraps a course whose
 * packageCourseMapList lists the courses in a package. Each list item has a required int, a course
 * with an int id and a name, and a check flag. Any level that is not filled stays null, so code
 * that reaches a course name must check entity, course and the list in turn.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class ActivationEntity {

    private EntityBean entity;
    private String message;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private CourseOuterBean course;

        public CourseOuterBean getCourse() {
            return course;
        }

        public static class CourseOuterBean {

            private List<PackageCourseMapListBean> packageCourseMapList;

            public List<PackageCourseMapListBean> getPackageCourseMapList() {
                return packageCourseMapList;
            }

            public static class PackageCourseMapListBean {

                private int required;
                /**
                 * The only field with a setter, for marking an item on the parsed objects; it is
                 * false unless set.
                 */
                private boolean check;
                private CourseBean course;

                public int getRequired() {
                    return required;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public CourseBean getCourse() {
                    return course;
                }

                public static class CourseBean {

                    private int id;
                    private String courseName;

                    public int getId() {
                        return id;
                    }

                    public String getCourseName() {
                        return courseName;
                    }
                }
            }
        }
    }
}
