/*
 * Checked exception holding only a message; StartClient catches it from the client's init call.
 */
package com.norravio.tcp.exception;

/**
 *  业务处理异常.
 */
public class ServiceException extends Exception {

	public ServiceException(String message ){
		super(message);
	}
}
