/*
 * Declares an empty department service class with no members.
 */
package com.belvefen.baseframe.department.service;

public class DepartmentService { 
}
