/*
 * Reloads system.properties from the working directory on every call. It returns either a pair of
 * configured values or the integer threshold, and the other classes read their ports and hosts
 * through Config.
 */
package com.rentarex;

import java.io.FileInputStream;
import java.util.Properties;

public class Details
{
    Properties properties = null;
    String Details[] = new String[2];
    FileInputStream fileInputStream = null;

    public String[] Config(String port, String system)
    {
        // A fresh array is made for each call, so arrays held by different callers stay
        // independent. If the file or a key is missing, the error is printed and any slot not yet
        // filled stays null.
        Details = new String[2];
        try {
            properties = new Properties();
            fileInputStream = new FileInputStream("system.properties");
            properties.load(fileInputStream);
            fileInputStream.close();
            Details[0] = properties.getProperty(port).toString();
            Details[1] = properties.getProperty(system).toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return Details;
    }
    public int Threshold()
    {
        try {
            properties = new Properties();
            fileInputStream = new FileInputStream("system.properties");
            properties.load(fileInputStream);
            fileInputStream.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    // An integer threshold key is required. Without it, parseInt receives null and the
    // NumberFormatException reaches the caller.
    return Integer.parseInt(properties.getProperty("threshold"));
    }
    public static  void main(String args[])
    {
        Details details  = new Details();
        String str[] = details.Config("clientport","routersystem");
        System.out.println(str[0]);
    }
}
