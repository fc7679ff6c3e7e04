/*
 * Checked exception carrying a message key and its format arguments; super(key) makes the key the
 * getMessage text as well.
 */
package com.belvefen.baseframe.core.exception;

/**
 * 带消息键和消息参数的框架异常，由ExceptionHandler按键取出提示信息
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    private String key;

    /**
     * May be null; ExceptionHandlerTest builds one with null args.
     */
    private Object[] args;

    public BaseException(String key, Object[] args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }
}
