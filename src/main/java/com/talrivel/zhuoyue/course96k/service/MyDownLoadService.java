/*
 * Runs course video and audio downloads through the DownloadManager SDK and mirrors each task in a
 * local greenDAO table of OwnDownloadInfo rows, keyed by download id. Bound clients call
 * DownloadBinder, which forwards to private methods that add, pause, resume, delete or freeze
 * tasks and keep the matching row in step with the SDK. The SDK reports state changes to
 * onDownloadStatusChanged, which syncs the row and posts one shared DownloadMessage as a sticky
 * EventBus event. At most MAX_DOWNLOAD tasks run at once, and a finished or failed task hands over
 * to the next waiting row.
 */
package com.talrivel.zhuoyue.course96k.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.calvelia.sdk.DownloadInfo;
import com.calvelia.sdk.DownloadManager;
import com.talrivel.zhuoyue.course96k.Message.Cons;
import com.talrivel.zhuoyue.course96k.Message.DownloadMessage;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.GreenDaoManager;
import com.talrivel.zhuoyue.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.zhuoyue.service.ImplDownloadService;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class MyDownLoadService extends Service  implements DownloadManager.OnDownloadStatusChangedListener {
	/**
	 * Cap on running tasks. startSDKDownload and findWaitingDownLoadInfo each compare their count
	 * of status-3 (downloading) tasks against it, so with 1 a task only starts when nothing else
	 * is downloading.
	 */
	public static final int MAX_DOWNLOAD = 1;
	private String TAG="zqdown";
	/**
	 * Id returned by the latest DownloadManager.add in startDownload; the other methods work from
	 * the ids passed to them.
	 */
	private String downId; //当前下载的Id
    private Query query;
    /**
     * One instance is reused for every post, and each post overwrites its type, so any stored
     * sticky event reflects only the latest state.
     */
    private DownloadMessage downloadMessage;
	private OwnDownloadInfoDao downloadInfoDao;

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG,"返回binder对象");
		// Each bind gets a fresh binder, but every binder calls into this one service instance, so
		// the fields stay shared.
		return new DownloadBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// DAO for the id lookups and updates below; several methods open another session for their
		// full-table scans.
		downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
		query=null;
		downloadMessage=new DownloadMessage();
		Log.i(TAG,"创建服务");
	}

	/**
	 * Adapter that exposes the private operations through ImplDownloadService without adding
	 * logic.
	 */
	private class DownloadBinder extends Binder implements ImplDownloadService{

		@Override
		public void callPauseDownload(String downloadId, String videoCode,boolean videoOrAudio) {
			pauseDownload(downloadId, videoCode, videoOrAudio);
		}

		@Override
		public void callGoOnDownload(String downloadId, String videoCode,boolean videoOrAudio) {
			goOnDownload(downloadId,videoCode,videoOrAudio);
		}

		@Override
		public void calldeleteDownloadInfo(List<String> downloadIds) {
			deleteDownload(downloadIds);
		}

		@Override
		public void callUpdateLocalDb(boolean isSelected, String downloadId) {
			updateLoaclDb(isSelected, downloadId);
		}

		@Override
		public void callSaveDownload() {
			saveDownload();
		}

		@Override
		public void gotoDownload(String url, boolean isMulCourse, boolean videoOrAudio, int parentPosition,int childPosition, int courseId, String courseImage, String courseName,String downloadName,String parentName,int courseType) {
			startDownload(url,isMulCourse,videoOrAudio,parentPosition,childPosition, courseId,courseImage,courseName,downloadName,parentName,courseType);
		}
		
	}

	
	/**
	 * Adds a task unless one for the same url and media type is already recorded. The lookup key
	 * is the url plus a suffix carrying the same type code (2 video, 3 audio) and 10 later passed
	 * to DownloadManager.add. A match only posts HASDOWNLOAD.
	 */
	private void startDownload(String url, boolean isMulCourse, boolean videoOrAudio,int parentPosition,int childPosition, int courseId, String courseImage, String courseName,String downloadName,String parentName,int courseType) {
		/**
		 *  视频的下载模式是 。2.10
		 */
		if (videoOrAudio) {
                 //ID判重，这个ID是根据下载地址来的
               query = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(url + ".2.10")).
                    build();
			}else{
				query = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(url + ".3.10")).
	                    build();
		}
            // unique() returns null when no row matches, which selects the add path.
            OwnDownloadInfo query_unique = (OwnDownloadInfo)query.unique();
            if (query_unique != null) {

				downloadMessage.type= Cons.HASDOWNLOAD;
				EventBus.getDefault().postSticky(downloadMessage);
			}else{

				OwnDownloadInfo downloadInfo = new OwnDownloadInfo();
				downloadInfo.setCourseName(courseName);
				downloadInfo.setImageUrl(courseImage);
				downloadInfo.setCourseId(String.valueOf(courseId));
				downloadInfo.setUrl(url);
				downloadInfo.setCatalog(isMulCourse);
				downloadInfo.setVideo(videoOrAudio);
				downloadInfo.setCatalogName(downloadName);
				downloadInfo.setParentCatalogIndex(parentPosition);
				downloadInfo.setCatalogIndex(childPosition);
				downloadInfo.setParentName(parentName);
				downloadInfo.setCourseIndex(courseType);
				Log.i("wtf", "videoCode:" + url);
				Log.i("wtf", "videoCode:" + url);
				Log.i("wtf", "videoOrAudio:" + url);
				Log.i("wtf", "Speed:10");
				// Example: for a video with url U, add(U, 2, 10) is called and its returned id
				// becomes both the SDK key and the row's DownloadId.
				downId = DownloadManager.add(url, videoOrAudio ? 2 : 3, 10);
					DownloadInfo downloadInfo1 = DownloadManager.getDownloadInfo(downId);
					Log.i(TAG,"服务中sdk开始调用下载----id:"+downId);
					// Can leave the task unstarted when another is already downloading; it then
					// waits for startDownLoadNext.
					startSDKDownload(downId);
					downloadMessage.type=Cons.ADD_DOWNLOAD_SUCCESS;
					EventBus.getDefault().postSticky(downloadMessage);
					// Status, progress and size are read from the SDK before the insert, so the
					// new row starts in step with the SDK entry.
					downloadInfo.setDownloadId(downId);
					downloadInfo.setStatus(downloadInfo1.getStatus());
					downloadInfo.setProgress(downloadInfo1.getProgress());
					downloadInfo.setSize(downloadInfo1.getSize());
					downloadInfoDao.insertWithoutSettingPk(downloadInfo);
					//下载监听
					DownloadManager.setOnDownloadStatusChangedListener(this);

				
			}
	}
	
	/**
	 * 开始sdk下载
	 * @param downId
	 */
	private void startSDKDownload(String downId){
		Log.i("wtf", "downId:" + downId);

		List<DownloadInfo> list = DownloadManager.listDownloadInfo();
		// Counts SDK entries in status 3. With MAX_DOWNLOAD at 1, one running entry gives sun 1,
		// so the new id is not started.
		int sun=0;
		for (DownloadInfo downloadInfo : list) {
			if (downloadInfo.getStatus()==3) {
				sun++;
			}
		}
		if(sun<MAX_DOWNLOAD){
			DownloadManager.start(downId);
		}
		
	}
	/**
	 * 开始下一个下载
	 */
	private void startDownLoadNext(){
		// Called only from the finish and error branches of the listener, so the freed slot goes
		// to the first waiting row.
		DownloadInfo findWaitingDownLoadInfo = findWaitingDownLoadInfo();
		if (findWaitingDownLoadInfo!=null) {
			DownloadManager.start(findWaitingDownLoadInfo.getId());
			updateLocalSql(findWaitingDownLoadInfo);
			// Clears the flag that pauseDownload sets to true.
			PreferencesUtils.putBoolean(MyDownLoadService.this, Constant.SERVICE_STOP_SELF, false);
			//下载监听
			DownloadManager.setOnDownloadStatusChangedListener(this);
		}
	}

	/**
	 * Counts local rows in status 3, then returns SDK info for the first row in status 2 (waiting)
	 * only while that count is below MAX_DOWNLOAD. Otherwise, or when nothing waits, it returns
	 * null. The count doesn't change inside the second loop, so one running row blocks every
	 * waiting one.
	 */
	private DownloadInfo findWaitingDownLoadInfo() {
		OwnDownloadInfoDao downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
		List<OwnDownloadInfo> list = downloadInfoDao.loadAll();
		int sun=0;
		for (OwnDownloadInfo downloadInfo : list) {
			int status = downloadInfo.getStatus();
			if (status==3) {
				sun++;
			}
		}
		for (OwnDownloadInfo downloadInfo : list) {
			int status = downloadInfo.getStatus();
			String downloadId = downloadInfo.getDownloadId();
			if (status==2&&sun<MAX_DOWNLOAD){
				boolean isVideo = downloadInfo.isVideo();
				String videoCode_url = downloadInfo.getUrl();
				// Re-adds the row's url with its media type before the SDK info is read by the
				// stored id; the id that add returns is not used.
				DownloadManager.add(videoCode_url, isVideo ? 2 : 3, 10);
				//开始下载之前进行一次查询
				DownloadInfo downloadInfo1 = DownloadManager.getDownloadInfo(downloadId);
				return downloadInfo1;
			}
		}
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG,"开启服务");
		// START_STICKY asks the system to recreate the service after it is killed, delivering a
		// null intent.
		return Service.START_STICKY;
	}
	
	/*----------------------------下载监听开始(下载完成和出错时检查是否可以下载下一任务)-----------------------------*/
    @Override
    public void onDownloadStatusChanged(DownloadInfo downloadInfo) {
        // Every handled branch copies the SDK state into the local row before posting, so
        // subscribers that read the table see the new values.
        switch (downloadInfo.getStatus()) {
			//等待下载状态
			case 2:
				Log.i(TAG, "下载监听等待中------" + downloadInfo.getId());
				updateLocalSql(downloadInfo);
				downloadMessage.type = Cons.WAIT_DOWNLOAD;
				EventBus.getDefault().postSticky(downloadMessage);
				break;
            //下载中
            case 3:
                Log.i("mydownloading", "下载监听下载中------" + downloadInfo.getId());
                //更新本地数据库
				updateLocalSql(downloadInfo);
            	downloadMessage.type=Cons.UPDATE_DOWNLOAD_PROGRESS;
				EventBus.getDefault().postSticky(downloadMessage);
                break;
            //停止
		    case 6:
            case 8:
                Log.i(TAG, "下载监听停止------" + downloadInfo.getId());
                //更新本地数据库
                updateLocalSql(downloadInfo);
            	downloadMessage.type=Cons.PAUSE_DOWNLOAD;
				EventBus.getDefault().postSticky(downloadMessage);
                break;
            //下载完成
            case 4:
                Log.i(TAG, "下载监听完成------" + downloadInfo.getId());
                //更新本地数据库
                updateLocalSql(downloadInfo);
            	downloadMessage.type=Cons.DOWNLOAD_FINISH;
				EventBus.getDefault().postSticky(downloadMessage);
				// Only finish (4) and error (5) pull in the next waiting task. A stop leaves the
				// slot empty until a client resumes something.
				startDownLoadNext();
                break;
            //下载出错
            case 5:
                Log.i(TAG, "下载监听出错------" + downloadInfo.getId());
                //更新本地数据库
                updateLocalSql(downloadInfo);
            	downloadMessage.type=Cons.DOWNLOAD_ERROR;
				EventBus.getDefault().postSticky(downloadMessage);
				startDownLoadNext();
                break;
            case 7:
                //执行删除
                Log.i(TAG, "下载监听删除------" + downloadInfo.getId());
                //更新本地数据库和删除本地SD卡数据
                updateLocalSql(downloadInfo);
                // The row is updated first and the SDK entry removed after; unlike deleteDownload,
                // this branch does not delete the row.
                DownloadManager.delete(downloadInfo.getId());
            	downloadMessage.type=Cons.DOWNLOAD_DELETE;
				// downloadInfo is assigned only in this branch, so later events on the shared
				// message still carry the last deleted entry.
				downloadMessage.downloadInfo=downloadInfo;
				EventBus.getDefault().postSticky(downloadMessage);
                break;
            default:
                break;
        }
    }
	/*-----------------------------下载监听结束------------------------------------------------------------*/
    
	/**
	 * 更新本地数据库是否编辑中
	 *
	 * @param isSelected
	 * @param downloadId
	 */
	private void updateLoaclDb(boolean isSelected, String downloadId) {
		// Only the check flag changes; an id with no row is ignored.
		Query query2 = downloadInfoDao.queryBuilder().
				where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).
				build();
        OwnDownloadInfo OwnDownloadInfo = (com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo) query2.unique();
		if (OwnDownloadInfo!=null) {
			Log.i(TAG,"更新本地数据库下载中数据----当前是否选中"+isSelected);
			OwnDownloadInfo.setCheck(isSelected);
			downloadInfoDao.update(OwnDownloadInfo);
		}
	}
	/**
	 * 更新本地数据库
	 *
	 * @param downloadInfo
	 */
	private void updateLocalSql(DownloadInfo downloadInfo) {
		// Copies status, progress, size and speed from the SDK entry into the row with the same
		// id; SDK entries with no row are ignored.
		Query query2 = downloadInfoDao.queryBuilder().
				where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadInfo.getId())).
				build();
        OwnDownloadInfo OwnDownloadInfo = (com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo) query2.unique();
		if (OwnDownloadInfo!=null) {
			OwnDownloadInfo.setStatus(downloadInfo.getStatus());
			Log.i(TAG, "更新本地数据库----当前进度" + downloadInfo.getProgress() +
					"当前下载总量" + downloadInfo.getSize() +
					"当前条目下载状态" + downloadInfo.getStatus());
			OwnDownloadInfo.setProgress(downloadInfo.getProgress());
			OwnDownloadInfo.setSize(downloadInfo.getSize());
			OwnDownloadInfo.setSpeed(downloadInfo.getSpeed());
			downloadInfoDao.update(OwnDownloadInfo);

		}
	}
	/**
	 * 删除任务
	 * @param downloadIds
	 */
	private void deleteDownload(List<String> downloadIds) {
		// Each id is removed from the SDK first, then its row if one exists; an empty list does
		// nothing.
		for (String downloadId : downloadIds) {
			DownloadManager.delete(downloadId);
			Query query2 = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build();
			OwnDownloadInfo unique = (com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo) query2.unique();
			if (unique!=null) {
				downloadInfoDao.delete(unique);
			}
		}
	}

	/**
	 * 继续下载
	 */
	private void goOnDownload(String downloadId, String url,boolean videoOrAudio) {
		// Guard so only the first downloading row found is stopped: it drops from 1 to 0 after one
		// stop.
		int startNuber=1;
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
		Query query2 = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build();
        OwnDownloadInfo unique = (OwnDownloadInfo) query2.unique();
		// Stops the running task before resuming, which keeps to one active download, and syncs
		// that task's row from the SDK straight away.
		List<OwnDownloadInfo> loadAll = ownDownloadInfoDao.loadAll();
		for (OwnDownloadInfo downloadInfo : loadAll) {
			int status = downloadInfo.getStatus();
			if (status==3) {
				if (startNuber==1) {
					String id = downloadInfo.getDownloadId();
					DownloadManager.stop(id);
					DownloadInfo downloadInfo2 = DownloadManager.getDownloadInfo(id);
					updateLocalSql(downloadInfo2);
					startNuber--;
				}
			}
		}
        // A row must exist for downloadId, since its status is read without a null check. Only
        // waiting (2), stopped (6, 8) or failed (5) tasks are resumed; a finished or running one
        // is left alone.
        int status2 = unique.getStatus();
        if (status2 == 2||status2==8||status2==5||status2==6) {
			String add = DownloadManager.add(url, videoOrAudio ? 2 : 3, 10);
			// Starts the task only when re-adding the url yields the same id that was passed in,
			// so the SDK entry and the row stay matched.
			if (downloadId.equals(add)) {
				DownloadManager.start(downloadId);
				DownloadInfo downloadInfo2 = DownloadManager.getDownloadInfo(downloadId);
				updateLocalSql(downloadInfo2);
				PreferencesUtils.putBoolean(MyDownLoadService.this, Constant.SERVICE_STOP_SELF, false);
			}
		}
		//下载监听
		DownloadManager.setOnDownloadStatusChangedListener(this);
	}
	/**
	 * 暂停下载
	 */
	private void pauseDownload(String downloadId,String videoCode,boolean videoOrAudio) {
        GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
		Query query2 = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build();
        OwnDownloadInfo unique = (OwnDownloadInfo) query2.unique();
        // As in goOnDownload, a row must exist for downloadId, and only a row in status 3 is
        // paused.
        int status = unique.getStatus();
        if (status==3) {
			// The id to stop comes from re-adding the url, while the SDK info read next uses
			// downloadId; both must name the same task for the row to sync.
			String add = DownloadManager.add(videoCode, videoOrAudio ? 2 : 3, 10);
			DownloadManager.stop(add);
			DownloadInfo downloadInfo3 = DownloadManager.getDownloadInfo(downloadId);
			updateLocalSql(downloadInfo3);
			// Stores the pause flag and the paused id in preferences; goOnDownload and
			// startDownLoadNext set the flag back to false.
			PreferencesUtils.putBoolean(MyDownLoadService.this, Constant.SERVICE_STOP_SELF, true);
			PreferencesUtils.putString(MyDownLoadService.this, Constant.SERVICE_DOWNLOAD_ID, downloadId);
        }
	}

	/**
	 * 暂停所有下载中的任务并保存状态
	 */
	private void saveDownload() {
        // Stops every row in status 3 and writes status 8 to the table directly, rather than
        // waiting for a listener callback.
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
		List<OwnDownloadInfo> loadAll = ownDownloadInfoDao.loadAll();
		if (loadAll!=null&&loadAll.size()!=0) {
			for (OwnDownloadInfo downloadInfo : loadAll) {
				int status = downloadInfo.getStatus();
				if (status==3) {
					DownloadManager.stop(downloadInfo.getDownloadId());
					downloadInfo.setStatus(8);
					downloadInfoDao.update(downloadInfo);
					Log.i(TAG,"已经暂停该状态"+downloadInfo.getDownloadId()+"--------"+downloadInfo.getStatus());
				}
			}
		}
	}

	@Override
	public void unbindService(ServiceConnection conn) {
		// This is Context.unbindService, so it runs when this service unbinds from another
		// service, not when a client unbinds from it.
		super.unbindService(conn);
		Log.i(TAG,"服务解绑");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG,"服务销毁");
	}
}
