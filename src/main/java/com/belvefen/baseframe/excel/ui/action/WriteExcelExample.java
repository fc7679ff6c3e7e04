/*
 * Struts action that streams a generated Excel workbook as the HTTP response: it builds five
 * sample ExcelBean objects and passes the same list to WriteExcel.createExcel once for each of two
 * sheets, then writes the workbook to the response output stream.
 */
package com.belvefen.baseframe.excel.ui.action;

import com.belvefen.baseframe.excel.domain.ExcelBean;
import com.belvefen.baseframe.excel.exportexcel.WriteExcel;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能:Excel示例ACTION
 */
@SuppressWarnings("deprecation")
public class WriteExcelExample extends Action {

	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The content type is set before the output stream is fetched and written, so the browser
		// treats the body as an Excel file.
		response.setContentType("application/vnd.ms-excel");
		WritableWorkbook rwb = null;
		ServletOutputStream os = null;
		try {
			os = response.getOutputStream();
			rwb = Workbook.createWorkbook(os);
			WritableSheet ws = rwb.createSheet("report", 0);
			WritableSheet ws2 = rwb.createSheet("report2", 1);

			List arrs = new ArrayList();
			for (int i = 0; i < 5; i++) {
				ExcelBean excelBean = new ExcelBean();
				excelBean.setUserName(i + "");
				excelBean.setItemName(i + "wang");
				excelBean.setStartDate("2007-1-1");
				excelBean.setEndDate("2009-2-2");
				excelBean.setRealHour("34");
				arrs.add(excelBean);
			}

			WriteExcel writeExcel = new WriteExcel();
			writeExcel.createExcel(request, ws, ExcelBean.class, arrs);
			writeExcel.createExcel(request, ws2, ExcelBean.class, arrs);

			// write must come before close, since jxl produces the workbook bytes on write; the
			// response stream itself is closed in finally.
			rwb.write();
			rwb.close();

		} catch (Exception e) {
			// Errors are printed and not rethrown, so the action still returns null.
			e.printStackTrace();
		} finally {
			os.close();
		}

		// The workbook is the whole response, which is already committed, so there is no page to
		// forward to.
		return null;
	}

}
