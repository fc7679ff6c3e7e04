/*
 * Saves, updates and reads BigField rows through the BaseDao helpers. Unless a caller-owned
 * session was passed in, each call opens and closes its own thread-bound Hibernate session.
 */
package com.belvefen.baseframe.bigfield.dao;

import com.belvefen.baseframe.bigfield.domain.BigField;
import com.belvefen.baseframe.core.hibernate.BaseDao;

import org.hibernate.Session;

public class BigFieldStorageDao extends BaseDao
{
  public BigFieldStorageDao() {
  }

  /**
   * The given session becomes sessionContext, which tells BaseDao to leave closing the session to
   * the caller.
   */
  public BigFieldStorageDao(Session sessionContent) {
    super(sessionContent);
  }

  public BigField getBigField(Integer bigfieldId) throws Exception {
    // Returns null when no row has this id, because BaseDao.get uses Session.get.
    return (BigField) get(BigField.class, bigfieldId);
  }

  public void addBigField(BigField bigField) throws Exception {
    add(bigField);
  }

  public void updateBigField(BigField bigField) throws Exception {
    update(bigField);
  }

}
