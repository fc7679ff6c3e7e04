/*
 * Struts dispatch actions for the system-log pages. listSysLog copies the list form's query fields
 * into a SysLogCondition, sizes the form's PageBean from the matching count, then loads that page
 * of logs into the form. getSystemLogInfo loads the entries for one ID into the detail form. Each
 * method makes its own SystemLogService and returns a named forward that the Struts mapping must
 * define.
 */
package com.belvefen.baseframe.syslog.ui.action;

import com.belvefen.baseframe.core.action.DispatchAction;
import com.belvefen.baseframe.core.page.PageBean;
import com.belvefen.baseframe.syslog.condition.SysLogCondition;
import com.belvefen.baseframe.syslog.service.SystemLogService;
import com.belvefen.baseframe.syslog.ui.form.SystemLogForm;
import com.belvefen.baseframe.syslog.ui.form.SystemLogListForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p><b>系统日志管理</b></p>
 *
 */
public class SystemLogAction extends DispatchAction {

	/**
	 * "查询系统日志信息"方法
	 *
	 */
	public ActionForward listSysLog(ActionMapping mapping, ActionForm form, HttpServletRequest request,
					HttpServletResponse response) throws Exception {
		SystemLogListForm sysLogForm = (SystemLogListForm) form;
		SystemLogService sysLogService = new SystemLogService();
		SysLogCondition sysLogCondition = new SysLogCondition();/* 条件查询表单 */
		// The PageBean is the form's own object, so the recalculation below updates the same state
		// the page later reads.
		PageBean pageBean = sysLogForm.getPageBean();/* 分页对象 */
		List systemLogList = new ArrayList();/* 系统日志列表 */

		/* 设置条件查询表单 */
		sysLogCondition.setQueryOperateUserName(sysLogForm.getQueryOperateUserName());/* 最后操作人 */
		sysLogCondition.setQueryModuleName(sysLogForm.getQueryModuleName());/*模块名称 */
		sysLogCondition.setQueryDataIndex(sysLogForm.getQueryDataIndex());/* 数据主索引值 */
		sysLogCondition.setQueryDataAssIndex(sysLogForm.getQueryDataAssIndex());/*数据副索引值 */
		sysLogCondition.setQueryBeginDate(sysLogForm.getQueryBeginDate());/* 开始时间 */
		sysLogCondition.setQueryEndDate(sysLogForm.getQueryEndDate());/* 结束时间 */

    	/* 重新设置查询条件后，重新计算总记录数与总页数，并重置起始行 */
    	PageBean.calculate(pageBean, sysLogService.sysLogCount(sysLogCondition));

		/* 获取系统日志列表 */
		systemLogList = sysLogService.getSysLogList(sysLogCondition, pageBean.getStart(), pageBean.getEnd());
		// The stored list holds only the rows between the start and end that calculate derived
		// from the count for this same condition, so the count has to run before the fetch.
		sysLogForm.setSystemLogList(systemLogList);
		return mapping.findForward("listSysLogSuccess");
	}

	/**
	 * "查看系统日志信息"方法
	 * @param mapping	处理类
	 * @param form	表单类
	 * @param request	HttpServletRequest对象
	 * @param response	HttpServletResponse对象
	 */
	public ActionForward getSystemLogInfo(ActionMapping mapping, ActionForm form, HttpServletRequest request,
					HttpServletResponse response) throws Exception {
		SystemLogForm sysLogForm = (SystemLogForm) form;
		SystemLogService sysLogService = new SystemLogService();
		// The ID comes from the detail form, and the service returns a List for it, which is
		// handed to the page whole.
		Integer id = sysLogForm.getId();
		/* 获取系统日志列表 */
		sysLogForm.setSystemLogList(sysLogService.getSysLogBySysID(id));
		// Must match a forward name defined in this action's mapping.
		return mapping.findForward("getSysLogSuccess");
	}

}
