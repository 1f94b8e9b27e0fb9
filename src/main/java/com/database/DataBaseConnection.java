package com.database;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * This class creates a connection object
 * which can be used to connect with the database
 */
public class DataBaseConnection {
	
	private Connection connection=null;
	private Properties properties=null;
	private FileInputStream fileInputStream=null;
    private String userName=null;
    private String password=null;
    
    /**
     * this method is used to get a connection object
     * which can be used throughout the application
     * @return connection object
     */
    public Connection CallConnection(){
    	try {
    		/* load property file */
            properties=new Properties();
            // The relative path is resolved against the working directory of the process, so
            // system.properties must sit where the server is started.
            fileInputStream=new FileInputStream("system.properties");
            properties.load(fileInputStream);
            fileInputStream.close();
            userName=properties.getProperty("dbuser");
            password=properties.getProperty("dbpassword");
            Class.forName( "com.mysql.jdbc.Driver" );
            connection=DriverManager.getConnection ("jdbc:mysql://localhost:3306/onwireless",userName,password);
        } catch ( Exception exception ) {
            exception.printStackTrace();
        }
    	// Any failure is only printed, so callers can get null here and must expect it.
    	return connection;
    }
}
