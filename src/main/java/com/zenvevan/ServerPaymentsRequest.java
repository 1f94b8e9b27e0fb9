/*
 * Fills one shared PaymentVO with fixed sample values for registration, bill payment and
 * cheque-book requests. Each method returns null to mean no error. Fields that a call does not set
 * keep the values an earlier call left on the same object.
 */
package com.zenvevan;

import com.database.ServerPaymentsDataBase;

import java.sql.Timestamp;
import java.util.Date;

public class ServerPaymentsRequest
{
	private PaymentVO paymentVO=null;
	private ServerPaymentsDataBase serverPaymentsDataBase=null;
	public ServerPaymentsRequest()
	{
		paymentVO = new PaymentVO();
		serverPaymentsDataBase = new ServerPaymentsDataBase();
	}
	public  String PaymentRegistration()
	{
		String noError=null;
		paymentVO.setCity("chennai");
		paymentVO.setBillerName("Airtel");
		paymentVO.setAccountNum("1234");
		paymentVO.setCustomerName("testuser");
		paymentVO.setMobileNum("Mobile");
		paymentVO.setChequeNum("1");
		return noError;
	}
	//Bill Payment
	public String PaymentSubmit()
	{
		String noError=null;
		paymentVO.setBillerName("Airtel");
		paymentVO.setAccountNum("1234"); 
		paymentVO.setAmount("100");
		System.out.println(noError);
		return noError;
	}
	//Cheque Book Request
	public String PaymentsCheque()
	{
		String noError=null;
		// The current time is stored as a Timestamp, while the account, destination and amount
		// fields are reset to "".
		paymentVO.setDate(new Timestamp((new Date()).getTime()));
		paymentVO.setAccountNum("");
		paymentVO.setAccountTo("");
		paymentVO.setAmount("");
		return noError;
	}
	public static void main(String[] args) {
		ServerPaymentsRequest payment=new ServerPaymentsRequest();
		payment.PaymentSubmit();
	}
	
	
}
