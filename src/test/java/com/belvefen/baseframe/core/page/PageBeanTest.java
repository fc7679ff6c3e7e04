/*
 * Checks PageBean.calculate with the default page size of 10.
 */
package com.belvefen.baseframe.core.page;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageBeanTest {

	private PageBean page(int current, int count) {
		PageBean pageBean = new PageBean();
		pageBean.setCurrent(current);
		PageBean.calculate(pageBean, new Integer(count));
		return pageBean;
	}

	private void assertPage(PageBean p, int current, int pageCount, int start, int end, int previous, int next) {
		assertEquals(current, p.getCurrent());
		assertEquals(pageCount, p.getPageCount());
		assertEquals(start, p.getStart());
		assertEquals(end, p.getEnd());
		assertEquals(previous, p.getPrevious());
		assertEquals(next, p.getNext());
	}

	@Test
	public void middlePageSetsRowsAndLinks() {
		PageBean p = page(2, 25);
		assertEquals(25, p.getCount());
		// 25 rows make 3 pages; page 2 covers rows 11 to 20.
		assertPage(p, 2, 3, 11, 20, 1, 3);
	}

	@Test
	public void currentIsKeptWithinThePages() {
		// Page 9 is clamped to 3 and page 0 to 1. end stays 30 although only 25 rows exist. With
		// no rows, pageCount is 0, yet the page is 1 and next is 1.
		assertPage(page(9, 25), 3, 3, 21, 30, 2, 3);
		assertPage(page(0, 25), 1, 3, 1, 10, 1, 2);
		assertPage(page(4, 0), 1, 0, 1, 10, 1, 1);
	}
}
