/*
 * Model with two calls typed as RxJava Observables, each taking a site id and user id;
 * findDownloadCourse also takes a page size.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CourserDownListEntity;
import com.talrivel.zhuoyue.entity.DownloadInfo;

import io.reactivex.Observable;

public class CourseDownloadSelectModel {

	public Observable<CourserDownListEntity> findDownloadCourse(int siteId,int userId,int pageSize) {
		return null;
	}

	public Observable<DownloadInfo> downloadCheck(int siteId,int userId) {
		return null;
	}
}
