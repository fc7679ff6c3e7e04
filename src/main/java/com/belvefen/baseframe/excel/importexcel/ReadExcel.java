/*
 * Reads the first sheet of an Excel file into a list of beans, one new instance of the class named
 * by the ExcelConfig that ReadExcelConfigService loads for the given class per data row. Each
 * row's cells are collected into a map keyed by bean property, using the config's
 * header-to-property pairs, and BeanUtils copies that map into the instance. The row indexes can
 * be changed by setters before readExcel is called.
 */
package com.belvefen.baseframe.excel.importexcel;

import com.belvefen.baseframe.excel.mappingconfig.ExcelConfig;
import com.belvefen.baseframe.excel.mappingconfig.MappingBean;
import com.belvefen.baseframe.excel.mappingconfig.ReadExcelConfigService;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 功能:读取excel文件数据工具类
 */
public class ReadExcel {

	/**
	 * Zero-based, as in jxl: the default 2 means data begins on the third sheet row, just below
	 * the header row at index 1.
	 */
	private int dataStartRowNum = 2;

	private int headRowNum = 1;

	public int getDataStartRowNum() {
		return dataStartRowNum;
	}

	public void setDataStartRowNum(int dataStartRowNum) {
		this.dataStartRowNum = dataStartRowNum;
	}

	public int getHeadRowNum() {
		return headRowNum;
	}

	public void setHeadRowNum(int headRowNum) {
		this.headRowNum = headRowNum;
	}

	/**
	 * 读取特殊处理的excel，需要重写该方法
	 * @param excelPath
	 * @return
	 */
	public List readEspecialExcel(String excelPath) {
		return null;
	}

	/**
	 * 通用的读取excel方法，面向持久化对象不适用特殊excel导入，
	 * 如有特殊处理可以重读该方法
	 * @param clazz
	 * @param excelPath
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List readExcel(HttpServletRequest request, Class clazz, String excelPath)
			throws Exception {

		ReadExcelConfigService service = new ReadExcelConfigService();
		ExcelConfig config = service.loadExcelConfig(request, clazz);

		List beans = new ArrayList();

		InputStream path = new FileInputStream(excelPath);
		Workbook workbook = null;
		try {
			workbook = Workbook.getWorkbook(path);

			Sheet sheet = workbook.getSheet(0);

			int rows = sheet.getRows();
			Cell[] cells = sheet.getRow(headRowNum);

			String entity = config.getMappingName();

			// Rows above dataStartRowNum are never read as data; with 5 sheet rows and the
			// defaults, rows 2, 3 and 4 give three beans.
			for (int i = dataStartRowNum; i < rows; i++) {
				Object object = Class.forName(entity).newInstance();

				HashMap excelMap = new HashMap();
				for (int j = 0; j < cells.length; j++) {

					Cell head = sheet.getCell(j, headRowNum);

					List mappingList = config.getMappingList();
					String colName = head.getContents();
					// A header matching several mappings fills each of their properties, and when
					// two columns map to one property the later column's text wins because the map
					// keeps the last put; a header 'Hours' mapped to realHour with cell '34' gives
					// realHour '34'.
					for (int k = 0; k < mappingList.size(); k++) {
						MappingBean mappingBean = (MappingBean) mappingList.get(k);
						if (colName.equals(mappingBean.getExcelPop())) {
							excelMap.put(mappingBean.getClassPop(), sheet.getCell(
									j, i).getContents());
						}
					}
				}
				BeanUtils.populate(object, excelMap);
				beans.add(object);
			}
		} finally {
			// 读取成功或失败都关闭工作簿和文件流
			if (workbook != null) {
				workbook.close();
			}
			path.close();
		}
		return beans;
	}

	public static void main(String[] args) throws Exception {

	}
}
