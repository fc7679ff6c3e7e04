/*
 * Builds a nested XML tree for the response from a flat list. getRootNode picks the root item, and
 * createChildElement walks down recursively, adding a tree element for each child found by
 * getAllChildNode and filling its attributes from the text and action hooks plus the shared
 * TreeConfig. The root item itself gets no element; its children hang directly under the
 * document's tree root. The hook methods return null here, so a subclass must supply getRootNode
 * and getAllChildNode for any output.
 */
package com.belvefen.baseframe.tree;

import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

/**
 *<p><b>生成静态树的基类</b></p>
 *
 */
public class StaticTreeBuilder extends BaseTreeBuilder {
	/**
	 * 树根节点号,在树列表中也存在这个根节点
	 */
	protected String rootID;/* 树根ID号 */
	
	public StaticTreeBuilder(TreeConfig treeConfig, String rootID) {
		super(treeConfig);
		this.rootID = rootID;
	}

	public void writeTree(HttpServletResponse response, List list) throws Exception {
		response.setContentType("text/xml;charset=UTF-8");
		ServletOutputStream out = response.getOutputStream();
		XMLWriter writer = new XMLWriter(out);
		writer.write((Document) createTree(list));
		writer.close();
		out.close();
	}
	/**
	 * 用数据集合创建树<br/>
	 * @param list
	 * @return
	 */
	protected Object createTree(List list){
		/* 创建Document */
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("tree");
		Object rootNode = getRootNode(list);
		createChildElement(root, list, rootNode);
		return doc;
	}

	/**
	 * 将数据集合处理成Tree的元素，调用了递归技术
	 * @param parentElement
	 * @param list
	 * @param parentNode
	 */
	public void createChildElement(Element parentElement, List list, Object parentNode){
		// The full list is passed down at every level, so getAllChildNode must pick the children
		// of parentNode out of all items. The parent-child relation must contain no cycle, or the
		// recursion never ends.
		List childNodeList = getAllChildNode(list, parentNode);
		
		/* 循环增加子节点 */
		Iterator it = childNodeList.iterator();
		while(it.hasNext()){
			Element element = parentElement.addElement("tree");
			Object objectNode = it.next();
			setElementAttribute(element, objectNode);
			// Children are looked up twice per node, here and again inside the recursive call; a
			// leaf, whose lookup is empty, stays an element with no children. Example: root A with
			// child B whose child is C gives a B element holding a C element under the tree root.
			if(getAllChildNode(list, objectNode).size() != 0){
				/* 如果还有子节点，则递归调用 */
				createChildElement(element, list, objectNode);
			}
		}
	}
	protected void setElementAttribute(Element element,Object obj){
		/* 设置text属性 */
		element.addAttribute("text", getText(obj, treeConfig.getText()));
		/* 设置action属性 */
		element.addAttribute("action", getAction(obj, treeConfig.getAction()));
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
	/**
	 * 通过数据列表取出所有的节点，组成一个列表
	 * @param list 获取子节点的列表，第一次调用范围也是这个
	 * @param parentNode 父节点的对象
	 * @return 
	 */
	protected List getAllChildNode(List list, Object parentNode){
		return null;
	}
	/**
	 * 获取根节点
	 * @param list 根节点的列表
	 * @return 根节点对象
	 */
	protected Object getRootNode(List list){
		return null;
	}
	
	protected String getAction(Object obj, String staticValue){
		return null;
	}
	protected String getText(Object obj,String staticValue){
		return null;
	}
	/**
	 * @return the rootID
	 */
	public String getRootID() {
		return rootID;
	}
	/**
	 * @param rootID the rootID to set
	 */
	public void setRootID(String rootID) {
		this.rootID = rootID;
	}
}
