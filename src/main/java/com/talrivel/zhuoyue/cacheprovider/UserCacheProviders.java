/*
 * Declares cached reads that RxCache implements at runtime. Each method takes the Observable that
 * loads fresh data, a DynamicKeyGroup that splits stored records by key and group, and an
 * EvictDynamicKey flag, and returns an Observable of the same entity type. Every method has the
 * same three-minute lifetime.
 */
package com.talrivel.zhuoyue.cacheprovider;

import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.LearningEntity;
import com.talrivel.zhuoyue.entity.MsgEntity;
import com.talrivel.zhuoyue.entity.MyCourseEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.entity.VocationalEntity;
import com.talrivel.zhuoyue.exam.entity.ExamListEntity;
import com.talrivel.zhuoyue.exam.entity.ExamMainEntity;
import com.talrivel.zhuoyue.exam.entity.ExamMyHistoryEntity;
import com.talrivel.zhuoyue.exam.entity.ExamPracticeEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionContentEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

/**
 * CacheProvider builds the implementation through RxCache.Builder.using, so callers reach these
 * methods through CacheProvider.getUserCache() and all of them share one disk store.
 */
public interface UserCacheProviders {


    /**
     * Lifetime example: a first call with key "1" and group "a" runs the passed Observable and
     * stores its item. A call two minutes later with the same key and group, and eviction false,
     * returns the stored item. A call at four minutes finds the record expired and runs the loader
     * again.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ClassAllEntity> getClassAllList(Observable<ClassAllEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ClassTopicListEntity> getLocalHotClassList(Observable<ClassTopicListEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<RecommendEntity> getRecommendList(Observable<RecommendEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    /**
     * This returns the same type as getClassAllList, but RxCache keys records by method name, so
     * the two keep separate entries. Renaming any method here leaves its data already on disk
     * unread.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ClassAllEntity> getMyClassList(Observable<ClassAllEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<AllReplyEntity> getChildReplyListByReplyId(Observable<AllReplyEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);


    /**
     * getBanner and getRecommendList share RecommendEntity in the same way, so a banner result
     * never answers a recommend-list call, even with an identical key and group.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<RecommendEntity> getBanner(Observable<RecommendEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);


    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<CourseListEntity> getLocalCourseListData(Observable<CourseListEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<MsgEntity> getMsgList(Observable<MsgEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExperListEntity> getExperListData(Observable<ExperListEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);


    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<LearningEntity> myAcademic(Observable<LearningEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    /**
     * Passing new EvictDynamicKey(true) discards what is stored under the given dynamic key before
     * loading, which forces fresh data inside the three-minute window. With eviction false, an
     * expired record whose loader fails yields the error rather than the old record, because
     * CacheProvider disables useExpiredDataIfLoaderNotAvailable.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamMainEntity> getExamData(Observable<ExamMainEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamPracticeEntity> getExamSites(Observable<ExamPracticeEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<QuestionContentEntity> getExamReport(Observable<QuestionContentEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamMyHistoryEntity> getExamHistory(Observable<ExamMyHistoryEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<VocationalEntity> getVocationData(Observable<VocationalEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamListEntity> getExamListData(Observable<ExamListEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<MyCourseEntity> getMyCourseList(Observable<MyCourseEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<AllSubjectEntity> querySubjectList(Observable<AllSubjectEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<VocationNewEntity> getVocationDataNew(Observable<VocationNewEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<AllChildSubjectEntity> querySubjectByParentIds(Observable<AllChildSubjectEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

    /**
     * As with every method above, a stored record is returned only when both the key and the group
     * match. The same key with a different group is a separate entry with its own expiry.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<FreeLiveEntity> getFreeListListData(Observable<FreeLiveEntity> observable, DynamicKeyGroup key, EvictDynamicKey evictDynamicKey);

}
