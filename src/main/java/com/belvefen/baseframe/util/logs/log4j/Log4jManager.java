/*
 * Logs an exception with its stack trace at ERROR level to the logger named className.
 */
package com.belvefen.baseframe.util.logs.log4j;

import org.apache.log4j.Logger;

/**
 * 通过log4j记录异常日志
 */
public class Log4jManager {

  public static void saveLog(String className, Exception ex) {
    Logger.getLogger(className).error(ex.getMessage(), ex);
  }
}
