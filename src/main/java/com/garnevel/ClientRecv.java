/*
 * Runs a background thread that listens on the configured client port. It reads one serialized
 * ServerResponseVO per connection and updates the Swing client according to the result. The
 * constructor reads the port and system with Details.Config and starts the thread itself. A
 * successful login stores the account number in the static accountNumber. Any exception ends the
 * loop, and listening stops.
 */
package com.garnevel;

import com.design.ClientForm;
import com.design.Layers;
import com.design.LoginDesign;
import com.rentarex.Details;
import com.rentarex.ServerResponseVO;

import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JOptionPane;

public class ClientRecv extends Thread 
{
	String[] clientInfo=null;
	Details details = null;
	int port;
	String system;
	ServerSocket serverSocket = null;
	Socket socket = null;
	ObjectInputStream objectInputStream = null;
	/**
	 * Classes in com.rentarex, java.lang and java.util are allowed, and "!*" rejects every other
	 * class before it is deserialized.
	 */
	private static final ObjectInputFilter RESPONSE_FILTER =
			ObjectInputFilter.Config.createFilter("com.rentarex.*;java.lang.*;java.util.*;!*");
	
	public static String accountNumber=""; 
	public ClientRecv()
	{
		details = new Details(); 
		clientInfo = details.Config("clientport","clientsystem");
		// clientInfo[0] must parse as an int. Otherwise the constructor throws before start is
		// reached.
		port = Integer.parseInt(clientInfo[0]);
		system = clientInfo[1];
		start();
	}
	@Override
	public void run()
	{
		try 
		{
			serverSocket = new ServerSocket(port);
			while(true)
			{
				socket = serverSocket.accept();
				objectInputStream = new ObjectInputStream(socket.getInputStream());
				objectInputStream.setObjectInputFilter(RESPONSE_FILTER);
				Object object = objectInputStream.readObject();
				// Each connection carries exactly one object and is closed before the response is
				// handled.
				socket.close();
				Thread.sleep(1000);
				if(object instanceof ServerResponseVO)
				{
					ServerResponseVO receiveVO = (ServerResponseVO)object;
					String result = receiveVO.getResult();
					String error = receiveVO.getError();
					System.out.println("result................."+result);
				
					// A null result means failure, so the request text area is cleared and the
					// error shown.
					if(result==null)
					{
						
						Layers.jTextAreaRequest.setText("");
						
						JOptionPane.showMessageDialog(null,receiveVO.getError());
					}
					else if(receiveVO.getRequest().equalsIgnoreCase("login")&&result.contains("success"))
					{
						// the account number is the first word of a successful login result
						accountNumber=result.split(" ")[0];
						JOptionPane.showMessageDialog(null, "Successfully logged In..");
						
						new ClientForm();
						
						LoginDesign.mainform.setVisible(false);
					}
					else if(result.length()>0&&error.length()>0)
					{
			             LoginDesign.mainform.setVisible(false);
						JOptionPane.showMessageDialog(null,receiveVO.getError());
					}
					
					else if(result.equalsIgnoreCase("registered"))
					{
						JOptionPane.showMessageDialog(null, result);
					}
					else  if(!result.equals(""))
					{
					JOptionPane.showMessageDialog(null, result);
					
					
					}
				
					else
					{
						// Only an empty result reaches this branch, so the request text area is
						// set to "".
						Layers.jTextAreaRequest.setText(result);
						
					}
				}
			}
			
		} 
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	public static void main(String[] args) 
	{
		new ClientRecv();
	}
}
