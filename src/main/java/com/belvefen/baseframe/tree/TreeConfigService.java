/*
 * Reads treeConfig.xml from WEB-INF/classes under the web application's real path and copies the
 * settings of one named tree type into a new TreeConfig. loadTreeConfig parses the file on every
 * call and hands the root to bindTreeConfig, which finds the matching treeConfig element and sets
 * only the fields whose child elements are present.
 */
package com.belvefen.baseframe.tree;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 *<p><b>解释treeConfig.xml</b></p>
 *
 */
public class TreeConfigService {

	public TreeConfig loadTreeConfig(HttpServletRequest request, String treeConfigType){
		TreeConfig treeConfig = new TreeConfig();
		SAXBuilder parser = new SAXBuilder();
		/* 不解析外部实体 */
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			Document doc = parser.build(new File(request.getRealPath("/") + "/WEB-INF/classes/treeConfig.xml"));
			Element root =  doc.getRootElement();
			bindTreeConfig(root, treeConfigType, treeConfig);
		} catch (JDOMException e) {
			// Parse and read failures are printed and not rethrown, so the caller then gets a
			// TreeConfig left with whatever values it was constructed with.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return treeConfig;
	}
	
	private void bindTreeConfig(Element root, String treeConfigType, TreeConfig config){
			
		// Only direct treeConfig children of the root are scanned, and the first whose type
		// attribute equals treeConfigType wins. Each one must carry a type attribute, since its
		// value is read without a null check.
		List treeConfigs = root.getChildren("treeConfig");
		Element currentConfig = null; 
		Iterator itr = treeConfigs.iterator();
		while (itr.hasNext()) {
			Element treeConfig = (Element) itr.next();
			String type = treeConfig.getAttribute("type").getValue();
			if(type.equals(treeConfigType)){
				currentConfig = treeConfig;
				break;
			}
		}
		// With no match, for example a null or unknown type, config keeps its defaults. Otherwise
		// each child element is optional: an absent icon child leaves icon unset, and getChild
		// takes only the first child with a given name.
		if(currentConfig!=null){
			Element treebuilderName = currentConfig.getChild("treebuilderName");
			if(treebuilderName != null){
				config.setTreebuilderName(treebuilderName.getText());
			}
			
			Element target = currentConfig.getChild("target");
			if(target != null){
				config.setTarget(target.getText());
			}
			
			Element xmlSrc = currentConfig.getChild("xmlSrc");
			if(xmlSrc != null){
				config.setXmlSrc(xmlSrc.getText());
			}
			
			Element text = currentConfig.getChild("text");
			if(text != null){
				config.setText(text.getText());
			}
			
			Element action = currentConfig.getChild("action");
			if(action != null){
				config.setAction(action.getText());
			}
			
			Element icon = currentConfig.getChild("icon");
			if(icon != null){
				config.setIcon(icon.getText());
			}
			
			Element openIcon = currentConfig.getChild("openIcon");
			if(openIcon != null){
				config.setOpenIcon(openIcon.getText());
			}
			
			Element behavior = currentConfig.getChild("behavior");
			if(behavior != null){
				config.setBehavior(behavior.getText());
			}
			
			Element inputName = currentConfig.getChild("inputName");
			if(inputName != null){
				config.setInputName(inputName.getText());
			}
			
			Element inputValue = currentConfig.getChild("inputValue");
			if(inputValue != null){
				config.setInputValue(inputValue.getText());
			}
			
			Element inputType = currentConfig.getChild("inputType");
			if(inputType != null){
				config.setInputType(inputType.getText());
			}
			
			Element inputChecked = currentConfig.getChild("inputChecked");
			if(inputChecked != null){
				config.setInputChecked(inputChecked.getText());
			}
			
		}
	}
}
