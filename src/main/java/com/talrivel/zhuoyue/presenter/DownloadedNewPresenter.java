/*
 * Loads a purchased course's directory for the downloaded-course screen and gives the view one
 * DirectoryEntity whose entries each hold a course with its catalog list. getCourseDirectory first
 * asks the model for the top-level listing. A "PACKAGE" result fans out into one catalog request
 * per contained course, merged in request order; any other type goes through getCatalogList as a
 * single course. Both paths number the catalogs through workingData before calling
 * showDataSuccess. Every request is built through the static ParameterUtils map, so each one
 * resets it, fills it and signs it before the next request reuses it.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.DownloadedNewContract;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.model.CourseDirPlayModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DownloadedNewPresenter extends BasePresenter<DownloadedNewContract.View> implements DownloadedNewContract.Presenter {

    private final CourseDirPlayModel courseDirPlayModel;
    private final Context mContext;
    private final String userId;


    public DownloadedNewPresenter(Context context) {
        this.mContext = context;
        this.courseDirPlayModel = new CourseDirPlayModel();
        // The user id is read from preferences once, here, and reused as a string in every request
        // this presenter signs.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 获取课程详细目录
     */
    @Override
    public void getCourseDirectory(final String buyId, final String courseId) {
        // Resetting first keeps parameters from an earlier request out of this signature, because
        // the signed map must hold exactly the values sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", buyId);
        ParameterUtils.putParams("userId", userId);
        // The timestamp passed to the model is read back from this same map, so it matches the one
        // the signature was computed over.
        TreeMap<String, String> oMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getPackageCourseLit(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap), oMap.get(Constant.TIME_STAMP), buyId, userId).subscribe(directoryEntity -> {
            if (directoryEntity.isSuccess()) {
                // A package course lists its member courses but not their catalogs, so each member
                // needs its own catalog request.
                if ("PACKAGE".equals(directoryEntity.getEntity().getCourseTypeKey())) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean> packageCourseList = directoryEntity.getEntity().getPackageCourseList();
                    List<Observable<CourseDetailEntity.DirectoryNewCatalogEntity>> list = new ArrayList<>();
                    List<CourseDetailEntity.DirectoryEntity.EntityBean> mbBean = new ArrayList<>();
                    // Each member course adds one request to list and one placeholder EntityBean
                    // to mbBean at the same index; the two lists stay parallel.
                    for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean bean : packageCourseList) {
                        String id = String.valueOf(bean.getCourse().getId());
                        // The shared map is reset for each course because each request needs its
                        // own signature over its own courseId.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("courseId", id);
                        ParameterUtils.putParams("buyCourseId", buyId);
                        ParameterUtils.putParams("userId", userId);
                        TreeMap<String, String> oMap2 = ParameterUtils.getParamsMap();
                        list.add(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap2), oMap2.get(Constant.TIME_STAMP), id, buyId, userId));
                        CourseDetailEntity.DirectoryEntity.EntityBean bean1 = new CourseDetailEntity.DirectoryEntity.EntityBean();
                        bean1.setId(bean.getCourse().getId());
                        bean1.setCourse(bean.getCourse());
                        mbBean.add(bean1);
                    }
                    // results are matched to mbBean by index, so keep the request order
                    addSubscription(Observable.concatEager(list).filter(CourseDetailEntity.DirectoryNewCatalogEntity::isSuccess).toList().subscribe(directoryNewCatalogEntities -> {
                        // concatEager subscribes to every catalog request at once but emits
                        // results in source order. Failed responses are filtered out, so a shorter
                        // list means at least one course failed. For example, 3 courses with one
                        // failure give 2 results against 3 beans, and the whole directory is
                        // reported as an error.
                        if (directoryNewCatalogEntities == null || directoryNewCatalogEntities.size() != mbBean.size()) {
                            mView.showDataError("获取目录失败");
                            mView.showContentView();
                        } else if (!directoryNewCatalogEntities.isEmpty()) {
                            CourseDetailEntity.DirectoryEntity entity = new CourseDetailEntity.DirectoryEntity();
                            entity.setSuccess(true);
                            for (int i = 0; i < mbBean.size(); i++) {
                                // Result i belongs to mbBean i only because the merge keeps
                                // request order.
                                mbBean.get(i).getCourse().setCatalogList(directoryNewCatalogEntities.get(i).getEntity());
                            }
                            entity.setEntity(mbBean);
                            workingData(entity);
                            mView.showDataSuccess(entity);
                            mView.showContentView();
                        } else {
                            mView.showCommentEmptyView();
                        }
                    }, e -> {
                        mView.showDataError("获取课程详情目录异常:" + e.getMessage());
                        mView.showContentView();
                    }));
                } else {
                    // For a non-package course, the listing's entity is passed on as the single
                    // course whose catalog is fetched.
                    getCatalogList(directoryEntity.getEntity(), buyId);
                }
            } else {
                // A failed top-level response shows the server's message and stops; no catalog
                // request is made.
                mView.showDataError(directoryEntity.getMessage());
                mView.showContentView();
            }
        }, e -> {
            mView.showDataError("获取课程详情目录异常:" + e.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * 获取课程目录
     */
    private void getCatalogList(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course, String buyId) {
        // Fetches the catalog for one course and wraps it as a one-entry directory, so the view
        // receives the same shape as the package path.
        String courseId = String.valueOf(course.getId());
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("buyCourseId", buyId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> oMap2 = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap2), oMap2.get(Constant.TIME_STAMP), courseId, buyId, userId).subscribe(directoryEntityNew -> {
            if (directoryEntityNew.isSuccess()) {
                // A successful response with no entity is treated as an empty directory, not as an
                // error.
                if (null != directoryEntityNew.getEntity()) {
                    CourseDetailEntity.DirectoryEntity entity = new CourseDetailEntity.DirectoryEntity();
                    entity.setSuccess(directoryEntityNew.isSuccess());
                    entity.setMessage(directoryEntityNew.getMessage());
                    List<CourseDetailEntity.DirectoryEntity.EntityBean> eBean = new ArrayList<>();
                    eBean.add(new CourseDetailEntity.DirectoryEntity.EntityBean());
                    // The caller's course object itself is stored here and receives the catalog
                    // list, so it is changed in place.
                    eBean.get(0).setCourse(course);
                    eBean.get(0).setId(course.getId());
                    eBean.get(0).getCourse().setCatalogList(directoryEntityNew.getEntity());
                    entity.setEntity(eBean);
                    workingData(entity);
                    mView.showDataSuccess(entity);
                    mView.showContentView();

                } else {
                    mView.showCommentEmptyView();
                }
            } else {
                mView.showDataError(directoryEntityNew.getMessage());
                mView.showContentView();
            }
        }, e -> {
            Log.e("zqerror", "获取课程详情目录异常:" + e.getMessage());
            mView.showDataError("获取课程详情目录异常:" + e.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * Numbers catalogs in place. Each top-level catalog gets its zero-based position, and each
     * sub-catalog gets its own position plus its parent's. For example, the third item under the
     * second chapter ends with catalogIndex 2 and parentCatalogIndex 1. Numbering restarts at 0
     * for each course, and courses without a catalog list are skipped.
     */
    private void workingData(CourseDetailEntity.DirectoryEntity entity) {
        if (entity.getEntity() != null) {
            for (CourseDetailEntity.DirectoryEntity.EntityBean temp : entity.getEntity()) {
                if (temp.getCourse() != null && temp.getCourse().getCatalogList() != null) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = temp.getCourse().getCatalogList();
                    for (int i = 0; i < catalogList.size(); i++) {
                        catalogList.get(i).setCatalogIndex(i);
                        if (catalogList.get(i).getSubCatalogList() != null) {
                            for (int j = 0; j < catalogList.get(i).getSubCatalogList().size(); j++) {
                                catalogList.get(i).getSubCatalogList().get(j).setCatalogIndex(j);
                                catalogList.get(i).getSubCatalogList().get(j).setParentCatalogIndex(i);
                            }
                        }
                    }
                }
            }
        }

    }
}
