/*
 * Holds one long text under an Integer id; SystemLog refers to two of these for its before and
 * after data.
 */
package com.belvefen.baseframe.bigfield.domain;

/**
 * 大字段存储对象，保存长文本
 */
public class BigField {

	private Integer id;

	private String field;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}
}
