package com.rentarex;

import java.io.ObjectInputFilter;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * this class opens a socket to another system and gives a stream to send objects on it
 */
public class SocketConnection
{
	/* the classes a request or an answer is made of; any other is refused */
	public static final ObjectInputFilter MESSAGE_FILTER=ObjectInputFilter.Config.createFilter(
			"com.rentarex.ClientRequestVo;com.rentarex.ServerResponseVO;com.zenvevan.PaymentVO;!*");
	private Socket socket=null;
	private ObjectOutputStream objectOutputStream=null;

	/**
	 * a fresh instance returns null when the connection fails, since the error is only printed;
	 * closing the stream closes the socket too.
	 */
	public ObjectOutputStream SocketSend(int port, String system)
	{
		try {
			socket=new Socket(system, port);
			// the constructor writes the stream header at once, which the reading side waits for.
			objectOutputStream=new ObjectOutputStream(socket.getOutputStream());
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		return objectOutputStream;
	}
}
