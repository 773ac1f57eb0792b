package com.sollatro.lib.http;

/**
 * What an HttpTask reports to: the answer is parsed first, then onSuccess or onFailure follows on
 * the main thread.
 */
public abstract class HttpCallback {

	/**
	 * Returns whether the answer succeeded; extras that onSuccess reads are kept in the response.
	 */
	public boolean onParseResponse(HttpResponse response, Object tag) {
		return response.getJson() != null;
	}

	public void onSuccess(HttpResponse response, Object tag) {
	}

	public void onFailure(HttpResponse response, Object tag) {
	}

	/**
	 * Whether the task shows the owner's progress dialog while it runs.
	 */
	public boolean isShowProgress() {
		return false;
	}
}
