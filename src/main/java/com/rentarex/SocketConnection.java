package com.rentarex;

import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * this class opens a socket to another system and gives a stream to send objects on it
 */
public class SocketConnection
{
	private Socket socket=null;
	private ObjectOutputStream objectOutputStream=null;

	public ObjectOutputStream SocketSend(int port, String system)
	{
		try {
			socket=new Socket(system, port);
			objectOutputStream=new ObjectOutputStream(socket.getOutputStream());
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		return objectOutputStream;
	}
}
