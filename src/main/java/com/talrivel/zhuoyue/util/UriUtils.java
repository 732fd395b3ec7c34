/*
 * Builds a Uri for either an online image address or a local drawable resource id. Both getUri
 * overloads store their argument in shared static fields and then call UriTool, which parses the
 * field matching who. The last Uri built stays in a static field and is returned again when
 * nothing new is parsed.
 */
package com.talrivel.zhuoyue.util;

import android.net.Uri;
import android.text.TextUtils;

import com.talrivel.zhuoyue.app.DemoApplication;

/**
 * @类名:	UriUtils
 * @说明: 	根据不同的路径类型返回不同地址的Uri
 */
public class UriUtils {

	private static Uri uri;

	/** 在线图片地址 **/
	private static String path = Constant.STRINGDEFAULT;
	/** 本地图片 **/
	private static int resId = Constant.INTDEFAULT;

	/**
	 * 在线图片地址
	 * 
	 * @param url
	 * @return
	 */
	public static Uri getUri(int who, String url) {
		path = url;
		return !TextUtils.isEmpty(path) ? UriTool(who) : null;
	}

	/**
	 * 本地图片
	 * @param res  图片资源id
	 * @return
	 */
	public static Uri getUri(int who, int res) {
		resId = res;
		return UriTool(who);
		
	}

	/**
	 * @param who
	 *            是线上图片还是本地图片
	 */
	public static Uri UriTool(int who) {
		if (who == Constant.ONLINEPIC) {
			if (path != Constant.STRINGDEFAULT) {
				uri = Uri.parse(path);
			}

		}else if(who==Constant.LOCALRESOURCE){
			 if(resId != Constant.INTDEFAULT){
				 uri = Uri.parse("res://"

							+ DemoApplication.getAppContext().getPackageName() + "/" + resId);

			 }
		}

		return uri;
	}
	
}
