/*
 * Declares an empty class with no fields or methods.
 */
package com.zenvevan;

public class RegistrationRequest
{
	
}
