/*
 * Carries out bill-payment and cheque requests against the ACCOUNT and payments tables. It uses
 * one connection that the constructor opens through DataBaseConnection and that stays open for the
 * object's life. PaymentRegistration links an account number to a payments row, paymentSubmit
 * debits an account for a linked payee, and ChequePayments moves an amount between two ACCOUNT
 * rows and stamps the cheque on both. The methods overwrite the shared statement and result fields
 * on each call. Only ChequePayments turns auto-commit off, and it turns it back on before
 * returning.
 */
package com.database;

import com.zenvevan.ConstantsValue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * this class is used for all payments related
 *
 */
public class ServerPaymentsDataBase {
	/**
	 * Set by the constructor and reused by every method; no method here closes it, so one instance
	 * serves any number of requests.
	 */
	private Connection connection=null;
	private Statement statement=null;
	private ResultSet resultSet=null;
	private PreparedStatement preparedStatement=null;
	private DataBaseConnection dataBaseConnection=null;
	
	/**
	 * constuctor which initializes the connection and statement
	 */
	public ServerPaymentsDataBase(){
		try{
			dataBaseConnection=new DataBaseConnection();
			// CallConnection returns null when loading fails; the next line then throws and is
			// caught, and each later method fails inside its own try with its default reply.
			connection=dataBaseConnection.CallConnection();
			statement=connection.createStatement();
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
	}
	
	/**
	 * this method is used to insert details of payments into data base
	 * @param details
	 * @return message
	 */
	public String PaymentRegistration(String []details){
		int transfer=0;
		int resultvalue=1;
		String message=null;
		try{
			statement=connection.createStatement();
			// Every payments row is scanned in Java, and details[3] matches case-insensitively, so
			// a registered "ab12" blocks a later "AB12".
			resultSet=statement.executeQuery("select * from payments");
    	    while(resultSet.next()){
    	    	if(resultSet.getString("ACCOUNTNUMBER").equalsIgnoreCase(details[3])){
    	    		resultvalue=0;
    	    		break;
    	    	}
    	    }
    	    statement.close();
    	    // resultvalue stays 1 only when no payments row has this account number, so this
    	    // method registers each account number at most once.
    	    if(resultvalue!=0)
    	    {
				// Values bind by column position, so their order must follow the column order of
				// the payments table.
				preparedStatement=connection.prepareStatement("insert into payments values(?,?,?,?,?)");
				preparedStatement.setString(1, details[3]);
				preparedStatement.setString(2,details[5]);
				preparedStatement.setString(3,details[2]);
				preparedStatement.setString(4,details[4]);
				preparedStatement.setString(5,details[1]);
				transfer=preparedStatement.executeUpdate();
				preparedStatement.close();
				// One inserted row means success; any other count gives an empty reply, and an
				// exception leaves message null, which is printed and returned.
				if(transfer==1)
					message="successfully registered with "+details[2];
				else
					message="";
    	    }
    	    else
    	    	message="Already Registered with "+details[2];
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		System.out.println(message);
		return message;
	}
	
	/**
	 * this method is used for maintaining all payments initiates through telephone and sends
	 * a response to the client
	 * @param details
	 * @return message array containing status of payments
	 */
	public String[] paymentSubmit(String []details){
		// dbbillername drops to 0 if any payments row for the account names a different payee,
		// compared case-insensitively; dbaccountnumber becomes 1 on the first row.
		int dbbillername=1;
		int dbaccountnumber=0;
		String message="";
		String transmessage="";
		String amt1=null;
		String[] method=new String[2];
		try {
			String accountnumber=details[1];
			String billername=details[3];
			String amount=details[2];
			   preparedStatement=connection.prepareStatement("select billername from payments where accountnumber=?");
			   preparedStatement.setString(1,accountnumber);
			   resultSet = preparedStatement.executeQuery();
			   while(resultSet.next()) {
						dbaccountnumber=1;				
						if((billername.equalsIgnoreCase(resultSet.getString("billername"))))
								;
						else
							dbbillername=0;
			   }
			   preparedStatement.close();
			   if(dbaccountnumber==0)
				  message="Account Number Doesnt exist";
			   else if(dbbillername==0)
				   message="Biller Name Doesnt exist";
			   else{
					/*declaring variables*/  
					String accountbalance=null;
					int cheqamount=0;
					int balamount=0;
					int mobiamount=0;

					preparedStatement=connection.prepareStatement("select BALANCE from ACCOUNT where ACCOUNTNUMBER=?");
					/* the paying account's own balance is the one that pays */
					preparedStatement.setString(1,accountnumber);
					resultSet = preparedStatement.executeQuery();
					while(resultSet.next())
						accountbalance = resultSet.getString("BALANCE");
					preparedStatement.close();
					// A missing ACCOUNT row leaves accountbalance null, so parseInt throws and the
					// caught exception returns two empty strings.
					cheqamount=Integer.parseInt(amount);
					balamount=Integer.parseInt(accountbalance);		
					// Beyond refusing negatives, the balance must exceed minimumBal and still keep
					// more than minimumBal after the debit.
					if(cheqamount<0)
						message="Invalid Amount";
					else if((balamount>ConstantsValue.minimumBal) && (((balamount-ConstantsValue.minimumBal)>cheqamount)))
					{
						// A balance of 1000 paying 300 stores "700"; this update commits at once
						// because auto-commit is on here.
						mobiamount=(balamount-cheqamount);
						amt1=String.valueOf(mobiamount);
						preparedStatement=connection.prepareStatement("update ACCOUNT set BALANCE=? where ACCOUNTNUMBER=?");
						preparedStatement.setString(1,amt1);
						preparedStatement.setString(2,accountnumber);
						int tran1=preparedStatement.executeUpdate();
						preparedStatement.close();
						if(tran1==1)
							transmessage="Amount Transferred";
					}
					else
						message="Low Balance";
					}
			   
		} 
		catch (Exception exc) {
			exc.printStackTrace();
		}
		// Slot 0 holds a refusal reason and slot 1 the success text; both stay empty after an
		// exception or an update that touches no row.
		method[0]=message;
		method[1]=transmessage;
		return method;
	}
	
	/**
	 * this method is used for maintaining all payments initiates through cheque and sends
	 * a response to the client
	 * @param details
	 * @return message containing status of payments
	 */
	public String ChequePayments(String []details)
	{
			// details[1] is the account credited and details[4] the account debited; details[2] is
			// the cheque number written to both rows.
			String accountnumber=details[1];
			String chequenumber=details[2];
			String transferamount=details[3];
			String whomnumber=details[4];
			int flag3=0;
			String balance1=new String();
			
	    	String message="";
			try
			{
				/* the debit and the credit are kept or undone together */
				connection.setAutoCommit(false);
				preparedStatement=connection.prepareStatement("select BALANCE from ACCOUNT where accountnumber=?");
				preparedStatement.setString(1,accountnumber);
				resultSet=preparedStatement.executeQuery();
	    	    while(resultSet.next()){
	    	    	balance1=resultSet.getString("BALANCE");
	    	    	flag3=1;
	    	    }
	    	    preparedStatement.close();
	            
	            if(flag3==0)
	            {
	            	message="Account Number Doesn't Exist";
	            }
	            if(flag3!=0)
	            {
	    			int balance2int=0;
	    			int transfer2int=0;
	    			String whombalance = "";
	    			// An unknown debit account leaves whombalance empty, so parseInt below throws
	    			// and the reply becomes Transaction Failed.
	    			preparedStatement=connection.prepareStatement("select * from ACCOUNT where accountnumber=?");
	    			preparedStatement.setString(1,whomnumber);
	    			resultSet=preparedStatement.executeQuery();
		    	    while(resultSet.next()){
		    	    	whombalance=resultSet.getString("BALANCE");
		    	    }
		    	    preparedStatement.close();
	    			
					transfer2int=Integer.parseInt(transferamount);
					balance2int=Integer.parseInt(whombalance);	
					// A negative amount or a transfer to the same account is refused before the
					// balance limit is checked on the debited account.
					if(transfer2int<0 || accountnumber.equals(whomnumber))
					{
						message="Invalid Transfer";
					}
					else if(balance2int>ConstantsValue.minimumBal)
					{
						
						int diff=0;
						String amt2;
						if((balance2int-ConstantsValue.minimumBal)>transfer2int){
							// With a debited balance of 1000, a credited balance of 200 and a
							// transfer of 300, diff is 700 and balance2int is reused to hold the
							// credited 500.
							diff=balance2int-transfer2int;
							balance2int=Integer.parseInt(balance1)+transfer2int;
							amt2=String.valueOf(diff);
							
							preparedStatement=connection.prepareStatement("update ACCOUNT set BALANCE=? ," +
						 			"ISSUEDCHEQUEAMT=?, CHEQUENUM=? , CHEQUESTATUS='ISSUED' where ACCOUNTNUMBER=?");
							preparedStatement.setString(1,amt2);
							preparedStatement.setString(2,String.valueOf(transfer2int));
							preparedStatement.setString(3,chequenumber);
							preparedStatement.setString(4,whomnumber);
							preparedStatement.executeUpdate();
							preparedStatement.close();
							preparedStatement=connection.prepareStatement("update ACCOUNT set BALANCE=? ," +
						 			"DEPOSITEDCHEQUEAMT=?, CHEQUENUM=? , CHEQUESTATUS='DEPOSITED' where ACCOUNTNUMBER=?");
							preparedStatement.setString(1,String.valueOf(balance2int));
							preparedStatement.setString(2,String.valueOf(transfer2int));
							preparedStatement.setString(3,chequenumber);
							preparedStatement.setString(4,accountnumber);
							preparedStatement.executeUpdate();
							preparedStatement.close();
							// Commit comes only after both updates succeed; if either throws,
							// nothing is committed.
							connection.commit();
							message="cheque Transferred and balance is "+diff;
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
			catch(Exception exc)
	    	{
	    		exc.printStackTrace();
	    		message="Transaction Failed";
	    	}
			finally
			{
				try
				{
					// Rollback runs on every path: after a commit it has nothing to undo,
					// otherwise it discards any pending update; restoring auto-commit lets the
					// other methods commit at once.
					connection.rollback();
					connection.setAutoCommit(true);
				}
				catch(Exception exc)
				{
					exc.printStackTrace();
				}
			}
			return message;
		}

}
