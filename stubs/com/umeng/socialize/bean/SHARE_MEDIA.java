/*
 * Plain stand-in for the Umeng social share SDK, which is not available here. There is no network:
 * it keeps what the app posts so a run can read it back.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ,
	SINA,
	WEIXIN_CIRCLE
}
