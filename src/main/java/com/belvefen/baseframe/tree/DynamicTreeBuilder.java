/*
 * Builds a flat XML tree for the response: createTree adds one child tree element under a tree
 * root for each list item, in list order, and setElementAttribute fills its attributes from
 * per-item hooks and the shared TreeConfig. The hooks getText, getAction and getSrc return null
 * here and receive the configured static value, so subclasses decide per item whether to use it.
 */
package com.belvefen.baseframe.tree;

import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

/**
 *<p><b>生成动态树</b></p>
 *<br><b>配置参见:</b><a href="TreeConfig.html">TreeConfig</a>
 *
 */
public class DynamicTreeBuilder extends BaseTreeBuilder {

	public DynamicTreeBuilder(TreeConfig treeConfig) {
		super(treeConfig);
	}

	public void writeTree(HttpServletResponse response, List list) throws Exception {
		response.setContentType("text/xml;charset=UTF-8");
		ServletOutputStream out = response.getOutputStream();
		XMLWriter writer = new XMLWriter(out);
		writer.write((Document) createTree(list));
		// The writer is closed first so that its buffered output reaches the stream.
		writer.close();
		out.close();
	}

	protected Object createTree(List list) {
		/* 创建Document */
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("tree");

		// Nodes are never nested: an empty list yields just the root element, and three items
		// yield three sibling children.
		for(int i=0;i<list.size();i++){
			/* 增加一个elementNode */
			Element treeNode = root.addElement("tree");
			/* 从列表中得到数据 */
			Object obj = list.get(i);
			setElementAttribute(treeNode, obj);
		}
		return doc;
	}
	
	/**
	 * Only target, behavior, icon and openIcon come straight from the config, and each is written
	 * only when it is non-null and non-empty; text, action and src always go through the hooks.
	 */
	protected void setElementAttribute(Element element,Object obj){
		/* 设置text属性 */
		element.addAttribute("text", getText(obj, treeConfig.getText()));
		/* 设置action属性 */
		element.addAttribute("action", getAction(obj, treeConfig.getAction()));
		/* 设置src属性 */
		element.addAttribute("src", getSrc(obj, treeConfig.getXmlSrc()));
		/* 设置target属性 */
		if(treeConfig.getTarget() != null && !"".equals(treeConfig.getTarget()))
			element.addAttribute("target", treeConfig.getTarget());
		/* 设置behavior属性 */
		if(treeConfig.getBehavior() != null && !"".equals(treeConfig.getBehavior()))
			element.addAttribute("behavior", treeConfig.getBehavior());
		/* 设置icon属性 */
		if(treeConfig.getIcon() != null && !"".equals(treeConfig.getIcon()))
			element.addAttribute("icon", treeConfig.getIcon());
		/* 设置openIcon属性 */
		if(treeConfig.getOpenIcon() != null && !"".equals(treeConfig.getOpenIcon()))
			element.addAttribute("openIcon", treeConfig.getOpenIcon());
	}

	protected String getText(Object obj, String staticValue) {
		return null;
	}

	protected String getAction(Object obj, String staticValue) {
		return null;
	}

	protected String getSrc(Object obj, String staticValue) {
		return null;
	}
}
