/*
 * Plain holder of string settings for one tree, filled by TreeConfigService. Nothing here parses,
 * checks or defaults a value, so each getter returns exactly what its setter stored, and null
 * before that.
 */
package com.belvefen.baseframe.tree;

/**
 *<p><b>树的配置，由TreeConfigService从treeConfig.xml读取</b></p>
 *
 */
public class TreeConfig {

	private String treebuilderName;
	private String target;
	private String xmlSrc;
	private String text;
	private String action;
	private String icon;
	private String openIcon;
	private String behavior;
	private String inputName;
	private String inputValue;
	private String inputType;
	private String inputChecked;

	/**
	 * treebuilderName and the four input settings have setters only, so they can be stored here
	 * but not read back through this class.
	 */
	public void setTreebuilderName(String treebuilderName) {
		this.treebuilderName = treebuilderName;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getXmlSrc() {
		return xmlSrc;
	}

	public void setXmlSrc(String xmlSrc) {
		this.xmlSrc = xmlSrc;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getOpenIcon() {
		return openIcon;
	}

	public void setOpenIcon(String openIcon) {
		this.openIcon = openIcon;
	}

	public String getBehavior() {
		return behavior;
	}

	public void setBehavior(String behavior) {
		this.behavior = behavior;
	}

	public void setInputName(String inputName) {
		this.inputName = inputName;
	}

	public void setInputValue(String inputValue) {
		this.inputValue = inputValue;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public void setInputChecked(String inputChecked) {
		this.inputChecked = inputChecked;
	}
}
