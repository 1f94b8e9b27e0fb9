/*
 * Moves an amount between two ACCOUNT rows and looks up cheque details for an account. It works
 * over one connection that the constructor opens through DataBaseConnection and keeps for the
 * object's life. OwnAccount debits the account in details[3] and credits the one in details[1]
 * inside one transaction, committing only after both balance updates. Search reads the cheque
 * fields of the account's rows and reports a cheque whose number falls in a requested range.
 * Auto-commit is off only while OwnAccount runs.
 */
package com.database;

import com.zenvevan.ConstantsValue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class ServerTransferDatabase {
	


	private DataBaseConnection dataBaseConnection=null;
	private Connection connection=null;
	private Statement statement=null;
	private ResultSet resultSet=null;
	
	/**
	 * initializing connection and statement objects for creating
	 * a transaction between a new user and old user in data base
	 */
	public ServerTransferDatabase(){
		try{
			dataBaseConnection=new DataBaseConnection();
			connection=dataBaseConnection.CallConnection();
			// If CallConnection returned null this throws and is caught; OwnAccount then replies
			// Transaction Failed and Search an empty string.
			statement=connection.createStatement();
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
	}
	
	/**
	 * this method is used for transferring amount to an registred users account
	 * @param details
	 * @return message
	 */
	public String OwnAccount(String []details){
		
		int flag1=0;
		String whombalance="";
    	String message="";
    	String balance = "";
    	String customer="";
		String accountnumber=details[1];
		String transferamount=details[2];
		String whomnumber=details[3];
		try{
			// Writes the three request fields to standard output before any database work.
			System.out.println("########");
			System.out.println(details[1]);
			System.out.println(details[2]);
			System.out.println(details[3]);
			System.out.println("##########");
			/* the debit and the credit are kept or undone together */
			connection.setAutoCommit(false);
			PreparedStatement preparedStatement=connection.prepareStatement("select BALANCE,CUSTOMERNAME from ACCOUNT where accountnumber=?");
			preparedStatement.setString(1,accountnumber);
			resultSet=preparedStatement.executeQuery();
    	    while(resultSet.next()){
    	    	balance=resultSet.getString("BALANCE");
    	    	customer=resultSet.getString("CUSTOMERNAME");
    	    	flag1=1;
    	    }
    	    preparedStatement.close();
            if(flag1==0)
            {
            	message="Account Number Doesn't Exist";
            }
            if(flag1!=0)
            {
    			int balance2int=0;
    			int transfer2int=0;
    			
    			preparedStatement=connection.prepareStatement("select * from ACCOUNT where accountnumber=?");
    			preparedStatement.setString(1,whomnumber);
    			resultSet=preparedStatement.executeQuery();
	    	    while(resultSet.next()){
	    	    	whombalance=resultSet.getString("BALANCE");
	    	    }
	    	    preparedStatement.close();
    			
				transfer2int=Integer.parseInt(transferamount);
				// An unknown debit account leaves whombalance empty, so parseInt throws and the
				// reply is Transaction Failed.
				balance2int=Integer.parseInt(whombalance);	
				if(transfer2int<0 || accountnumber.equals(whomnumber))
				{
					message="Invalid Transfer";
				}
				else if(balance2int>ConstantsValue.minimumBal)
				{
					
					int diff=0;
					String amt2;
					// The debited account must keep more than minimumBal after the transfer: with
					// 1000 there and 300 sent, diff is 700 and the credited balance rises by 300.
					if((balance2int-ConstantsValue.minimumBal)>transfer2int){
						diff=balance2int-transfer2int;
						balance2int=Integer.parseInt(balance)+transfer2int;
						amt2=String.valueOf(diff);
						preparedStatement=connection.prepareStatement("update ACCOUNT set BALANCE=?  where ACCOUNTNUMBER=?");
						preparedStatement.setString(1,amt2);
						preparedStatement.setString(2,whomnumber);
						preparedStatement.executeUpdate();
						preparedStatement.close();
						preparedStatement=connection.prepareStatement("update ACCOUNT set BALANCE=?  where ACCOUNTNUMBER=?");
						preparedStatement.setString(1,String.valueOf(balance2int));
						preparedStatement.setString(2,accountnumber);
						preparedStatement.executeUpdate();
						preparedStatement.close();
						connection.commit();
						// The reply names the credited account's customer, read in the first
						// query.
						message="Amount Transferred to "+customer;
					}
					else{
						message="Too low Balance to Transfer";
					}
				}
				else{
					message="Too low Balance to Transfer";
				}
	    	    
            
            }
		}
		catch(Exception exception){
			exception.printStackTrace();
			message="Transaction Failed";
		}
		finally{
			try{
				// Runs on every path; after a commit nothing is pending, otherwise any written
				// balance is undone, and auto-commit is restored for Search.
				connection.rollback();
				connection.setAutoCommit(true);
			}
			catch(Exception exception){
				exception.printStackTrace();
			}
		}
		return message;
	}
	
	/**
	 * this method is used for search a paticular cheque and getting the status of the cheque.
	 * @param details
	 * @return message
	 */
	public String Search(String []details)
	{
    	String accountnumber="";
    	String message="";
    	int flag2=0;
    	int flag1=0;
		accountnumber=details[1];
		String req1=details[2];
		String req2=details[3];
		try
		{
			PreparedStatement preparedStatement=connection.prepareStatement("select * from ACCOUNT where accountnumber=?");
			preparedStatement.setString(1,accountnumber);
			resultSet=preparedStatement.executeQuery();
    	    // An account can match several rows; each row in range overwrites message, so the last
    	    // match read is reported.
    	    while(resultSet.next()){
    	    	flag1=1;	
    	    	// A null or non-numeric CHEQUENUM makes parseInt throw, ending the loop, and
    	    	// Search returns whatever message held, which is empty unless an earlier row
    	    	// matched.
    	    	int mobnumberint=Integer.parseInt((resultSet.getString("CHEQUENUM")));
    	    	/* only cheque numbers inside the requested range are reported */
    	    	if(!((Integer.parseInt(req1)>mobnumberint) || (Integer.parseInt(req2)<mobnumberint))){
    	    		// Bounds are inclusive: with req1 100 and req2 200, cheques 100 and 200 are
    	    		// reported but 201 is not.
    	    		flag2=1;
    	    		String label=resultSet.getString("CHEQUESTATUS");
		    		// Any status other than deposited, including null, reports the issued amount.
		    		if((label!=null) && (label.equalsIgnoreCase("deposited")))
		    		{
		    			String amt=resultSet.getString("DEPOSITEDCHEQUEAMT");
		    			message="Deposited Amt is "+amt;			
		    		}
		    		else{
		    			String amt=resultSet.getString("ISSUEDCHEQUEAMT");
		    			message="Issued Amt is "+amt;						
		    		}
    	    	  }
    	    	}	
    	    preparedStatement.close();
               
    	   // A missing account is reported first; the range miss is reported only when rows
    	   // existed but none fell in range.
    	   if(flag1==0)
    	   {
    		   message="Account Number Doesn't Exist";
    	   }
    	   else if((flag1!=0) && (flag2==0))
    	   {
    		   message="Cheque Number Couldnt Find";
    	   }
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		return message;
	}
}
