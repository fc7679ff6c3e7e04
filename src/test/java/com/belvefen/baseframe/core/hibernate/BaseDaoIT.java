/*
 * Integration tests of BaseDao against the configured database. Random GUIDs as ids and names keep
 * the rows apart from existing data, so no test needs an empty table.
 */
package com.belvefen.baseframe.core.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvefen.baseframe.syslog.domain.User;
import com.belvefen.baseframe.util.GUID;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BaseDaoIT {

	private BaseDao dao = new BaseDao();

	/**
	 * Persists the user at once through dao.add and returns the same object for a later update or
	 * delete.
	 */
	private User user(String id, String name) throws Exception {
		User user = new User();
		user.setUserID(id);
		user.setUserName(name);
		dao.add(user);
		return user;
	}

	/**
	 * Reduces the findAllByMap result to userIDs, keeping the query's order for comparison.
	 */
	private List ids(Map filter, Map sort) throws Exception {
		List users = dao.findAllByMap(User.class, filter, sort);
		List ids = new java.util.ArrayList();
		for (int i = 0; i < users.size(); i++) {
			ids.add(((User) users.get(i)).getUserID());
		}
		return ids;
	}

	@Test
	public void findAllByMapFiltersSkipsBlankValuesAndSorts() throws Exception {
		String name = GUID.getGUID();
		String prefix = GUID.getGUID();
		user(prefix + "a", name);
		user(prefix + "b", name);
		Map filter = new HashMap();
		filter.put("userName", name);
		Map sort = new HashMap();
		// "desc" sorts userIDs descending and BaseDao.ASC ascending; the shared random name leaves
		// exactly these two rows.
		sort.put("userID", "desc");
		assertEquals(java.util.Arrays.asList(prefix + "b", prefix + "a"), ids(filter, sort));
		sort.put("userID", BaseDao.ASC);
		assertEquals(java.util.Arrays.asList(prefix + "a", prefix + "b"), ids(filter, sort));

		// A blank value drops that filter, so the result is every user, the same count as dao.find
		// with an empty example.
		filter.put("userName", " ");
		assertEquals(dao.find(new User()).size(), ids(filter, null).size());
	}

	@Test
	public void addUpdateGetCountAndDelete() throws Exception {
		String count = "select count(*) from User";
		// Counting before and after lets the test pass whatever rows already exist.
		int before = dao.getResultCount(count).intValue();
		String id = GUID.getGUID();
		User user = user(id, "before");
		assertEquals(before + 1, dao.getResultCount(count).intValue());
		user.setUserName("after");
		dao.update(user);
		assertEquals("after", ((User) dao.get(User.class, id)).getUserName());
		dao.delete(user);
		assertNull(dao.get(User.class, id));
		assertEquals(before, dao.getResultCount(count).intValue());
	}

	@Test
	public void loadedObjectsAreReadableAfterTheSessionClosesAndGetByNameFindsNoMissingRow() throws Exception {
		String id = GUID.getGUID();
		user(id, "loaded");
		// Reading userName after load shows the object is usable once the DAO's session has
		// closed; the overloads take either the Class or its entity name.
		assertEquals("loaded", ((User) dao.load(User.class, id)).getUserName());
		assertEquals("loaded", ((User) dao.load(User.class.getName(), id)).getUserName());
		assertEquals("loaded", ((User) dao.get(User.class.getName(), id)).getUserName());
		assertNull(dao.get(User.class.getName(), GUID.getGUID()));
	}
}
