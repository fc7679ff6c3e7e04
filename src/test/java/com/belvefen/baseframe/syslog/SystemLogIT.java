/*
 * Integration test that records three system log entries under a fresh module name, then reads
 * them back through the log service's list, count, paging, detail and update calls. The
 * class-level setup stores one user and the entries once, and every query is narrowed to that
 * module name so rows from other runs do not interfere. The tests share the stored rows and the
 * first entry. Only the update test changes data, adding after-data that the other tests never
 * read.
 */
package com.belvefen.baseframe.syslog;

import static org.junit.Assert.assertEquals;

import com.belvefen.baseframe.bigfield.domain.BigField;
import com.belvefen.baseframe.bigfield.service.BigFieldStorageService;
import com.belvefen.baseframe.core.hibernate.BaseDao;
import com.belvefen.baseframe.core.page.PageBean;
import com.belvefen.baseframe.syslog.condition.SysLogCondition;
import com.belvefen.baseframe.syslog.domain.DisplaySystemLog;
import com.belvefen.baseframe.syslog.domain.SystemLog;
import com.belvefen.baseframe.syslog.domain.User;
import com.belvefen.baseframe.syslog.service.SystemLogService;
import com.belvefen.baseframe.util.GUID;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SystemLogIT {

	/**
	 * A new GUID per run. It is both the module filter and part of the operator's user name, so a
	 * slice of it can match that name.
	 */
	private static final String MODEL = GUID.getGUID();

	private static final SystemLogService service = new SystemLogService();

	/**
	 * Kept so the detail test can look the entry up by the id the insert gave it.
	 */
	private static SystemLog first;

	/**
	 * 记录一条日志，模块名用于把本测试的记录与其它记录分开
	 */
	public static SystemLog record(User user, String model, String date, String dataIndex, String before) throws Exception {
		SystemLog log = new SystemLog();
		log.setUser(user);
		log.setModel(model);
		// Only the day is parsed, so each entry's time is midnight of its day.
		log.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		log.setDataIndex(dataIndex);
		log.setDataAssIndex("ass-" + dataIndex);
		log.setDescription("description " + dataIndex);
		// Null leaves the before-data unset; only the first entry carries it.
		if (before != null) {
			BigField field = new BigField();
			field.setField(before);
			log.setBeforOperateData(field);
		}
		// Callers read getId() from the returned log afterwards, so they depend on this insert
		// filling the id.
		service.insertSysLog(log);
		return log;
	}

	@BeforeClass
	public static void recordEntries() throws Exception {
		User user = new User();
		user.setUserID(GUID.getGUID());
		user.setUserName("operator " + MODEL);
		// The user is stored before any entry refers to it; the listing test expects its name back
		// on the rows.
		new BaseDao().add(user);
		// Dates rise from D1 to D3, so a newest-first list reads D3D2D1.
		first = record(user, MODEL, "2026-01-01", "D1", "before data");
		record(user, MODEL, "2026-01-02", "D2", null);
		record(user, MODEL, "2026-01-03", "D3", null);
	}

	private SysLogCondition condition() {
		SysLogCondition condition = new SysLogCondition();
		condition.setQueryModuleName(MODEL);
		return condition;
	}

	/**
	 * Concatenates the data indexes of the returned rows in order. Callers pass -1, -1 where they
	 * expect every matching row.
	 */
	private String dataIndexes(SysLogCondition condition, int start, int end) throws Exception {
		List rows = service.getSysLogList(condition, start, end);
		String indexes = "";
		for (int i = 0; i < rows.size(); i++) {
			indexes += ((DisplaySystemLog) rows.get(i)).getDataIndex();
		}
		return indexes;
	}

	@Test
	public void recordedEntriesAreListedNewestFirstAndCounted() throws Exception {
		assertEquals("D3D2D1", dataIndexes(condition(), -1, -1));
		assertEquals(new Integer(3), service.sysLogCount(condition()));
		DisplaySystemLog row = (DisplaySystemLog) service.getSysLogList(condition(), -1, -1).get(0);
		assertEquals("operator " + MODEL, row.getUserName());
	}

	@Test
	public void filtersNarrowTheRowsAndTheCountAndBlankFiltersAddNoCondition() throws Exception {
		SysLogCondition condition = condition();
		// Whitespace-only and empty filters must still leave all three rows counted.
		condition.setQueryOperateUserName(" ");
		condition.setQueryDataIndex("");
		condition.setQueryBeginDate(" ");
		assertEquals(new Integer(3), service.sysLogCount(condition));

		// With the same begin and end day, only that day's entry comes back, so both bounds
		// include the day.
		condition.setQueryBeginDate("2026-01-02");
		condition.setQueryEndDate("2026-01-02");
		assertEquals("D2", dataIndexes(condition, -1, -1));
		assertEquals(new Integer(1), service.sysLogCount(condition));

		condition = condition();
		// Characters 4 to 11 of the GUID lie inside "operator " + MODEL, so the user name filter
		// matches by substring. "ss-D3" likewise lies inside "ass-D3".
		condition.setQueryOperateUserName(MODEL.substring(4, 12));
		condition.setQueryDataAssIndex("ss-D3");
		assertEquals("D3", dataIndexes(condition, -1, -1));
		// Filters combine: D1 contradicts the D3 association index, so the count drops to 0.
		condition.setQueryDataIndex("D1");
		assertEquals(new Integer(0), service.sysLogCount(condition));
	}

	@Test
	public void pageBeanRowsSelectThePage() throws Exception {
		PageBean pageBean = new PageBean();
		pageBean.setPageSize(2);
		pageBean.setCurrent(2);
		// Three rows at two per page give two pages; page 2 holds only the third and oldest row,
		// D1.
		PageBean.calculate(pageBean, service.sysLogCount(condition()));
		assertEquals(2, pageBean.getPageCount());
		assertEquals("D1", dataIndexes(condition(), pageBean.getStart(), pageBean.getEnd()));
	}

	@Test
	public void detailShowsTheEntryAndUpdateAddsItsAfterData() throws Exception {
		DisplaySystemLog log = (DisplaySystemLog) service.getSysLogBySysID(first.getId()).get(0);
		assertEquals("D1", log.getDataIndex());
		assertEquals("before data", log.getBeforOperateData());
		// Before the update the entry has no after-data.
		assertEquals(null, log.getAfterOperateData());

		BigField after = new BigField();
		after.setField("after data");
		// The id goes in as a string, and the before-data must survive the update unchanged.
		service.updateSysLog(after, String.valueOf(first.getId()));
		log = (DisplaySystemLog) service.getSysLogBySysID(first.getId()).get(0);
		assertEquals("after data", log.getAfterOperateData());
		assertEquals("before data", log.getBeforOperateData());
	}

	@Test
	public void bigFieldIsStoredAndReturned() {
		BigFieldStorageService storage = new BigFieldStorageService();
		BigField field = new BigField();
		field.setField("long text");
		// Adding the field gives it the id that the lookup then uses.
		storage.addBigField(field);
		assertEquals("long text", storage.getBigField(field.getId()).getField());
	}
}
