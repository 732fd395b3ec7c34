/*
 * Lists which lessons of a course can be downloaded and queues a chosen one for download. download
 * first asks the server whether the user may fetch the item. It then checks the local greenDAO
 * table for a record of the same video or audio, and only after that initializes the download
 * manager. When that initialization completes, the inner listener starts MyDownLoadService with
 * the file details as intent extras. Each step reports its outcome to the view as a status text.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.calvelia.sdk.DownloadManager;
import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.contract.CourseDownloadSelectContract;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.GreenDaoManager;
import com.talrivel.zhuoyue.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.zhuoyue.course96k.service.MyDownLoadService;
import com.talrivel.zhuoyue.course96k.video.Const96k;
import com.talrivel.zhuoyue.entity.CourserDownListEntity;
import com.talrivel.zhuoyue.entity.DownloadInfo;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.CourseDownloadSelectModel;

import io.reactivex.functions.Consumer;

/**
 * @Description: 目录选择下载的相关功能
 */
public class CourseDownloadSelectPresenter extends BasePresenter<CourseDownloadSelectContract.View> implements CourseDownloadSelectContract.Presenter {

    private PublicEntity testEntity;
    /**
     * Intent extra keys used in onComplete. MyDownLoadService has to read these same names to get
     * the file details.
     */
    private String FILETYPE = "fileType";
    private String VIDEOURL = "videoUrl";
    private String COURSENAME = "courseName";
    private String COURSEIMG = "courseImg";

    private CourseDownloadSelectModel courseDownloadSelectModel;

    public CourseDownloadSelectPresenter() {
        courseDownloadSelectModel = new CourseDownloadSelectModel();
    }

    @Override
    public void findDownloadCourse(int courseId, int kpointId, int videoId) {
        //获取可下载的课程目录
        mView.showLoadingView();
        // The loading view shown above is cleared only on success; an error just reports the
        // message.
        addSubscription(courseDownloadSelectModel.findDownloadCourse(courseId, kpointId, videoId).subscribe(new Consumer<CourserDownListEntity>() {
            @Override
            public void accept(CourserDownListEntity courserDownListEntity) throws Exception {
                mView.showContentView();
                mView.showDataSuccess(courserDownListEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void download(int userId, int id, boolean buy, String title, String courseName, String coursePrice, String courseImg) {
        //下载视频检测
        addSubscription(courseDownloadSelectModel.downloadCheck(userId, id).subscribe(new Consumer<DownloadInfo>() {
            @Override
            public void accept(DownloadInfo downloadInfo) throws Exception {
                // The returned url and file type drive the rest of the method. An empty url stops
                // here with a message, before any local check.
                if (downloadInfo.isSuccess()) {//有购买记录
                    DownloadInfo.DownLoadInfoEntity entity = downloadInfo.getEntity();
                    String videoUrl = entity.getVideoUrl();
                    String fileType = entity.getFileType();
                    if (TextUtils.isEmpty(videoUrl)) {
                        mView.showDownloadStatuesInfo("无视频路径");
                        return;
                    }
                    if ("VIDEO".equals(fileType)) {
                        // Looks up a stored download whose id is the url plus a suffix fixed for
                        // video. unique() returns null when there is none, and an existing row
                        // ends the request with an already-downloaded message.
                        OwnDownloadInfo ownDownloadInfo = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao()
                                .queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl + ".2.10")).build().unique();
                        if (null != ownDownloadInfo) {
                            mView.showDownloadStatuesInfo("该视频已下载");
                            return;
                        }
                        mView.showDownloadStatuesInfo("查询是否下载");
                    }
                    // Audio uses the same lookup with its own suffix, so a url stored as video
                    // does not count as an audio download. Any other file type skips both checks
                    // and goes straight to initialization.
                    if ("AUDIO".equals(fileType)) {
                        OwnDownloadInfo ownDownloadInfo = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao()
                                .queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl + ".3.10")).build().unique();
                        if (null != ownDownloadInfo) {
                            mView.showDownloadStatuesInfo("该音频已下载");
                            return;
                        }
                    }
                    //初始化下载管理器
                    DownloadManager.init(Const96k.DOWNLOAD_PATH, new MyOnDownloaderInitCompleteListener(fileType, videoUrl, title, courseName, courseImg));
                } else {//无购买记录
                    // Without a purchase, the message depends on buy and userId. When buy is true,
                    // the view is told the video cannot be downloaded. Otherwise a userId of 0 is
                    // taken as not logged in. Example: userId 0 and buy false ask the user to log
                    // in and buy.
                    if (buy) {
                        mView.showDownloadStatuesInfo("该视频无法下载");
                    } else {
                        if (userId == 0) {
                            mView.showDownloadStatuesInfo("请登录购买后下载");
                        } else {
                            mView.showDownloadStatuesInfo("请购买后下载");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parse errors reach the view as a status text built from the
                // throwable.
                mView.showDownloadStatuesInfo("onError"+throwable.toString());
            }
        }));
    }
    /**
     * 初始化完成的监听
     */
    private class MyOnDownloaderInitCompleteListener implements DownloadManager.OnDownloaderInitCompleteListener {
        /**
         * Holds the file details so they are still at hand when the download manager calls
         * onComplete.
         */
        private String videoUrl;
        private String kpointName;//章节名称
        private String courseName;//课程名称
        private String fileType;//文件类型
        private String courseImg;//课程图片

        public MyOnDownloaderInitCompleteListener(String fileType, String videoUrl, String kpointName, String courseName, String courseImg) {
            this.videoUrl = videoUrl;
            this.kpointName = kpointName;
            this.fileType = fileType;
            this.courseImg = courseImg;
            this.courseName = courseName;
        }

        @Override
        public void onComplete() {
            // Course and lesson names are joined with & into one display name. Example: courseName
            // Math and kpointName Lesson 1 give Math&Lesson 1.
            String name = courseName + "&" + kpointName;
            //执行下载
            Intent intent = new Intent(context, MyDownLoadService.class);
            intent.putExtra(FILETYPE, fileType);
            intent.putExtra(VIDEOURL, videoUrl);
            intent.putExtra(COURSENAME, name);
            intent.putExtra(COURSEIMG, courseImg);
            //启动
            context.startService(intent);
            // The success text is shown right after the service start is requested, not after the
            // file has downloaded.
            mView.showDownloadStatuesInfo("加入下载成功");
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
