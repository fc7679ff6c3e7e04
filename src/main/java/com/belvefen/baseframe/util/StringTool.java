/*
 * Thin wrapper over Spring's StringUtils.delimitedListToStringArray, which splits on the whole
 * delimiter string, not on single characters.
 */
package com.belvefen.baseframe.util;

import org.springframework.util.StringUtils;

/**
 * 字符串工具
 */
public class StringTool {

  public static String[] delimitedListToStringArray(String str, String delimiter) {
    return StringUtils.delimitedListToStringArray(str, delimiter);
  }
}
