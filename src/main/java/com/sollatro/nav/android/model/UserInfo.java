/*
 * A user's profile as plain public fields; being Serializable, it can be put into an Intent or
 * Bundle.
 */
package com.sollatro.nav.android.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
	public String id;
	public String identifiedNumber;
	public String name;
	public String gender;
	public String companyName1;
	public String companyName2;
	public String companyName3;
	public String createdTime;
	public String portraitUrl;
	public String praise;
}
