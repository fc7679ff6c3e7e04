package com.belvefen.baseframe.syslog.ui.form;

import com.belvefen.baseframe.core.action.BasePageForm;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>系统日志查询表单</b></p>
 *
 */
public class SystemLogListForm extends BasePageForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty rather than null, so a page can iterate them before any query has
	 * run.
	 */
	private List systemLogList = new ArrayList();

	/**
	 * Not filled by the log actions shown; stays empty unless another action sets it.
	 */
	private List userList = new ArrayList();

	/**
	 * 系统日志查询条件
	 */

	/* 最后操作人 */
	private String queryOperateUserName;
	/* 模块名称 */
	private String queryModuleName;
	/* 数据主索引值 */
	private String queryDataIndex;
	/* 数据副索引值 */
	private String queryDataAssIndex;
	/* 开始时间 */
	private String queryBeginDate;
	/* 结束时间 */
	private String queryEndDate;

	/**
	 * queryBeginDate
	 * @return the queryBeginDate
	 */
	public String getQueryBeginDate() {
		// Dates are kept as raw strings from the request; no parsing or range check happens in the
		// form.
		return queryBeginDate;
	}

	/**
	 * queryBeginDate
	 * @param queryBeginDate the queryBeginDate to set
	 */
	public void setQueryBeginDate(String queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}

	/**
	 * queryDataAssIndex
	 * @return the queryDataAssIndex
	 */
	public String getQueryDataAssIndex() {
		return queryDataAssIndex;
	}

	/**
	 * queryDataAssIndex
	 * @param queryDataAssIndex the queryDataAssIndex to set
	 */
	public void setQueryDataAssIndex(String queryDataAssIndex) {
		this.queryDataAssIndex = queryDataAssIndex;
	}

	/**
	 * queryDataIndex
	 * @return the queryDataIndex
	 */
	public String getQueryDataIndex() {
		return queryDataIndex;
	}

	/**
	 * queryDataIndex
	 * @param queryDataIndex the queryDataIndex to set
	 */
	public void setQueryDataIndex(String queryDataIndex) {
		this.queryDataIndex = queryDataIndex;
	}

	/**
	 * queryEndDate
	 * @return the queryEndDate
	 */
	public String getQueryEndDate() {
		return queryEndDate;
	}

	/**
	 * queryEndDate
	 * @param queryEndDate the queryEndDate to set
	 */
	public void setQueryEndDate(String queryEndDate) {
		this.queryEndDate = queryEndDate;
	}

	/**
	 * @return the queryModuleName
	 */
	public String getQueryModuleName() {
		return queryModuleName;
	}

	/**
	 * @param queryModuleName the queryModuleName to set
	 */
	public void setQueryModuleName(String queryModuleName) {
		this.queryModuleName = queryModuleName;
	}

	/**
	 * queryOperateUserName
	 * @return the queryOperateUserName
	 */
	public String getQueryOperateUserName() {
		return queryOperateUserName;
	}

	/**
	 * queryOperateUserName
	 * @param queryOperateUserName the queryOperateUserName to set
	 */
	public void setQueryOperateUserName(String queryOperateUserName) {
		this.queryOperateUserName = queryOperateUserName;
	}

	/**
	 * @return the systemLogList
	 */
	public List getSystemLogList() {
		// Holds whatever the last action set, either a page of results or a detail lookup.
		return systemLogList;
	}

	/**
	 * @param systemLogList the systemLogList to set
	 */
	public void setSystemLogList(List systemLogList) {
		this.systemLogList = systemLogList;
	}

	/**
	 * @return the userList
	 */
	public List getUserList() {
		return userList;
	}

	/**
	 * @param userList the userList to set
	 */
	public void setUserList(List userList) {
		this.userList = userList;
	}



}
