/*
 * Checks the message Validation returns for each field rule, where an empty string means the value
 * passes, and that a form with a failing field stops at the error dialog.
 */
package com.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.HeadlessException;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * the rules the client's screens check before a request is sent
 */
class ValidationTest
{
	Validation validation=new Validation();

	@Test
	void accountAndChequeNumbers()
	{
		assertEquals("Enter the Account Number",validation.accountNoTextField(""));
		assertEquals("Invalid account number",validation.accountNoTextField("12a45"));
		// Account and cheque numbers must be exactly five digits; values with non-digits get their
		// own message.
		assertEquals("Account field  is 5 digit",validation.accountNoTextField("1234"));
		assertEquals("",validation.accountNoTextField("12345"));
		assertEquals("Enter the cheque Number",validation.chequeNoTextField(""));
		assertEquals("Invalid cheque number",validation.chequeNoTextField("1-345"));
		assertEquals("cheque field  is 5 digit",validation.chequeNoTextField("123456"));
		assertEquals("",validation.chequeNoTextField("12345"));
	}

	@Test
	void amounts()
	{
		assertEquals("Enter amount feild",validation.amountTextField(""));
		assertEquals("Invalid rupees and paise field",validation.amountTextField("1.2.3"));
		assertEquals("Invalid value",validation.amountTextField("12a"));
		// The rupees part allows at most five digits, with or without paise, and the paise part
		// needs exactly two digits, so 100.5 fails and 100.50 passes.
		assertEquals("Incorrect rupees field",validation.amountTextField("123456"));
		assertEquals("Incorrect rupees field",validation.amountTextField("123456.50"));
		assertEquals("Incorrect paise field",validation.amountTextField("100.5"));
		assertEquals("",validation.amountTextField("100.50"));
		assertEquals("",validation.amountTextField("99999"));
	}

	@Test
	void mobileNumbersNamesEmailsAndRequests()
	{
		assertEquals("Enter the Mobile Number",validation.MobileNoTextField(""));
		// 98765 fails on its length, while 98765abcde has ten characters and fails on its
		// characters.
		assertEquals("Invalid length",validation.MobileNoTextField("98765"));
		assertEquals("Invalid Mobile Number",validation.MobileNoTextField("98765abcde"));
		assertEquals("",validation.MobileNoTextField("9876543210"));
		assertEquals("Enter Name feild",validation.NameValidationTextField(""));
		assertEquals("Special characters Not Allowed",validation.NameValidationTextField("al#ce"));
		assertEquals("",validation.NameValidationTextField("alice"));
		assertEquals("Enter the Email field",validation.emailAddress(""));
		assertEquals("Invalid EmailAddress",validation.emailAddress("alice"));
		// An address without @ fails, as does one with a special character before the @.
		assertEquals("Invalid EmailAddress",validation.emailAddress("alice.bank.com"));
		assertEquals("Invalid EmailAddress",validation.emailAddress("al#ce@bank.com"));
		assertEquals("",validation.emailAddress("alice@bank.com"));
		assertEquals("Enter the Request",validation.RequestText(""));
	}

	@Test
	void aScreenShowsTheErrorInsteadOfSending()
	{
		Layers layers=new Layers();
		layers.Login(new JPanel());
		// The password stays empty, so Valid stops at Enter the Password and no login is sent.
		layers.jTextFieldName.setText("alice");
		/* the error goes to a dialog, which cannot open here */
		assertThrows(HeadlessException.class,layers.jButtonLogin::doClick);
	}
}
