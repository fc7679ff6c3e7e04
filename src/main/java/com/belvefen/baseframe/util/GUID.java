/*
 * Returns a random version 4 UUID as 36 characters of lowercase hyphenated hex.
 */
package com.belvefen.baseframe.util;

import java.util.UUID;

/**
 * 生成全局唯一标识
 */
public class GUID {

  public static String getGUID() {
    return UUID.randomUUID().toString();
  }
}
