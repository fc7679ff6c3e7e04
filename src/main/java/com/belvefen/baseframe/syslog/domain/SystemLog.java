/*
 * Persistent system log entry: who acted, when, in which module, the data before and after the
 * operation, and indexes to the affected record. Long before and after data lives in separate
 * BigField objects, and the operator is a User object rather than plain strings.
 */
package com.belvefen.baseframe.syslog.domain;

import com.belvefen.baseframe.bigfield.domain.BigField;

import java.util.Date;

/**
 * 系统日志领域对象
 */
public class SystemLog {

	private Integer id;

	/* 操作人 */
	private User user;

	/* 操作时间 */
	private Date date;

	/* 模块名称 */
	private String model;

	/* 操作前数据 */
	private BigField beforOperateData;

	/* 操作后数据 */
	private BigField afterOperateData;

	private String description;

	private String path;

	/* 数据主索引值 */
	private String dataIndex;

	/* 数据副索引值 */
	private String dataAssIndex;

	private String ip;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public BigField getBeforOperateData() {
		return beforOperateData;
	}

	public void setBeforOperateData(BigField beforOperateData) {
		this.beforOperateData = beforOperateData;
	}

	public BigField getAfterOperateData() {
		return afterOperateData;
	}

	public void setAfterOperateData(BigField afterOperateData) {
		this.afterOperateData = afterOperateData;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDataIndex() {
		return dataIndex;
	}

	public void setDataIndex(String dataIndex) {
		this.dataIndex = dataIndex;
	}

	public String getDataAssIndex() {
		return dataAssIndex;
	}

	public void setDataAssIndex(String dataAssIndex) {
		this.dataAssIndex = dataAssIndex;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
