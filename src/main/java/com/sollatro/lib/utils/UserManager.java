package com.sollatro.lib.utils;

import com.sollatro.nav.android.net.UserSession;

/**
 * Whether a user is logged in: a session token is kept.
 */
public class UserManager {

	private static final UserManager INSTANCE = new UserManager();

	public static UserManager getInstance() {
		return INSTANCE;
	}

	public boolean isLoggedIn() {
		return UserSession.getInstance().getToken() != null;
	}
}
