/*
 * Holds the nested, mutable result of a self-evaluation as getter/setter beans. The top level
 * carries a message, a success flag and an entity, and the entity pairs an exam record summary
 * with card data. Card data comes in two forms: a flat list of per-question entries, and a list of
 * template groups that each hold their own cards. Every setter only assigns its field and every
 * getter returns the stored value, so there are no checks, no derived values and no required call
 * order. Numbers that were never set read 0, flags read false and references read null.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Nothing here ties success, message and entity together, so entity can be null whatever success
 * holds, and a caller must check each one on its own.
 */
public class SelfEvaluationEntity implements Serializable {

    private String message;
    /**
     * Defaults to false, so an instance whose flag was never set reads as a failure.
     */
    private boolean success;
    /**
     * Null until setEntity runs; getEntity returns that same EntityBean, so changes made through
     * it show up in this object.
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
     * Serializable like every class in this file, so the whole tree can be serialized only if the
     * List and map instances stored in it are serializable too.
     */
    public static class EntityBean implements Serializable {

        /**
         * Either field can be null on its own, so a chain such as getCardData().getCardDataList()
         * needs the bean and then the list checked before use.
         */
        private CardDataBean cardData;
        private ExamRecordBean examRecord;

        public ExamRecordBean getExamRecord() {
            return examRecord;
        }

        public void setExamRecord(ExamRecordBean examRecord) {
            this.examRecord = examRecord;
        }

        public CardDataBean getCardData() {
            return cardData;
        }

        public void setCardData(CardDataBean cardData) {
            this.cardData = cardData;
        }

        /**
         * Keeps two views of the answer card: cardDataList as one flat list and
         * layeredCardDataList grouped by template. The two lists are set separately and nothing
         * here keeps them in step, so a question may appear in one, both or neither.
         */
        public static class CardDataBean implements Serializable{
            /**
             * The setter stores the caller's list itself, so later edits to that list show here,
             * and the order of entries is whatever order that list has.
             */
            private List<CardDataListBean> cardDataList;
            private List<LayeredCardDataListBean> layeredCardDataList;

            public List<CardDataListBean> getCardDataList() {
                return cardDataList;
            }

            public void setCardDataList(List<CardDataListBean> cardDataList) {
                this.cardDataList = cardDataList;
            }

            public List<LayeredCardDataListBean> getLayeredCardDataList() {
                return layeredCardDataList;
            }

            public void setLayeredCardDataList(List<LayeredCardDataListBean> layeredCardDataList) {
                this.layeredCardDataList = layeredCardDataList;
            }

            /**
             * One group of cards under a template, labelled by templateId and templateName. Its
             * own answer flag is a separate field from the answer flags of the cards in cardList,
             * and nothing here computes one from the other.
             */
            public static class LayeredCardDataListBean implements Serializable {

                private int templateId;
                private String templateName;
                private boolean answer;
                /**
                 * Null until setCardList runs, so a loop over getCardList needs a null check; an
                 * empty list is also accepted as given.
                 */
                private List<CardListBean> cardList;

                public String getTemplateName() {
                    return templateName;
                }

                public void setTemplateName(String templateName) {
                    this.templateName = templateName;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }

                public boolean isAnswer() {
                    return answer;
                }

                public void setAnswer(boolean answer) {
                    this.answer = answer;
                }

                public List<CardListBean> getCardList() {
                    return cardList;
                }

                public void setCardList(List<CardListBean> cardList) {
                    this.cardList = cardList;
                }

                /**
                 * One question inside a template group. It repeats templateId, and that value can
                 * differ from the group's templateId because the two are set independently. Unlike
                 * CardDataListBean, both scores here are Strings, so summing or comparing them
                 * means parsing, and handling null or non-numeric text.
                 */
                public static class CardListBean implements Serializable {

                    /**
                     * orderlyIndex is the only position field here, while CardDataListBean carries
                     * both index and orderlyIndex.
                     */
                    private int orderlyIndex;
                    /**
                     * All three ids are ints. An unset id reads 0, which a caller cannot tell
                     * apart from a real id of 0.
                     */
                    private int questionId;
                    private int questionRecordId;
                    private int examRecordId;
                    private int templateId;
                    /**
                     * Held as text: "2.5" parses with Double.parseDouble but makes
                     * Integer.parseInt throw, and a score that was never set is null.
                     */
                    private String questionScore;
                    private String userScore;
                    /**
                     * Set independently of the group's answer flag and of the scores; nothing here
                     * derives it from userScore or questionScore.
                     */
                    private boolean answer;

                    public int getOrderlyIndex() {
                        return orderlyIndex;
                    }

                    public void setOrderlyIndex(int orderlyIndex) {
                        this.orderlyIndex = orderlyIndex;
                    }

                    public int getQuestionId() {
                        return questionId;
                    }

                    public void setQuestionId(int questionId) {
                        this.questionId = questionId;
                    }

                    public int getQuestionRecordId() {
                        return questionRecordId;
                    }

                    public void setQuestionRecordId(int questionRecordId) {
                        this.questionRecordId = questionRecordId;
                    }

                    public int getExamRecordId() {
                        return examRecordId;
                    }

                    public void setExamRecordId(int examRecordId) {
                        this.examRecordId = examRecordId;
                    }

                    public int getTemplateId() {
                        return templateId;
                    }

                    public void setTemplateId(int templateId) {
                        this.templateId = templateId;
                    }

                    public String getQuestionScore() {
                        return questionScore;
                    }

                    public void setQuestionScore(String questionScore) {
                        this.questionScore = questionScore;
                    }

                    public String getUserScore() {
                        return userScore;
                    }

                    public void setUserScore(String userScore) {
                        this.userScore = userScore;
                    }

                    public boolean isAnswer() {
                        return answer;
                    }

                    public void setAnswer(boolean answer) {
                        this.answer = answer;
                    }
                }
            }

            /**
             * One question in the flat card list. It has more fields than CardListBean: both index
             * and orderlyIndex, pageNo, marked and scoreState. It stores templateName on every
             * entry, whereas the layered form keeps the name only on the group.
             */
            public static class CardDataListBean implements Serializable{
                private int index;
                private int orderlyIndex;
                /**
                 * pageNo and index are independent ints, and nothing here works out the page from
                 * the index.
                 */
                private int pageNo;
                private int questionId;
                /**
                 * marked and scoreState are plain ints with no constants or range checks here, so
                 * any value set is kept exactly as given.
                 */
                private int marked;
                private int questionRecordId;
                private int examRecordId;
                private int scoreState;
                /**
                 * Scores are ints here, so a fractional score cannot be held. Copying to or from
                 * CardListBean needs conversion both ways: int 4 becomes "4" with String.valueOf,
                 * and "4" comes back as 4 with Integer.parseInt.
                 */
                private int questionScore;
                private int userScore;
                private String templateName;
                private int templateId;
                /**
                 * A separate flag from marked and scoreState; no getter derives one from another.
                 */
                private boolean answer;

                public int getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public int getMarked() {
                    return marked;
                }

                public void setMarked(int marked) {
                    this.marked = marked;
                }

                public int getQuestionRecordId() {
                    return questionRecordId;
                }

                public void setQuestionRecordId(int questionRecordId) {
                    this.questionRecordId = questionRecordId;
                }

                public int getExamRecordId() {
                    return examRecordId;
                }

                public void setExamRecordId(int examRecordId) {
                    this.examRecordId = examRecordId;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public int getOrderlyIndex() {
                    return orderlyIndex;
                }

                public void setOrderlyIndex(int orderlyIndex) {
                    this.orderlyIndex = orderlyIndex;
                }

                public int getScoreState() {
                    return scoreState;
                }

                public void setScoreState(int scoreState) {
                    this.scoreState = scoreState;
                }

                public int getPageNo() {
                    return pageNo;
                }

                public void setPageNo(int pageNo) {
                    this.pageNo = pageNo;
                }

                public String getTemplateName() {
                    return templateName;
                }

                public void setTemplateName(String templateName) {
                    this.templateName = templateName;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }

                public int getQuestionScore() {
                    return questionScore;
                }

                public void setQuestionScore(int questionScore) {
                    this.questionScore = questionScore;
                }

                public int getUserScore() {
                    return userScore;
                }

                public void setUserScore(int userScore) {
                    this.userScore = userScore;
                }

                public boolean isAnswer() {
                    return answer;
                }

                public void setAnswer(boolean answer) {
                    this.answer = answer;
                }
            }
        }

        /**
         * Summary of one exam record whose values mix types: score, questionCount and examTime are
         * ints, accuracy is a double, and rightNum and userScore are Strings. Any calculation
         * across them needs parsing first. accuracy is stored as given and is not computed from
         * rightNum and questionCount, so a caller showing both cannot assume they agree.
         */
        public static class ExamRecordBean implements Serializable {

            private int id;
            /**
             * marked and marking are two independent ints, and nothing here links them to each
             * other or to CardDataListBean's marked.
             */
            private int marked;
            private int marking;
            private int questionCount;
            private int type;
            private int score;
            /**
             * A double, so an == check against a value computed elsewhere can fail by rounding;
             * the getter returns exactly what was set.
             */
            private double accuracy;
            private int examTime;
            private int status;
            /**
             * Text, not a number, so counting or comparing it means parsing, and it is null when
             * never set.
             */
            private String rightNum;
            private String userScore;
            private String name;
            /**
             * A LinkedHashMap keeps entries in insertion order, so iterating it yields them in the
             * order they were put in. The field is typed to that concrete class, so setAllPointMap
             * takes only a LinkedHashMap, not any Map, and the field is null until set.
             */
            private LinkedHashMap<String, String> allPointMap;

            public String getRightNum() {
                return rightNum;
            }

            public void setRightNum(String rightNum) {
                this.rightNum = rightNum;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            /**
             * Returns the stored map itself, so putting or removing entries through the result
             * changes this record.
             */
            public LinkedHashMap<String, String> getAllPointMap() {
                return allPointMap;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAllPointMap(LinkedHashMap<String, String> allPointMap) {
                this.allPointMap = allPointMap;
            }

            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }

            public double getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(double accuracy) {
                this.accuracy = accuracy;
            }

            public String getUserScore() {
                return userScore;
            }

            public void setUserScore(String userScore) {
                this.userScore = userScore;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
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
        }
    }
}
