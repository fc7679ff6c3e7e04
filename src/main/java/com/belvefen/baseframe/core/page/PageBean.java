/*
 * Holds paging state. Callers set current and pageSize, then call calculate with the total row
 * count to fill pageCount, the row window and the neighbouring pages.
 */
package com.belvefen.baseframe.core.page;

/**
 * 分页对象。start和end为从1开始、包含两端的行号
 */
public class PageBean {

  public static final int DEFAULT_PAGE_SIZE = 10;

  /* 当前页 */
  private int current = 1;

  /* 总页数 */
  private int pageCount;

  /* 总记录数 */
  private int count;

  private int previous;

  private int next;

  private int start;

  private int end;

  private int pageSize = DEFAULT_PAGE_SIZE;

  /**
   * 按总记录数重新计算总页数，把当前页限制在页数范围内，并重置起止行和上下页
   */
  public static void calculate(PageBean pageBean, Integer count) {
    int total = count == null ? 0 : count.intValue();
    int size = pageBean.pageSize;
    pageBean.count = total;
    pageBean.pageCount = (total + size - 1) / size;
    // Keeps the clamp range at least 1, so an empty result still has page 1.
    int last = Math.max(pageBean.pageCount, 1);
    pageBean.current = Math.min(Math.max(pageBean.current, 1), last);
    pageBean.start = (pageBean.current - 1) * size + 1;
    pageBean.end = pageBean.current * size;
    pageBean.previous = Math.max(pageBean.current - 1, 1);
    pageBean.next = Math.min(pageBean.current + 1, last);
  }

  public int getCurrent() {
    return current;
  }

  public void setCurrent(int current) {
    this.current = current;
  }

  public int getPageCount() {
    return pageCount;
  }

  public int getCount() {
    return count;
  }

  public int getPrevious() {
    return previous;
  }

  public int getNext() {
    return next;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }
}
