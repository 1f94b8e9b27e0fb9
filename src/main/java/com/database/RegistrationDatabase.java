package com.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * this class creates connection object and insert the details into the database
 *
 */
public class RegistrationDatabase {
	private DataBaseConnection dataBaseConnection=null;
	private ResultSet resultSet=null;
	private Connection connection=null;
	private Statement statement=null;
    PreparedStatement preparedStatement=null;
    
    /**
     * initializing connection object of data base connection
     */
    public RegistrationDatabase(){
    	/* calling connection */
    	dataBaseConnection=new DataBaseConnection();
    	// There is no try here. A failed connection leaves null, and Registration then fails
    	// inside its own try and returns null.
    	connection=dataBaseConnection.CallConnection();
    }
    
    /**
     * 
     * @param registrationVO, value object which holds the details of an user
     * @return Message String containing the successfull/fail message
     */
    public String Registration(RegistrationVO registrationVO){
    	String message=null;
    	try{ 
    		 /* flag initially 1 , make 0 if customer name already exist */
    	     int flag=1;
    		/* getting attribute values */
    	    String customerName=registrationVO.getCustomerName();
    	    String accountNumber=registrationVO.getAccountNumber();
    	    String balance=registrationVO.getBalance();
    	    String emailAddress=registrationVO.getEmailAddress();
    	    String password=registrationVO.getPassword();
    	    
    	    /* create statement */
    	    statement=connection.createStatement();
    	    /* check for existence */
    	    resultSet=statement.executeQuery("select * from ACCOUNT");
    	    while(resultSet.next()){
    	    	// Names are compared exactly, so "Ann" and "ann" count as different customers.
    	    	if(resultSet.getString("CUSTOMERNAME").equals(customerName)){
    	    		flag=0;
    	    		break;
    	    	}
    	    }
    	    // The insert runs only when no row has this name. The scan and the insert are separate
    	    // statements.
    	    if(flag==1){
	    	    preparedStatement =connection.prepareStatement("insert into ACCOUNT(CUSTOMERNAME,ACCOUNTNUMBER,BALANCE,EMAILADDRESS,PASSWORD) values(?,?,?,?,?)");
	    	    preparedStatement.setString(1, customerName);
	    	    preparedStatement.setString(2, accountNumber);
	    	    preparedStatement.setString(3,balance);
	    	    preparedStatement.setString(4,emailAddress);
	    	    preparedStatement.setString(5,password);
	    	    preparedStatement.executeUpdate();
	    	    message= "Registered sucessfully";
    	    }
    	    else
    	    	message="Already Registered "; 
    	}
    	catch(Exception exception){
    		exception.printStackTrace();
    	}
    	finally{
    		/* the connection serves this one registration */
    		try{
    			// The connection is closed after each call, so an instance registers one user
    			// only.
    			connection.close();
    		}
    		catch(Exception exception){
    			exception.printStackTrace();
    		}
    	}
    	// This is null when any step throws.
    	return message;
    }
}
