/*
 * Holds the application's single Hibernate SessionFactory and gives each thread its own Session
 * through a ThreadLocal. currentSession opens a session on demand, and closeSession closes and
 * forgets it. The methods taking a sessionContext manage one transaction per thread for
 * caller-owned sessions, storing it in ts between begin and commit or rollback.
 */
package com.belvefen.baseframe.core.hibernate;

import javax.servlet.http.HttpServlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public class HibernateUtil extends HttpServlet
{
  // 每个线程(请求)保存自己的事务，并发请求不会提交或回滚别人的事务
  private static final ThreadLocal ts = new ThreadLocal();

  static Log log = LogFactory.getLog(HibernateUtil.class);

  private static final SessionFactory sessionFactory;

  static {
    try {
      // configure() reads hibernate.cfg.xml from the classpath root. Any failure becomes
      // ExceptionInInitializerError, after which the class cannot be used for the rest of the
      // JVM's life.
      Configuration cfg = new Configuration().configure();
      System.out.println("read hibernate configuration success.");
      sessionFactory = cfg.buildSessionFactory();
      System.out.println("init sessionFactory success.");

    }
    catch (Throwable ex) {
      ex.printStackTrace();
      log.error("Initial SessionFactory creation failed.", ex);
      throw new ExceptionInInitializerError(ex);
    }
  }

  public static final ThreadLocal session = new ThreadLocal();

  public static Session currentSession() {
    Session o = (Session) session.get();
    if (o == null) {
      o = sessionFactory.openSession();
      session.set(o);
    }

    else if (!o.isOpen()) {
      // A session that was closed elsewhere is replaced with a new one rather than returned.
      o = sessionFactory.openSession();
      session.set(o);
    }

    return o;
  }

  public static void closeSession() {
    Session s = (Session) session.get();
    if (s != null&&s.isOpen()) {
      s.close();
    }
    // Cleared even when the session was already closed, so the next currentSession on this thread
    // opens a new session.
    session.set(null);
  }

  public static void commitSession(Session sessionContext) {
    // Acts only when beginTransaction stored a transaction on this thread; ts keeps that
    // transaction until the next beginTransaction replaces it.
    if (sessionContext != null && ts.get() != null) {
      ((Transaction) ts.get()).commit();
    }
  }

  public static void beginTransaction(Session sessionContext) {
    if (sessionContext != null) {
      ts.set(sessionContext.beginTransaction());
    }
  }

  public static void rollbackSession(Session sessionContext) {
    if (sessionContext != null && ts.get() != null) {
      ((Transaction) ts.get()).rollback();
    }
  }

  public static void closeSession(Session sessionContext) {
	  if (sessionContext != null&&sessionContext.isOpen()) {
	      sessionContext.close();
     }
  }
}
