package com.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * this class takes care of login validations
 */
public class LoginDb {
	
	private DataBaseConnection dataBaseConnection=null;
	private Connection connection=null;
	private Statement statement=null;
	
	/**
	 * initializing the connection objects
	 */
	public LoginDb(){
		try
		{
			/* create connection */
			dataBaseConnection=new DataBaseConnection();
			connection=dataBaseConnection.CallConnection();
			/* create statement */
			statement=connection.createStatement();
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
	}
	
	/**
	 * this method takes password and username from a client
	 * and checks for the validity
	 * @param userName
	 * @param passWord
	 * @return String containing success or failure message
	 */
	public String LoginDatabase(String userName,String passWord){
		String accountNum="";
		try{
			/* initializing boolean variables */
			int pass=1;
			int key=1;
			PreparedStatement preparedStatement=connection.prepareStatement("select * from ACCOUNT where CustomerName=?");
			preparedStatement.setString(1,userName);
			ResultSet rs = preparedStatement.executeQuery();
	        while (rs.next()) {
	            if(rs.getString("PASSWORD").equals(passWord)){
	            	key=0;
	            	accountNum=rs.getString("ACCOUNTNUMBER");
	            	break;
	            }
	            else{
	            	pass=0;
	            }
	        }	
	        // When no row has the name, both flags stay 1 and the reply is "Invalid UserName". A
	        // wrong password on any row read before a match gives "Invalid Password", which is
	        // checked first.
	        if(pass==0)
	        	return "Invalid Password";
	        else if((pass & key)!=0)
	        	return "Invalid UserName";
	        else{
	        	// For account 1001 the reply is "1001 success".
	        	return accountNum+" "+"success";
	        }
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		finally{
			/* the connection serves this one login */
			try{
				// The connection is closed after every call, so each instance serves one login. A
				// second call fails on the closed connection and returns accountNum.
				connection.close();
			}
			catch(Exception exception){
				exception.printStackTrace();
			}
		}
		return accountNum;
	}
}
