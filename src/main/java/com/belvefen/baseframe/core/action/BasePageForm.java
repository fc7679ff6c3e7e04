/*
 * Struts form base that gives each form instance its own PageBean and routes the submitted current
 * page number into it.
 */
package com.belvefen.baseframe.core.action;

import com.belvefen.baseframe.core.page.PageBean;

import org.apache.struts.action.ActionForm;

/**
 * 带分页的表单基类，分页标签以current字段提交页码
 */
public class BasePageForm extends ActionForm {

  private static final long serialVersionUID = 1L;

  private PageBean pageBean = new PageBean();

  public PageBean getPageBean() {
    return pageBean;
  }

  /**
   * Any number is accepted here; PageBean.calculate later clamps it to the real page range.
   */
  public void setCurrent(int current) {
    pageBean.setCurrent(current);
  }
}
