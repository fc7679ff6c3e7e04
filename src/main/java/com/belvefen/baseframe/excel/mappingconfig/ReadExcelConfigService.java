/*
 * Parses the mapping file from the web application's real path on every call, with no caching. It
 * returns the mappings of the first excelConfig element whose class attribute equals the class's
 * package-qualified name.
 */
package com.belvefen.baseframe.excel.mappingconfig;

import java.io.File;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * 功能:解释excelConfig.xml，取出某个类的Excel映射
 */
public class ReadExcelConfigService {

	/**
	 * Returns an empty config when no mapping names the class.
	 */
	@SuppressWarnings("unchecked")
	public ExcelConfig loadExcelConfig(HttpServletRequest request, Class clazz)
			throws Exception {
		ExcelConfig config = new ExcelConfig();
		SAXBuilder parser = new SAXBuilder();
		/* 不解析外部实体 */
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// The file is found through the request's real path, so a request is needed even outside
		// page handling; ExcelIT stubs getRealPath to point at a build directory.
		Document doc = parser.build(new File(request.getRealPath("/") + "/WEB-INF/classes/excelConfig.xml"));
		Iterator itr = doc.getRootElement().getChildren("excelConfig").iterator();
		while (itr.hasNext()) {
			Element excelConfig = (Element) itr.next();
			// getName returns the package-qualified name, so a bare class name in the attribute
			// never matches.
			if (clazz.getName().equals(excelConfig.getAttributeValue("class"))) {
				config.setMappingName(excelConfig.getAttributeValue("mappingName"));
				Iterator mappings = excelConfig.getChildren("mapping").iterator();
				while (mappings.hasNext()) {
					Element mapping = (Element) mappings.next();
					MappingBean mappingBean = new MappingBean();
					// A mapping without classPop or excelPop gives a null field. Mapping order in
					// the file becomes the column order in WriteExcel.
					mappingBean.setClassPop(mapping.getAttributeValue("classPop"));
					mappingBean.setExcelPop(mapping.getAttributeValue("excelPop"));
					config.getMappingList().add(mappingBean);
				}
				// Later excelConfig entries for the same class are ignored.
				break;
			}
		}
		return config;
	}
}
