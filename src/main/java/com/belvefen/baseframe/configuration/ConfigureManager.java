/*
 * Parses a Spring XML bean definition file once and hands out its beans by name. getInstance
 * builds the single instance on its first call, and getGlobalConfigure then looks beans up in that
 * factory.
 */
package com.belvefen.baseframe.configuration;

import java.io.InputStream;

import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.InputStreamResource;

/**
 * 读取BJCE配置文件并提供配置bean的单例管理器。
 */
public class ConfigureManager
{
  protected XmlBeanFactory xmlBeanFactory;

  protected Object globalConfigure;

  private static ConfigureManager configureManager;

  private ConfigureManager(String configPath) { 
    iniXmlBeanFactory(configPath);
  }

  /**
   * Only the first call's configPath is used; later calls return the existing instance and ignore
   * their argument.
   */
  public static synchronized ConfigureManager getInstance(String configPath) {
    if (configureManager==null) {
      configureManager = new ConfigureManager(configPath);
    }
    return configureManager;
  }

  /**
   * Synchronized because each lookup also writes the shared globalConfigure field; an unknown bean
   * name makes getBean throw.
   */
  public synchronized Object getGlobalConfigure(String beanName) {
    globalConfigure = xmlBeanFactory.getBean(beanName);
    return globalConfigure;
  }

  public void iniXmlBeanFactory(String configPath) {
    System.out.println("reading the bjce config file...");
    InputStream in = null;
    try {
      // A null path falls back to bjceconfig.xml at the classpath root. A path without a leading
      // slash is resolved relative to this class's package.
      if (configPath == null) {
        in = this.getClass().getResourceAsStream("/bjceconfig.xml");
      } else {
        in = this.getClass().getResourceAsStream(configPath);
      }
      InputStreamResource resource = new InputStreamResource(in);
      // XmlBeanFactory reads all definitions in its constructor, so the stream can be closed in
      // finally once this returns.
      xmlBeanFactory = new XmlBeanFactory(resource);
      System.out.println("Configureconfig file is read successfully!");
    } catch (Exception ex) {
      System.err.println("Error reading bjce configer in ConfigureManager");
      ex.printStackTrace();
      // 读不到配置时不留下空的xmlBeanFactory，让启动在此失败并带出原因
      throw new IllegalStateException("Error reading bjce configer " + configPath, ex);
    } finally{
			try {
				if(in!=null) {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
  }

}
