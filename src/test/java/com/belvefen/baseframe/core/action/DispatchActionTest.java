/*
 * Tests DispatchAction through SampleAction. run points the mapping at request parameter "method",
 * feeds the name through a mocked request and calls execute. It returns either the forward or the
 * thrown exception, so each assertion can check one.
 */
package com.belvefen.baseframe.core.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;

public class DispatchActionTest {

	public static class SampleAction extends DispatchAction {
		public ActionForward show(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response) {
			return new ActionForward("/show.jsp");
		}

		public ActionForward fail(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response) {
			throw new IllegalStateException("failed");
		}
	}

	private Object run(String method) {
		ActionMapping mapping = new ActionMapping();
		// handle reads the parameter named here, so the mock must answer for "method".
		mapping.setParameter("method");
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getParameter("method")).thenReturn(method);
		try {
			return new SampleAction().execute(mapping, null, request, null);
		} catch (Exception e) {
			return e;
		}
	}

	@Test
	public void callsTheMethodNamedByTheMappingParameter() {
		assertEquals("/show.jsp", ((ActionForward) run("show")).getPath());
	}

	@Test
	public void throwsForAMissingOrSelfReferringMethodAndUnwrapsTheMethodsOwnError() {
		// "nothing" has no public method, and "handle" and "execute" are refused before lookup;
		// all three surface as NoSuchMethodException.
		assertEquals(NoSuchMethodException.class, run("nothing").getClass());
		assertEquals(NoSuchMethodException.class, run("handle").getClass());
		assertEquals(NoSuchMethodException.class, run("execute").getClass());
		// The IllegalStateException from fail arrives unwrapped, so its own message shows instead
		// of an InvocationTargetException.
		assertEquals("failed", ((Exception) run("fail")).getMessage());
	}
}
