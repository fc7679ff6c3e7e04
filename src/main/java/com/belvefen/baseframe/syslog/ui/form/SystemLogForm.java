/*
 * Struts form for the log screens: id selects a single entry and systemLogList carries the rows to
 * show.
 */
package com.belvefen.baseframe.syslog.ui.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * <p><b>系统日志查看表单</b></p>
 *
 */
public class SystemLogForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/* 系统日志序号 */
	private Integer id;

	/**
	 * Starts as an empty list, so a page can iterate it before any setter runs; the setter
	 * replaces the reference.
	 */
	private List systemLogList = new ArrayList();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public List getSystemLogList() {
		return systemLogList;
	}

	public void setSystemLogList(List systemLogList) {
		this.systemLogList = systemLogList;
	}
}
