/*
 * Validates text typed into forms. Each field method returns an error message, or an empty string
 * when the input passes. The field methods build on the character-scan helpers IsDigit, IsAmount,
 * isEmail and IsName, which return false at the first disallowed character. Field checks run in a
 * fixed order, and the first failing check sets the message. amountTextField also leaves its
 * StringTokenizer in the public field.
 */
package com.design;

import java.util.StringTokenizer;

public class Validation
{
	
     public StringTokenizer stringTokenizer;
     

	 /**
	  * True only when every character is '0' to '9', so "12a" is false. An empty string is true,
	  * which is why callers test for emptiness themselves.
	  */
	 public boolean IsDigit(String string)
	 {
   		 boolean flag=true;
             char ch[]=string.toCharArray();
           for(int i=0;ch.length>i;i++)
        	{
               if(  ch[i]<'0' || ch[i]>'9' )
		        {
            	  flag=false;
            	  break;
		        }
                    
        	}
                  return flag;
	 }
	 /**
	  * Digits and '.' are accepted in any mix, so "1.2.3" is true. The count of dots is checked in
	  * amountTextField.
	  */
	 public boolean IsAmount(String s)
  {
	boolean flag=true;
    char ch[]=s.toCharArray();
  for(int i=0;ch.length>i;i++)
  {
         if( ch[i]!='.' && ( ch[i]<'0'|| ch[i]>'9') )
	        {
           	  flag=false;
           	  break;
	        }
  }
	return flag;
  }
	 /**
	  * Rejects characters from '!' to '/' except '.', such as '-', '+' or '#'. '@' and '_' lie
	  * outside that range and pass.
	  */
	 public boolean isEmail(String s)
	 {
	   	boolean flag=true;
	    char ch[]=s.toCharArray();
	  for(int i=0;ch.length>i;i++)
	  {
	         if( ch[i]!='.'  && (ch[i]>='!' && ch[i]<='/'))
		        {
	           	  flag=false;
	           	  break;
		        }
	  }
		return flag;
	  }
	
  /**
   * Rejects any character from '!' to '/', including '.', so "J. Smith" fails. Letters, digits and
   * spaces pass.
   */
  public boolean IsName(String string)
   {
	 boolean flag=true;
 char ch[]=string.toCharArray();
for(int i=0;ch.length>i;i++)
{
if(  ch[i]>='!' && (ch[i]<='/'))
 {
 	  flag=false;
 	  break;
 }
         
}
       return flag;
   }
 public String RequestText(String rd)
	 {
	 	String error=new String();
	 	if(rd.equals("" )|| rd==null)
	 	{
	 		error="Enter the Request";
	 	}
	 	return error;
	 }
	
	 public String  accountNoTextField(String acno)
	 {
		String error=new String ();
		
		// The checks run in order: empty, then non-digit, then length. For example, "12a45" gives
		// "Invalid account number", and "1234" gives "Account field  is 5 digit".
		boolean  IsDigit= IsDigit(acno);
		if(acno.equals("") || acno==null)
		{
			error="Enter the Account Number";	
		}
		else if(!IsDigit)
		{
				error="Invalid account number";
		}
		else if(acno.length()!=5)
		{
				error="Account field  is 5 digit";
		}
					
		return error;
	 }
	 public String chequeNoTextField(String chequeno)
		{
			String error=new String();
			
			// Follows the same three checks as the account number, with cheque-specific messages.
			boolean  IsDigit= IsDigit(chequeno);
			
			
			if(chequeno.equals("") || chequeno==null)
			{
				error="Enter the cheque Number";	
			}
			else if(!IsDigit)
			{
					error="Invalid cheque number";
			}
			else if(chequeno.length()!=5)
			{
					error="cheque field  is 5 digit";
			}
			return error;
		}
	public String amountTextField(String amount)
	 {
		String error=new String();
		String rupees=new String();
		String paise=new String();
		int i=0;
		int lenth=0;
		 
		boolean flag=true;
		// dot stays 1 until a second '.' is seen. Then it becomes 0 and the scan stops.
		int dot=1;
		 // a second '.' marks the amount as invalid
		 if(amount.length()>0)
	     {
			 char ch[]=amount.toCharArray();
	           for(i=0;ch.length>i;i++)
	        	{
	        	   System.out.println(ch[i]);
	              if(  ch[i]=='.' && flag==true)
			        {
	   
	            	  flag=false;
	        
			        }
	              else if(ch[i]=='.' && flag==false)
	              {
	            	  dot=0;
	            	  break;
	              }
	        	}
	   }
		 boolean IsAmount=IsAmount(amount);
		    System.out.println(amount.contains("."));
		    System.out.println(flag);
			 if(amount.contains(".") && dot!=0 && IsAmount)
			 {
				  // At most one '.' reaches here, so the loop runs once. "123.45" gives rupees
				  // "123" and paise "45". "12." and ".50" give only one token, leaving paise "",
				  // and ".50" puts "50" in rupees.
				  stringTokenizer=new StringTokenizer(amount,".");
			       
				  while(stringTokenizer.hasMoreTokens())
				  {
					rupees=stringTokenizer.nextToken();
					paise=stringTokenizer.hasMoreTokens()?stringTokenizer.nextToken():"";
					
		          }
			 }
			 else 
				 {
				   	System.out.println("hrlloo");
				   	// Without a valid single dot, any input of six or more characters flags the
				   	// rupees part. For example, "100000" later yields "Incorrect rupees field".
				   	if(amount.length()>=6)
					   {
				   		lenth=1;
					   }
					
                 }
	     if(amount.equals("") || amount==null)
		{
			error="Enter amount feild";	
		}
		else if(dot==0)
		{
			error="Invalid rupees and paise field";
		}
		else if(!IsAmount)
		{
			error="Invalid value";
		}
		else
		{
			// Rupees may have at most five digits and paise exactly two. "99999.99" passes, while
			// "12.5" gives "Incorrect paise field".
			if(rupees.length()>=6 || lenth!=0)
			{
				System.out.println(rupees.length());
				System.out.println("jjj"+amount.length());
				error="Incorrect rupees field";
			}
			else if(amount.contains("."))
			{
				if((paise.length()!=2))
					error="Incorrect paise field";
			}
		 }
					
		return error;
	  }
  public String NameValidationTextField(String s)
	 {
		String error=new String();
	 
		if(s.equals("") || s==null)
		{
			error="Enter Name feild";	
		}
		 // IsName returns true for "", so an empty name keeps "Enter Name feild". Any other name
		 // fails only on a special character.
		 boolean IsName= IsName(s);
		  if(!IsName)
		   {
		 	  error="Special characters Not Allowed";
		   }
					
		return error;
	 }
	  public String MobileNoTextField(String mob)
		 {
			String error=new String();
			boolean IsDigit= IsDigit(mob);
			if(mob.equals(""))
			{
				error="Enter the Mobile Number";
		  
				 }
			else if(mob.length()!=10)
			 {
					error="Invalid length";
			 }
			else if(!IsDigit)
			 {
		 			error="Invalid Mobile Number";
			  }
		 	
						
			return error;
		 }
	  public String DateTextField(String s)
		 {
		    String error=new String();
		    // Only emptiness is tested, not the date's format.
		    if(s.equals("") || s==null)
			{
				error="Select the Date";
		    }
					
			return error;
		 }
		 
	 public String emailAddress(String eml)
		 {
		 	String error=new String ();
		 boolean isEmail=isEmail(eml);
		 	if(eml.equals(""))
		 	{
		 		error="Enter the Email field";
		 	}
		 	else if(!(eml.contains("@") )||(!(eml.contains("."))||(!isEmail)))
		 	{
		 		System.out.println(!(eml.contains("@") ));
		 		System.out.println((!(eml.contains("."))));
		 		System.out.println((isEmail));
		 		error="Invalid EmailAddress";
		 	}
		 	return error;
		 	}
	
	public static void main(String args[])
	{
		Validation validation=new Validation();
		
		String message=validation.DateTextField("");
		System.out.println(message);
   
	}
}
