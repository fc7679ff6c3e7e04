/*
 * Checks per-thread session handling: each thread gets its own session and transaction, and a
 * stored session that was closed directly is replaced.
 */
package com.belvefen.baseframe.core.hibernate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.Test;

public class HibernateUtilIT {

	@Test
	public void eachThreadCommitsItsOwnTransaction() throws Exception {
		Session mine = HibernateUtil.currentSession();
		HibernateUtil.beginTransaction(mine);
		Transaction transaction = mine.getTransaction();
		final Session[] other = new Session[1];
		// 另一个线程(另一个请求)在提交前也开始了事务
		Thread thread = new Thread() {
			public void run() {
				other[0] = HibernateUtil.currentSession();
				HibernateUtil.beginTransaction(other[0]);
			}
		};
		thread.start();
		// join makes the other thread begin its transaction before this thread commits.
		thread.join();
		HibernateUtil.commitSession(mine);
		assertTrue(transaction.wasCommitted());
		// Committing this thread's session left the other transaction active, so the two threads
		// do not share a transaction.
		assertTrue(other[0].getTransaction().isActive());
		other[0].getTransaction().rollback();
		HibernateUtil.closeSession(other[0]);
		HibernateUtil.closeSession();
	}

	@Test
	public void sessionOpenedAfterTheStoredOneWasClosedIsKeptAndClosed() {
		// After this direct close, currentSession must open a fresh session and keep returning it,
		// and closeSession must close it.
		HibernateUtil.currentSession().close();
		Session session = HibernateUtil.currentSession();
		assertSame(session, HibernateUtil.currentSession());
		HibernateUtil.closeSession();
		assertFalse(session.isOpen());
	}
}
