/*
 * Sample bean for Excel import and export. All five properties are Strings, so BeanUtils copies
 * cell text in and out without type conversion.
 */
package com.belvefen.baseframe.excel.domain;

/**
 * 功能:Excel示例Bean
 */
public class ExcelBean {

	/**
	 * Property names must match the classPop values mapped for this class in excelConfig.xml;
	 * ExcelIT round-trips all five.
	 */
	private String userName;

	private String itemName;

	private String startDate;

	private String endDate;

	private String realHour;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRealHour() {
		return realHour;
	}

	public void setRealHour(String realHour) {
		this.realHour = realHour;
	}
}
