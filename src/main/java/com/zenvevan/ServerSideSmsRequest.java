/*
 * Forwards SMS-banking requests to ServerSmsDataBase and returns its answers. A subscribe request
 * wraps the answer in a map keyed by the account.
 */
package com.zenvevan;

import com.database.ServerSmsDataBase;

import java.util.TreeMap;

public class ServerSideSmsRequest
{
	private ServerSmsDataBase serverSmsDataBase=null;
	private TreeMap<String, String> subscribeMap = null;
	public ServerSideSmsRequest()
	{
		serverSmsDataBase = new ServerSmsDataBase();
	}
	
	/**
	 * Each call replaces subscribeMap with a new map holding one entry, from the account to the
	 * database answer.
	 */
	public  TreeMap SmsSubscribe(String account)
	{
		subscribeMap = new TreeMap<String, String>();
		subscribeMap.put(account, serverSmsDataBase.SmsSubscribeDb(account));
		return subscribeMap; 
	}
	public  String SmsUnsubscribe(String pin)
	{
		return serverSmsDataBase.SmsUnsubscribeDb(pin);
	}
	
	/**
	 * The database answer is printed to standard output before it is returned.
	 */
	public String SmsIssuedCheque(String pin, String chequeNo)
	{
		String value = serverSmsDataBase.SmsIssuedCheque(pin, chequeNo);
		System.out.println(value);
		return value;
	}
	public String SmsDepositedCheque(String pin, String chequeNo)
	{
		String value = serverSmsDataBase.SmsDepositedCheque(pin, chequeNo);
		System.out.println(value);
		return value;
	}
	public String SmsChangePin(String oldPin, String newPin)
	{
		return serverSmsDataBase.SmsChangePin(oldPin, newPin);
	}
	
	public static void main(String[] args) 
	{
		// Runs a single pin change, from "111" to "1".
		new ServerSideSmsRequest().SmsChangePin("111", "1");
	}
}
