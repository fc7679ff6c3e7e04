/*
 * Pairs one Excel header text (excelPop) with the bean property (classPop) that ReadExcel fills
 * from that column's cells.
 */
package com.belvefen.baseframe.excel.mappingconfig;

/**
 * 功能:映射配置Bean
 */
public class MappingBean {

	private String classPop;

	private String excelPop;

	public String getClassPop() {
		return classPop;
	}

	public void setClassPop(String classPop) {
		this.classPop = classPop;
	}

	public String getExcelPop() {
		return excelPop;
	}

	public void setExcelPop(String excelPop) {
		this.excelPop = excelPop;
	}
}
