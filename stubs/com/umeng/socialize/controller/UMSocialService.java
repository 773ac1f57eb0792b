/*
 * Plain stand-in for the Umeng social share SDK, which is not available here. There is no network:
 * it keeps what the app posts so a run can read it back.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every post succeeds at once: it is recorded, then the listener gets onStart() and
 * onComplete(platform, 200, entity).
 */
public class UMSocialService {

	/**
	 * Test-facing: one recorded post.
	 */
	public static final class Post {
		private final String descriptor;
		private final String content;
		private final SHARE_MEDIA platform;

		Post(String descriptor, String content, SHARE_MEDIA platform) {
			this.descriptor = descriptor;
			this.content = content;
			this.platform = platform;
		}

		/**
		 * The descriptor the service was made with.
		 */
		public String getDescriptor() {
			return descriptor;
		}

		/**
		 * The share content at the time of the post, or null if none was set.
		 */
		public String getContent() {
			return content;
		}

		public SHARE_MEDIA getPlatform() {
			return platform;
		}
	}

	private static final List<Post> POSTED = new ArrayList<Post>();

	private final String descriptor;
	private String shareContent;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		synchronized (POSTED) {
			POSTED.add(new Post(descriptor, shareContent, platform));
		}
		if (listener != null) {
			listener.onStart();
			listener.onComplete(platform, 200, new SocializeEntity());
		}
	}

	/**
	 * Test-facing: every post made by any service, oldest first.
	 */
	public static List<Post> getPosted() {
		synchronized (POSTED) {
			return Collections.unmodifiableList(new ArrayList<Post>(POSTED));
		}
	}

	/**
	 * Test-facing: forgets every recorded post.
	 */
	public static void clearPosted() {
		synchronized (POSTED) {
			POSTED.clear();
		}
	}
}
