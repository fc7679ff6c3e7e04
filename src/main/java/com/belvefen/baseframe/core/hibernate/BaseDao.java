/*
 * Generic Hibernate data-access helper whose data methods fetch the current thread's session from
 * HibernateUtil, run one operation, and close that session in finally. Write methods wrap their
 * work in a transaction kept in ts and roll it back on HibernateException before rethrowing. When
 * the constructor receives an outside session, sessionContext is set. closeSession then leaves the
 * thread session open, and the beginTransaction, commit and rollback wrappers used by add skip
 * their steps. Queries are HQL strings supplied by callers or built here by concatenation.
 */
package com.belvefen.baseframe.core.hibernate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class BaseDao
{
  /**
   * Thread session cached by openSession; most methods work through this field, so openSession
   * must run before them.
   */
  private Session session;
  //从外部传入的session，不为空时由外部负责事务和关闭
  protected Session sessionContext;
  /**
   * Transaction of the latest write on this instance, shared by its begin, commit and rollback
   * steps.
   */
  protected Transaction ts;
  public static String ASC = "asc";
  public BaseDao(Session sessionContext) {
    this.sessionContext = sessionContext;
  }

  public BaseDao() {
  }

  /**
   * Open a new session
   * @throws Exception if the resource could not be opened
   */
  protected void openSession() throws Exception {
    // Returns the same session for repeated calls on one thread until HibernateUtil.closeSession
    // clears it.
    session = HibernateUtil.currentSession();
  }

  protected Session getSession() {
    return HibernateUtil.currentSession();
  }

  public void closeSession() throws Exception {
    try {
      // An outside session owns closing, so the thread session stays open; a close failure is only
      // printed.
      if (sessionContext == null) {
        HibernateUtil.closeSession();
      }
    } catch (HibernateException hex) {
      hex.printStackTrace();
    }
  }

  public void commit() {
    if (sessionContext == null) {
      ts.commit();
    }
  }

  public void rollback() {
    if (sessionContext == null) {
      ts.rollback();
    }
  }

  public void beginTransaction() {
    if (sessionContext == null) {
      // Needs openSession first, since session is null until then.
      ts = session.beginTransaction();
    }
  }

  /**
   * Add a new record to the database.
   * @param HBObject  the HibernateObject to be inserted.
   */
  public void add(Object HBObject) throws Exception {
    try {
      //获得当前Session对象,并同该Session建立事务操作
      openSession();
      beginTransaction();
      session.save(HBObject); //提交至数据库
      commit();
    } catch (HibernateException e) {
      try {
        // A rollback failure is only printed, so the original HibernateException is the one
        // rethrown; other exception types skip rollback.
        rollback(); //出错就回滚事务。
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
  }

  /**
     * Modify a existing record in the database.
     * @param HBObject the HibernateObject to be updated.
   */
  public void update(Object HBObject) throws Exception {
    try {
      openSession();
      // Begins and commits directly on the thread session rather than through the wrappers, so
      // this runs its own transaction even when sessionContext is set; only the closing step is
      // skipped then.
      ts = session.beginTransaction();
      session.update(HBObject); //更新至数据库
      ts.commit();
    } catch (HibernateException e) {
      ts.rollback(); //出错就回滚事务。
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
  }

  public void update(String domainName, Object HBObject) throws Exception {
    try {
      openSession();
      ts = session.beginTransaction();
      session.update(domainName, HBObject); //更新至数据库
      ts.commit();
    } catch (HibernateException e) {
      ts.rollback(); //出错就回滚事务。
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
  }

  public int update(String updateSql) throws Exception {
    int updatedEntities = 0;
    try {
      openSession(); //获得当前缺省的Session对象
      ts = session.beginTransaction();

      // Runs a bulk HQL update or delete and returns the affected row count.
      updatedEntities = session.createQuery(updateSql).executeUpdate();

      ts.commit();
    } catch (HibernateException e) {
      ts.rollback(); //出错就回滚事务。
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
    return updatedEntities;
  }

  public void updateWithApp(Object HBObject) throws Exception {
    try {
      openSession(); //获得当前缺省的Session对象
      ts = session.beginTransaction();

      // Uses the fully qualified class name as the entity name, which is the name Hibernate gives
      // a mapped class by default.
      session.update(HBObject.getClass().getName(), HBObject); //以类名作为实体名
      ts.commit();
    } catch (HibernateException e) {
      ts.rollback(); //出错就回滚事务。
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
  }

  public void delete(Object HBObject) throws Exception {
    try {
      openSession(); //获得当前缺省的Session对象
      ts = session.beginTransaction();
      session.delete(HBObject);
      ts.commit();
    } catch (HibernateException e) {
      ts.rollback(); //出错就回滚事务。
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
  }

  public int discard(Object HBObject, String primaryKeyColumnNames,
                     String primaryKeyValue) throws Exception {
    int updatedEntities = 0;
    // Builds the HQL by concatenation with the class name as entity: discard(user, "id", "5")
    // gives update pkg.User set is_active = 1 where id = 5, so a string key must arrive already
    // quoted. Rows set to 1 here drop out of findResultWithActive, which selects is_active = 0.
    try {
      //　HQL语句
      String hqlStr = " update " + HBObject.getClass().getName() +
          " set is_active = 1 where " + primaryKeyColumnNames + " = " +
          primaryKeyValue;
      openSession(); //获得当前缺省的Session对象
      ts = session.beginTransaction();

      //　执行UPDATE语句
      updatedEntities = session.createQuery(hqlStr).executeUpdate();
      ts.commit(); //提交
    } catch (HibernateException e) {
      ts.rollback(); //出错就回滚事务
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
    return updatedEntities;
  }

  public int discardForBatch(Object HBObject, String primaryKeyColumnNames,
                             String[] primaryKeyValues) throws Exception {
    int updatedEntities = 0;
    try {
      // A null array returns 0 without a query, though finally still closes the thread session; an
      // empty array commits an empty transaction.
      if (primaryKeyValues != null) {
        openSession(); //获得当前缺省的Session对象
        ts = session.beginTransaction();
        // Each key gets its own statement setting activeState = 0, with the key bound as a string,
        // all inside one transaction. updatedEntities ends as the last statement's count only, so
        // three keys each hitting one row return 1.
        String hqlStr = "";

        //循环更新对象的状态
        for (int i = 0; i < primaryKeyValues.length; i++) {
          //　HQL语句
          hqlStr = "update " + HBObject.getClass().getName() +
              " set activeState = 0 where " + primaryKeyColumnNames +
              " = :primaryKeyValue";

          //执行UPDATE语句
          updatedEntities = session.createQuery(hqlStr)
              .setString("primaryKeyValue", primaryKeyValues[i])
              .executeUpdate();
        }
        ts.commit(); //提交
      }
    } catch (HibernateException e) {
      ts.rollback(); //如果错误则回滚事务
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
    return updatedEntities;
  }

  /////////////////////////////////////////////////////////////////////////////////////////

  /**
   * HQLQuery
   * @param hqlQueryStr String
   * @return List
   * @throws Exception
   */
  public List find(String hqlQueryStr) throws Exception {
    List resultList = new ArrayList();
    try {
      openSession(); //获得当前缺省的Session对象
      Query query = session.createQuery(hqlQueryStr);
      resultList = query.list();
    } catch (HibernateException e) {
      e.printStackTrace(); //保存日志
      throw e;
    }

    finally {
      closeSession();
    }
    return resultList;
  }

  public List find(String hqlQueryStr, int startRow, int rows) throws Exception {
    List resultList = new ArrayList();
    try {
      openSession(); //获得当前缺省的Session对象
      Query query = session.createQuery(hqlQueryStr);
      // startRow is 1-based, and when it is given, rows is the last row wanted. For example,
      // startRow 11 and rows 20 give first result 10 and max 10, that is rows 11 to 20. Passing -1
      // disables either bound; with startRow -1, rows is a plain count.
      if (startRow != -1)
        query.setFirstResult(startRow - 1);
      if (rows != -1)
        query.setMaxResults(startRow != -1 ? rows - startRow + 1 : rows);
      resultList = query.list();
    } catch (HibernateException e) {
      e.printStackTrace(); //保存日志
      throw e;
    }

    finally {
      closeSession();
    }
    return resultList;
  }

  public List findResultWithActive(Object HBObject) throws Exception {
    List resultList = new ArrayList();
    try {
      openSession(); //获得当前缺省的Session对象
      resultList = session.createQuery("from " + HBObject.getClass().getName() +
                                       " where is_active = 0").list();
    } catch (HibernateException e) {
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }
    return resultList;
  }

  public List findAllByMap(Class clazz,Map filter,Map sortMap) throws Exception{
 	 List resultList = new ArrayList();
 	 // Uses getSession rather than openSession, so the criteria run on the thread session without
 	 // setting the session field; finally still closes that session.
 	 Criteria criteria = getSession().createCriteria(clazz);

 	 try {
 		 if(null!=filter && !filter.isEmpty()){   		 
 			 Iterator l = filter.keySet().iterator();  			while(l.hasNext()){
 				String name = (String) l.next();
 				Object value = filter.get(name);
 				// Each filter value must be non-null because toString is called on it. Values
 				// whose text is blank are skipped, so an empty form field adds no restriction.
 				// Keys are property names matched by equality.
 				if(StringUtils.isNotBlank(value.toString())){
 					criteria.add(Restrictions.eq(name, value));
 				}
 			}
 		 }
 		 if(null!=sortMap && !sortMap.isEmpty()){
 		 	setSort(criteria,sortMap);
 		 }
 		 resultList = criteria.list();
 	 } catch (Exception e) {
 		e.printStackTrace();
	  throw e;
 	 } finally {
 		closeSession();
 	 }
 	 return resultList;
 }
  
  /**
   * ASC in any letter case sorts ascending and every other value sorts descending. Orders are
   * added in map iteration order, so a LinkedHashMap gives the fields a fixed priority.
   */
  public void setSort(Criteria criteria,Map sortMap){
    	if(sortMap == null || sortMap.isEmpty()){
    		return;
    	}
    	Iterator iterator = sortMap.keySet().iterator();
        while (iterator.hasNext()) {
		    String fieldName = iterator.next().toString();
		    String orderType = sortMap.get(fieldName).toString();
		    if(ASC.equalsIgnoreCase(orderType)){
		    	criteria.addOrder(Order.asc(fieldName));
		    }else{
		    	criteria.addOrder(Order.desc(fieldName));
		    }
	   }
    }
  protected void setFilter(Criteria criteria,Map filter){
    	
    }
  
  /**
   * 默认查找全部
   * @param HBObject
   * @return
   * @throws Exception
   */
  public List find(Object HBObject) throws Exception {
    List resultList = new ArrayList();
    try {
      openSession(); //获得当前缺省的Session对象
      resultList = session.createQuery("from " + HBObject.getClass().getName()).
          list();
    } catch (HibernateException e) {
      e.printStackTrace(); //保存日志
      throw e;
    } finally {
      closeSession();
    }

    return resultList;
  }

  /**
   * 批量删除
   * @param HBObjects ArrayList
   * @throws Exception
   */
  public void deleteForBatch(ArrayList HBObjects) throws Exception {
    try {
      openSession();
      ts = session.beginTransaction();
      // For a null or empty list the transaction is begun but neither committed nor rolled back
      // before the session closes.
      if (HBObjects != null && HBObjects.size() > 0) {
        // All deletes share one transaction, so a HibernateException on any item also rolls back
        // the earlier ones.
        for (int i = 0; i < HBObjects.size(); i++) {
          session.delete(HBObjects.get(i));
        }
        ts.commit();
      }
    } catch (HibernateException e) {
      e.printStackTrace(); //保存日志
      ts.rollback(); //出错就回滚事务。
      throw e;
    } finally {
      closeSession();
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  public Object load(Class theClass, Serializable id) throws
      Exception {
    Object object = null;
    try {
      openSession(); //获得当前缺省的Session对象
      // load returns a proxy; initialize fetches it now so its fields stay readable after the
      // session closes, and a missing id throws here rather than later.
      object = session.load(theClass, id);
      Hibernate.initialize(object); //关闭Session前取出数据，关闭后仍可读取
    } finally {
      closeSession();
    }
    return object;
  }

  /**
   * Get the persistent clazz instance with a given id.
   * @param entityName   the entity name.
   * @param id           A serializable id.
   * @return The instance.
   * @throws Exception   If an instance is not found with this id.
   */
  public Object load(String entityName, Serializable id) throws Exception {
    Object object = null;
    try {
      openSession(); //获得当前缺省的Session对象
      object = session.load(entityName, id);
      Hibernate.initialize(object);
    } finally {
      closeSession();
    }
    return object;
  }

  public Object get(Class clazz, Serializable id) throws Exception {
    Object object = null;
    try {
      openSession(); //获得当前缺省的Session对象
      // Returns null when no row has this id, whereas load throws.
      object = session.get(clazz, id);
    } finally {
      closeSession();
    }
    return object;
  }

  public Object get(String entityName, Serializable id) throws Exception {
    Object object = null;
    try {
      openSession(); //获得当前缺省的Session对象
      object = session.get(entityName, id);
    } finally {
      closeSession();
    }
    return object;
  }




  /**
   * 取出总记录数
   * @return
   * @throws Exception
   */
  public Integer getResultCount(String hql) throws Exception
  {
    Integer count = new Integer(0);
    try
    {
      openSession();
      // The HQL must return a single value of type Integer or the cast fails; a query that returns
      // no row yields null.
      count = (Integer) session.createQuery(hql).uniqueResult();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      closeSession();
    }
    return count;
  }

  private void transactValue(String conditionsValue)
  {
    try {
      Integer i = new Integer(conditionsValue);
    }
    catch(Exception e)
    {
      conditionsValue = "\'" + conditionsValue + "\'";
    }
  }

  protected int genFirstResultNumOfPage(int pageNum,int pageSize){
    // Zero-based offset of a 1-based page: page 3 of size 20 starts at 40, and a page of 0 or
    // below starts at 0.
    return (pageNum > 0)?(pageNum -1)*pageSize:0;
  }
}
