/*
 * Carries a client's request together with its target system, port, node name and transmission
 * rate. Because the class is Serializable, an instance can be written out and read back whole. Its
 * string fields start as null.
 */
package com.rentarex;

import java.io.Serializable;

/**
 * value object which carries a client's request through the router to the server
 */
public class ClientRequestVo implements Serializable
{
	private String request=null;
	private String system=null;
	/**
	 * The port is held as text, so it is not checked as a number here.
	 */
	private String port=null;
	private String nodeName=null;
	/**
	 * An int field cannot be null, so it reads as zero until the setter is called.
	 */
	private int transmissionRate=0;

	public String getRequest() {
		return request;
	}
	public void setRequest(String request) {
		this.request = request;
	}
	public String getSystem() {
		return system;
	}
	public void setSystem(String system) {
		this.system = system;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	public int getTransmissionRate() {
		return transmissionRate;
	}
	public void setTransmissionRate(int transmissionRate) {
		this.transmissionRate = transmissionRate;
	}
}
