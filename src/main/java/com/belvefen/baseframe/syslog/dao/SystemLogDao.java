/*
 * Reads and writes system log records through Hibernate. The list and count queries share their
 * pieces: getHqlStr() gives the projection into DisplaySystemLog with its left joins,
 * getHqlStr(condition, buffer) adds a like test per non-blank text condition plus an always
 * present date range, and setConditionParams binds exactly the like parameters that clause named;
 * each caller then binds beginDate and endDate itself. Writes save the large-field rows and the
 * log inside one transaction, and each query and write method closes the session in finally.
 */
package com.belvefen.baseframe.syslog.dao;

import com.belvefen.baseframe.bigfield.domain.BigField;
import com.belvefen.baseframe.core.hibernate.BaseDao;
import com.belvefen.baseframe.syslog.condition.SysLogCondition;
import com.belvefen.baseframe.syslog.domain.SystemLog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * <p>
 * Title: SystemLogDao.java
 * </p>
 * <p>
 * Description: 日志操作
 * </p>
 * 
 */
public class SystemLogDao extends BaseDao {

	public SystemLogDao(Session sessionContext) {
		super(sessionContext);
	}
	public SystemLogDao() {
	}

	/**
	 * 根据查询条件分页查询系统日志信息
	 * 
	 * @param sysLogCondition
	 *            日志查询条件类
	 * @param start
	 *            起始记录数
	 * @param end
	 *            结束记录数
	 * @return System_log表中满足条件的记录组
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List getSysLogList(SysLogCondition sysLogCondition, int start, int end)
			throws Exception {
		StringBuffer sbhql = new StringBuffer();
		List result = new ArrayList();

		// The buffer is fresh per call because getHqlStr appends to it.
		String hql = getHqlStr() + getHqlStr(sysLogCondition, sbhql) + " order by sl.date desc";

		try {
			openSession();
			Session session = getSession();
			Query query = session.createQuery(hql);
			setConditionParams(query, sysLogCondition);

			// Blank or missing dates are replaced by 1000-1-1 and 3999-12-31, so the range test
			// never filters when no bound is given; the where clause always names both parameters,
			// so both must be bound here.
			if (sysLogCondition.getQueryBeginDate() != null
					&& !"".equals(sysLogCondition
							.getQueryBeginDate().trim())) {
				query.setDate("beginDate", strToDate(sysLogCondition
						.getQueryBeginDate()));
			} else {
				query.setDate("beginDate", strToDate("1000-1-1"));
			}

			if (sysLogCondition.getQueryEndDate() != null
					&& !"".equals(sysLogCondition
							.getQueryEndDate().trim())) {
				query.setDate("endDate", strToDate(sysLogCondition
						.getQueryEndDate()));
			} else {
				query.setDate("endDate", strToDate("3999-12-31"));
			}

			// start and end are 1-based and inclusive, -1 meaning no bound: start 11 and end 20
			// give first result 10 and at most 10 rows; start -1 with end 20 gives the first 20
			// rows.
			if (start != -1)
				query.setFirstResult(start - 1);
			if (end != -1)
				query.setMaxResults(start != -1 ? end - start + 1 : end);

			result = query.list();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;

		} finally {
			closeSession();
		}
		return result;
	}

	/**
	 * 通过SystemLog的id字段值查询系统日志对象
	 * @param id
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List getSysLogBySysID(Integer id) throws Exception {
		List result = new ArrayList();

		try {
			openSession();
			Session session = getSession();
			// The id is appended to the HQL as text; the result holds DisplaySystemLog rows and is
			// empty when none match.
			Query query = session.createQuery(getHqlStr() + " where sl.id = " + id);
			result = query.list();

		} catch (Exception e) {
			throw e;
		} finally {
			closeSession();
		}
		return result;
	}

	/**
	 * 查询满足一个或多个查询条件的系统日志记录数
	 * @param sysLogCondition
	 * @return int
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public Integer sysLogCount(SysLogCondition sysLogCondition) throws Exception {

		StringBuffer sbhql = new StringBuffer();
		// Uses the same joins and where part as the list query, so the count matches the rows the
		// list query would return; the list query alone adds the order by, which a count cannot take.
		String hql = "select count(*) from SystemLog sl left join sl.user u "
				+ getHqlStr(sysLogCondition, sbhql);

		Integer result = new Integer(0);
		List list = new ArrayList();

		try {
			openSession();
			Session session = getSession();
			Query query = session.createQuery(hql);
			setConditionParams(query, sysLogCondition);

			if (sysLogCondition.getQueryBeginDate() != null
					&& !"".equals(sysLogCondition.getQueryBeginDate().trim())) {
				query.setDate("beginDate", strToDate(sysLogCondition
						.getQueryBeginDate()));
			} else {
				query.setDate("beginDate", strToDate("1000-01-01"));
			}
			if (sysLogCondition.getQueryEndDate() != null
					&& !"".equals(sysLogCondition.getQueryEndDate().trim())) {
				query.setDate("endDate", strToDate(sysLogCondition
						.getQueryEndDate()));
			} else {
				query.setDate("endDate", strToDate("3999-12-31"));
			}
			list = query.list();

		} catch (Exception e) {
			throw e;
		} finally {
			closeSession();
		}

		// The count query yields one row; an empty list leaves the result at 0.
		Iterator it = list.iterator();
		if (it.hasNext()) {
			result = (Integer) it.next();
		}

		return result;
	}

	/**
	 * 将字符串型日期转换为Date型日期
	 * @param strDate
	 * @return
	 */
    public Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // Parsing with a ParsePosition returns null on failure instead of throwing, and ignores
        // text after the date; the format is lenient by default, so '2009-02-30' becomes 2 March
        // 2009.
        return formatter.parse(strDate, pos);
    }

    /**
     * Left joins keep log entries that have no user or no before/after data; those values then
     * come back as null in DisplaySystemLog.
     */
    private String getHqlStr() {
		return " select new com.belvefen.baseframe.syslog.domain.DisplaySystemLog " +
				" (sl.id,u.userID,u.userName, sl.date, sl.model, bod.field, aod.field,  " +
				" sl.description,sl.path,sl.dataIndex,  " +
				" sl.dataAssIndex,sl.ip) " +
				" from SystemLog sl left join sl.user u left join sl.beforOperateData bod left join sl.afterOperateData aod ";

	}

	private String getHqlStr(SysLogCondition sysLogCondition, StringBuffer hql) {

		// '1=1' lets every following condition start with ' and' whether or not an earlier one was
		// added.
		hql.append(" where 1=1 ");

		if (sysLogCondition.getQueryOperateUserName() != null
				&& !sysLogCondition.getQueryOperateUserName().trim()
						.equals("")) {
			hql.append(" and u.userName like :userName");
		}
		if (sysLogCondition.getQueryModuleName() != null
				&& !sysLogCondition.getQueryModuleName().trim().equals("")) {
			hql.append(" and sl.model like :model");
		}
		if (sysLogCondition.getQueryDataIndex() != null
				&& !sysLogCondition.getQueryDataIndex().trim().equals("")) {
			hql.append(" and sl.dataIndex like :dataIndex");
		}
		if (sysLogCondition.getQueryDataAssIndex() != null
				&& !sysLogCondition.getQueryDataAssIndex().trim().equals("")) {
			hql.append(" and sl.dataAssIndex like :dataAssIndex");
		}
		hql.append(" and sl.date>=:beginDate and sl.date<=:endDate");
		return hql.toString();
	}

	/**
	 * 为查询条件中的模糊匹配项绑定参数
	 * @param query
	 * @param sysLogCondition
	 */
	private void setConditionParams(Query query, SysLogCondition sysLogCondition) {
		// Must test the same conditions as getHqlStr(condition, buffer): each parameter named
		// there needs a value here, and Hibernate rejects binding a name the HQL lacks; values are
		// wrapped in % so 'adm' matches any text containing it.
		if (sysLogCondition.getQueryOperateUserName() != null
				&& !sysLogCondition.getQueryOperateUserName().trim()
						.equals("")) {
			query.setString("userName", "%"
					+ sysLogCondition.getQueryOperateUserName() + "%");
		}
		if (sysLogCondition.getQueryModuleName() != null
				&& !sysLogCondition.getQueryModuleName().trim().equals("")) {
			query.setString("model", "%"
					+ sysLogCondition.getQueryModuleName() + "%");
		}
		if (sysLogCondition.getQueryDataIndex() != null
				&& !sysLogCondition.getQueryDataIndex().trim().equals("")) {
			query.setString("dataIndex", "%"
					+ sysLogCondition.getQueryDataIndex() + "%");
		}
		if (sysLogCondition.getQueryDataAssIndex() != null
				&& !sysLogCondition.getQueryDataAssIndex().trim().equals("")) {
			query.setString("dataAssIndex", "%"
					+ sysLogCondition.getQueryDataAssIndex() + "%");
		}
	}

	/**
	 * 保存系统操作日志
	 * 
	 * @param sysLog
	 * @throws Exception
	 */
	public void createSysLog(SystemLog sysLog) throws Exception {

		try {
			Session session = getSession();
			Transaction ts = session.beginTransaction();
			BigField befor = sysLog.getBeforOperateData();
			BigField after = sysLog.getAfterOperateData();

			// The large fields are saved before the log so they are persistent when the log that
			// references them is saved; all three saves commit together.
			if (befor != null) {
				session.save(befor);
			}
			if (after != null) {
				session.save(after);
			}
			session.save(sysLog);
			ts.commit();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			closeSession();
		}
	}

	/**
	 * 当请求日志中存在更新信息时，保存更改后数据
	 * @param field
	 * @param logID
	 * @throws Exception
	 */
	public void updateSysLog(BigField field, String logID) throws Exception {

		try {
			Session session = getSession();
			Transaction ts = session.beginTransaction();
			// Saving first gives field the id the update below reads; a non-numeric logID makes
			// Integer.valueOf throw before the commit, and the exception is printed and rethrown.
			session.save(field);
			session.createQuery(
					"update SystemLog set afterOperateData.id = :fieldId where id = :logID")
					.setParameter("fieldId", field.getId())
					.setParameter("logID", Integer.valueOf(logID))
					.executeUpdate();
			ts.commit();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			closeSession();
		}
	} 
}
