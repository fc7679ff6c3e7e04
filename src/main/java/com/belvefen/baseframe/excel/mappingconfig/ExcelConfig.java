package com.belvefen.baseframe.excel.mappingconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:一个类的Excel映射配置
 */
public class ExcelConfig {

	/**
	 * Class name that ReadExcel creates for each row.
	 */
	private String mappingName;

	/**
	 * MappingBean list, one per column.
	 */
	private List mappingList = new ArrayList();

	public String getMappingName() {
		return mappingName;
	}

	public void setMappingName(String mappingName) {
		this.mappingName = mappingName;
	}

	/**
	 * Never null. ReadExcelConfigService fills it through this getter, and its order is the column
	 * order.
	 */
	public List getMappingList() {
		return mappingList;
	}
}
