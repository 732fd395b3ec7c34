/*
 * Holds the result of one exam-details lookup as a tree of plain beans. A message and a success
 * flag wrap a single EntityBean, which carries exam-level counters and text values, one
 * ExamQuestionRecordList and a list of AnswerCardListBean groups. Every class only stores and
 * returns what its setters were given: nothing validates, copies or derives values, so an unset
 * int reads 0, an unset boolean false and an unset reference null. Callers walk the tree downward
 * from getEntity() and must null-check each nested object and list before reading it.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * success and entity are independent fields with no check linking them, so a true success does not
 * guarantee a non-null entity, and message may be null either way.
 */
public class ExamQusDetailsEntity {

    private String message;
    private boolean success;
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
     * Exam-level payload. The question record and the answer-card list are stored side by side
     * with no link between them; pairing them, for example by the questionId both carry, is left
     * to the caller.
     */
    public static class EntityBean {

        /**
         * id, userId and examId default to 0, so an unset id cannot be told apart from a stored id
         * of 0.
         */
        private int id;
        private int status;
        private int userId;
        private int examId;
        private String name;
        /**
         * score, userScore and accuracy are text, not numbers, so any sum, ratio or comparison
         * needs parsing first, e.g. Double.parseDouble("80") gives 80.0; a null or non-numeric
         * value throws at that parse.
         */
        private String score;
        private String userScore;
        /**
         * answerTime and examTime are plain ints passed through unchanged; no unit conversion
         * happens here.
         */
        private int answerTime;
        private int examTime;
        private String accuracy;
        /**
         * type, mode, errorMode, marking and marked are raw integer codes with no constants
         * defined in this class, so their meaning lives with the code that sets and reads them.
         */
        private int type;
        private int mode;
        private int errorMode;
        private int marking;
        private int marked;
        /**
         * questionCount and rightNum are never checked against each other or against
         * answerCardList; a ratio such as 7 of 10 must be computed by the caller, and integer
         * division by a questionCount of 0 throws ArithmeticException.
         */
        private int questionCount;
        private int rightNum;
        /**
         * Holds one ExamQuestionRecordList instance, not a collection of records.
         */
        private ExamQuestionRecordList examQuestionRecordList;
        private AllPointMapBean allPointMap;
        /**
         * Answer-card groups in the order the setter received them; may be null or empty.
         */
        private List<AnswerCardListBean> answerCardList;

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUserScore() {
            return userScore;
        }

        public void setUserScore(String userScore) {
            this.userScore = userScore;
        }

        public int getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public int getExamTime() {
            return examTime;
        }

        public void setExamTime(int examTime) {
            this.examTime = examTime;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getErrorMode() {
            return errorMode;
        }

        public void setErrorMode(int errorMode) {
            this.errorMode = errorMode;
        }

        public int getMarking() {
            return marking;
        }

        public void setMarking(int marking) {
            this.marking = marking;
        }

        public int getMarked() {
            return marked;
        }

        public void setMarked(int marked) {
            this.marked = marked;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public ExamQuestionRecordList getExamQuestionRecordList() {
            return examQuestionRecordList;
        }

        public void setExamQuestionRecordList(ExamQuestionRecordList examQuestionRecordList) {
            this.examQuestionRecordList = examQuestionRecordList;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list show up in
         * this bean.
         */
        public List<AnswerCardListBean> getAnswerCardList() {
            return answerCardList;
        }

        /**
         * Keeps the caller's list reference as given; later changes to that list are visible here.
         */
        public void setAnswerCardList(List<AnswerCardListBean> answerCardList) {
            this.answerCardList = answerCardList;
        }

        public AllPointMapBean getAllPointMap() {
            return allPointMap;
        }

        public void setAllPointMap(AllPointMapBean allPointMap) {
            this.allPointMap = allPointMap;
        }

        public static class AllPointMapBean {
        }

        /**
         * One question's record. The user's answer is kept as a raw String in userAnswerJson,
         * while the reference answer and scoring settings are typed objects; turning the raw
         * string into something comparable is up to the caller.
         */
        public static class ExamQuestionRecordList {
            private int id;
            private int status;
            private int examRecordId;
            private int type;
            private int examId;
            private int userId;
            /**
             * templateId and questionId are independent ints; nothing here checks that questionId
             * matches examQuestion's own id.
             */
            private int templateId;
            private int questionId;
            /**
             * webIndex is an int and strTempIndex is text; they are separate fields and neither is
             * derived from the other.
             */
            private int webIndex;
            /**
             * questionScore and userScore are per-question text, so totalling userScore across
             * records needs each one parsed, e.g. "2" and "3.5" give 5.5.
             */
            private String questionScore;
            private String strTempIndex;
            private String mobileTemplateName;
            /**
             * rule is stored as plain text and is not parsed or interpreted here.
             */
            private String rule;
            private String userScore;
            /**
             * special and marked are int codes here, while QuestionScoreJsonBean.special is a
             * boolean, so the two same-named values are not interchangeable.
             */
            private int special;
            private int marked;
            /**
             * Question content for this record; may be null, so check it before reaching
             * templateContent.
             */
            private ExamQuestionBean examQuestion;
            /**
             * Kept unparsed; null if never set.
             */
            private String userAnswerJson;
            private QuestionAnswerJsonBean questionAnswerJson;
            private QuestionScoreJsonBean questionScoreJson;
            private LoresetDataMapBean loresetDataMap;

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

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getWebIndex() {
                return webIndex;
            }

            public void setWebIndex(int webIndex) {
                this.webIndex = webIndex;
            }

            public String getQuestionScore() {
                return questionScore;
            }

            public void setQuestionScore(String questionScore) {
                this.questionScore = questionScore;
            }

            public String getStrTempIndex() {
                return strTempIndex;
            }

            public void setStrTempIndex(String strTempIndex) {
                this.strTempIndex = strTempIndex;
            }

            public String getMobileTemplateName() {
                return mobileTemplateName;
            }

            public void setMobileTemplateName(String mobileTemplateName) {
                this.mobileTemplateName = mobileTemplateName;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getUserScore() {
                return userScore;
            }

            public void setUserScore(String userScore) {
                this.userScore = userScore;
            }

            public int getSpecial() {
                return special;
            }

            public void setSpecial(int special) {
                this.special = special;
            }

            public int getMarked() {
                return marked;
            }

            public void setMarked(int marked) {
                this.marked = marked;
            }

            public ExamQuestionBean getExamQuestion() {
                return examQuestion;
            }

            public void setExamQuestion(ExamQuestionBean examQuestion) {
                this.examQuestion = examQuestion;
            }

            public String getUserAnswerJson() {
                return userAnswerJson;
            }

            public void setUserAnswerJson(String userAnswerJson) {
                this.userAnswerJson = userAnswerJson;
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

            public LoresetDataMapBean getLoresetDataMap() {
                return loresetDataMap;
            }

            public void setLoresetDataMap(LoresetDataMapBean loresetDataMap) {
                this.loresetDataMap = loresetDataMap;
            }

            public static class LoresetDataMapBean {
            }

            /**
             * Pairs a question id with its template content; templateContent may be null
             * independently of id.
             */
            public static class ExamQuestionBean {

                private int id;

                private TemplateContentBean templateContent;


                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public TemplateContentBean getTemplateContent() {
                    return templateContent;
                }

                public void setTemplateContent(TemplateContentBean templateContent) {
                    this.templateContent = templateContent;
                }

                /**
                 * optionNum is a separate count that is not derived from optionList.size();
                 * optionNum 4 alongside a three-entry list can be stored, since nothing compares
                 * them.
                 */
                public static class TemplateContentBean {
                    private int type;
                    private int optionNum;
                    /**
                     * trunk and analyzeContext hold whatever text the setter received, with no
                     * escaping or trimming.
                     */
                    private String trunk;
                    private String analyzeContext;
                    private List<OptionListBean> optionList;
                    private List<OptionContextListBean> optionContextList;
                    /**
                     * The SubTrunkListBean nested here is a different class from the
                     * SubTrunkListBean ExamSection2 wraps (that one belongs to
                     * ExamQuestionEntity), so items from this list cannot be passed to
                     * ExamSection2.
                     */
                    private List<SubTrunkListBean> subTrunkList;

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getOptionNum() {
                        return optionNum;
                    }

                    public void setOptionNum(int optionNum) {
                        this.optionNum = optionNum;
                    }

                    public String getTrunk() {
                        return trunk;
                    }

                    public void setTrunk(String trunk) {
                        this.trunk = trunk;
                    }

                    public String getAnalyzeContext() {
                        return analyzeContext;
                    }

                    public void setAnalyzeContext(String analyzeContext) {
                        this.analyzeContext = analyzeContext;
                    }

                    public List<OptionListBean> getOptionList() {
                        return optionList;
                    }

                    public void setOptionList(List<OptionListBean> optionList) {
                        this.optionList = optionList;
                    }

                    public List<OptionContextListBean> getOptionContextList() {
                        return optionContextList;
                    }

                    public void setOptionContextList(List<OptionContextListBean> optionContextList) {
                        this.optionContextList = optionContextList;
                    }

                    public List<SubTrunkListBean> getSubTrunkList() {
                        return subTrunkList;
                    }

                    public void setSubTrunkList(List<SubTrunkListBean> subTrunkList) {
                        this.subTrunkList = subTrunkList;
                    }

                    public static class OptionListBean {
                    }

                    public static class OptionContextListBean {
                    }

                    public static class SubTrunkListBean {
                    }
                }
            }

            /**
             * Reference answer: two int codes plus four independent string lists. Which lists are
             * filled for a given question is decided by whoever sets them, and unset ones stay
             * null rather than empty.
             */
            public static class QuestionAnswerJsonBean {

                private int type;
                private int typeValue;
                /**
                 * Elements are Strings, so compare them with equals(), not ==; list order is kept
                 * as set.
                 */
                private List<String> answerOptList;
                private List<String> answerBlankList;
                private List<String> specialAnswer;
                private List<String> subAnswerList;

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

                public List<String> getSpecialAnswer() {
                    return specialAnswer;
                }

                public void setSpecialAnswer(List<String> specialAnswer) {
                    this.specialAnswer = specialAnswer;
                }

                public List<String> getSubAnswerList() {
                    return subAnswerList;
                }

                public void setSubAnswerList(List<String> subAnswerList) {
                    this.subAnswerList = subAnswerList;
                }
            }

            /**
             * Scoring settings for one question. The six booleans are separate fields with no
             * check between them, so more than one can be true at once, and the result of a chain
             * of if checks over them depends on the order of the checks.
             */
            public static class QuestionScoreJsonBean {

                private int type;
                /**
                 * score and optScore are text like the other score fields and need parsing before
                 * arithmetic.
                 */
                private String score;
                private String optScore;
                /**
                 * optionNum here and TemplateContentBean.optionNum are separate copies; nothing
                 * keeps them in step.
                 */
                private int optionNum;
                /**
                 * answerNum is not checked against the size of any answer list.
                 */
                private int answerNum;
                /**
                 * All six flags read false until set, so an unset flag cannot be told apart from
                 * an explicit false.
                 */
                private boolean overallScore;
                private boolean haveSubTrunk;
                private boolean blank;
                private boolean single;
                private boolean multi;
                private boolean judge;
                private boolean special;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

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

                public boolean isBlank() {
                    return blank;
                }

                public void setBlank(boolean blank) {
                    this.blank = blank;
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

                public boolean isSpecial() {
                    return special;
                }

                public void setSpecial(boolean special) {
                    this.special = special;
                }
            }
        }

        /**
         * Groups answer-card entries under one templateName; list keeps the entries in the order
         * set and may be null.
         */
        public static class AnswerCardListBean {

            private String templateName;
            private List<ListBean> list;

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One answer-card entry. mobileIndex is an int position and strTempIndex a text
             * position; neither is mapped to ExamQuestionRecordList.webIndex here.
             */
            public static class ListBean {

                private int id;
                private int questionId;
                private int mobileIndex;
                /**
                 * Raw answer text, stored unparsed like the record's userAnswerJson.
                 */
                private String userAnswerJson;
                private String strTempIndex;
                /**
                 * This type resolves to the QuestionAnswerJsonBean nested inside ListBean, not the
                 * one inside ExamQuestionRecordList, because that class is not in scope here;
                 * values of the two cannot be assigned to each other.
                 */
                private QuestionAnswerJsonBean questionAnswerJson;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public int getMobileIndex() {
                    return mobileIndex;
                }

                public void setMobileIndex(int mobileIndex) {
                    this.mobileIndex = mobileIndex;
                }

                public String getUserAnswerJson() {
                    return userAnswerJson;
                }

                public void setUserAnswerJson(String userAnswerJson) {
                    this.userAnswerJson = userAnswerJson;
                }

                public String getStrTempIndex() {
                    return strTempIndex;
                }

                public void setStrTempIndex(String strTempIndex) {
                    this.strTempIndex = strTempIndex;
                }

                public QuestionAnswerJsonBean getQuestionAnswerJson() {
                    return questionAnswerJson;
                }

                public void setQuestionAnswerJson(QuestionAnswerJsonBean questionAnswerJson) {
                    this.questionAnswerJson = questionAnswerJson;
                }

                public static class QuestionAnswerJsonBean {
                }
            }
        }
    }
}
