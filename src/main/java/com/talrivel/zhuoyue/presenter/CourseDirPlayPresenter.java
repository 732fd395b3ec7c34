/*
 * Loads a course's catalog tree from the server and checks whether a lesson can be played,
 * reporting each result to the attached view. Every request builds its parameters through the
 * static ParameterUtils builder in the same steps: reset, put the fields, read the map back, then
 * sign it and take its timestamp. This keeps each sign tied to the fields of its own request.
 * getCourseDirectory branches on the course type. A package fans out into one catalog request per
 * contained course, and any other course goes through getCatalogList; both paths pass the tree
 * through workingData before showing it.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CourseDirPlayContract;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.model.CourseDirPlayModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CourseDirPlayPresenter extends BasePresenter<CourseDirPlayContract.View> implements CourseDirPlayContract.Presenter {

    private final Context mContext;
    private final CourseDirPlayModel courseDirPlayModel;
    /**
     * Stored user id, read once from preferences in the constructor and turned into text. A later
     * change to the stored value is not seen by this instance.
     */
    private final String userId;

    public CourseDirPlayPresenter(Context context) {
        mContext = context;
        courseDirPlayModel = new CourseDirPlayModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void getCourseDirectory(String courseId, String courseName) {
        //获取课程详情目录
        ParameterUtils.resetParams();
        // These are the same values later passed to the model call, so the sign covers courseId
        // and userId. The timestamp sent with the sign is read back from this same map.
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        addSubscription(courseDirPlayModel.getPackageCourseLit(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), courseId, userId).subscribe(directoryEntity -> {
                if (directoryEntity.isSuccess()) {
                    // Only the exact key PACKAGE takes the fan-out path. Any other value,
                    // including null, is handled as a single course by getCatalogList.
                    if ("PACKAGE".equals(directoryEntity.getEntity().getCourseTypeKey())) {
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean> course = directoryEntity.getEntity().getPackageCourseList();

                        // model holds one catalog request per packaged course and
                        // mCourseBeanEntitys holds one wrapper per course. Both are filled in the
                        // same loop, so position i in one matches position i in the other.
                        List<Observable<CourseDetailEntity.DirectoryNewCatalogEntity>> model = new ArrayList<>();
                        List<CourseDetailEntity.DirectoryEntity.EntityBean> mCourseBeanEntitys = new ArrayList<>();
                        for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBeen : course) {
                            String itemCourseId = String.valueOf(courseBeen.getCourse().getId());
                            // The builder is reset for every course and the sign is taken before
                            // the next reset. Each request is therefore signed with its own
                            // courseId, the package id as buyCourseId, and userId.
                            ParameterUtils.resetParams();
                            ParameterUtils.putParams("courseId", itemCourseId);
                            ParameterUtils.putParams("buyCourseId", courseId);
                            ParameterUtils.putParams("userId", userId);
                            TreeMap<String, String> itemParams = ParameterUtils.getParamsMap();
                            model.add(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(itemParams),
                                    itemParams.get(Constant.TIME_STAMP), itemCourseId, courseId, userId));

                            CourseDetailEntity.DirectoryEntity.EntityBean courseBeanEntity = new CourseDetailEntity.DirectoryEntity.EntityBean();
                            courseBeanEntity.setId(courseBeen.getCourse().getId());
                            courseBeanEntity.setCourse(courseBeen.getCourse());
                            mCourseBeanEntitys.add(courseBeanEntity);
                        }

                        // concat subscribes to the requests one after another, so the collected
                        // list keeps the order of the course list. If any request fails, the whole
                        // chain goes to the error consumer and no partial tree is shown. Example:
                        // a package of three courses yields three requests and, on success, a list
                        // of three catalog responses.
                        addSubscription(Observable.concat(model).toList()
                                .subscribe(new Consumer<List<CourseDetailEntity.DirectoryNewCatalogEntity>>() {
                                    @Override
                                    public void accept(List<CourseDetailEntity.DirectoryNewCatalogEntity> entitys) throws Exception {
                                        // A count that differs from the number of courses means
                                        // some request emitted no item or more than one, so the
                                        // indices would not line up. That case is reported as an
                                        // error instead of merged.
                                        if (entitys == null || entitys.size() != mCourseBeanEntitys.size()) {
                                            mView.showDataError("获取目录失败");
                                            mView.showContentView();
                                        } else {
                                            // An empty package sends no requests: concat of an
                                            // empty list completes with an empty list, both sizes
                                            // are zero, and the empty view is shown.
                                            if (!entitys.isEmpty()) {
                                                CourseDetailEntity.DirectoryEntity entity = new CourseDetailEntity.DirectoryEntity();
                                                entity.setSuccess(true);
                                                // Each response's entity becomes the catalog list of
                                                // the course at the same index. A null entity leaves
                                                // that course with a null catalog, which workingData
                                                // skips.
                                                for (int i = 0; i < mCourseBeanEntitys.size(); i++) {
                                                    mCourseBeanEntitys.get(i).getCourse().setCatalogList(entitys.get(i).getEntity());
                                                }
                                                entity.setEntity(mCourseBeanEntitys);
                                                // Indexing runs before the view gets the data, so
                                                // every node already carries its index and parent
                                                // fields when shown.
                                                workingData(entity);
                                                mView.showCourseDirData(entity);
                                                mView.showContentView();
                                            } else {
                                                mView.showCommentEmptyView();
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        mView.showDataError("获取课程详情目录异常:" + e.getMessage());
                                        mView.showContentView();
                                    }
                                }));
                    } else {
                        // For a non-package course the response entity is the course itself, and
                        // its id is used for the single catalog request.
                        getCatalogList(directoryEntity.getEntity(), courseId);
                    }
                } else {
                    // A failed response shows the server message, then leaves the loading state
                    // through showContentView, as every error path in this method does.
                    mView.showDataError(directoryEntity.getMessage());
                    mView.showContentView();
                }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                mView.showDataError("获取课程详情目录异常:" + e.getMessage());
                mView.showContentView();
            }
        }));
    }

    /**
     * Fetches the catalog of one course and wraps it in a one-element DirectoryEntity, so the view
     * receives the same shape as on the package path. buyCourseId is the id the directory was
     * first requested with.
     */
    private void getCatalogList(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean, String buyCourseId) {
        String courseId = String.valueOf(courseBean.getId());
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), courseId, buyCourseId, userId).subscribe(new Consumer<CourseDetailEntity.DirectoryNewCatalogEntity>() {
            @Override
            public void accept(CourseDetailEntity.DirectoryNewCatalogEntity catalogEntity) throws Exception {
                if (catalogEntity.isSuccess()) {
                    if (catalogEntity.getEntity() != null) {
                        CourseDetailEntity.DirectoryEntity entity = new CourseDetailEntity.DirectoryEntity();
                        entity.setSuccess(catalogEntity.isSuccess());
                        entity.setMessage(catalogEntity.getMessage());
                        List<CourseDetailEntity.DirectoryEntity.EntityBean> courseBeanEntity = new ArrayList<>();
                        courseBeanEntity.add(new CourseDetailEntity.DirectoryEntity.EntityBean());
                        courseBeanEntity.get(0).setCourse(courseBean);
                        courseBeanEntity.get(0).setId(courseBean.getId());
                        courseBeanEntity.get(0).getCourse().setCatalogList(catalogEntity.getEntity());
                        entity.setEntity(courseBeanEntity);
                        workingData(entity);
                        mView.showCourseDirData(entity);
                        mView.showContentView();
                    } else {
                        // A successful response with no catalog still clears the loading state but
                        // hands the view null instead of a tree.
                        mView.showCourseDirData(null);
                        mView.showContentView();
                    }
                } else {
                    mView.showDataError(catalogEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取课程详情目录异常:" + throwable.getMessage());
                mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    //处理目录数据
    private void workingData(CourseDetailEntity.DirectoryEntity directoryEntity) {
        // Walks every course and stores position and parent data on each top-level catalog node
        // and its sub nodes. Null course entries and null node lists are skipped without error.
        if (directoryEntity.getEntity() != null)
            for (CourseDetailEntity.DirectoryEntity.EntityBean entityBean : directoryEntity.getEntity()) {
                if (entityBean.getCourse() != null && entityBean.getCourse().getCatalogList() != null) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> currentCatalogList = entityBean.getCourse().getCatalogList();
                    // The top-level index is the node's position in its own course's list, so each
                    // course starts again at zero.
                    for (int i = 0; i < currentCatalogList.size(); i++) {
                        currentCatalogList.get(i).setCatalogIndex(i);//设置节点的索引号
                        //子节点需要知道自己的父节点
                        if (currentCatalogList.get(i).getSubCatalogList() != null) {
                            // Each sub node gets its position within its parent, plus the parent's
                            // name and index. Example: the second sub node under the third chapter
                            // gets catalogIndex 1, parentCatalogIndex 2 and the third chapter's
                            // name.
                            for (int j = 0; j < currentCatalogList.get(i).getSubCatalogList().size(); j++) {
                                currentCatalogList.get(i).getSubCatalogList().get(j).setCatalogIndex(j);//设置节点的索引号
                                currentCatalogList.get(i).getSubCatalogList().get(j).setParentName(currentCatalogList.get(i).getCatalogName());//设置父类节点的名称
                                Log.i("zqin", "设置父类章节索引--setParentCatalogIndex" + i + "子节点索引---setCatalogIndex" + j);
                                currentCatalogList.get(i).getSubCatalogList().get(j).setParentCatalogIndex(i);//设置父类节点的索引号
                            }
                        }
                    }
                }
            }
    }

    @Override
    public void getVideoPlayCode(String palySign) {
        //获取播放码
        ParameterUtils.resetParams();
        // The key is part of the signed map, so changing its spelling changes the sign sent with
        // the request.
        ParameterUtils.putParams("palySign", palySign);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), palySign).subscribe(new Consumer<PlayCodeInfoEntity>() {
            @Override
            public void accept(PlayCodeInfoEntity playCodeInfoEntity) throws Exception {
                if (playCodeInfoEntity.isSuccess()) {
                    mView.onPlayCodeSuccess(playCodeInfoEntity);
                } else {
                    // A failed response only shows the message. showContentView is called only on
                    // the thrown-error path below.
                    mView.showDataError(playCodeInfoEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A thrown error is logged and the view leaves its loading state without an error
                // message.
                Log.i("wtf", "获取课程播放码异常:" + e.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void checkPlay(String courseId, String catalogId, String buyCourseId, String prevCatalogId) {
        // All five ids go into the signed map, and the same values are passed to getVideoPlaySign,
        // so the sign covers exactly what is sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        //检查能否播放
        addSubscription(courseDirPlayModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                courseId, catalogId, userId, buyCourseId, prevCatalogId).subscribe(new Consumer<PlayInfoEntity>() {
            @Override
            public void accept(PlayInfoEntity playSignEntity) throws Exception {
                // A successful check hands the whole PlayInfoEntity to the view through
                // checkPlaySuccess. A failed one only shows the server message.
                if (playSignEntity.isSuccess()) {
                    mView.checkPlaySuccess(playSignEntity);
                } else {
                    mView.showDataError(playSignEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A thrown error is only logged; the view is not called.
                Log.i("wtf", "检查播放异常");
            }
        }));
    }
}
