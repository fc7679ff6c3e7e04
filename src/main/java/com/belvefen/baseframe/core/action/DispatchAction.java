/*
 * Picks the subclass method to run from a request parameter. handle reads the parameter named by
 * the mapping, looks up a public method of that name with the four Action parameters, and invokes
 * it on this object. Exceptions thrown inside the target come back out unwrapped.
 */
package com.belvefen.baseframe.core.action;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 按请求参数分发的Action基类。
 * action映射的parameter属性给出请求参数名，该参数的值即子类中要调用的方法名，
 * 调用仍经过BaseAction.execute
 */
public class DispatchAction extends BaseAction {

  public ActionForward handle(ActionMapping mapping, ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response) throws Exception {
    // A missing parameter gives a null name, which makes getMethod throw NullPointerException.
    String name = request.getParameter(mapping.getParameter());
    // execute和handle本身不能作为分发目标，否则会无限递归
    if ("execute".equals(name) || "handle".equals(name)) {
      throw new NoSuchMethodException(name);
    }
    // getMethod finds only public methods, inherited ones included, with exactly these four
    // parameter types; any other name throws NoSuchMethodException.
    Method method = getClass().getMethod(name, new Class[] {ActionMapping.class,
        ActionForm.class, HttpServletRequest.class, HttpServletResponse.class});
    try {
      return (ActionForward) method.invoke(this, new Object[] {mapping, form, request, response});
    } catch (InvocationTargetException e) {
      Throwable cause = e.getTargetException();
      // An Error from the target is not an Exception, so it leaves still wrapped in the
      // InvocationTargetException.
      if (cause instanceof Exception) {
        throw (Exception) cause;
      }
      throw e;
    }
  }
}
