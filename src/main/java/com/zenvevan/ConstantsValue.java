package com.zenvevan;

public class ConstantsValue 
{
	
	public static final int minimunBal=1000;
	
	public static String value="";
}
