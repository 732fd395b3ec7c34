/*
 * Holds app-wide constants: sentinel numbers, EventBus message codes, strings exchanged with the
 * server, and the key strings that carry data between screens and into storage. Every value is a
 * compile-time literal, so other classes inline it and must be rebuilt when one changes.
 */
package com.talrivel.zhuoyue.util;

/**
 * 全局常量：数值、与服务端约定的取值，以及 Intent/Bundle/SharedPreferences 的键。
 */
public class Constant {

    // 数值常量
    public static final int USERDEFAULTID = -1;
    /**
     * Like USERDEFAULTID, the course, question and teacher defaults and INTDEFAULT are all -1, so
     * a -1 read back means only "not set" and says nothing about which id it was.
     */
    public static final int DEFAULT_COURSEID = -1;
    public static final int QUESTIONID_DEFAULT = -1;
    public static final int TEACHERID_DEFAULT = -1;
    public static final int INTDEFAULT = -1;
    public static final String STRINGDEFAULT = "";
    /**
     * ONLINEPIC is 1 and LOCALRESOURCE is 2; GLOPBALLANIMA also holds 1, so using it and ONLINEPIC
     * as case labels in one switch would not compile.
     */
    public static final int ONLINEPIC = 1;
    public static final int LOCALRESOURCE = 2;
    public static final int GLOPBALLANIMA = 1;
    public static final int MAX_INPUT_COUNT = 200;
    /**
     * ISCATALOG_YES is 0 and ISCATALOG_NO is 1, so compare with these names rather than reading
     * the value as a true/false flag.
     */
    public static final int ISCATALOG_YES = 0;
    public static final int ISCATALOG_NO = 1;
    /**
     * These three are 1, 2 and 3. They are unique among themselves but overlap the numbers above,
     * so they cannot share a switch with those.
     */
    public static final int LEARNING_SUB = 1;
    public static final int LEARNING_SUB_CHILD = 2;
    public static final int REGISTER_FLAG = 3;

    // EventBus Message.what
    public static final int FORGETPWD_FRAGMENT_ONE = 201;
    /**
     * The five codes run 201 through 205 without gaps or repeats; a new code needs a number
     * outside this run to stay distinguishable in Message.what.
     */
    public static final int FORGETPWD_FRAGMENT_TWO = 202;
    public static final int FORGETPWD_FRAGMENT_THREE = 203;
    public static final int RESTARTLOGIN = 204;
    public static final int GUIDE_CHOOSE_EXAM_SUB = 205;

    // 请求签名参数名
    public static final String TIME_STAMP = "timestamps";
    /**
     * ParameterUtils.getParamsMap uses both names as keys of its sorted map. Their spelling fixes
     * where they fall in the signed string, so changing either changes every sign.
     */
    public static final String PRIVATEKEY = "privateKey";

    // 课程/资料类型
    public static final String VIDEO = "VIDEO";
    /**
     * Six distinct upper-case values; case matters in any String comparison with them.
     */
    public static final String AUDIO = "AUDIO";
    public static final String LIVE = "LIVE";
    public static final String ARTICLE = "ARTICLE";
    public static final String PACKAGE = "PACKAGE";
    public static final String COLUMNS = "COLUMNS";

    // 订单商品类型 (shopData: id-类型-数量)
    public static final String ORDER_COURSE = "COURSE";
    /**
     * shopData joins id, type and count with '-', so a type must never contain '-'; none of these
     * values does.
     */
    public static final String ORDER_EXAM = "EXAM";
    public static final String ORDER_MEMBER = "MEMBER";
    public static final String ORDER_QA = "QA";
    public static final String ORDER_ATTEND = "ATTEND";
    public static final String ORDER_COMMON_TYPE = "COMMON";
    public static final String ORDER_ACCOUNT_TYPE = "ACCOUNT";

    // 支付方式
    public static final String WEIXIN_TYPE = "WEIXIN";
    public static final String ALIPAY_TYPE = "ALIPAY";
    /**
     * Same string as ORDER_ACCOUNT_TYPE, so the two compare equal although they sit in different
     * groups.
     */
    public static final String ACCOUNT_TYPE = "ACCOUNT";

    // 验证码用途 (status)
    public static final String SENDREGISTERCODE = "REGISTER";
    public static final String SENDFINDPWDCODE = "FIND_PWD";
    public static final String SENDBINDCODE = "BINDING";
    public static final String SENDUPDATECODE = "UPDATE";
    public static final String COMPLETEINFORCODE = "COMPLETE";

    // 考试/学习完成状态
    public static final String EXAM_FINISH = "1";
    /**
     * EXAM_FINISH and FINISH_YES are both "1", and EXAM_UN_FINISH and FINISH_NO are both "0"; they
     * are Strings, so compare with equals, not with an int.
     */
    public static final String EXAM_UN_FINISH = "0";
    public static final String FINISH_YES = "1";
    public static final String FINISH_NO = "0";

    // 服务端返回的试卷错误信息
    public static final String EXAM_NO_BUY = "您还未购买该试卷";
    /**
     * A match against the server's text works only if every character, including the ASCII comma,
     * is identical.
     */
    public static final String EXAM_BUY_AGAIN = "该试卷的考试次数已用完,请再次购买";
    public static final String EXAM_NO_LOGIN = "请先登录";

    // 页面内部错误标记
    public static final String FREE_EMPTY = "暂无免费直播";
    public static final String ONLY_ACCOUNT = "仅支持余额支付";
    public static final String REQ_RECOMMEND = "暂无课程,为您推荐";

    // 排序方式 (orderType / order)
    public static final String ASCENDINGBYPRICE = "ASCENDINGBYPRICE";
    /**
     * Price and time each have ascending and descending forms; REALBYPRICE and the two _LOW values
     * are further orders, and every value equals its constant's name.
     */
    public static final String DESCENDINGBYPRICE = "DESCENDINGBYPRICE";
    public static final String ASCENDINGBYTIME = "ASCENDINGBYTIME";
    public static final String DESCENDINGBYTIME = "DESCENDINGBYTIME";
    public static final String REALBYPRICE = "REALBYPRICE";
    public static final String REALBYPRICE_LOW = "REALBYPRICE_LOW";
    public static final String REALBYTIME_LOW = "REALBYTIME_LOW";

    // Intent / Bundle / SharedPreferences 的键 (取值即键名)
    public static final String ACCOUNT_BANLANCE = "ACCOUNT_BANLANCE";
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    public static final String ACCOUNT_OTHER = "ACCOUNT_OTHER";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITY_NAME = "ACTIVITY_NAME";
    public static final String AGENTID = "AGENTID";
    public static final String ANALYSIS_TO_REPORT = "ANALYSIS_TO_REPORT";
    public static final String AUDIO_VIDEO_DURATION = "AUDIO_VIDEO_DURATION";
    public static final String AVATAR_URL = "AVATAR_URL";
    public static final String BINDING_USERINFO_EMAIL = "BINDING_USERINFO_EMAIL";
    public static final String BINDING_USERINFO_PHONENUM = "BINDING_USERINFO_PHONENUM";
    public static final String CATALOG_ID = "CATALOG_ID";
    public static final String CATALOG_NAME = "CATALOG_NAME";
    public static final String CHANGE_USERINFO_EMAIL = "CHANGE_USERINFO_EMAIL";
    public static final String CHANGE_USERINFO_KEY = "CHANGE_USERINFO_KEY";
    public static final String CHANGE_USERINFO_NICKNAME = "CHANGE_USERINFO_NICKNAME";
    public static final String CHANGE_USERINFO_PHONENUM = "CHANGE_USERINFO_PHONENUM";
    public static final String CHANGE_USERINFO_PWD = "CHANGE_USERINFO_PWD";
    public static final String CHANGE_USERINFO_REALNAME = "CHANGE_USERINFO_REALNAME";
    public static final String CHANGE_USERINFO_SIGN = "CHANGE_USERINFO_SIGN";
    public static final String CHILD_SUB = "CHILD_SUB";
    public static final String CLASS_ID_KEY = "CLASS_ID_KEY";
    public static final String CLASS_NAME = "CLASS_NAME";
    public static final String COUPON_CODE = "COUPON_CODE";
    public static final String COUPON_NAME = "COUPON_NAME";
    public static final String COURSEID = "COURSEID";
    public static final String COURSE_CONTENT = "COURSE_CONTENT";
    public static final String COURSE_CURRENT_DURATION_KEY = "COURSE_CURRENT_DURATION_KEY";
    public static final String COURSE_DIR_DATA = "COURSE_DIR_DATA";
    public static final String COURSE_DIR_INDEX = "COURSE_DIR_INDEX";
    public static final String COURSE_IMAGE_URL = "COURSE_IMAGE_URL";
    /**
     * COURSE_IMAGE_URL and COURSE_IMG_KEY are different strings, so a value put under one is not
     * found under the other.
     */
    public static final String COURSE_IMG_KEY = "COURSE_IMG_KEY";
    public static final String COURSE_NAME = "COURSE_NAME";
    public static final String COURSE_NUM = "COURSE_NUM";
    public static final String COURSE_PLAY_HISTORY_TIME = "COURSE_PLAY_HISTORY_TIME";
    public static final String COURSE_STU_NUM = "COURSE_STU_NUM";
    public static final String COURSE_TEACHER = "COURSE_TEACHER";
    public static final String COURSE_TIME = "COURSE_TIME";
    public static final String COURSE_TYPE_KEY = "COURSE_TYPE_KEY";
    public static final String COURSE_URL_KEY = "COURSE_URL_KEY";
    public static final String DIR_INDEX_INFO = "DIR_INDEX_INFO";
    /**
     * The three directory level keys differ only in the final digit; each names its own entry.
     */
    public static final String DIR_LEVEL_1 = "DIR_LEVEL_1";
    public static final String DIR_LEVEL_2 = "DIR_LEVEL_2";
    public static final String DIR_LEVEL_3 = "DIR_LEVEL_3";
    public static final String DIR_LEVEL_ISCATALOG = "DIR_LEVEL_ISCATALOG";
    public static final String DOWNLOAD_VIDEOCODE = "DOWNLOAD_VIDEOCODE";
    public static final String EXAM_CARD_DATA = "EXAM_CARD_DATA";
    public static final String EXAM_DATA = "EXAM_DATA";
    public static final String EXAM_EVAL_KEY = "EXAM_EVAL_KEY";
    public static final String EXAM_GROUP_KEY = "EXAM_GROUP_KEY";
    public static final String EXAM_NOW_NUM = "EXAM_NOW_NUM";
    public static final String EXAM_PHOTOS = "EXAM_PHOTOS";
    public static final String EXAM_QUESTION_ID_KEY = "EXAM_QUESTION_ID_KEY";
    public static final String EXAM_QUESTION_INDEX = "EXAM_QUESTION_INDEX";
    public static final String EXAM_RECORD_ID = "EXAM_RECORD_ID";
    public static final String EXAM_REPORT_TO_ANALYSIS = "EXAM_REPORT_TO_ANALYSIS";
    public static final String EXAM_SHOW_ANSWER = "EXAM_SHOW_ANSWER";
    public static final String EXAM_TOTAL_NUM = "EXAM_TOTAL_NUM";
    public static final String EXAM_TRUE_ID = "EXAM_TRUE_ID";
    public static final String EXAM_TYPE_KEY = "EXAM_TYPE_KEY";
    public static final String FIRSTINSTALL = "FIRSTINSTALL";
    public static final String HISTORY_TO_ANALYSIS = "HISTORY_TO_ANALYSIS";
    public static final String IS_DOC_TO_AUDIO = "IS_DOC_TO_AUDIO";
    public static final String IS_PAY_AGAIN = "IS_PAY_AGAIN";
    public static final String IS_QUESTION = "IS_QUESTION";
    public static final String IS_SERCH_CLASS = "IS_SERCH_CLASS";
    public static final String JAMP_TYPE_ID = "JAMP_TYPE_ID";
    public static final String LASTHITORY = "LASTHITORY";
    public static final String LEARNING_FLAG = "LEARNING_FLAG";
    public static final String MEMBER_ID_KEY = "MEMBER_ID_KEY";
    public static final String MOVE_TO_SPLASH = "MOVE_TO_SPLASH";
    public static final String ONLY_WIFI = "ONLY_WIFI";
    public static final String ORDER_CHILD_DATA_KEY = "ORDER_CHILD_DATA_KEY";
    /**
     * ORDER_NUM and ORDER_NUM_KEY are separate keys, as are similar pairs further down, so a
     * near-identical name never aliases another.
     */
    public static final String ORDER_NUM = "ORDER_NUM";
    public static final String ORDER_NUM_KEY = "ORDER_NUM_KEY";
    public static final String ORDER_PRICE_KEY = "ORDER_PRICE_KEY";
    public static final String ORDER_TO_ACTIVITY_DATA = "ORDER_TO_ACTIVITY_DATA";
    public static final String ORDER_TO_COUPON_DATA = "ORDER_TO_COUPON_DATA";
    public static final String ORDER_TYPE_KEY = "ORDER_TYPE_KEY";
    public static final String PACKCOURSE_ID = "PACKCOURSE_ID";
    public static final String PARENT_INDEX = "PARENT_INDEX";
    public static final String PAY_TYPE = "PAY_TYPE";
    public static final String PERSONAL_INFO = "PERSONAL_INFO";
    public static final String PLAY_LIST = "PLAY_LIST";
    public static final String QUESTIONID_KEY = "QUESTIONID_KEY";
    public static final String QUESTION_CONTENT = "QUESTION_CONTENT";
    public static final String QUESTION_TYPE = "QUESTION_TYPE";
    public static final String REALMSGKEY = "REALMSGKEY";
    public static final String RECHARGE_PRICE = "RECHARGE_PRICE";
    public static final String REPLY_DATE = "REPLY_DATE";
    public static final String SEARCH_CLASS_HISTORY_KEY = "SEARCH_CLASS_HISTORY_KEY";
    /**
     * SEARCH_HISTORY_KEY and SEARCH_CLASS_HISTORY_KEY address separate entries.
     */
    public static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY_KEY";
    public static final String SERVICE_DOWNLOAD_ID = "SERVICE_DOWNLOAD_ID";
    public static final String SERVICE_STOP_SELF = "SERVICE_STOP_SELF";
    public static final String SESSIONID = "SESSIONID";
    public static final String SETTLEMENTID = "SETTLEMENTID";
    public static final String SHARE_MESSAGE = "SHARE_MESSAGE";
    public static final String SHOP_DATA = "SHOP_DATA";
    public static final String STU_TIME = "STU_TIME";
    public static final String SUBJECT_CHILD_IDS = "SUBJECT_CHILD_IDS";
    public static final String SUBJECT_ID = "SUBJECT_ID";
    public static final String SUBJECT_IDS = "SUBJECT_IDS";
    public static final String TARGET_REPLY_ID = "TARGET_REPLY_ID";
    public static final String TEACHERID_KEY = "TEACHERID_KEY";
    public static final String TEXT = "TEXT";
    public static final String TOPIC_ID = "TOPIC_ID";
    public static final String TO_LOGIN_TYPE = "TO_LOGIN_TYPE";
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String URL = "URL";
    public static final String USEREMAILNUM_KEY = "USEREMAILNUM_KEY";
    public static final String USERIDKEY = "USERIDKEY";
    public static final String USERKEYWORD = "USERKEYWORD";
    public static final String USERMOBILENUM_KEY = "USERMOBILENUM_KEY";
    public static final String USERSTATUS = "USERSTATUS";
    public static final String USER_HEAD_URL = "USER_HEAD_URL";
    public static final String USER_LOGIN_TOKEN = "USER_LOGIN_TOKEN";
    public static final String USER_NAME = "USER_NAME";
    /**
     * USER_NAME and USER_NAME_KEY are distinct keys; reading with the wrong one finds no value.
     */
    public static final String USER_NAME_KEY = "USER_NAME_KEY";
    public static final String USE_NUM = "USE_NUM";
    public static final String VOCATIONKEY = "VOCATIONKEY";
    public static final String WEEK_HEIGHT = "WEEK_HEIGHT";
}
