/*
 * Plain data holders, nested as a tree of static classes, with no behaviour beyond getters and
 * setters. The root carries a message, a success flag and one EntityBean. EntityBean carries a
 * page number, a page count and a list of ListBean records. Each ListBean links to an
 * ExamQuestionBean, whose TemplateContentBean holds the question body and optional
 * SubTrunkListBean children, and it also carries scoring and answer beans. Every class implements
 * Serializable, but the tree only serializes if the list and map instances put into it are
 * serializable too. No field is validated, computed or kept in step with another, and each
 * accessor reads or writes only its own field.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Root object. A new instance has message and entity null and success false until the setters run,
 * so readers must null-check entity before walking down to EntityBean. No serialVersionUID is
 * declared, so Java uses a default computed from the class structure. Adding, removing or retyping
 * a field changes that value, and instances serialized before the change will then fail to
 * deserialize.
 */
public class ExamQuestionEntity implements Serializable {



    private String message;
    /**
     * Defaults to false and is stored independently of message and entity. Setting it to false
     * does not clear entity, and setting it to true does not require entity to be non-null.
     */
    private boolean success;
    /**
     * The single payload object. getEntity returns this stored reference itself rather than a
     * copy, so any change made through the returned object is seen by every holder of this root.
     */
    private EntityBean entity;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * A static nested class, so it can be created without an ExamQuestionEntity instance and holds
     * no link back to one. The root reaches it only through its entity field, and the same
     * EntityBean may be set on more than one root.
     */
    public static class EntityBean implements Serializable{

        /**
         * pageNum and pages are plain ints that default to 0 and are stored independently. Nothing
         * checks that pageNum lies within pages, so a pair such as pageNum 5 with pages 3 is kept
         * exactly as set.
         */
        private int pageNum;
        private int pages;
        /**
         * Null until set, which is distinct from an empty list. getList hands back this same list
         * object, so adding or removing items through the result changes the bean's contents.
         * setList stores the caller's list without copying it.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of the list. Its fields are declared in several groups between the accessors.
         * No field has an initializer, so declaration order has no effect on construction: every
         * int starts at 0 and every reference at null. Inside ListBean, the simple names
         * UserAnswerJsonBean, QuestionAnswerJsonBean and QuestionScoreJsonBean resolve to
         * ListBean's own member classes further down, not to the same-named classes nested inside
         * SubTrunkListBean.
         */
        public static class ListBean implements Serializable{
            /**
             * errorNum, id, status and examRecordId are plain ints with no range checks. Negative
             * or zero values are stored and returned unchanged.
             */
            private int errorNum;
            private int id;
            private int status;
            private int examRecordId;

            /**
             * Returns the live LinkedHashMap held by this record. Iterating it follows the order
             * in which entries were inserted, and edits made through the result change the record.
             */
            public LinkedHashMap<String, String> getLoresetDataMap() {
                return loresetDataMap;
            }

            /**
             * Stores the caller's map without copying it, so later changes to that map by the
             * caller also show up here.
             */
            public void setLoresetDataMap(LinkedHashMap<String, String> loresetDataMap) {
                this.loresetDataMap = loresetDataMap;
            }

            /**
             * The type is ListBean.UserAnswerJsonBean. A different class with the same simple name
             * sits inside SubTrunkListBean, and an instance of one cannot be assigned where the
             * other is expected.
             */
            public UserAnswerJsonBean getUserAnswerJson() {
                return userAnswerJson;
            }

            public void setUserAnswerJson(UserAnswerJsonBean userAnswerJson) {
                this.userAnswerJson = userAnswerJson;
            }

            /**
             * Declared as LinkedHashMap rather than Map, so a setter argument must be that class
             * or a subclass, and insertion order is kept. Nothing here keeps this map in step with
             * loresetPointIds.
             */
            private LinkedHashMap<String,String> loresetDataMap;
            /**
             * Null until set. It is not built from questionAnswer, scoreJson or any other field of
             * this record.
             */
            private UserAnswerJsonBean userAnswerJson;
            /**
             * useType and type are independent ints. Neither constrains the other, and neither is
             * checked against the type fields of the nested beans.
             */
            private int useType;
            private int type;
            private int examId;
            private int userId;
            /**
             * templateId and templateRecordId are held here and again on ExamQuestionBean as
             * separate copies. Setting one copy leaves the other unchanged.
             */
            private int templateId;
            private int templateRecordId;
            /**
             * questionId is not compared with examQuestion's id, so the two can differ without any
             * error here.
             */
            private int questionId;
            /**
             * An int here, whereas TemplateContentBean and QuestionScoreJsonBean each keep a
             * boolean with the same name. Moving the value between them needs an explicit mapping.
             */
            private int special;
            private int marked;
            /**
             * Scores are held as String, not as numbers. Any arithmetic needs the caller to parse
             * them, and nothing here checks that the text is numeric or non-empty. The same holds
             * for userScore below.
             */
            private String questionScore;
            /**
             * Free text stored as given, and may be null.
             */
            private String templateName;
            private String userScore;
            /**
             * Link to the question's own data. It is null unless set, so readers must check it
             * before reaching templateContent.
             */
            private ExamQuestionBean examQuestion;
            /**
             * A single String. ExamQuestionBean declares a field with the same name, and the two
             * are stored separately.
             */
            private String loresetPointIds;

            public String getLoresetPointIds() {
                return loresetPointIds;
            }

            public void setLoresetPointIds(String loresetPointIds) {
                this.loresetPointIds = loresetPointIds;
            }

            /**
             * Returns the raw text. The questionScoreJson object is a separate field, and setting
             * either one neither fills nor refreshes the other.
             */
            public String getScoreJson() {
                return scoreJson;
            }

            public void setScoreJson(String scoreJson) {
                this.scoreJson = scoreJson;
            }

            /**
             * Declared after its accessors. Java allows this because instance fields here have no
             * initializers, so the position has no effect.
             */
            private String scoreJson;
            /**
             * Kept apart from questionAnswerJson. A record may carry both, only one, or neither.
             */
            private String questionAnswer;
            /**
             * Resolves to ListBean.QuestionAnswerJsonBean, not to the same-named class inside
             * SubTrunkListBean.
             */
            private QuestionAnswerJsonBean questionAnswerJson;
            /**
             * Resolves to ListBean.QuestionScoreJsonBean. That class keeps optionNum as int,
             * whereas TemplateContentBean keeps optionNum as String, so copying between them needs
             * a conversion.
             */
            private QuestionScoreJsonBean questionScoreJson;

            public int getErrorNum() {
                return errorNum;
            }

            public void setErrorNum(int errorNum) {
                this.errorNum = errorNum;
            }

            public String getQuestionScore() {
                return questionScore;
            }

            public void setQuestionScore(String questionScore) {
                this.questionScore = questionScore;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public String getUserScore() {
                return userScore;
            }

            public void setUserScore(String userScore) {
                this.userScore = userScore;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public void setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public QuestionAnswerJsonBean getQuestionAnswerJson() {
                return questionAnswerJson;
            }

            public void setQuestionAnswerJson(QuestionAnswerJsonBean questionAnswerJson) {
                this.questionAnswerJson = questionAnswerJson;
            }

            public QuestionScoreJsonBean getQuestionScoreJson() {
                return questionScoreJson;
            }

            public void setQuestionScoreJson(QuestionScoreJsonBean questionScoreJson) {
                this.questionScoreJson = questionScoreJson;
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

            public int getExamRecordId() {
                return examRecordId;
            }

            public void setExamRecordId(int examRecordId) {
                this.examRecordId = examRecordId;
            }

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getExamId() {
                return examId;
            }

            public void setExamId(int examId) {
                this.examId = examId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }

            public int getTemplateRecordId() {
                return templateRecordId;
            }

            public void setTemplateRecordId(int templateRecordId) {
                this.templateRecordId = templateRecordId;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getSpecial() {
                return special;
            }

            public void setSpecial(int special) {
                this.special = special;
            }

            /**
             * Held as an int rather than a boolean, so values other than 0 and 1 are stored as
             * given.
             */
            public int getMarked() {
                return marked;
            }

            public void setMarked(int marked) {
                this.marked = marked;
            }

            /**
             * Returns the stored reference, so changes to the returned bean are visible through
             * this record.
             */
            public ExamQuestionBean getExamQuestion() {
                return examQuestion;
            }

            public void setExamQuestion(ExamQuestionBean examQuestion) {
                this.examQuestion = examQuestion;
            }



            /**
             * Per-question data, reached from ListBean.examQuestion. It repeats templateId,
             * templateRecordId, special and loresetPointIds from ListBean as independent copies,
             * and nothing synchronises the two sets.
             */
            public static class ExamQuestionBean implements Serializable {

                private int id;
                /**
                 * Kept as text, like the other score fields in this tree. TemplateContentBean has
                 * its own score field, which is not derived from this one.
                 */
                private String score;
                private String subjectIds;
                private String loresetPointIds;
                /**
                 * Stored as text, not as a date or number. Ordering it or checking a range needs
                 * the caller to parse it.
                 */
                private String year;
                /**
                 * An int with no range check, so any value, including 0 and negatives, is kept.
                 */
                private int difficulty;
                /**
                 * oldExam and onlyPaper are ints, not booleans, so any value set is returned
                 * unchanged.
                 */
                private int oldExam;
                private int templateId;
                private int onlyPaper;
                private int templateRecordId;
                private int special;
                /**
                 * Holds the question body. It is null unless set, so readers must check it before
                 * descending into options or sub-trunks.
                 */
                private TemplateContentBean templateContent;
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }

                public int getTemplateRecordId() {
                    return templateRecordId;
                }

                public void setTemplateRecordId(int templateRecordId) {
                    this.templateRecordId = templateRecordId;
                }

                public int getDifficulty() {
                    return difficulty;
                }

                public void setDifficulty(int difficulty) {
                    this.difficulty = difficulty;
                }

                public int getOldExam() {
                    return oldExam;
                }

                public void setOldExam(int oldExam) {
                    this.oldExam = oldExam;
                }

                public int getOnlyPaper() {
                    return onlyPaper;
                }

                public void setOnlyPaper(int onlyPaper) {
                    this.onlyPaper = onlyPaper;
                }

                public int getSpecial() {
                    return special;
                }

                public void setSpecial(int special) {
                    this.special = special;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getSubjectIds() {
                    return subjectIds;
                }

                public void setSubjectIds(String subjectIds) {
                    this.subjectIds = subjectIds;
                }

                public String getLoresetPointIds() {
                    return loresetPointIds;
                }

                public void setLoresetPointIds(String loresetPointIds) {
                    this.loresetPointIds = loresetPointIds;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public TemplateContentBean getTemplateContent() {
                    return templateContent;
                }

                public void setTemplateContent(TemplateContentBean templateContent) {
                    this.templateContent = templateContent;
                }

                /**
                 * Content of a question. Its int type and its boolean flags single, multi, judge,
                 * blank and special are separate fields, and none is derived from another. Whoever
                 * changes one must set the others consistently wherever they are read. Every flag
                 * defaults to false.
                 */
                public static class TemplateContentBean implements Serializable {

                    private int type;
                    private String trunk;
                    /**
                     * optionNum, optScore and score are Strings here. QuestionScoreJsonBean keeps
                     * optionNum as int and SubTrunkListBean keeps score as int, so copying values
                     * across needs parsing.
                     */
                    private String optionNum;
                    private String optScore;
                    private String score;
                    private boolean overallScore;
                    /**
                     * haveSubTrunk is not derived from subTrunkList. A true flag with a null or
                     * empty list, or a filled list with a false flag, is stored as set.
                     */
                    private boolean haveSubTrunk;
                    /**
                     * Null until set. Like every list getter in this tree, the getter returns this
                     * same list object, not a copy.
                     */
                    private List<String> trunkImgList;
                    /**
                     * Holds key, value and click entries. optionList below holds plain strings,
                     * and the two lists are not kept the same length or order.
                     */
                    private List<OptionContextListBean> optionContextList;
                    /**
                     * answerBlankList and answerOptList are separate lists with no link between
                     * their sizes.
                     */
                    private List<String> answerBlankList;
                    private List<String> answerOptList;
                    private String specialAnswer;
                    private String analyzeContext;

                    /**
                     * The boolean accessors use the is prefix, so under JavaBeans naming the
                     * properties are named single, multi, judge, blank and special.
                     */
                    public boolean isSingle() {
                        return single;
                    }

                    public void setSingle(boolean single) {
                        this.single = single;
                    }

                    public boolean isMulti() {
                        return multi;
                    }

                    public void setMulti(boolean multi) {
                        this.multi = multi;
                    }

                    public boolean isJudge() {
                        return judge;
                    }

                    public void setJudge(boolean judge) {
                        this.judge = judge;
                    }

                    /**
                     * These flags sit apart from the other fields but behave the same way: no
                     * initializer, so each starts false.
                     */
                    private boolean blank;
                    private boolean single;
                    private boolean multi;
                    private boolean judge;
                    private boolean special;
                    /**
                     * Plain strings, independent of optionContextList and optionNum.
                     */
                    private List<String> optionList;

                    public boolean isHaveSubTrunk() {
                        return haveSubTrunk;
                    }

                    public void setHaveSubTrunk(boolean haveSubTrunk) {
                        this.haveSubTrunk = haveSubTrunk;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getTrunk() {
                        return trunk;
                    }

                    public void setTrunk(String trunk) {
                        this.trunk = trunk;
                    }

                    public String getOptionNum() {
                        return optionNum;
                    }

                    public void setOptionNum(String optionNum) {
                        this.optionNum = optionNum;
                    }

                    public String getOptScore() {
                        return optScore;
                    }

                    public void setOptScore(String optScore) {
                        this.optScore = optScore;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    /**
                     * analyze is not derived from analyzeContext or analyzeImgList. It is stored
                     * on its own and defaults to false.
                     */
                    public boolean isAnalyze() {
                        return analyze;
                    }

                    public void setAnalyze(boolean analyze) {
                        this.analyze = analyze;
                    }

                    public boolean isOverallScore() {
                        return overallScore;
                    }

                    public void setOverallScore(boolean overallScore) {
                        this.overallScore = overallScore;
                    }

                    public List<String> getTrunkImgList() {
                        return trunkImgList;
                    }

                    public void setTrunkImgList(List<String> trunkImgList) {
                        this.trunkImgList = trunkImgList;
                    }

                    public List<String> getOptionList() {
                        return optionList;
                    }

                    public void setOptionList(List<String> optionList) {
                        this.optionList = optionList;
                    }

                    public List<OptionContextListBean> getOptionContextList() {
                        return optionContextList;
                    }

                    public void setOptionContextList(List<OptionContextListBean> optionContextList) {
                        this.optionContextList = optionContextList;
                    }

                    public List<String> getAnswerBlankList() {
                        return answerBlankList;
                    }

                    public void setAnswerBlankList(List<String> answerBlankList) {
                        this.answerBlankList = answerBlankList;
                    }

                    public List<String> getAnswerOptList() {
                        return answerOptList;
                    }

                    public void setAnswerOptList(List<String> answerOptList) {
                        this.answerOptList = answerOptList;
                    }

                    public String getSpecialAnswer() {
                        return specialAnswer;
                    }

                    public void setSpecialAnswer(String specialAnswer) {
                        this.specialAnswer = specialAnswer;
                    }

                    public String getAnalyzeContext() {
                        return analyzeContext;
                    }

                    public void setAnalyzeContext(String analyzeContext) {
                        this.analyzeContext = analyzeContext;
                    }

                    public List<SubTrunkListBean> getSubTrunkList() {
                        return subTrunkList;
                    }

                    public void setSubTrunkList(List<SubTrunkListBean> subTrunkList) {
                        this.subTrunkList = subTrunkList;
                    }

                    public List<String> getAnalyzeImgList() {
                        return analyzeImgList;
                    }

                    public void setAnalyzeImgList(List<String> analyzeImgList) {
                        this.analyzeImgList = analyzeImgList;
                    }

                    /**
                     * Declared after the accessors that use it, which Java allows. Entries are
                     * SubTrunkListBean objects, and the field is null until set.
                     */
                    private List<SubTrunkListBean> subTrunkList;
                    private boolean analyze;

                    private List<String>analyzeImgList;

                    public boolean isBlank() {
                        return blank;
                    }

                    public void setBlank(boolean blank) {
                        this.blank = blank;
                    }

                    public boolean isSpecial() {
                        return special;
                    }

                    public void setSpecial(boolean special) {
                        this.special = special;
                    }

                    /**
                     * A key and value pair with a click flag. Both TemplateContentBean and
                     * SubTrunkListBean refer to this one nested class, since SubTrunkListBean sits
                     * inside TemplateContentBean.
                     */
                    public static class OptionContextListBean implements Serializable {

                        private String key;
                        private String value;
                        /**
                         * Under JavaBeans naming, the isClick and setClick pair describes a
                         * property called click, while the field itself is named isClick. A tool
                         * that reads fields and one that reads accessors therefore see different
                         * names.
                         */
                        private boolean isClick;

                        public String getKey() {
                            return key;
                        }

                        public void setKey(String key) {
                            this.key = key;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public boolean isClick() {
                            return isClick;
                        }

                        public void setClick(boolean isClick) {
                            this.isClick = isClick;
                        }
                    }

                    /**
                     * A sub-question stored in TemplateContentBean.subTrunkList. It mirrors much
                     * of TemplateContentBean but keeps score and type as int. Its userAnswerJson
                     * and questionAnswerJson fields refer to its own nested UserAnswerJsonBean and
                     * QuestionAnswerJsonBean, not to ListBean's classes of the same names.
                     */
                    public static class SubTrunkListBean implements Serializable {

                        /**
                         * Text like the other score fields, and independent of the int score field
                         * below.
                         */
                        private String inPutScore;

                        public String getInPutScore() {
                            return inPutScore;
                        }

                        public void setInPutScore(String inPutScore) {
                            this.inPutScore = inPutScore;
                        }

                        /**
                         * The type is SubTrunkListBean.UserAnswerJsonBean. Its blank answers use
                         * BlankAnswerMapListBean, which carries userAnswer, unlike ListBean's
                         * BlankAnswerMapBean.
                         */
                        public UserAnswerJsonBean getUserAnswerJson() {
                            return userAnswerJson;
                        }

                        public void setUserAnswerJson(UserAnswerJsonBean userAnswerJson) {
                            this.userAnswerJson = userAnswerJson;
                        }

                        public List<String> getAnswerOptList() {
                            return answerOptList;
                        }

                        public void setAnswerOptList(List<String> answerOptList) {
                            this.answerOptList = answerOptList;
                        }

                        public List<String> getAnswerBlankList() {
                            return answerBlankList;
                        }

                        public void setAnswerBlankList(List<String> answerBlankList) {
                            this.answerBlankList = answerBlankList;
                        }


                        private String trunk;
                        private String optionNum;
                        /**
                         * Unlike TemplateContentBean.score, which is a String, this is an int. A
                         * fractional score cannot be held here, and copying between the two needs
                         * parsing.
                         */
                        private int score;
                        private String optScore;
                        /**
                         * An int with no link to the flag fields of TemplateContentBean. Nothing
                         * checks it against any list of allowed values.
                         */
                        private int type;
                        private String specialAnswer;
                        private String analyzeContext;
                        private List<String> trunkImgList;
                        private List<String> optionList;
                        private List<OptionContextListBean> optionContextList;
                        private List<String> answerOptList;
                        private List<String> answerBlankList;

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public String getTrunk() {
                            return trunk;
                        }

                        public void setTrunk(String trunk) {
                            this.trunk = trunk;
                        }

                        public String getOptionNum() {
                            return optionNum;
                        }

                        public void setOptionNum(String optionNum) {
                            this.optionNum = optionNum;
                        }

                        public String getOptScore() {
                            return optScore;
                        }

                        public void setOptScore(String optScore) {
                            this.optScore = optScore;
                        }

                        public int getScore() {
                            return score;
                        }

                        public void setScore(int score) {
                            this.score = score;
                        }

                        public String getAnalyzeContext() {
                            return analyzeContext;
                        }

                        public void setAnalyzeContext(String analyzeContext) {
                            this.analyzeContext = analyzeContext;
                        }

                        public List<String> getOptionList() {
                            return optionList;
                        }

                        public void setOptionList(List<String> optionList) {
                            this.optionList = optionList;
                        }

                        public List<String> getTrunkImgList() {
                            return trunkImgList;
                        }

                        public void setTrunkImgList(List<String> trunkImgList) {
                            this.trunkImgList = trunkImgList;
                        }

                        public List<OptionContextListBean> getOptionContextList() {
                            return optionContextList;
                        }

                        public void setOptionContextList(List<OptionContextListBean> optionContextList) {
                            this.optionContextList = optionContextList;
                        }

                        public String getSpecialAnswer() {
                            return specialAnswer;
                        }

                        public void setSpecialAnswer(String specialAnswer) {
                            this.specialAnswer = specialAnswer;
                        }

                        /**
                         * Declared after its accessors and null until set.
                         */
                        private UserAnswerJsonBean userAnswerJson;

                        /**
                         * Resolves to SubTrunkListBean.QuestionAnswerJsonBean, the nested class
                         * below.
                         */
                        private QuestionAnswerJsonBean questionAnswerJson;

                        public QuestionAnswerJsonBean getQuestionAnswerJson() {
                            return questionAnswerJson;
                        }

                        public void setQuestionAnswerJson(QuestionAnswerJsonBean questionAnswerJson) {
                            this.questionAnswerJson = questionAnswerJson;
                        }


                        /**
                         * Answer record for a sub-question. Unlike ListBean.UserAnswerJsonBean it
                         * has no subAnswerList, no answerBlankList and no userSpecialAnswer, so
                         * blank answers are held only through blankAnswerMapList.
                         */
                        public static class UserAnswerJsonBean implements Serializable {

                            private int type;
                            private List<String> answerOptList;
                            private List<BlankAnswerMapListBean> blankAnswerMapList;
                            private boolean optAnswer;
                            private String specialAnswer;

                            /**
                             * typeValue and type are separate ints, and neither is derived from
                             * the other.
                             */
                            public int getTypeValue() {
                                return typeValue;
                            }

                            public void setTypeValue(int typeValue) {
                                this.typeValue = typeValue;
                            }

                            private int typeValue;
                            /**
                             * A score kept as text and not computed from the answers held here.
                             */
                            private String userScore;

                            public int getType() {
                                return type;
                            }

                            public void setType(int type) {
                                this.type = type;
                            }

                            public List<String> getAnswerOptList() {
                                return answerOptList;
                            }

                            public void setAnswerOptList(List<String> answerOptList) {
                                this.answerOptList = answerOptList;
                            }

                            public String getSpecialAnswer() {
                                return specialAnswer;
                            }

                            public void setSpecialAnswer(String specialAnswer) {
                                this.specialAnswer = specialAnswer;
                            }

                            public String getUserScore() {
                                return userScore;
                            }

                            public void setUserScore(String userScore) {
                                this.userScore = userScore;
                            }

                            /**
                             * Defaults to false. It is stored on its own and not derived from
                             * answerOptList.
                             */
                            public boolean isOptAnswer() {
                                return optAnswer;
                            }

                            public void setOptAnswer(boolean optAnswer) {
                                this.optAnswer = optAnswer;
                            }

                            public List<BlankAnswerMapListBean> getBlankAnswerMapList() {
                                return blankAnswerMapList;
                            }

                            public void setBlankAnswerMapList(List<BlankAnswerMapListBean> blankAnswerMapList) {
                                this.blankAnswerMapList = blankAnswerMapList;
                            }

                            /**
                             * One blank's entry, holding answer, userAnswer and a boolean status.
                             * status is stored as set and is not computed by comparing answer with
                             * userAnswer.
                             */
                            public static class BlankAnswerMapListBean implements Serializable {

                                private String answer;
                                private boolean status;
                                private String userAnswer;

                                public String getUserAnswer() {
                                    return userAnswer;
                                }

                                public void setUserAnswer(String userAnswer) {
                                    this.userAnswer = userAnswer;
                                }

                                public String getAnswer() {
                                    return answer;
                                }

                                public void setAnswer(String answer) {
                                    this.answer = answer;
                                }

                                public boolean isStatus() {
                                    return status;
                                }

                                public void setStatus(boolean status) {
                                    this.status = status;
                                }
                            }
                        }

                        /**
                         * Has the same fields as ListBean.QuestionAnswerJsonBean but is a distinct
                         * class. An instance of one cannot be assigned to a field typed as the
                         * other without copying field by field.
                         */
                        public static class QuestionAnswerJsonBean implements Serializable {
                            private int type;
                            private int typeValue;
                            private List<String> answerOptList;
                            private List<String> answerBlankList;
                            private String specialAnswer;
                            /**
                             * Null until set, and separate from specialAnswer.
                             */
                            private List<String> specialImgList;
                            private String userScore;

                            public int getType() {
                                return type;
                            }

                            public void setType(int type) {
                                this.type = type;
                            }

                            public int getTypeValue() {
                                return typeValue;
                            }

                            public void setTypeValue(int typeValue) {
                                this.typeValue = typeValue;
                            }

                            public List<String> getAnswerOptList() {
                                return answerOptList;
                            }

                            public void setAnswerOptList(List<String> answerOptList) {
                                this.answerOptList = answerOptList;
                            }

                            public List<String> getAnswerBlankList() {
                                return answerBlankList;
                            }

                            public void setAnswerBlankList(List<String> answerBlankList) {
                                this.answerBlankList = answerBlankList;
                            }

                            public String getSpecialAnswer() {
                                return specialAnswer;
                            }

                            public void setSpecialAnswer(String specialAnswer) {
                                this.specialAnswer = specialAnswer;
                            }

                            public List<String> getSpecialImgList() {
                                return specialImgList;
                            }

                            public void setSpecialImgList(List<String> specialImgList) {
                                this.specialImgList = specialImgList;
                            }

                            public String getUserScore() {
                                return userScore;
                            }

                            public void setUserScore(String userScore) {
                                this.userScore = userScore;
                            }
                        }


                    }
                }
            }

            /**
             * Scoring settings for a ListBean record, reached through questionScoreJson. Its flags
             * repeat those of TemplateContentBean as independent copies, and nothing keeps the two
             * in step.
             */
            public static class QuestionScoreJsonBean implements Serializable {

                private String score;
                private String optScore;
                /**
                 * optionNum and answerNum are ints here. Nothing ties one to the other, so
                 * answerNum 5 with optionNum 4 is stored unchanged.
                 */
                private int optionNum;
                private int answerNum;
                private int type;
                /**
                 * These booleans all default to false and are set one by one, so more than one of
                 * single, multi, judge and blank can be true at once.
                 */
                private boolean overallScore;
                private boolean haveSubTrunk;
                private boolean special;
                private boolean single;
                private boolean multi;
                private boolean judge;
                private boolean blank;

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getOptScore() {
                    return optScore;
                }

                public void setOptScore(String optScore) {
                    this.optScore = optScore;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public boolean isOverallScore() {
                    return overallScore;
                }

                public void setOverallScore(boolean overallScore) {
                    this.overallScore = overallScore;
                }

                public boolean isHaveSubTrunk() {
                    return haveSubTrunk;
                }

                public void setHaveSubTrunk(boolean haveSubTrunk) {
                    this.haveSubTrunk = haveSubTrunk;
                }

                public int getOptionNum() {
                    return optionNum;
                }

                public void setOptionNum(int optionNum) {
                    this.optionNum = optionNum;
                }

                public int getAnswerNum() {
                    return answerNum;
                }

                public void setAnswerNum(int answerNum) {
                    this.answerNum = answerNum;
                }


                public boolean isSpecial() {
                    return special;
                }

                public void setSpecial(boolean special) {
                    this.special = special;
                }

                public boolean isSingle() {
                    return single;
                }

                public void setSingle(boolean single) {
                    this.single = single;
                }

                public boolean isMulti() {
                    return multi;
                }

                public void setMulti(boolean multi) {
                    this.multi = multi;
                }

                public boolean isJudge() {
                    return judge;
                }

                public void setJudge(boolean judge) {
                    this.judge = judge;
                }

                public boolean isBlank() {
                    return blank;
                }

                public void setBlank(boolean blank) {
                    this.blank = blank;
                }
            }

            /**
             * Answer key for a ListBean record. ListBean.questionAnswerJson refers to this class,
             * not to the same-named class nested in SubTrunkListBean.
             */
            public static class QuestionAnswerJsonBean implements Serializable {

                private int typeValue;
                private int type;
                /**
                 * Text, kept apart from ListBean.userScore and UserAnswerJsonBean.userScore. The
                 * three are not synchronised.
                 */
                private String userScore;
                private String specialAnswer;
                private List<String> specialImgList;
                private List<String> answerOptList;
                private List<String> answerBlankList;

                public int getTypeValue() {
                    return typeValue;
                }

                public void setTypeValue(int typeValue) {
                    this.typeValue = typeValue;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUserScore() {
                    return userScore;
                }

                public void setUserScore(String userScore) {
                    this.userScore = userScore;
                }

                public String getSpecialAnswer() {
                    return specialAnswer;
                }

                public void setSpecialAnswer(String specialAnswer) {
                    this.specialAnswer = specialAnswer;
                }

                public List<String> getSpecialImgList() {
                    return specialImgList;
                }

                public void setSpecialImgList(List<String> specialImgList) {
                    this.specialImgList = specialImgList;
                }

                public List<String> getAnswerOptList() {
                    return answerOptList;
                }

                public void setAnswerOptList(List<String> answerOptList) {
                    this.answerOptList = answerOptList;
                }

                public List<String> getAnswerBlankList() {
                    return answerBlankList;
                }

                public void setAnswerBlankList(List<String> answerBlankList) {
                    this.answerBlankList = answerBlankList;
                }
            }

            /**
             * A user's answer to a ListBean record. It can hold results per blank through
             * blankAnswerMapList and further entries through subAnswerList, and each list is null
             * until set.
             */
            public static class UserAnswerJsonBean implements Serializable {

                private int type;
                private int typeValue;
                private String userScore;
                private String specialAnswer;
                /**
                 * specialAnswer and userSpecialAnswer are two separate strings, and nothing copies
                 * one into the other.
                 */
                private String userSpecialAnswer;
                /**
                 * Defaults to false and is not derived from answerOptList.
                 */
                private boolean optAnswer;
                private List<String> answerOptList;
                private List<String> answerBlankList;
                /**
                 * Entries are ListBean.UserAnswerJsonBean.BlankAnswerMapBean, which has no
                 * userAnswer field. The per-blank answer lists are kept apart, and their sizes are
                 * not checked against each other.
                 */
                private List<BlankAnswerMapBean> blankAnswerMapList;
                /**
                 * Entries are SubAnswerListBean objects. Nothing checks the list's size against
                 * TemplateContentBean.subTrunkList.
                 */
                private List<SubAnswerListBean> subAnswerList;

                public boolean isOptAnswer() {
                    return optAnswer;
                }

                public void setOptAnswer(boolean optAnswer) {
                    this.optAnswer = optAnswer;
                }

                public String getUserSpecialAnswer() {
                    return userSpecialAnswer;
                }

                public void setUserSpecialAnswer(String userSpecialAnswer) {
                    this.userSpecialAnswer = userSpecialAnswer;
                }

                public List<BlankAnswerMapBean> getBlankAnswerMapList() {
                    return blankAnswerMapList;
                }

                public void setBlankAnswerMapList(List<BlankAnswerMapBean> blankAnswerMapList) {
                    this.blankAnswerMapList = blankAnswerMapList;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getTypeValue() {
                    return typeValue;
                }

                public void setTypeValue(int typeValue) {
                    this.typeValue = typeValue;
                }

                public List<String> getAnswerOptList() {
                    return answerOptList;
                }

                public void setAnswerOptList(List<String> answerOptList) {
                    this.answerOptList = answerOptList;
                }

                public List<String> getAnswerBlankList() {
                    return answerBlankList;
                }

                public void setAnswerBlankList(List<String> answerBlankList) {
                    this.answerBlankList = answerBlankList;
                }

                public List<SubAnswerListBean> getSubAnswerList() {
                    return subAnswerList;
                }

                public void setSubAnswerList(List<SubAnswerListBean> subAnswerList) {
                    this.subAnswerList = subAnswerList;
                }

                public String getSpecialAnswer() {
                    return specialAnswer;
                }

                public void setSpecialAnswer(String specialAnswer) {
                    this.specialAnswer = specialAnswer;
                }

                public String getUserScore() {
                    return userScore;
                }

                public void setUserScore(String userScore) {
                    this.userScore = userScore;
                }

                /**
                 * An entry of subAnswerList with its own type, typeValue, score text, comment and
                 * flags. Nothing in it refers to a SubTrunkListBean object.
                 */
                public static class SubAnswerListBean implements Serializable {

                    private String comment;
                    private boolean optAnswer;
                    /**
                     * sanswer and optAnswer are separate booleans, both false by default. Under
                     * JavaBeans naming, isSanswer exposes a property named sanswer.
                     */
                    private boolean sanswer;
                    private int type;
                    private int typeValue;
                    /**
                     * Text, independent of the parent's userScore. Nothing adds up the entries'
                     * scores.
                     */
                    private String userScore;
                    private String userSpecialAnswer;

                    public List<String> getAnswerBlankList() {
                        return answerBlankList;
                    }

                    public void setAnswerBlankList(List<String> answerBlankList) {
                        this.answerBlankList = answerBlankList;
                    }

                    /**
                     * Declared between accessors, which has no effect because there is no
                     * initializer. Null until set.
                     */
                    private List<String> answerBlankList;

                    public String getUserSpecialAnswer() {
                        return userSpecialAnswer;
                    }

                    public void setUserSpecialAnswer(String userSpecialAnswer) {
                        this.userSpecialAnswer = userSpecialAnswer;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getTypeValue() {
                        return typeValue;
                    }

                    public void setTypeValue(int typeValue) {
                        this.typeValue = typeValue;
                    }

                    public List<String> getAnswerOptList() {
                        return answerOptList;
                    }

                    public void setAnswerOptList(List<String> answerOptList) {
                        this.answerOptList = answerOptList;
                    }

                    /**
                     * Like answerBlankList, declared after its accessors and null until set.
                     */
                    private List<String> answerOptList;

                    public boolean isOptAnswer() {
                        return optAnswer;
                    }

                    public void setOptAnswer(boolean optAnswer) {
                        this.optAnswer = optAnswer;
                    }

                    public boolean isSanswer() {
                        return sanswer;
                    }

                    public void setSanswer(boolean sanswer) {
                        this.sanswer = sanswer;
                    }

                    public String getUserScore() {
                        return userScore;
                    }

                    public void setUserScore(String userScore) {
                        this.userScore = userScore;
                    }

                    public String getComment() {
                        return comment;
                    }

                    public void setComment(String comment) {
                        this.comment = comment;
                    }
                }

                /**
                 * Holds only answer and status, with no userAnswer. It is a distinct class from
                 * BlankAnswerMapListBean, so entries cannot move between the two lists without
                 * copying.
                 */
                public static class BlankAnswerMapBean implements Serializable {

                    private String answer;
                    /**
                     * Stored as set and not computed from answer.
                     */
                    private boolean status;

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public boolean isStatus() {
                        return status;
                    }

                    public void setStatus(boolean status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
