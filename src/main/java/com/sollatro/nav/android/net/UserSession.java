package com.sollatro.nav.android.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollatro.lib.BaseApplication;

/**
 * The logged-in user's mobile and token, kept in the app's preferences; every request carries the
 * token.
 */
public class UserSession {

	private static final UserSession INSTANCE = new UserSession();

	public static UserSession getInstance() {
		return INSTANCE;
	}

	private SharedPreferences prefs() {
		return BaseApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
	}

	public String getMobile() {
		return prefs().getString("mobile", null);
	}

	public String getToken() {
		return prefs().getString("token", null);
	}

	public void save(String mobile, String token) {
		prefs().edit().putString("mobile", mobile).putString("token", token).commit();
	}
}
