/*
 * Plain stand-in for the Umeng social share SDK, which is not available here. There is no network:
 * it keeps what the app posts so a run can read it back.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

	private UMServiceFactory() {
	}

	/**
	 * Returns a new service each call; what any service posts is kept in UMSocialService.getPosted().
	 */
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService(descriptor);
	}
}
