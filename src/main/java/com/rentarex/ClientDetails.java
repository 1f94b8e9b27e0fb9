/*
 * Reads the client port and host from system.properties in the working directory, and builds
 * random node names.
 */
package com.rentarex;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.Random;

public class ClientDetails
{
    private Properties properties = null;
    private Random random = null;
    private String nodeName = null;
    private String clientDetails[] = new String[2];
    private FileInputStream fileInputStream = null;
    public ClientDetails()
    {
        random = new Random();
    }

    public  String[] ClientConfig()
    {
        try{
            properties = new Properties();
            fileInputStream = new FileInputStream("system.properties");
            properties.load(fileInputStream);
            fileInputStream.close();
            // A missing key makes toString throw, which the catch only prints, so that slot keeps
            // its old value. The same field array is returned on every call, so all callers share
            // it.
            clientDetails[0]=properties.getProperty("clientport").toString();
            clientDetails[1]=properties.getProperty("clientsystem").toString();
        }
        catch(Exception e){
                e.printStackTrace();
        }
    return clientDetails;
    }
    public String Rand(){
        // Each digit is drawn from 0 to 9, giving names such as NOD407. Only 1000 names exist, so
        // two calls can return the same one.
        nodeName = "NOD"+String.valueOf(random.nextInt(10))+String.valueOf(random.nextInt(10))+String.valueOf(random.nextInt(10));
        return nodeName;
    }
}
