package com.belvefen.baseframe.syslog.condition;

/**
 * <p>
 * Title: SysLogCondition.java
 * </p>
 * <p>
 * Description: 系统日志查询条件
 * </p>
 * 
 */
@SuppressWarnings("serial")
public class SysLogCondition {

	/**
	 * Each field is matched with a like pattern on both sides; null or blank leaves the filter
	 * out.
	 */
	private String queryOperateUserName;

	private String queryModuleName;

	private String queryDataIndex;

	private String queryDataAssIndex;

	/**
	 * Dates are text in yyyy-MM-dd form; blank means no lower or upper bound.
	 */
	private String queryBeginDate;

	private String queryEndDate;

	/**
	 * @return the queryOperateUserName
	 */
	public String getQueryOperateUserName() {
		return queryOperateUserName;
	}

	/**
	 * @param queryOperateUserName
	 *            the queryOperateUserName to set
	 */
	public void setQueryOperateUserName(String queryOperateUserName) {
		this.queryOperateUserName = queryOperateUserName;
	}

	/**
	 * @return the queryModuleName
	 */
	public String getQueryModuleName() {
		return queryModuleName;
	}

	/**
	 * @param queryModuleName
	 *            the queryModuleName to set
	 */
	public void setQueryModuleName(String queryModuleName) {
		this.queryModuleName = queryModuleName;
	}

	/**
	 * @return the queryDataIndex
	 */
	public String getQueryDataIndex() {
		return queryDataIndex;
	}

	/**
	 * @param queryDataIndex
	 *            the queryDataIndex to set
	 */
	public void setQueryDataIndex(String queryDataIndex) {
		this.queryDataIndex = queryDataIndex;
	}

	/**
	 * @return the queryDataAssIndex
	 */
	public String getQueryDataAssIndex() {
		return queryDataAssIndex;
	}

	/**
	 * @param queryDataAssIndex
	 *            the queryDataAssIndex to set
	 */
	public void setQueryDataAssIndex(String queryDataAssIndex) {
		this.queryDataAssIndex = queryDataAssIndex;
	}

	/**
	 * @return the queryBeginDate
	 */
	public String getQueryBeginDate() {
		return queryBeginDate;
	}

	/**
	 * @param queryBeginDate
	 *            the queryBeginDate to set
	 */
	public void setQueryBeginDate(String queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}

	/**
	 * @return the queryEndDate
	 */
	public String getQueryEndDate() {
		return queryEndDate;
	}

	/**
	 * @param queryEndDate
	 *            the queryEndDate to set
	 */
	public void setQueryEndDate(String queryEndDate) {
		this.queryEndDate = queryEndDate;
	}

}
