package com.database;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Random;
import java.util.TreeMap;

/**
 * this class deals with all sms related services and updates values in data base
 * and sends the response to the client
 */
public class ServerSmsDataBase {
	
	private DataBaseConnection dataBaseConnection=null;
	private Connection connection=null;
	private Statement statement=null;
	private String customerName=null;
	private String pinNumber=null;
	private ResultSet resultSet=null;
	private TreeMap<String, String> accountDetails=null;
	private PreparedStatement preparedStatement=null;
	
	/**
	 * There is one connection per instance, kept open across calls. No method here closes it.
	 */
	public ServerSmsDataBase(){
		try{
			dataBaseConnection=new DataBaseConnection();
			connection=dataBaseConnection.CallConnection();
			statement=connection.createStatement();
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
	}
	
	/**
	 * this method is used for subscription of sms banking service through mobile
	 * @param account
	 * @return pin if success , empty string if fail.
	 */
	public String SmsSubscribeDb(String account)
	{
		Random random=new SecureRandom();
		String pin="";
		
		String accountnumber="";
		try{
			
			preparedStatement=connection.prepareStatement("select * from ACCOUNT where ACCOUNTNUMBER=?");
			preparedStatement.setString(1,account);
			resultSet=preparedStatement.executeQuery();
	     		while(resultSet.next()){
	     			 
	     			 accountnumber=resultSet.getString("ACCOUNTNUMBER");
	     		}
	     		
	     	// An unknown account leaves accountnumber empty and the pin empty, which is the
	     	// failure reply.
	     	if (!accountnumber.equals("")){
	     		/* the pin is the account's only credential, so it is drawn again while another account holds it */
	     		do{
	     		// The first pass closes the account lookup; later passes close the previous pin
	     		// lookup.
	     		preparedStatement.close();
	     	    // These are five independent digits, kept as text so leading zeros survive. That
	     	    // gives 100000 possible pins, for example "04217".
	     	    pin=String.valueOf(random.nextInt(10))+String.valueOf(random.nextInt(10))+String.valueOf(random.nextInt(10))+String.valueOf(random.nextInt(10))+String.valueOf(random.nextInt(10));
	     		preparedStatement=connection.prepareStatement("select * from ACCOUNT where PINNUMBER=?");
	     		preparedStatement.setString(1,pin);
	     		}while(preparedStatement.executeQuery().next());
	     		preparedStatement.close();
	     		preparedStatement=connection.prepareStatement("update ACCOUNT set PINNUMBER=? where ACCOUNTNUMBER=?");
	     		preparedStatement.setString(1,pin);
	     		preparedStatement.setString(2,accountnumber);
	     		preparedStatement.executeUpdate();
	     		}
	     	preparedStatement.close();
		}
		catch(Exception exception){
			
			exception.printStackTrace();
	
		}
		return pin;
	}
	
	/**
	 * this method is used for unsubscription of sms banking service throu mobile
	 * @param pin
	 * @return empty string if failed and Deactivated from the service if success
	 */
	public String SmsUnsubscribeDb(String pin)
	{
		int suc=0;
		String msg="";
		try{	
			 // Only an update of exactly one row counts as success. An unknown pin changes nothing
			 // and returns the empty string.
			 preparedStatement=connection.prepareStatement("update ACCOUNT set PINNUMBER='' where PINNUMBER=?");
			 preparedStatement.setString(1,pin);
			 suc=preparedStatement.executeUpdate();
			 preparedStatement.close();
			 if(suc==1)
				msg="Deactivated from the Service";
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		return msg;
	}
	
	/**
	 * this method is to get last amount transaction from data base for 
	 * the pin number mentioned
	 * @param pin
	 * @return message of success or fail
	 */
	public String SmsLastTransaction(String pin){
		String msg="";
		try
		{
			preparedStatement=connection.prepareStatement("select * from ACCOUNT where PINNUMBER=?");
			preparedStatement.setString(1,pin);
			resultSet=preparedStatement.executeQuery();
    	    // With no account for the pin the reply stays empty. If several rows match, the last
    	    // one decides.
    	    while(resultSet.next()){
    	       String amt=resultSet.getString("LASTAMT");
    	       if(amt==null)
    	    	   msg="No Transaction list";
    	       else
    	    	   msg="Last Transaction Action "+amt;
    	    }
    	    preparedStatement.close();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		System.out.println("last..."+msg);
		return msg;
		
	}
	/**
	 * this method is used to get request from mobile for getting the issued cheque amount
	 * @param pin
	 * @param chequenumber
	 * @return message of success or fail
	 */
	public String SmsIssuedCheque(String pin,String chequenumber)
	{
		String msg="";
		try
		{
		
			// The cheque must belong to the account holding this pin. Otherwise no row comes back
			// and the reply is empty.
			preparedStatement=connection.prepareStatement("select * from ACCOUNT where PINNUMBER=? and CHEQUENUM=? ");
			preparedStatement.setString(1,pin);
			preparedStatement.setString(2,chequenumber);
			resultSet=preparedStatement.executeQuery();
    	    while(resultSet.next()){
    	       String amt=resultSet.getString("ISSUEDCHEQUEAMT");
    	       if(amt==null)
    	    	   msg="cheque Doesnt exist";
    	       else
    	    	   msg="Issued cheque Amount is "+amt;
    	    }
    	    preparedStatement.close();
    	
	     } 
		 catch(Exception exc)
		 {
			exc.printStackTrace();
		 }
		return msg;
	}
	/**
	 * this method is used to get request from mobile for getting the deposited cheque amount
	 * @param pin
	 * @param chequenumber
	 * @return message of success or fail
	 */
	public String SmsDepositedCheque(String pin,String chequenumber)
	{
		String msg="";
		try
		{
		
			// This is the same lookup as SmsIssuedCheque, reading the deposited amount instead.
			preparedStatement=connection.prepareStatement("select * from ACCOUNT where PINNUMBER=? and CHEQUENUM=? ");
			preparedStatement.setString(1,pin);
			preparedStatement.setString(2,chequenumber);
			resultSet=preparedStatement.executeQuery();
    	    while(resultSet.next()){
    	       String amt=resultSet.getString("DEPOSITEDCHEQUEAMT");
    	       if(amt==null)
    	    	   msg="cheque Doesnt exist";
    	       else
    	    	   msg="Deposited cheque Amount is "+amt;
    	    }
    	    preparedStatement.close();
    	
	     } 
		 catch(Exception exc)
		 {
			exc.printStackTrace();
		 }
		return msg;
	}
	
	/**
	 * this method is used to get request from mobile for updating user's pin number
	 * @param oldpin
	 * @param newpin
	 * @return message of success or fail
	 */
	public String SmsChangePin(String oldpin,String newpin)
	{
		int ent=0;
		String msg="";
		try
		{
		
			/* a pin that another account holds is not given again: the update then matches no account */
			preparedStatement=connection.prepareStatement("select * from ACCOUNT where PINNUMBER=?");
			preparedStatement.setString(1,newpin);
			if(preparedStatement.executeQuery().next())
				oldpin=null;
			preparedStatement.close();
			preparedStatement=connection.prepareStatement("update ACCOUNT set pinnumber=? where pinnumber=?");
			preparedStatement.setString(1,newpin);
			preparedStatement.setString(2,oldpin);
			ent=preparedStatement.executeUpdate();	
			preparedStatement.close();
			// The new pin is echoed only when exactly one account changed. An unknown old pin
			// gives the empty string.
			if(ent==1)
			{
				msg=newpin;
			}
			
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		return msg;
	}
	
	/**
	 * this method is used to get request from mobile for getting balance available amount
	 * @param pin
	 * @return message of success or fail
	 */
	public String SmsBalAval(String pin)
	{
		String msg="";
		try
		{
			preparedStatement=connection.prepareStatement("select * from ACCOUNT where PINNUMBER=?");
			preparedStatement.setString(1,pin);
			resultSet=preparedStatement.executeQuery();
    	    while(resultSet.next()){
    	       String amt=resultSet.getString("BALANCE");
    	       // The raw balance text is the reply. An unknown pin gives the empty string.
    	       msg=amt;
    	    }
    	    preparedStatement.close();
		}
		catch(Exception excep)
		{
			excep.printStackTrace();
		}
		return msg;
	}
}
