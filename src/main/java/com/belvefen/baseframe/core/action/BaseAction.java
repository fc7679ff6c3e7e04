/*
 * Base Struts action that runs every request through one template: an optional system-log hook,
 * then the subclass's handle method. Any exception is printed, logged through Log4jManager under
 * the concrete class name, and rethrown so Struts exception handling still receives it.
 */
package com.belvefen.baseframe.core.action;

import com.belvefen.baseframe.util.logs.log4j.Log4jManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BaseAction extends Action implements IBaseAction
{

  /**
   * Subclasses set this to true to have saveSystemLog run before each handle call.
   */
  protected boolean isSaveSystemLog = false;

  public BaseAction() {

  }

  /***
   * 框架所有Action的公用执行入口。
   * 框架的所有Action不能再重写这个方法
   **/
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws Exception {

    try {

      if (isSaveSystemLog) {
        saveSystemLog();
      }
      return handle(mapping, form, request, response);
    } catch (Exception ex) {
      ex.printStackTrace();
      // If saveLog itself throws, that exception propagates in place of ex.
      saveLog(ex);
      throw ex;
    }
  }

  /**
   * 框架的Action的实际功能入口，默认转向"success"
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   * @throws Exception
   */
  public ActionForward handle(ActionMapping mapping, ActionForm form,
                              HttpServletRequest request,
                              HttpServletResponse response) throws Exception {

    // Struts returns null here when the mapping defines no forward named success.
    return mapping.findForward("success");
  }

  /**
   * 记录异常日志
   * @param ex Exception
   */
  public void saveLog(Exception ex) throws Exception{
    Log4jManager.saveLog(this.getClass().getName() , ex);
  }

  /**
   * 保存系统日志
   */
  public void saveSystemLog() throws Exception{
  }
}
