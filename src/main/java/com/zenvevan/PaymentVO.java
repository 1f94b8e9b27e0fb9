/*
 * Carries the details of a bill or cheque payment. Extending ClientRequestVo lets it go wherever a
 * client request is written, and its class is one the socket message filter accepts. It has only
 * setters, and every field stays null until it is set.
 */
package com.zenvevan;

import com.rentarex.ClientRequestVo;

import java.sql.Timestamp;

/**
 * value object of a payment, sent to the router like any other client request
 */
public class PaymentVO extends ClientRequestVo
{
	private String city=null;
	private String billerName=null;
	private String accountNum=null;
	private String customerName=null;
	private String mobileNum=null;
	private String chequeNum=null;
	private String amount=null;
	/**
	 * A java.sql.Timestamp, so the date also carries the time of day.
	 */
	private Timestamp date=null;
	private String accountTo=null;

	public void setCity(String city) {
		this.city = city;
	}
	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}
	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}
	public void setChequeNum(String chequeNum) {
		this.chequeNum = chequeNum;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setDate(Timestamp date) {
		this.date = date;
	}
	public void setAccountTo(String accountTo) {
		this.accountTo = accountTo;
	}
}
