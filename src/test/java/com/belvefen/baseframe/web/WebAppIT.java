/*
 * Deploys the packaged web application in an embedded Jetty on a loopback port and requests its
 * pages over HTTP, as a browser would. One server is started for the whole class. A helper fetches
 * a path, checks for status 200 and returns the body. The tests cover the startup configuration,
 * the error page, the system log list with its filters, paging and detail page, and the Excel
 * export. Log entries are recorded through SystemLogIT.record. Because the webapp prefers the
 * parent class loader, the entries the test writes are the ones the application reads.
 */
package com.belvefen.baseframe.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvefen.baseframe.configuration.GlobalConfigure;
import com.belvefen.baseframe.core.servlet.config.ReadConfig;
import com.belvefen.baseframe.syslog.SystemLogIT;
import com.belvefen.baseframe.syslog.domain.SystemLog;
import com.belvefen.baseframe.util.GUID;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;

import jxl.Sheet;
import jxl.Workbook;

import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 在本机回环端口上的Jetty中部署打包后的应用(target/baseframe)，按用户的方式请求各页面
 */
public class WebAppIT {

	private static Server server;

	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system choose a free port; the real port is read after start.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// Annotation scanning is placed before the jetty-web.xml step so annotated classes are
		// found.
		Configuration.ClassList.setServerDefault(server).addBefore(
				"org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
				"org.eclipse.jetty.annotations.AnnotationConfiguration");
		WebAppContext webapp = new WebAppContext("target/baseframe", "/baseframe");
		// 与测试共用HibernateUtil等类，测试记录的日志与应用读到的是同一个数据库
		webapp.setParentLoaderPriority(true);
		// Only struts jars in WEB-INF/lib are scanned, which keeps the other library jars out of
		// the scan.
		webapp.setAttribute("org.eclipse.jetty.server.webapp.WebInfIncludeJarPattern", ".*/struts-[^/]*\\.jar$");
		// A failing deployment makes start throw, so the tests never meet an unavailable app.
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.start();
		base = "http://127.0.0.1:" + ((NetworkConnector) server.getConnectors()[0]).getLocalPort() + "/baseframe";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static byte[] get(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		// The status is checked first, so a failing page reports its code instead of an exception
		// from the stream.
		assertEquals(200, connection.getResponseCode());
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			bytes.write(b);
		}
		return bytes.toByteArray();
	}

	private static String page(String path) throws Exception {
		return new String(get(path), "UTF-8");
	}

	@Test
	public void startupReadsTheGlobalConfiguration() {
		// ReadConfig is shared with the application through the parent loader, so its map holds
		// what the deployment loaded.
		GlobalConfigure configure = (GlobalConfigure) ReadConfig.configMaps.get("globalConfigure");
		assertFalse(configure.getIsUseSSO());
		assertFalse(configure.getIsUseUumRoleModule());
	}

	@Test
	public void actionThatThrowsEndsOnTheErrorPage() throws Exception {
		String html = page("/syslog/getSysLog.do?method=missing&id=1");
		// The expected text is fixed and escaped as Unicode; the unknown method must end on the
		// page that shows it.
		assertTrue(html, html.contains("\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002"));
	}

	@Test
	public void recordedEntryIsListedFilteredPagedAndOpensItsDetail() throws Exception {
		String model = GUID.getGUID();
		// W1 carries the latest date, so it leads the newest-first list.
		SystemLog log = SystemLogIT.record(null, model, "2026-03-01", "W1", "<before>");
		for (int i = 2; i <= 12; i++) {
			SystemLogIT.record(null, model, "2026-02-01", "W" + i, null);
		}
		String list = "/syslog/listSysLog.do?method=listSysLog&queryModuleName=" + URLEncoder.encode(model, "UTF-8");
		String html = page(list);
		assertTrue(html, html.contains("<td>W1</td>"));
		// The expected summary holds the digits 2, 1 and 12, matching the twelve entries recorded
		// above.
		assertTrue(html, html.contains("\u5171" + "2\u9875&nbsp;&nbsp;\u7b2c1\u9875&nbsp;&nbsp;\u5171" + "12\u6761\u8bb0\u5f55"));
		assertTrue(html, html.contains("pageHandle(2)") && html.contains("function pageHandleGoTo()"));
		// The detail link is HTML-escaped, hence &amp; in place of &.
		assertTrue(html, html.contains("method=getSystemLogInfo&amp;id=" + log.getId()));

		html = page(list + "&current=2");
		// Page 2 must not repeat W1, which was shown on page 1.
		assertFalse(html, html.contains("<td>W1</td>"));
		// The index and the begin date together leave only W1, counted once.
		html = page(list + "&queryDataIndex=W1&queryBeginDate=2026-03-01");
		assertTrue(html, html.contains("\u5171" + "1\u6761\u8bb0\u5f55") && html.contains("<td>W1</td>"));

		html = page("/syslog/getSysLog.do?method=getSystemLogInfo&id=" + log.getId());
		// The before-data is shown escaped, so its angle brackets come back as entities.
		assertTrue(html, html.contains("<td>W1</td>") && html.contains("&lt;before&gt;"));
	}

	@Test
	public void exportDownloadsAWorkbookWithBothSheetsFilled() throws Exception {
		Workbook workbook = Workbook.getWorkbook(new java.io.ByteArrayInputStream(get("/excel/writeExcelExample.do")));
		assertEquals(2, workbook.getNumberOfSheets());
		for (int s = 0; s < 2; s++) {
			Sheet sheet = workbook.getSheet(s);
			assertEquals(s == 0 ? "report" : "report2", sheet.getName());
			assertEquals("\u7528\u6237\u540d", sheet.getCell(0, 1).getContents());
			// jxl's getCell takes the column first, so (1, 6) is the second column of the seventh
			// and last row.
			assertEquals(7, sheet.getRows());
			assertEquals("4wang", sheet.getCell(1, 6).getContents());
		}
	}
}
