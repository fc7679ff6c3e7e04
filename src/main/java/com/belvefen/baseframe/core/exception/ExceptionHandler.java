/*
 * Struts exception handler that turns a thrown exception into a message key, a localized text and
 * request attributes for the error page. execute picks the forward, derives the key for each kind
 * of exception, and looks the text up in the exceptionresource bundle. It then stores the
 * ActionMessage through the inherited storeException.
 */
package com.belvefen.baseframe.core.exception;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.config.ExceptionConfig;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ModuleException;

public class ExceptionHandler extends org.apache.struts.action.ExceptionHandler
{
    protected static MessageResources messages = MessageResources.getMessageResources("exceptionresource");

    public ExceptionHandler()
    {
    }

    public ActionForward execute(Exception ex, ExceptionConfig ae, ActionMapping mapping, ActionForm formInstance, HttpServletRequest request, HttpServletResponse response) throws ServletException
    {
        ActionForward forward = null;
        ActionMessage error = null;
        String property = null;
        String exceptionMessage = null;
        Object args[] = null;
        // A path configured on the exception mapping wins; otherwise control returns to the
        // action's input page.
        if(ae.getPath() != null)
            forward = new ActionForward(ae.getPath());
        else
            forward = mapping.getInputForward();
        if(ex instanceof ModuleException)
        {
            error = ((ModuleException)ex).getActionMessage();
            property = ((ModuleException)ex).getProperty();
        } else
        if(ex instanceof BaseException)
        {
            args = ((BaseException)ex).getArgs();
            property = ((BaseException)ex).getKey();
            // A BaseException without its own key falls back to the key configured for this
            // handler; for example, a null key with config key error.db gives message key
            // error.db.
            if(property == null || "".equals(property))
                property = ae.getKey();
            error = new ActionMessage(property, ex.getMessage());
            property = error.getKey();
        } else
        {
            error = new ActionMessage(ae.getKey(), ex.getMessage());
            property = error.getKey();
        }
        logException(ex);
        // args stays null except for BaseException, so only those messages get their placeholders
        // filled.
        exceptionMessage = messages.getMessage(property, args);
        // When the bundle has no text for the key, the exception's toString becomes the displayed
        // message.
        if(exceptionMessage == null || "".equals(exceptionMessage))
            exceptionMessage = ex.toString();
        request.setAttribute("org.apache.struts.action.EXCEPTION", exceptionMessage);
        request.setAttribute("EXCEPTION", ex);
        storeException(request, property, error, forward, ae.getScope());
        return forward;
    }
}
