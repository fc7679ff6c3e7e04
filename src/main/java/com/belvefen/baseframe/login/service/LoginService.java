package com.belvefen.baseframe.login.service;

/**
 * 系统登陆业务服务
 */
public class LoginService{

}
