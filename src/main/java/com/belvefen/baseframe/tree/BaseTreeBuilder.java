package com.belvefen.baseframe.tree;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 *<p><b>树生成器的基类</b></p>
 *
 */
public abstract class BaseTreeBuilder {
	/**
	 * Shared by subclasses when adding attributes; a null config would fail on the first node
	 * written.
	 */
	protected TreeConfig treeConfig; 
	public BaseTreeBuilder(TreeConfig treeConfig){
		this.treeConfig = treeConfig;
	}
	
	/**
	 * 写节点到response
	 */
	public abstract void writeTree(HttpServletResponse response, List list) throws Exception;
	
	/**
	 * 用数据集合创建树
	 * @return 生成的树节点
	 */
	protected abstract  Object createTree(List list);
	
	/**
	 * 获取树的action属性,如果没有动态设定,就返回静态设定
	 * @param obj 数据对象
	 * @param staticValue 静态设定值
	 * @return
	 */
	protected abstract String getAction(Object obj, String staticValue);
	/**
	 * 获取树的text属性,如果没有动态设定,就返回静态设定
	 * @param obj 数据对象
	 * @param staticValue 静态设定值
	 * @return
	 */
	protected abstract String getText(Object obj, String staticValue);

	/**
	 * @return the treeConfig
	 */
	public TreeConfig getTreeConfig() {
		return treeConfig;
	}

	/**
	 * @param treeConfig the treeConfig to set
	 */
	public void setTreeConfig(TreeConfig treeConfig) {
		// Replacing the config affects all trees written afterwards by this builder.
		this.treeConfig = treeConfig;
	}
	
}
