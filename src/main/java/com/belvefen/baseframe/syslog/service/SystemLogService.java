/*
 * Passes system-log operations straight through to a SystemLogDao: inserting, updating by ID,
 * paged listing, lookup by ID and counting under a SysLogCondition. It adds no logic of its own
 * and lets every DAO exception propagate to the caller.
 */
package com.belvefen.baseframe.syslog.service;

import com.belvefen.baseframe.bigfield.domain.BigField;
import com.belvefen.baseframe.syslog.condition.SysLogCondition;
import com.belvefen.baseframe.syslog.dao.SystemLogDao;
import com.belvefen.baseframe.syslog.domain.SystemLog;

import java.util.List;

/**
 *<p><b>系统日志管理</b></p>
 *
 */
public class SystemLogService{
	
	/**
	 * Each service instance builds and owns its own DAO, so callers that create a new service per
	 * request also get a new DAO.
	 */
	private SystemLogDao sysLogDao;
	public SystemLogService(){
		sysLogDao = new SystemLogDao();
	}

	/**
	 * 插入系统日志记录
	 * @param sysLog 系统日志领域对象
	 */
	public void insertSysLog(SystemLog sysLog) throws Exception{
		sysLogDao.createSysLog(sysLog);
	}

	/**
	 * 更新系统日志
	 * @param datamap - UC数据证
	 * @param sysID - 日志序号
	 * @throws Exception
	 */
	public void updateSysLog(BigField datamap, String sysID) throws Exception {
		sysLogDao.updateSysLog(datamap, sysID);
	}

	public List getSysLogList(SysLogCondition sysLogCondition,int startIndex,int endIndex) throws Exception{
		return sysLogDao.getSysLogList(sysLogCondition, startIndex, endIndex);
	}
	
	public List getSysLogBySysID(Integer sysID) throws Exception{
		return sysLogDao.getSysLogBySysID(sysID);
	}
	
	public Integer sysLogCount(SysLogCondition sysLogCondition) throws Exception {
		return sysLogDao.sysLogCount(sysLogCondition);
	}
	
}
