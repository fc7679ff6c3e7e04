package com.belvefen.baseframe.configuration;

/**
 * 全局配置信息类。
 * 在BJCE配置文件中读取配置值,并保存。
 * 对外提供取某些配置参数
 */
public class GlobalConfigure
{
	/**
	 * 是否使用SSO单点登陆验证方式
	 */
	private boolean isUseSSO;
	
	/**
	 * 是否使用uum角色模块
	 * true 使用uum角色模块
	 * false 不使用uum角色模块
	 */
	private boolean isUseUumRoleModule;
	
	/**
	 * 判断是否使用单点登陆验证(SSO)方式。
	 * @return true 是
	 * 		   false 否
	 */
	public boolean getIsUseSSO(){
		return isUseSSO;
	}
	
	/**
	 * Setter names follow the isUseSSO property name, so the config file's bean definition can set
	 * it. Both flags stay false unless set.
	 */
	public void setIsUseSSO( boolean isUseSSO ) {
		this.isUseSSO = isUseSSO;
	}
	
	/**
	 * 判断是否使用uum角色模块
	 * @return true 使用，false 不使用
	 */
	public boolean getIsUseUumRoleModule(){
		return isUseUumRoleModule;
	}
	
	public void setIsUseUumRoleModule(boolean isUseUumRoleModule) {
		this.isUseUumRoleModule = isUseUumRoleModule;
	}
}
