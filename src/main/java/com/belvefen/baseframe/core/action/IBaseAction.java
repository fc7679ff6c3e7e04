/*
 * Contract that BaseAction implements: handle does the action's work and returns where to forward,
 * and saveLog records an exception the action caught.
 */
package com.belvefen.baseframe.core.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public interface IBaseAction
{

  public ActionForward handle(ActionMapping mapping, ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response) throws Exception;


  public void saveLog(Exception e) throws Exception;
}
