/*
 * Holds a response made of a success flag, a message, three text labels (domain, course, player)
 * and one EntityBean, which in turn wraps one MaterialBean. No code here computes anything: each
 * getter returns its field as stored and each setter overwrites it. A reader reaches deep values
 * such as the play URL by walking getEntity() and then getMaterial(). Because no constructor fills
 * the nested levels, each level must be checked for null first.
 */
package com.talrivel.zhuoyue.entity;

/**
 * No constructor is declared, so a new instance starts with success false and every reference
 * field null until its setter runs.
 */
public class PlayCodeInfoEntity {

    private String domainName;
    private String courseName;
    private String player;
    /**
     * success and message are independent fields; nothing here ties a false success to a non-null
     * message or to a null entity, so callers must test each one themselves.
     */
    private boolean success;
    private String message;
    /**
     * Single nested payload that stays null unless setEntity is called, so
     * getEntity().getMaterial() throws NullPointerException on an unfilled instance.
     */
    private EntityBean entity;

    public String getDomainName() {
        return domainName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so it can be created without an outer instance, as new
     * PlayCodeInfoEntity.EntityBean(); the outer object links to it only through setEntity.
     */
    public static class EntityBean {

        private String articleContext;
        /**
         * audition is stored as a long, unlike the int counters beside it, so values beyond
         * 2147483647 fit without overflow.
         */
        private long audition;
        private String backCode;
        private String catalogName;
        private String createTime;
        private int id;
        /**
         * livePlayState and replay are plain ints with no range check; any value passed to their
         * setters is kept as is, and an unset one reads 0.
         */
        private int livePlayState;
        /**
         * The setter stores the object reference it is given, so later changes made through that
         * same MaterialBean show up when read from here.
         */
        private MaterialBean material;
        private String materialTypeKey;
        /**
         * play defaults to false, so an instance never given a value reads false from isPlay.
         */
        private boolean play;
        private int replay;
        private String sign;
        private int studyNum;
        private String typeKey;

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSign() {
            return sign;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }


        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        /**
         * Despite the is prefix, this returns the long field rather than a boolean, and it is the
         * only reader of audition in this class.
         */
        public long isAudition() {
            return audition;
        }

        public void setAudition(long audition) {
            this.audition = audition;
        }

        public void setLivePlayState(int livePlayState) {
            this.livePlayState = livePlayState;
        }

        public int getLivePlayState() {
            return livePlayState;
        }

        public int getReplay() {
            return replay;
        }

        public void setReplay(int replay) {
            this.replay = replay;
        }

        public String getBackCode() {
            return backCode;
        }

        public void setBackCode(String backCode) {
            this.backCode = backCode;
        }


        public MaterialBean getMaterial() {
            return material;
        }

        public void setMaterial(MaterialBean material) {
            this.material = material;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public String getArticleContext() {
            return articleContext;
        }

        public void setArticleContext(String articleContext) {
            this.articleContext = articleContext;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMaterialTypeKey() {
            return materialTypeKey;
        }

        public void setMaterialTypeKey(String materialTypeKey) {
            this.materialTypeKey = materialTypeKey;
        }

        /**
         * Also a static nested class, reachable as PlayCodeInfoEntity.EntityBean.MaterialBean; it
         * holds only stored values and, like its outer holders, has no constructor, so ints start
         * at 0 and references at null.
         */
        public static class MaterialBean {

            private String adminCode;
            private String articleContext;
            /**
             * Fields typed Object (articleSummary, imageJson, imageMap, materialType, mould,
             * orderBy, subjectList, teacherName) accept any value; their getters return Object, so
             * callers must check the runtime type before casting or a ClassCastException follows.
             */
            private Object articleSummary;
            private String createTime;
            private int id;
            private Object imageJson;
            private Object imageMap;
            /**
             * liveBeginTime, liveEndTime, createTime and updateTime are kept as raw Strings; no
             * parsing or ordering check happens here, so any time comparison must parse them
             * first.
             */
            private String liveBeginTime;
            private String liveEndTime;
            private Object materialType;
            private Object mould;
            /**
             * mouldId, subjectId and teacherId are ints kept apart from the Object-typed mould,
             * subjectList and teacherName, and nothing here keeps each id in step with its
             * matching object.
             */
            private int mouldId;
            private String name;
            private Object orderBy;
            /**
             * playState and playStatus are two separate int fields with separate accessors;
             * setting one never changes the other.
             */
            private int playState;
            private int playStatus;
            private String playType;
            private String playUrl;
            private int preEnterTime;
            private String roomId;
            private int status;
            private String studentCode;
            private int subjectId;
            /**
             * subjectIds is a single String next to the int subjectId; no splitting or parsing
             * into ids is done here.
             */
            private String subjectIds;
            private Object subjectList;
            private String teacherCode;
            private int teacherId;
            private Object teacherName;
            private String typeKey;
            private String updateTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTypeKey() {
                return typeKey;
            }

            public void setTypeKey(String typeKey) {
                this.typeKey = typeKey;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(String subjectIds) {
                this.subjectIds = subjectIds;
            }

            public int getMouldId() {
                return mouldId;
            }

            public void setMouldId(int mouldId) {
                this.mouldId = mouldId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            /**
             * Returns the stored playUrl unchanged, or null if it was never set; the setter does
             * no format check.
             */
            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getLiveBeginTime() {
                return liveBeginTime;
            }

            public void setLiveBeginTime(String liveBeginTime) {
                this.liveBeginTime = liveBeginTime;
            }

            public String getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public Object getArticleSummary() {
                return articleSummary;
            }

            public void setArticleSummary(Object articleSummary) {
                this.articleSummary = articleSummary;
            }

            public String getArticleContext() {
                return articleContext;
            }

            public void setArticleContext(String articleContext) {
                this.articleContext = articleContext;
            }

            public String getPlayType() {
                return playType;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getAdminCode() {
                return adminCode;
            }

            public void setAdminCode(String adminCode) {
                this.adminCode = adminCode;
            }

            public String getTeacherCode() {
                return teacherCode;
            }

            public void setTeacherCode(String teacherCode) {
                this.teacherCode = teacherCode;
            }

            public String getStudentCode() {
                return studentCode;
            }

            public void setStudentCode(String studentCode) {
                this.studentCode = studentCode;
            }

            public int getPreEnterTime() {
                return preEnterTime;
            }

            public void setPreEnterTime(int preEnterTime) {
                this.preEnterTime = preEnterTime;
            }

            public Object getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(Object orderBy) {
                this.orderBy = orderBy;
            }


            public Object getSubjectList() {
                return subjectList;
            }

            public void setSubjectList(Object subjectList) {
                this.subjectList = subjectList;
            }

            public Object getMaterialType() {
                return materialType;
            }

            public void setMaterialType(Object materialType) {
                this.materialType = materialType;
            }

            public Object getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(Object teacherName) {
                this.teacherName = teacherName;
            }

            public Object getMould() {
                return mould;
            }

            public void setMould(Object mould) {
                this.mould = mould;
            }

            public int getPlayState() {
                return playState;
            }

            public void setPlayState(int playState) {
                this.playState = playState;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getImageJson() {
                return imageJson;
            }

            public void setImageJson(Object imageJson) {
                this.imageJson = imageJson;
            }

            /**
             * Like the other Object-typed accessors, this returns exactly what was last stored, so
             * its runtime type depends on whatever was passed to setImageMap.
             */
            public Object getImageMap() {
                return imageMap;
            }

            public void setImageMap(Object imageMap) {
                this.imageMap = imageMap;
            }
        }
    }
}
