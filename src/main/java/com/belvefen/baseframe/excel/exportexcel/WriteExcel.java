/*
 * Writes one column per MappingBean of the class's config, in config order. Each column gets the
 * excelPop text as its heading and each bean's classPop property below it; row 0 stays empty.
 */
package com.belvefen.baseframe.excel.exportexcel;

import com.belvefen.baseframe.excel.mappingconfig.ExcelConfig;
import com.belvefen.baseframe.excel.mappingconfig.MappingBean;
import com.belvefen.baseframe.excel.mappingconfig.ReadExcelConfigService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jxl.write.Label;
import jxl.write.WritableSheet;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 功能:按映射配置把Bean列表写入Excel工作表，
 * 表头写在第1行，数据从第2行开始(从0计)，与ReadExcel默认读取的格式一致
 */
public class WriteExcel {

	private int headRowNum = 1;

	private int dataStartRowNum = 2;

	public void createExcel(HttpServletRequest request, WritableSheet sheet,
			Class clazz, List beans) throws Exception {
		ExcelConfig config = new ReadExcelConfigService().loadExcelConfig(request, clazz);
		List mappingList = config.getMappingList();
		// The sheet is filled column by column: with three beans, column j gets its heading at row
		// 1 and values at rows 2, 3 and 4. A class with no config entry writes nothing.
		for (int j = 0; j < mappingList.size(); j++) {
			MappingBean mappingBean = (MappingBean) mappingList.get(j);
			sheet.addCell(new Label(j, headRowNum, mappingBean.getExcelPop()));
			for (int i = 0; i < beans.size(); i++) {
				// BeanUtils returns the property as a String; a null property is written as an
				// empty cell.
				String value = BeanUtils.getProperty(beans.get(i), mappingBean.getClassPop());
				sheet.addCell(new Label(j, dataStartRowNum + i, value == null ? "" : value));
			}
		}
	}
}
