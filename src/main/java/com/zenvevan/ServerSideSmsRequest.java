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
	
	public  TreeMap SmsSubscribe(String mobile)
	{
		subscribeMap = new TreeMap<String, String>();
		subscribeMap.put(mobile, serverSmsDataBase.SmsSubscribeDb(mobile));
		return subscribeMap; 
	}
	public  String SmsUnsubscribe(String mobile)
	{
		return serverSmsDataBase.SmsUnsubscribeDb(mobile);
	}
	
	public String SmsIssuedCheque(String accountNo, String chequeNo)
	{
		String value = serverSmsDataBase.SmsIssuedCheque(accountNo, chequeNo);
		System.out.println(value);
		return value;
	}
	public String SmsDepositedCheque(String accountNo, String chequeNo)
	{
		String value = serverSmsDataBase.SmsDepositedCheque(accountNo, chequeNo);
		System.out.println(value);
		return value;
	}
	public String SmsChangePin(String mobile, String pin)
	{
		return serverSmsDataBase.SmsChangePin(mobile, pin);
	}
	
	public static void main(String[] args) 
	{
		new ServerSideSmsRequest().SmsChangePin("111", "1");
	}
}
