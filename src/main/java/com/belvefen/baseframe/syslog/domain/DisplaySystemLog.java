/*
 * Read-only row for listing system logs: the constructor sets every value and only getters follow.
 * Where SystemLog holds a User and two BigField objects, this row takes plain values, namely the
 * user's id and name and the two operate-data texts as strings.
 */
package com.belvefen.baseframe.syslog.domain;

import java.util.Date;

/**
 * 系统日志的显示行，由SystemLogDao的"select new"查询构造
 */
public class DisplaySystemLog {

	private Integer id;

	private String userID;

	private String userName;

	private Date date;

	private String model;

	private String beforOperateData;

	private String afterOperateData;

	private String description;

	private String path;

	private String dataIndex;

	private String dataAssIndex;

	private String ip;

	/**
	 * The parameter order is the contract with the "select new" query. Most parameters are
	 * Strings, so swapping two of them still compiles but swaps their values.
	 */
	public DisplaySystemLog(Integer id, String userID, String userName,
			Date date, String model, String beforOperateData,
			String afterOperateData, String description, String path,
			String dataIndex, String dataAssIndex, String ip) {
		this.id = id;
		this.userID = userID;
		this.userName = userName;
		this.date = date;
		this.model = model;
		this.beforOperateData = beforOperateData;
		this.afterOperateData = afterOperateData;
		this.description = description;
		this.path = path;
		this.dataIndex = dataIndex;
		this.dataAssIndex = dataAssIndex;
		this.ip = ip;
	}

	public Integer getId() {
		return id;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public Date getDate() {
		return date;
	}

	public String getModel() {
		return model;
	}

	public String getBeforOperateData() {
		return beforOperateData;
	}

	public String getAfterOperateData() {
		return afterOperateData;
	}

	public String getDescription() {
		return description;
	}

	public String getPath() {
		return path;
	}

	public String getDataIndex() {
		return dataIndex;
	}

	public String getDataAssIndex() {
		return dataAssIndex;
	}

	public String getIp() {
		return ip;
	}
}
