/*
 * Round-trips ExcelBeans through WriteExcel into a temporary .xls file and back through ReadExcel.
 * Both read the ExcelBean mapping from the same config file.
 */
package com.belvefen.baseframe.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.belvefen.baseframe.excel.domain.ExcelBean;
import com.belvefen.baseframe.excel.exportexcel.WriteExcel;
import com.belvefen.baseframe.excel.importexcel.ReadExcel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.Test;

public class ExcelIT {

	private HttpServletRequest request = mock(HttpServletRequest.class);

	/**
	 * JUnit creates a new instance for each test, so each export starts with an empty list.
	 */
	private List beans = new ArrayList();

	private File file;

	private List export(String header) throws Exception {
		// ReadExcelConfigService appends WEB-INF/classes/excelConfig.xml to this path, so the
		// build directory must hold the config.
		when(request.getRealPath("/")).thenReturn("target/baseframe");
		for (int i = 0; i < 3; i++) {
			ExcelBean bean = new ExcelBean();
			bean.setUserName("user" + i);
			bean.setItemName("item" + i);
			bean.setStartDate("2026-01-0" + (i + 1));
			bean.setEndDate("2026-02-0" + (i + 1));
			// realHour becomes 0, 8 and 16 as text.
			bean.setRealHour(String.valueOf(8 * i));
			beans.add(bean);
		}
		file = File.createTempFile("export", ".xls");
		file.deleteOnExit();
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		WritableSheet sheet = workbook.createSheet("report", 0);
		new WriteExcel().createExcel(request, sheet, ExcelBean.class, beans);
		if (header != null) {
			// Overwrites the heading of column 0 in row 1 after WriteExcel wrote it, so that
			// column no longer names a mapping.
			sheet.addCell(new Label(0, 1, header));
		}
		workbook.write();
		// The workbook must be written and closed before ReadExcel opens the file.
		workbook.close();
		return new ReadExcel().readExcel(request, ExcelBean.class, file.getPath());
	}

	@Test
	public void exportedBeansReadBackEqual() throws Exception {
		List read = export(null);
		assertEquals(3, read.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(BeanUtils.describe(beans.get(i)), BeanUtils.describe(read.get(i)));
		}
	}

	@Test
	public void headerThatNoMappingNamesLeavesItsColumnOut() throws Exception {
		// Index 1 is the second bean. Its unmapped userName stays null, while the other columns
		// still map by their headings.
		ExcelBean read = (ExcelBean) export("unknown").get(1);
		assertNull(read.getUserName());
		assertEquals("item1", read.getItemName());
		assertEquals("8", read.getRealHour());
	}

	@Test
	public void readingLeavesTheFileClosed() throws Exception {
		export(null);
		// On Linux each entry of /proc/self/fd links to a file this process holds open; none may
		// resolve to the exported file.
		for (File open : new File("/proc/self/fd").listFiles()) {
			assertNotEquals(file.getCanonicalPath(), open.getCanonicalPath());
		}
	}
}
