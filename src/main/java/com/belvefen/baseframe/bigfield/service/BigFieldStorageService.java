/*
 * Lets callers read and insert BigField rows without handling checked exceptions. Each call goes
 * through a DAO built without an outside session, and any failure is printed and rethrown wrapped
 * in RuntimeException.
 */
package com.belvefen.baseframe.bigfield.service;

import com.belvefen.baseframe.bigfield.dao.BigFieldStorageDao;
import com.belvefen.baseframe.bigfield.domain.BigField;

public class BigFieldStorageService
{
  private BigFieldStorageDao bigFieldDao = new BigFieldStorageDao();

  public BigFieldStorageService() {
  }

  public BigField getBigField(Integer bigfieldId) {
    BigField result = null;

    try {
      // A null result means no row has this id.
      result = bigFieldDao.getBigField(bigfieldId);
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    return result;
  }

  public void addBigField(BigField bigField) {
    try {
      bigFieldDao.addBigField(bigField);
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }
}
