/*
 * Models the course detail, directory, catalog, course and feedback responses as static nested
 * classes that extend the outer class. Each one therefore inherits the top-level success and
 * message fields beside its own entity. Gson reads them, as the @SerializedName import shows, and
 * that annotation maps a JSON key that is a Java keyword. Every nested type implements
 * Serializable so a whole response can pass through Java serialization, which means any new
 * field's type has to be Serializable too. The directory types also feed an expandable list
 * adapter: chapters are expandable items of type 0 and level 0, sections are items of type 1, and
 * the client fills their index and parent fields after parsing.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Course detail responses. Each nested response type (detail, directory, feedback) carries
 * the common success/message pair of this class.
 */
public class CourseDetailEntity implements Serializable {

    /**
     * Shared by every nested response type through inheritance; Gson includes superclass fields,
     * so success and message are read from the top level of each response.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Unlike most response fields, success and message can be overwritten after parsing, so a
     * caller can build or patch a result by hand.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One image map type is reused by the detail entity, its teacher entries and the directory
     * courses. They all refer to it by its simple name through the outer class, so changing it
     * affects every one of them.
     */
    public static class ImageMapBean implements Serializable {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        /**
         * Holds the large and small URLs as strings; either is null when the response leaves it
         * out.
         */
        public static class MobileUrlMapBean implements Serializable {

            private String large;
            private String small;

            public String getLarge() {
                return large;
            }

            public String getSmall() {
                return small;
            }
        }
    }

    /**
     * 课程详情
     */
    public static class DetailEntity extends CourseDetailEntity {

        /**
         * The detail payload itself; courseInfoActivity, sealSwitch, consultationUrl and shareUrl
         * are its siblings at the top level of the response, not inside entity.
         */
        private EntityBean entity;
        private List<CourseInfoActivityBean> courseInfoActivity;
        /**
         * sealSwitch is an int code whose values this class does not define; a missing key reads
         * as 0.
         */
        private int sealSwitch;
        private String consultationUrl;
        private String shareUrl;

        public EntityBean getEntity() {
            return entity;
        }

        public List<CourseInfoActivityBean> getCourseInfoActivity() {
            return courseInfoActivity;
        }

        public int getSealSwitch() {
            return sealSwitch;
        }

        public String getConsultationUrl() {
            return consultationUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public static class CourseInfoActivityBean implements Serializable {

            private String activityName;

            public String getActivityName() {
                return activityName;
            }

            /**
             * The only setter declared in DetailEntity and its nested types, so activityName is
             * the one detail field a caller can change after parsing.
             */
            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }
        }

        public static class EntityBean implements Serializable {

            private int status;
            private String courseName;
            /**
             * courseTypeKey is a string key, also carried by directory courses, whose values this
             * class does not define.
             */
            private String courseTypeKey;
            private String details;
            /**
             * realPrice is a double, so display code has to round it; for example, 0.1 + 0.2 comes
             * out as 0.30000000000000004 in double arithmetic.
             */
            private double realPrice;
            private int memberCourse;
            // "package" is a Java keyword, so the JSON key is mapped onto packageX
            @SerializedName("package")
            private boolean packageX;
            /**
             * courseNum, useNum and initBuyNum are plain ints that read as 0 when absent, so a
             * real zero and a missing key look the same.
             */
            private int courseNum;
            private int useNum;
            private int initBuyNum;
            private String courseService;
            /**
             * validDay and freshCatalog are kept as raw strings; nothing here converts them.
             */
            private String validDay;
            private String freshCatalog;
            private ImageMapBean imageMap;
            private CourseProfileBean courseProfile;
            /**
             * courseBuyStatus is null when its key is missing, so reading any purchase flag needs
             * a null check on it first.
             */
            private CourseBuyStatusBean courseBuyStatus;
            private List<TeacherListBeanX> teacherList;

            public int getStatus() {
                return status;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getDetails() {
                return details;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public int getMemberCourse() {
                return memberCourse;
            }

            public boolean isPackageX() {
                return packageX;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public int getUseNum() {
                return useNum;
            }

            public int getInitBuyNum() {
                return initBuyNum;
            }

            public String getCourseService() {
                return courseService;
            }

            public String getValidDay() {
                return validDay;
            }

            public String getFreshCatalog() {
                return freshCatalog;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public CourseBuyStatusBean getCourseBuyStatus() {
                return courseBuyStatus;
            }

            public List<TeacherListBeanX> getTeacherList() {
                return teacherList;
            }

            public static class CourseProfileBean implements Serializable {

                private int buyCount;

                public int getBuyCount() {
                    return buyCount;
                }
            }

            /**
             * Four independent flags with no rule tying them together in this class; each reads
             * false when absent.
             */
            public static class CourseBuyStatusBean implements Serializable {

                private boolean buy;
                private boolean free;
                private boolean member;
                private boolean memberBut;
                private RecordBean record;

                public boolean isBuy() {
                    return buy;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isMember() {
                    return member;
                }

                public boolean isMemberBut() {
                    return memberBut;
                }

                public RecordBean getRecord() {
                    return record;
                }

                /**
                 * record is null when the response has no record key; its status is an int code
                 * not defined here.
                 */
                public static class RecordBean implements Serializable {

                    private int id;
                    private int status;
                    private String orderNo;

                    public int getId() {
                        return id;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getOrderNo() {
                        return orderNo;
                    }
                }
            }

            /**
             * Teacher entries reuse the outer ImageMapBean, so a teacher's picture is reached
             * through imageMap, mobileUrlMap and large or small.
             */
            public static class TeacherListBeanX implements Serializable {

                private int id;
                private int isQuestion;
                private String teacherName;
                private ImageMapBean imageMap;

                public int getId() {
                    return id;
                }

                public int getIsQuestion() {
                    return isQuestion;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }
            }
        }
    }

    /**
     * 课程目录: one entry per course (a package holds several courses)
     */
    public static class DirectoryEntity extends CourseDetailEntity {

        /**
         * Unlike the detail response, entity here is a list and has a setter, so a caller can swap
         * in a modified list after parsing.
         */
        private List<EntityBean> entity;

        public List<EntityBean> getEntity() {
            return entity;
        }

        public void setEntity(List<EntityBean> entity) {
            this.entity = entity;
        }

        /**
         * Each entry wraps its course under course, and the entry's own id is separate from
         * course.id.
         */
        public static class EntityBean implements Serializable {

            private int id;
            private CourseBean course;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            /**
             * CourseBean is recursive: a course can hold a wrapped course and a list of courses of
             * the same type. One class therefore describes both a single course and a package, and
             * code walking it must stop at null links.
             */
            public static class CourseBean implements Serializable {

                private int id;
                private String courseName;
                private String courseTypeKey;
                private ImageMapBean imageMap;
                // entries of packageCourseList wrap each course of a package in "course"
                private CourseBean course;
                /**
                 * Null rather than empty when the key is absent, so loops over it need a null
                 * check.
                 */
                private List<CourseBean> packageCourseList;
                /**
                 * The only list on CourseBean with a setter, so a caller can attach or replace
                 * chapters after parsing; packageCourseList cannot be replaced this way.
                 */
                private List<CatalogListBean> catalogList;

                public int getId() {
                    return id;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public CourseBean getCourse() {
                    return course;
                }

                public List<CourseBean> getPackageCourseList() {
                    return packageCourseList;
                }

                public List<CatalogListBean> getCatalogList() {
                    return catalogList;
                }

                public void setCatalogList(List<CatalogListBean> catalogList) {
                    this.catalogList = catalogList;
                }

                /**
                 * Material data shared by chapters and sections; teacherQuestion is a boolean
                 * here, whereas TeacherListBeanX keeps isQuestion as an int.
                 */
                public static class MaterialBean implements Serializable {

                    private int teacherId;
                    private boolean teacherQuestion;

                    public int getTeacherId() {
                        return teacherId;
                    }

                    public boolean isTeacherQuestion() {
                        return teacherQuestion;
                    }
                }

                /**
                 * Each attachment is a name and URL pair; when the key is absent, datumList on a
                 * chapter or section is null rather than empty.
                 */
                public static class DatumListBean implements Serializable {

                    private String name;
                    private String url;

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }
                }

                /**
                 * 章 (first level of the directory list)
                 */
                public static class CatalogListBean extends AbstractExpandableItem<CatalogListBean.SubCatalogListBean>
                        implements MultiItemEntity, Serializable {

                    private int id;
                    private String catalogName;
                    /**
                     * nodeType is an int code whose values are not defined in this class; a
                     * missing key reads as 0.
                     */
                    private int nodeType;
                    private int materialId;
                    private String materialTypeKey;
                    /**
                     * questionIds is one string, not a list of ids, so splitting it is left to the
                     * reader.
                     */
                    private String questionIds;
                    /**
                     * audition is an int code on both levels; a missing key reads as 0.
                     */
                    private int audition;
                    private MaterialBean material;
                    private List<DatumListBean> datumList;
                    /**
                     * Gson fills subCatalogList, but nothing in this class copies it into the
                     * sub-item list that AbstractExpandableItem keeps. The adapter expands a
                     * chapter from those sub-items, not from this field.
                     */
                    private List<SubCatalogListBean> subCatalogList;
                    // position in the course's catalog list, set on the client
                    private int catalogIndex;

                    /**
                     * Item type 0 marks a chapter for the multi-type adapter; sections return 1,
                     * and both numbers must match the layouts the adapter registers.
                     */
                    @Override
                    public int getItemType() {
                        return 0;
                    }

                    /**
                     * Level 0 marks chapters as the top level of the expandable tree.
                     */
                    @Override
                    public int getLevel() {
                        return 0;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getCatalogName() {
                        return catalogName;
                    }

                    public int getNodeType() {
                        return nodeType;
                    }

                    public int getMaterialId() {
                        return materialId;
                    }

                    public String getMaterialTypeKey() {
                        return materialTypeKey;
                    }

                    public String getQuestionIds() {
                        return questionIds;
                    }

                    public int getAudition() {
                        return audition;
                    }

                    public MaterialBean getMaterial() {
                        return material;
                    }

                    public List<DatumListBean> getDatumList() {
                        return datumList;
                    }

                    public List<SubCatalogListBean> getSubCatalogList() {
                        return subCatalogList;
                    }

                    public int getCatalogIndex() {
                        return catalogIndex;
                    }

                    /**
                     * Until it is assigned, every chapter reads 0, the same as the first chapter,
                     * so index-based look-ups are valid only after the client has set it.
                     */
                    public void setCatalogIndex(int catalogIndex) {
                        this.catalogIndex = catalogIndex;
                    }

                    /**
                     * 节 (second level of the directory list)
                     */
                    public static class SubCatalogListBean implements MultiItemEntity, Serializable {

                        private int id;
                        private String catalogName;
                        private int materialId;
                        private String materialTypeKey;
                        private String questionIds;
                        private int audition;
                        private MaterialBean material;
                        private List<DatumListBean> datumList;
                        // set on the client from the enclosing chapter
                        private int catalogIndex;
                        /**
                         * A section holds no reference to its chapter, so parentCatalogIndex and
                         * parentName are the only way it carries the chapter's index and name;
                         * they stay 0 and null until set.
                         */
                        private int parentCatalogIndex;
                        private String parentName;

                        /**
                         * Type 1 marks a section; this class implements only MultiItemEntity and
                         * not an expandable interface, so sections are leaves that cannot expand.
                         */
                        @Override
                        public int getItemType() {
                            return 1;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getCatalogName() {
                            return catalogName;
                        }

                        public int getMaterialId() {
                            return materialId;
                        }

                        public String getMaterialTypeKey() {
                            return materialTypeKey;
                        }

                        public String getQuestionIds() {
                            return questionIds;
                        }

                        public int getAudition() {
                            return audition;
                        }

                        public MaterialBean getMaterial() {
                            return material;
                        }

                        public List<DatumListBean> getDatumList() {
                            return datumList;
                        }

                        public int getCatalogIndex() {
                            return catalogIndex;
                        }

                        public void setCatalogIndex(int catalogIndex) {
                            this.catalogIndex = catalogIndex;
                        }

                        public int getParentCatalogIndex() {
                            return parentCatalogIndex;
                        }

                        public void setParentCatalogIndex(int parentCatalogIndex) {
                            this.parentCatalogIndex = parentCatalogIndex;
                        }

                        public void setParentName(String parentName) {
                            this.parentName = parentName;
                        }
                    }
                }
            }
        }
    }

    /**
     * 一门课程的目录
     */
    public static class DirectoryNewCatalogEntity extends CourseDetailEntity {

        /**
         * Reuses the directory's CatalogListBean, so these chapters get the same item types, level
         * and client-side index fields; the list sits directly under entity with no course
         * wrapper.
         */
        private List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean> entity;

        public List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean> getEntity() {
            return entity;
        }
    }

    /**
     * 课程 (with the courses of a package)
     */
    public static class DirectoryNewCourseEntity extends CourseDetailEntity {

        /**
         * Entity is a single CourseBean, not a list, so this response is one course tree rather
         * than DirectoryEntity's list of wrapped entries.
         */
        private DirectoryEntity.EntityBean.CourseBean entity;

        public DirectoryEntity.EntityBean.CourseBean getEntity() {
            return entity;
        }
    }

    /**
     * 课程反馈
     */
    public static class FeedBackEntity extends CourseDetailEntity {

        private EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public static class EntityBean implements Serializable {

            /**
             * size is read from the response independently of list; nothing here ties it to the
             * number of entries parsed.
             */
            private int size;
            private List<ListBean> list;

            public int getSize() {
                return size;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {

                private String comment;
                private String createTime;
                /**
                 * multiple is a double whose scale this class does not define; a missing key reads
                 * as 0.0.
                 */
                private double multiple;
                private UserBean user;

                public String getComment() {
                    return comment;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public double getMultiple() {
                    return multiple;
                }

                public UserBean getUser() {
                    return user;
                }

                /**
                 * Only avatar and nickname are mapped, so any other user fields in the response
                 * are dropped.
                 */
                public static class UserBean implements Serializable {

                    private String avatar;
                    private String nickname;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getNickname() {
                        return nickname;
                    }
                }
            }
        }
    }
}
