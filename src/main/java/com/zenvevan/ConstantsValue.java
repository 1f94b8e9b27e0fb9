/*
 * Holds a fixed minimum balance of 1000 and a shared, mutable static string.
 */
package com.zenvevan;

public class ConstantsValue 
{
	
	public static final int minimumBal=1000;
	
	public static String value="";
}
