/*
 * Collects eight string and three int constants in one place so that callers share the same
 * values. Each string equals its field name in lower case, and the ints are plain counts or flags
 * described by their comments. The fields are static but not final, so an assignment anywhere
 * changes the value seen by every later reader.
 */
package com.talrivel.zhuoyue.cacheprovider;

public class DynamicKeyCons {

    /**
     * 首页轮播
     */
    public static String BANER = "baner";
    /**
     * 我的页面推荐课程
     */
    public static String USER_RECOMMEND_COURSE = "user_recommend_course";
    /**
     * 考试页面轮播
     */
    public static String EXAM_MAIN = "exam_main";

    /**
     * 我的练习试卷列表
     */
    public static String EXAM_SITES = "exam_sites";
    /**
     * 我的（报告）试卷列表
     */
    public static String EXAM_REPORT = "exam_report";
    /**
     * 教材页面数据
     */
    public static String VOCATIONAL = "vocational";

    /***
     * 查询所有顶级科目
     */
    public static String QUERY_SUBJECTLIST = "query_subjectlist";

    /**
     * 前100天签到数据
     */
    public static int CHECKINDATA = 100;

    /**
     * 签到总天数
     */
    public static int CHECKINTOTALDAY = 10;
    /**
     * 是否签到
     */
    public static int IS_CHECK_IN = 1000;
    /**
     * 讲师详情
     */
    public static String TEACHER_DETAIL = "teacher_detail";


}
