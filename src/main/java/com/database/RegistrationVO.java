/*
 * Holds the details of a user to register as five string properties. Each property is written
 * through its setter and read back through its getter, with no validation or conversion. Every
 * field starts as null until it is set.
 */
package com.database;

/**
 * value object which holds the details of an user to register
 */
public class RegistrationVO
{
	private String customerName=null;
	private String accountNumber=null;
	/**
	 * The balance is kept as text rather than a number, and no numeric check is made when it is
	 * set.
	 */
	private String balance=null;
	private String emailAddress=null;
	private String password=null;

	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
