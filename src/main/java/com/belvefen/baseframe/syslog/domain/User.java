/*
 * Operator referenced by SystemLog; BaseDaoIT saves, finds and loads these by userID through
 * BaseDao.
 */
package com.belvefen.baseframe.syslog.domain;

/**
 * 系统日志的操作人员
 */
public class User {

	private String userID;

	private String userName;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
