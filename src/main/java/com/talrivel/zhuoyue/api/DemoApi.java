/*
 * Defines, as a Retrofit service interface, the HTTP calls the client makes to its backend, each
 * returning an RxJava Observable that emits the response body parsed into the named entity type.
 * Nearly every method is a form-encoded POST whose first three fields are privateKey, sign and
 * timestamps, which the caller must compute and pass in, since nothing here derives them. Each of
 * these form calls also carries one of the header constants declared below. The multipart image
 * upload differs: it sends only the caller's parts. downloadApk also differs: it is a GET to a
 * full URL given at call time, and because of @Streaming Retrofit hands over the body without
 * buffering it, so the caller must read and close the ResponseBody.
 */
package com.talrivel.zhuoyue.api;

import com.talrivel.zhuoyue.entity.ActivationEntity;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.talrivel.zhuoyue.entity.AllCommentEntity;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.BindingEntity;
import com.talrivel.zhuoyue.entity.CheckAgentAccountEntity;
import com.talrivel.zhuoyue.entity.ChooseBannerEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.ClassDetailEntity;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;
import com.talrivel.zhuoyue.entity.CouponEntity;
import com.talrivel.zhuoyue.entity.CouponShopDataEntity;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.CreatOrderEntity;
import com.talrivel.zhuoyue.entity.DataCheckSignInEntity;
import com.talrivel.zhuoyue.entity.DateCheckIChectEntity;
import com.talrivel.zhuoyue.entity.DateCheckSaveSingInEntity;
import com.talrivel.zhuoyue.entity.DateCheckTotalEntity;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.entity.ExamMajorTvEntity;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.entity.ExpertQuestionListEntity;
import com.talrivel.zhuoyue.entity.ExtensionEntity;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.GiftCardEntity;
import com.talrivel.zhuoyue.entity.GoCash;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.InformationDataListEntity;
import com.talrivel.zhuoyue.entity.InformationListEntity;
import com.talrivel.zhuoyue.entity.InformationTypeListEntity;
import com.talrivel.zhuoyue.entity.JudgeThirdPartySignEntity;
import com.talrivel.zhuoyue.entity.LastPlayHistoryEntity;
import com.talrivel.zhuoyue.entity.LearningEntity;
import com.talrivel.zhuoyue.entity.LikeTopicEntity;
import com.talrivel.zhuoyue.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.entity.LiveCourseListEntity;
import com.talrivel.zhuoyue.entity.LiveInteractiveEntity;
import com.talrivel.zhuoyue.entity.MsgEntity;
import com.talrivel.zhuoyue.entity.MyAccountEntity;
import com.talrivel.zhuoyue.entity.MyAccountListEntity;
import com.talrivel.zhuoyue.entity.MyCourseEntity;
import com.talrivel.zhuoyue.entity.MyOrderEntity;
import com.talrivel.zhuoyue.entity.MyPlayHistoryEntity;
import com.talrivel.zhuoyue.entity.MyQuestionEntity;
import com.talrivel.zhuoyue.entity.OrderDetailEntity;
import com.talrivel.zhuoyue.entity.PayAgainEnity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.entity.PublishTopicEntity;
import com.talrivel.zhuoyue.entity.PutQuestionEntity;
import com.talrivel.zhuoyue.entity.QaGainsEntity;
import com.talrivel.zhuoyue.entity.QueryPayTypeEntity;
import com.talrivel.zhuoyue.entity.QuestionAttendEntity;
import com.talrivel.zhuoyue.entity.QuestionClassificationEntity;
import com.talrivel.zhuoyue.entity.QuestionListEntity;
import com.talrivel.zhuoyue.entity.QuestionTeacherDetailEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.entity.RefreshPriceEntity;
import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.entity.SettlementListEntity;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.entity.StudyNewFreeLiveEntity;
import com.talrivel.zhuoyue.entity.StudyNewMajorEntity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.entity.TeacherInfoEntity;
import com.talrivel.zhuoyue.entity.TopicCommentEntity;
import com.talrivel.zhuoyue.entity.TopicDetailsEntity;
import com.talrivel.zhuoyue.entity.TopicEntity;
import com.talrivel.zhuoyue.entity.TopicTypeEntity;
import com.talrivel.zhuoyue.entity.UserMemberBuyRecord;
import com.talrivel.zhuoyue.entity.UserMemberEntity;
import com.talrivel.zhuoyue.entity.UserMemberListEntity;
import com.talrivel.zhuoyue.entity.UserUnreadMsgEntity;
import com.talrivel.zhuoyue.entity.VersionCheckEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity2;
import com.talrivel.zhuoyue.exam.entity.ExamListEntity;
import com.talrivel.zhuoyue.exam.entity.ExamMyHistoryEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQusDetailsEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;
import com.talrivel.zhuoyue.exam.entity.ExamSitesEntity;
import com.talrivel.zhuoyue.exam.entity.FreeCustomSubjectEntity;
import com.talrivel.zhuoyue.exam.entity.GroupExamRecordEntity;
import com.talrivel.zhuoyue.exam.entity.MyExamCountEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionType;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DemoApi {
    /**
     * 公共的 主机域
    */
    String ONLINESCHOOL = "268xue:OLScool";
    /**
     * Tags the home-page index calls, classes, topics and replies, articles, version checks,
     * play-history reads, open-course booking and exam subject selection. Every other form-encoded
     * endpoint is tagged ONLINESCHOOL. The tag is not tied to the path:
     * api/openCourse/queryOpenList is called as getFreeListListData under ONLINESCHOOL and as
     * getHistoryLiveList under this tag, and the two send different field sets. Several paths are
     * also bound twice with different result types, such as getCourseDetail and
     * getPackageCourseLit, or getTopicDetailsComment and getAllComment. Changing one entity
     * therefore leaves the other parse of the same reply as it was.
     */
    String CONMUNITY = "268xue:social";
    String IMG = "268xue:img";
    String EXAM = "268xue:exam";

    /**
     * 上传图片
     */
    @Headers(IMG)
    @Multipart
    @POST("api/upload/uploadImgFile")
    Observable<ImgEntity> updateImg(@Part List<MultipartBody.Part> parts);

     
    /**
     * 获取首页顶部切换文本
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectSubject")
    Observable<VocationNewEntity> getVocationDataText(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);
    /**
     * 获取首页直播课程
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/index/indexDataTwo")
    Observable<StudyNewEntity> getMainNewLiveCourseList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);
    /**
     * 获取用户最后选择的考试专业
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/exam/getUserLastSelectSubject")
    Observable<ExamMajorTvEntity> getMajorTv(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 获取首页 主页list
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/index/indexDataOne")
    Observable<StudyNewMajorEntity> getMajorList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);

    /**
     * 获取首页 推荐课程
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/queryRecommendedCourseList")
    Observable<RecommendEntity> getRecommendList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 获取banner图数组
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/advert/advertList")
    Observable<ChooseBannerEntity> getBanner(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);
    /**
     * 获取直播间 直播类
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/openCourse/queryOpenList")
    Observable<FreeLiveEntity> getFreeListListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                    @Field("year") String year, @Field("month") String month, @Field("date") String date,
                                                   @Field("currentPage") String page);
    /**
     * 获取我 推荐的公开课程
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/index/queryOpenCourseList")
    Observable<StudyNewFreeLiveEntity> getFreeLive(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId")String userId);

    /**获取老师列表**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/teacher/getTeacherList")
    Observable<ExperListEntity> getExperListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("currentPage") String currentPage);


    /**获取 老师的课程**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                   @Field("teacherIds") String teacherIds,@Field("isNotTypeKey") String isNotTypeKey,@Field("currentPage") String currentPage);

    /**获取 所有课程**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                   @Field("currentPage") String currentPage, @Field("orderType") String orderType, @Field("courseName") String courseName,
                                                   @Field("subjectIds") String subjectIds, @Field("year") String year, @Field("courseTypeKey") String courseTypeKey);

    /**
     * 获取课程详情
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseInfoById")
    Observable<CourseDetailEntity.DetailEntity> getCourseDetail(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                                @Field("userId") String userId, @Field("courseId") String courseId);

    /**
     *  获取老师的信息
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/teacher/getTeacherInfo")
    Observable<TeacherInfoEntity> getTeacherInfoData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("teacherId") String teacherId);

    /**
     * 获取目录
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseCatalogByCourseId")
    Observable<CourseDetailEntity.DirectoryNewCatalogEntity> getCourseDirectory(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId,
                                                                        @Field("buyCourseId") String buyCourseId,@Field("userId")String userId);
    /**
     * 获取组合课课程
     **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseInfoById")
    Observable<CourseDetailEntity.DirectoryNewCourseEntity> getPackageCourseLit(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId,
                                                                        @Field("userId")String userId);
    /**
     * 获取 老师问答
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/getQuestionListByTeacherId")
    Observable<ExpertQuestionListEntity> getExperQuestionListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                                  @Field("teacherId") String teacherId, @Field("userId") String userId,@Field("currentPage")String page);

    /**
     * 获取 课程评论
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/comment/listComment")
    Observable<CourseDetailEntity.FeedBackEntity> getCourseComment(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                                   @Field("courseId") String courseId, @Field("catalogId") String catalogId,@Field("currentPage")String page);
    /**
     *直播课程分页
     **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/liveCourseList")
    Observable<LiveCourseListEntity> getLiveCourseListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("currentPage") int page,
                                                           @Field("orderType") int type, @Field("subjectIds") String ids, @Field("courseName") String title);

    /**
     *直播课程详情目录
     **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/loadLiveCatalog")
    Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") int userId, @Field("courseId") int tid);

    /**
     *直播课程详情
     **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/liveInfo")
    Observable<LiveCourseDetailEntity> getLiveDetailData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") int userId, @Field("courseId") int tid);

    /**获取直播课程关联班级**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/classes/getCourseRelevanceClasses")
    Observable<LiveInteractiveEntity> getClassBindingCourse(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId);

    /**加入班级**/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/classes/joinClasses")
    Observable<AddClassEntity> addClass(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                        @Field("userId") String userId, @Field("classId") String classId);
    /**
     * 用户提交问题
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/saveQuestion")
    Observable<PutQuestionEntity> putQuestion(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                              @Field("privacy") String privacy, @Field("typeId") String typeId,
                                              @Field("teacherId") String teacherId, @Field("context") String context,
                                              @Field("imageStr") String imageStr, @Field("userId") String userId,
                                              @Field("packageId") String packageId,@Field("courseId")String courseId,@Field("catalogId")String catalogId);
    /**
     * 获取问题分类
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/initSaveQuestion")
    Observable<QuestionClassificationEntity> getQuestionClassification(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("teacherId") String teacherId);

    /**
     * 获取问题列表
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/findMyQuestionList")
    Observable<MyQuestionEntity> getMyQuestionList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage, @Field("queryType") String queryType);



    /**
     * 获取问题回复列表
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/queryReplyListByQaId")
    Observable<QuestionListEntity> getCommentListByQuestionId(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("questionId") String questionId, @Field("currentPage") int currentPage);

    /**
     * 获取问题旁听列表
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/queryAttendListByQuestionId")
    Observable<QuestionAttendEntity> getLookListByQuestionId(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("questionId") String questionId);

    /**
     *问答点赞操作
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/thumbQuestion")
    Observable<PublicEntity> questionLike(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("questionId") String questionId);

    /**
     * 再次追问
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/saveQuestionAdd")
    Observable<PublicEntity> againAsk(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,@Field("questionId") String questionId,@Field("addContext") String addContext);
    /**
     * 问答评论
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/saveQuestionReply")
    Observable<PublicEntity> comment(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,@Field("questionId") String questionId,@Field("replyContext") String replyContext,@Field("parentId")String parentId,@Field("toUserId")String toUserId);

    /**
     * 获取问题详情
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/findQuestionById")
    Observable<QuestionTeacherDetailEntity> getQuestionDetailData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("questionId") String questionId);
    /**
     * 获取签到数据
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/querySignInList")
    Observable<DataCheckSignInEntity> getCheckInData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("year") String year, @Field("month") String month);
    /**
     * 前往支付接口
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/pay/gotoPay")
    Observable<GoToPayEntity> gotoPay(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                      @Field("shopData") String shopData, @Field("shareKey") String shareKey, @Field("orderNo") String orderNo,
                                      @Field("orderType") String orderType, @Field("payType") String payType, @Field("payFormClient") String payFormClient);

    /**创建支付订单**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/createOrder")
    Observable<CreatOrderEntity> createAppOrder(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String Timestamps, @Field("userId") String userId,
                                                @Field("payType") String payType, @Field("orderType") String orderType, @Field("shopData") String shopData, @Field("activityId") String activityId, @Field("couponCode")String couponCode);
    /**
     * 获取播放历史
     * ***/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/play/record/findUserPlayRecordList")
    Observable<MyPlayHistoryEntity> getPlayHisTory(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage);




    /**
     * 查询结算详情
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/settlement/findSettlementById")
    Observable<PublicEntity> findSettlementById(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("settlementId") String settlementId, @Field("userId") String userId);
    /**
     * 结算收入明细列表
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/settlementInfoList")
    Observable<BaseBean<InComeListBean>> settlementInfoList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("settlementId") String settlementId, @Field("currentPage") String currentPage, @Field("userId") String userId);

    /**
     * 优惠劵列表
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/couponList")
    Observable<CouponEntity> getCouponList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage);

    /**
     * 课程练习
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/exercises/listInClassExercise")
    Observable<CourseExamEntity> getCourseExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId, @Field("catalogId") String catalogId, @Field("userId") String userId);

    /**
     * 课程练习
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/exercises/listInClassExercise")
    Observable<ExamQusDetailsEntity> getNewCourseExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId, @Field("catalogId") String catalogId, @Field("userId") String userId);
    /**
     * 保存课程测试
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/exercises/saveExercises")
    Observable<ExamForCourseEntity> saveCourseExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId, @Field("catalogId") String catalogId, @Field("userId") String userId, @Field("examRecordId") String examRecordId);
 /**
     * 保存问题记录
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/saveQuestionRecord")
    Observable<PublicEntity> saveQuestionRecord(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("examRecordId") String examRecordId, @Field("questionRecordId") String questionRecordId, @Field("userAnswer") String userAnswer);
/**
     * 签到保存
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/saveSignIn")
    Observable<DateCheckSaveSingInEntity> saveSignIn(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);



    /**
     * 判断用户是否签到
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/processingCheckIn")
    Observable<DateCheckIChectEntity> getIsCheckIn(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 结束考试
     * ****/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/finishExam")
    Observable<PublicEntity> saveExamRecord(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("examRecordId") String examRecordId, @Field("examTime") String examTime, @Field("status") String status);

    /**
     * 获取考试详情成绩
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/examResult")
    Observable<SelfEvaluationEntity> getExamReport(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("examRecordId") String examRecordId, @Field("userId") String userId);
/**
     * 评论课程
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/comment/saveComment")
    Observable<PublicEntity> commentCourse(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId, @Field("catalogId") String catalogId,
                                           @Field("userId") String userId, @Field("quality") String quality, @Field("teach") String teach,
                                           @Field("comment") String comment, @Field("feel") String feel);

    /**
     * 获取消息列表
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/queryUserAfficheList")
    Observable<MsgEntity> getMsgList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId, @Field("currentPage") String page);

    /**
     * 删除消息列表
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/deleteReceive")
    Observable<MsgEntity> removeMsg(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("id") String id);

    /***一键已读*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/updateReceiveStatus")
    Observable<MsgEntity> ChangeMsgStatus(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("id") String id,@Field("userId")String userId);
    /**
     * 根据父级科目查询子科目
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/querySubjectByParentIds")
    Observable<AllChildSubjectEntity> querySubjectByParentIds(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("parentIds") String parentIds);

    /**
     * 获取科目
     * ****/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/querySubjectList")
    Observable<AllSubjectEntity> querySubjectList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId);
    /**
     * 用户添加科目
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/userAddSubject")
    Observable<PublicEntity> userAddSubject(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("subjectIds") String subjectIds, @Field("userId") String userId);


    /**
     * 获取问答收益列表
     * ****/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/queryMyEarningList")
    Observable<QaGainsEntity> getQaGainsList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId,@Field("currentPage") String currentPage);

    /**
     * 发送邮箱验证码
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/sendEmailCode")
    Observable<PublicEntity> checkBinding(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("email") String email,@Field("status") String status);
  /**
     * 验证旧邮箱验证码
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/verificationOldEmail")
    Observable<PublicStringEntity> checkBindingEmailNum(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("email") String email, @Field("emailCode") String emailCode);
    /**
     *验证找回密码的手机验证码
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/verificationRetrieveMobileCode")
    Observable<PublicStringEntity> checkBindingPhoneNum(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile,@Field("mobileCode") String mobileCode);
    /**
     *验证旧手机号码验证码
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/verificationOldMobile")
    Observable<PublicStringEntity> checkBindingPhoneNumUser(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile,@Field("mobileCode") String mobileCode);
    /**
     *更新邮箱
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserEmail")
    Observable<PublicEntity> bindingEmailNum(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("email") String email,@Field("code") String code,@Field("oldCode") String oldCode,@Field("userId") String userId);

    /**
     *绑定手机号
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectTheData")
    Observable<PublicEntity> bindingPhoneNum(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("sessionId") String sessionId, @Field("mobileCode") String mobileCode, @Field("mobile") String mobile);

    /**
     *更新绑定用户手机号
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserMobile")
    Observable<PublicEntity> bindingPhoneNumNew(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile, @Field("code") String code, @Field("oldCode") String oldCode, @Field("userId") String userId);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String fileUrl);
 /**
     * 检测版本更新
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/config/checkVersion")
    Observable<VersionCheckEntity> checkVersion(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);

    /**更新用户信息**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserInfo")
    Observable<PublicEntity> updateUserInfo(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                            @Field("nickname") String nickname, @Field("realName")String realName,@Field("gender") String gender,@Field("birthday")String bitrhday,@Field("userInfo")String userInfo);

    /**预约公开课**/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/openCourse/bespeakOpen")
    Observable<PublicEntity> saveCourseOpenBespeak(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("openId") String openId,@Field("userId")String userId);

    /**用户改密码 调用接口**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/user/updateUserPwd")
    Observable<PublicEntity> updateUserPwd(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("nowPwd") String nowPwd,
                                           @Field("newPwd") String newPwd, @Field("confirmPwd") String confirmpwd, @Field("rsaSign") String rsaSign);
/**获取公开直播列表**/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/openCourse/queryOpenList")
    Observable<FreeLiveEntity> getHistoryLiveList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                          @Field("year") String year, @Field("date") String date, @Field("month") String month,@Field("userId") String userId,
                                                          @Field("currentPage") String currentPage);

    /**用户注册**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/register")
    Observable<PublicEntity> registerAccount(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile,@Field("code") String code,@Field("userPassword") String userPassword,@Field("from") String from,@Field("rsaSign") String rsaSign);
    /**登录接口**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/login")
    Observable<PublicEntity> gotoLogin(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("account") String account,
                                    @Field("userPassword") String userPassword,@Field("rsaSign") String rsaSign);

    /**获取签名密钥**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/getKeyMap")
    Observable<RsaEntity> getSignKey(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);
    /**
     *记录页面访问日志
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/res/pu/pv/genPvLogs")
    Observable<PublicEntity> getGenPvLogs(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("requestForm") String requestForm,@Field("userId")String userId);

    /**
     * Posts the three signing fields plus userId to api/user/getUserInfo under the ONLINESCHOOL
     * tag and parses the reply into PublicEntity. Login, registration and many update calls use
     * the same general type, so the caller reads the user data out of that shared type rather than
     * a dedicated one. A null userId is dropped from the form body rather than sent as an empty
     * value.
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/getUserInfo")
    Observable<PublicEntity> getUserInfo(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId")String userId);



    /**
     * 绑定用户的 openId 或者unionId
     * ****/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/bindingApp")
    Observable<PublicEntity> loginBinding(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("appType") String appType, @Field("appId") String appId, @Field("cusName") String cusName,
                                          @Field("avatar") String avatar, @Field("from") String from);

    /**
     * 获取科目目录
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/myAcademic")
    Observable<LearningEntity> myAcademic(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId")String userId);
    /**
     * 获取账户信息
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/account/myAccount")
    Observable<MyAccountEntity> myAccount(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);
    /**
    *用户保存反馈
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/saveUpdateFeedBack")
    Observable<PublicEntity> putSysFeedback(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                            @Field("userId") String userId, @Field("feedBackEmail") String feedBackEmail, @Field("context") String context);


    /**
     *获取班级话题列表
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/findClassesTopicList")
    Observable<ClassTopicListEntity> getClassTopicList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("classId") String classId, @Field("currentPage") int page);
    /**
     *查询当前班级话题
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/topicInfo")
    Observable<TopicEntity> getTopicDetails(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("topicId") String topicId);
    /**
     *获取当前班级话题评论
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/reply/getTopicReplyList")
    Observable<TopicDetailsEntity> getTopicDetailsComment(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("topicId") String topicId, @Field("currentPage") int currentPage);

    /***
     * 查询知识点
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/lore/lorePoint")
    Observable<ExamSitesEntity> getTestSite(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("subjectIds") String ids);
    /**
     * 获取我的话题
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/myTopicList")
    Observable<ClassTopicListEntity> getMyTopic(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("which") String which, @Field("currentPage") int currentPage);

    /**
     * 获取订单列表
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/queryUserOrderList")
    Observable<MyOrderEntity> getMyOrderList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage);

    /***获取订单*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/initOrder")
    Observable<SubmitOrderEntity> getOrderData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                               @Field("orderType") String orderType, @Field("shopData") String shopData, @Field("type") String type);

    /**
     * 获取订单详情
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/orderInfoActivity")
    Observable<OrderDetailEntity> getOrderInfoActivity(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                       @Field("userId") String userId, @Field("orderId") String orderId);

    /**
     *取消订单
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/cancelOrder")
    Observable<PublicEntity> cancelOrder(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("orderId") String orderId);


    /**
     * 推广的请求
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/index")
    Observable<PublicEntity> popularizeMain(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);
    /**
     * 创建免费订单
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/genFreeOrder")
    Observable<PublicEntity> createFreeOrder(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                             @Field("payType") String payType, @Field("shopData") String shopData, @Field("orderForm") String orderForm);
    /**
     *保存用户专业
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/savePerfectSubject")
    Observable<PublicEntity> setUserSubjectData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("sessionId") String sessionId,@Field("parentId") String parentId,@Field("childIds") String childIds);
    /***查询支付方式*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/pay/queryPayTypeList")
    Observable<QueryPayTypeEntity> queryPayTypeList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);
    /**
     * 更新密码
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/setPerfectPwd")
    Observable<PublicEntity> setPerfectPwd(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                           @Field("token") String token, @Field("userPassword") String userPassword,@Field("confirmPassword") String confirmPassword,@Field("rsaSign") String rsaSign);
   /**
     * 保存页面统计数据
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/pageCount/page")
    Observable<PublicEntity> savePageCount(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("key") String userId, @Field("fromSource") String token);
    /**获取 组合课包 激活信息**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/getCourseBuyCourseBuyRecordById")
    Observable<ActivationEntity> getActivationList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId")String userId, @Field("recordId") String recordId);

    /**激活组合课课程**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/activationPackage")
    Observable<ActivationEntity> activationComb(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("courseIds")String courseIds, @Field("recordId") String recordId, @Field("userId") String userId);
    /**激活礼品卡**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/activateGiftCardCode")
    Observable<GiftCardEntity> activationCard(@Field("privateKey") String privateKey, @Field("sign") String sign,
      @Field("timestamps") String timestamps, @Field("userId") String userId,@Field("id")String id, @Field("code") String code, @Field("codePwd") String codePwd);
    /**
     * 获取签到总数
     * ***/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/totalSignInNum")
    Observable<DateCheckTotalEntity> getCheckInTotalData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /***提取问答收益*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/extractEarning")
    Observable<GoCash> getQaGains(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId")String userId);

    /***获取用户最后一条播放记录*/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/play/record/getUserLastPlayCourseRecord")
    Observable<LastPlayHistoryEntity> getLastPlayHisTory(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId")String userId);

    /***离线播放记录保存*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/record/saveOfflinePlayRecord")
    Observable<PublicEntity> saveLocalPlayRecord(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId")String courseId, @Field("videoCode")String videoCode,@Field("userId")String userId,@Field("duration")String duration);
/***保存播放记录流水*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/record/savePlayRecordFlow")
    Observable<PublicEntity> savePlayRecordFlow(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                @Field("courseId")String courseId, @Field("catalogId")String catalogId,@Field("duration")String duration,
                                                @Field("buyCourseId")String buyCourseId, @Field("materialTypeKey")String materialTypeKey,
                                                @Field("finish")String finish, @Field("source")String source, @Field("userId")String userId);

    /**
     * 保存播放记录
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/record/savePlayRecord")
    Observable<PublicEntity> saveStudyRecord(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId")String courseId,
                                             @Field("catalogId") String catalogId, @Field("duration")String duration, @Field("buyCourseId")String buyCourseId,
                                             @Field("finish")String finish, @Field("source")String source, @Field("userId")String userId);

    /**获取播放签名CODE**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/play/loadPlayData")
    Observable<PlayCodeInfoEntity> getVideoPlayCode(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("palySign")String palySign);

    /**获取播放签名SIGN**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/play/checkPlay")
    Observable<PlayInfoEntity> getVideoPlaySign(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("courseId") String courseId, @Field("catalogId") String catalogId,
                                                @Field("userId")String userId,@Field("buyCourseId") String buyCourseId,@Field("prevCatalogId") String prevCatalogId);
/***查询第三方登录开关*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/thirdPartySwitch")
    Observable<JudgeThirdPartySignEntity> getThirdPartySign(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);

   /**
     * 获取题库试卷列表数据
     * */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/bank/examList")
    Observable<ExamListEntity> getExamListData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("currentPage") String currentPage, @Field("order") String order, @Field("subjectIds") String subjectIds, @Field("year") String year, @Field("userId") String userId);

    /**
     * 获取优惠劵适用的商品
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/showCouponShopData")
    Observable<CouponShopDataEntity> getCouponShopData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("couponId") String couponId);

    /**
     * 获取订单商品价格
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/getOrderShopList")
    Observable<RefreshPriceEntity> getCommodityPrice(@Field("privateKey") String key, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId,
                                                     @Field("orderType") String orderType, @Field("shopData") String shopData, @Field("activityId") String activityId, @Field("couponCode") String couponCode);

    /**
     *获取绑定信息
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("userApi/api/user/queryUserBundling")
    Observable<BindingEntity> queryUserBundling(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);
    /**
     * 解除第三方绑定
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("userApi/api/user/unbindingApp")
    Observable<BindingEntity> unbinding(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("appType") String appType, @Field("passWord") String passWord, @Field("userId") String userId);


    /***获取优惠劵列表*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/findForUsersCouponList")
    Observable<CouponActivityEntity> getUsersCouponList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId);

    /**
     *查询 所有的班级
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/classes/getClassesList")
    Observable<ClassAllEntity> getAllClassList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("className") String className, @Field("currentPage")int currentPage);
    /**
     *获取班级详情
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/classes/info")
    Observable<ClassDetailEntity> getClassDetails(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("classId") String classId);

    /**
     *查询我加入的班级
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/classes/personal/getMyClass")
    Observable<ClassAllEntity> getMyClassList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage")int currentPage);

    /**
     *检测专业code 是否有
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/myAcademic")
    Observable<FreeCustomSubjectEntity> getExamFreeCustomSubject(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);
    /**
     *获取优惠劵信息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/getCourseCouponList")
    Observable<CourseCouponEntity> getCourseCouponList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("courseId") String courseId);
/**
     *创建自定义试卷
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/custom/exam/createCustomExamRecord")
    Observable<CreateCustomExamEntity> startExamFreeCustom(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("custom") String custom);

    /***领取优惠劵*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/couponReceive")
    Observable<CourseCouponEntity> takeCourseCoupon(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId,@Field("couponIds") String couponIds);

    /**
     * 帖子评论
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/reply/saveTopicReply")
    Observable<TopicCommentEntity> commentTopic(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                @Field("topicId") String topicId,@Field("targetId") long targetId,@Field("content") String content,@Field("rootId") long rootId);

    /**开始知识点练习**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/lore/pointExam")
    Observable<CreateCustomExamEntity> startPointExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId,@Field("pointId") String pointId, @Field("subjectIds") String subjectIds);

    /**获取用户的未读消息数**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/countReceiveAffiche")
    Observable<UserUnreadMsgEntity> getUserUnreadMsg(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId);
/***开始试卷考试*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/bank/goToExam")
    Observable<CreateCustomExamEntity> startTrueExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId,@Field("examId") String examId);
/**
     * 获取未完成考试的 考试信息
     * **/
     @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/startExamination")
    Observable<ExamQusDetailsEntity> startExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("examRecordId") String examRecordId);
/***获取答题卡*/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/load/loadExamRecordCard")
    Observable<ExamCardEntity2> getExamCard(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId,@Field("examRecordId") String examRecordId);

    /**获取考试首页的用户数据**/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/examIndexUserData")
    Observable<MyExamCountEntity> getExamData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,@Field("userId") String userId);

    /**
     * 保存用户的考试专业
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/exam/saveExamSelectSubject")
    Observable<ExamSelectSubject> setSubject(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("subjectIds") String ids);

    /**
     * 创建错题练习
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/error/exam/createExamErrorRecord")
    Observable<CreateCustomExamEntity> startErrorExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId, @Field("mode") String mode, @Field("subjectIds") String subjectIds);

    /**
     * 查询班级主题分类
     * **/
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/topic/getClassesTopicType")
    Observable<TopicTypeEntity> getClassesTopicType(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("classesId") String classesId);

    /**
     * 屏蔽帖子(班级)帖子
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/saveReportTopic")
    Observable<TopicCommentEntity> topicReport(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                               @Field("content") String content, @Field("topicId") String topicId, @Field("type") String type);
    /**
     * 发布班级帖子
     * **/
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/saveClassesTopic")
    Observable<PublishTopicEntity> publishTopic(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,
                                                @Field("content") String content, @Field("title") String title, @Field("classesId") String classesId,
                                                @Field("classify") String classify, @Field("replyPermission") String replyPermission,
                                                @Field("topicImages") String topicImages, @Field("lookPermission") String lookPermission);
    /**
     * 获取单个评论的详情
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/reply/getTopicReplyList")
    Observable<AllCommentEntity> getAllComment(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("topicId") String topicId, @Field("rootId") String rootId, @Field("currentPage")int currentPage);

    /**
     * 更新试题批阅分数
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/updateQuestionRecordScore")
    Observable<PublicEntity> examMarkScore(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("id") String id, @Field("type")String type, @Field("index") String index, @Field("score") String score);

    /**
     * 完成批阅
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/finishMarkExam")
    Observable<PublicEntity> examMark(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("examRecordId") String examRecordId);

    /**
     * 获取试题类型
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/custom/exam/queryQType")
    Observable<QuestionType> getExamQuestionType(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 检查自定义考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("examApi/api/exam/custom/check")
    Observable<GroupExamRecordEntity> getGroupExamRecord(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 重新考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/examAgain")
    Observable<CreateCustomExamEntity> startAgainExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("examRecordId") String examRecordId);

    /**
     *开始10.50题目来进行考试
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/tenFiveQuestion")
    Observable<CreateCustomExamEntity> startNumAgainExam(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("examRecordId") String examRecordId);


    /**
     * 发送绑定短信验证码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/account/sendBindingMsg")
    Observable<PublicEntity> sendBindingMsg(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile);

    /**
     * 绑定提现账户
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/bindAccount")
    Observable<PublicEntity> saveOrUpdateAccount(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId,
                                                 @Field("account") String account, @Field("accountType") String accountType, @Field("realName") String realName);

    /**
     * 获取推广用户数量
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/getAgentUserCount")
    Observable<BaseBean<Integer>> openExtension(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);
    /**
     * 开通推广
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/openExtension")
    Observable<PublicEntity> openAgentUser(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);
    /**
     * 获取可结算信息
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/availableSettlement")
    Observable<AgentUserListBean.AgentUserBean> availableSettlement(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 获取用户分成总记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/queryAgentIncome")
    Observable<BaseBean<AgentUserListBean.AgentUserBean>> queryAgentIncome(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 查询推广用户账户
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/queryAgentUserAccount")
    Observable<CheckAgentAccountEntity> queryAgentUserAccount(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 获取可用收入
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/countAvailableIncome")
    Observable<BaseBean<Double>> countAvailableIncome(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 查询我的会员
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/queryMyMember")
    Observable<UserMemberEntity> queryMyMember(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 查询会员列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/queryUserMemberList")
    Observable<UserMemberListEntity> queryUserMemberList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);

    /**
     * 查询会员购买记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/userMemberBuyRecord")
    Observable<UserMemberBuyRecord> userMemberBuyRecord(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,@Field("currentPage")String currentPage);

    /**
     * 查询账户历史记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("/api/account/queryUserAccountHistories")
    Observable<MyAccountListEntity> queryUserAccountHistories(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,@Field("currentPage")String currentPage);

    /**
     * 确认结算
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/settlement/confirmSettlement")
    Observable<SettlementIncomeEntity> settlementIncomeInfo(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId,@Field("settlementFrom") int settlementFrom);

    /**
     * 查询结算列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/settlement/querySettlementList")
    Observable<SettlementListEntity> querySettlementList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("agentId") String agentId, @Field("currentPage") String currentPage);


    /**
     * 获取子代理列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/queryChildAgentUserList")
    Observable<BaseBean<AgentUserListBean>> queryChildAgentUserList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("agentId") String agentId, @Field("currentPage") String currentPage);

    /**
     * 检查是否为推广用户
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/user/checkAgentUser")
    Observable<BaseBean<Integer>> checkAgentUser(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 完善资料
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/perfectTheData")
    Observable<PublicEntity> completeInformation(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("sessionId") String sessionId, @Field("mobileCode") String mobileCode, @Field("mobile") String mobile);

    /**
     * 试题纠错
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/saveExamQuestionCorrect")
    Observable<PublicEntity> errorCurrection(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("questionId") String questionId, @Field("content") String content, @Field("images") String images);

    /**
     * 推广课程列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/extension")
    Observable<ExtensionEntity> extension(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/retrieveUpdatePassword")
    Observable<PublicEntity> findBackPassword(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile, @Field("mobileCode") String mobileCode,
                                              @Field("password") String password, @Field("confirmPwd") String confirmPwd, @Field("rsaSign") String rsaSign);

    /**
     * 获取回复的子回复列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/qa/getChildReplyListByReplyId")
    Observable<AllReplyEntity> getChildReplyListByReplyId(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("replyId") String replyId, @Field("currentPage") String currentPage);

    /**
     * 获取资讯列表
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/article/findArticleList")
    Observable<InformationDataListEntity> getDataList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("currentPage") String currentPage, @Field("typeId") String typeId);

    /**
     * 获取考试历史记录
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/record/history")
    Observable<ExamMyHistoryEntity> getExamHistory(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage, @Field("order") String order, @Field("type") String type);

    /**
     * 获取考试试题记录列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/load/loadExamQuestionRecordList")
    Observable<ExamQuestionEntity> getExamQuestion(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("type") String type, @Field("examRecordId") String examRecordId, @Field("currentPage") String currentPage);

    /**
     * 获取考试专业
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/exam/selectExamSubject")
    Observable<ExamSelectSubject> getExamSubject(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId);

    /**
     * 获取资讯详情
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/article/findArticleInfo")
    Observable<InformationListEntity> getFindInfo(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("articleId") String articleId);

    /**
     * 获取资讯分类
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("/api/article/findArticleTypeList")
    Observable<InformationTypeListEntity> getFindType(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps);

    /**
     * 获取礼品卡列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/op/giftCardList")
    Observable<GiftCardEntity> getGiftCardList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage);

    /**
     * 获取全部话题列表
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/findAllTopicList")
    Observable<ClassTopicListEntity> getHotClassList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("currentPage") String currentPage, @Field("userId") String userId);

    /**
     * 获取我的课程列表
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/course/myCourseList")
    Observable<MyCourseEntity> getMyCourseList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("currentPage") String currentPage);

    /**
     * 话题点赞
     */
    @FormUrlEncoded
    @Headers(CONMUNITY)
    @POST("api/topic/likeTopic")
    Observable<LikeTopicEntity> likeTopic(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("topicId") String topicId);

    /**
     * 查询推广收入明细
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/agent/income/queryIncomeInfoList")
    Observable<BaseBean<InComeListBean>> queryIncomeInfoList(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("agentUserId") String agentUserId, @Field("currentPage") String currentPage);

    /**
     * 查询订单数据
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/order/queryOrderData")
    Observable<PayAgainEnity> queryOrderData(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("orderId") String orderId);

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/sendMobileCode")
    Observable<PublicEntity> sendMobileCode(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("mobile") String mobile, @Field("status") String status);

    /**
     * 更新用户头像
     */
    @FormUrlEncoded
    @Headers(ONLINESCHOOL)
    @POST("api/user/updateUserAvatar")
    Observable<PublicEntity> updateUserAvatar(@Field("privateKey") String privateKey, @Field("sign") String sign, @Field("timestamps") String timestamps, @Field("userId") String userId, @Field("avatar") String avatar);
}
