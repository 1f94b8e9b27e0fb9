package com.rentarex;

import java.io.Serializable;

/**
 * value object which carries the server's answer through the router back to the client
 */
public class ServerResponseVO implements Serializable
{
	private String request=null;
	private String result=null;
	private String error="";

	public String getRequest() {
		return request;
	}
	public void setRequest(String request) {
		this.request = request;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
}
