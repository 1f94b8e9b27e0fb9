/*
 * Runs a router thread that accepts one serialized message per connection. Client requests are
 * buffered until the configured threshold is reached; then each one becomes a row in
 * Layers.routerTab and is sent to the server in descending order of transmission rate. Server
 * responses mark the matching rows and are passed on to the configured client host and port. The
 * constructor reads every address and the threshold before calling start, and the four collections
 * are emptied after each flush.
 */
package com.rentarex;

import com.design.Layers;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class RouterRequest extends Thread
{
    private Details details = null;
    private String[] routerInfo = new String[1];
    private String[] serverInfo = new String[1];
    private int port = 0;
    private String system = null;
    private ServerSocket serverSocket = null;
    private Socket socket = null;
    private ObjectInputStream objectInputStream = null;
    private Vector buffer = null;
    private SocketConnection socketConnection = null;
    private String serverPort = null;
    private String serverSystem = null;
    private ObjectOutputStream objectOutputStream = null;
    private TreeMap treeMap = new TreeMap();
    private TreeSet transSet = new TreeSet();
    private ArrayList list = new ArrayList();
    ClientRequestVo clientRequestVo = new ClientRequestVo();
    private String[] clientInfo = new String[2];
    /**
     * This is the batch size from system.properties, and the flush test compares the buffer size
     * to it exactly.
     */
    int threshold;
    public int value = 0;

    public RouterRequest()
    {
       details = new Details();
       threshold = details.Threshold();
       routerInfo = details.Config("routerport", "routersystem");
       System.out.println(routerInfo[0]);
       System.out.println(routerInfo[1]);
       port = Integer.parseInt(routerInfo[0]);
       system = routerInfo[1];
       serverInfo = details.Config("serverport", "serversystem");
       serverPort = serverInfo[0];
       serverSystem = serverInfo[1];
       clientInfo = details.Config("clientport", "clientsystem");
       buffer = new Vector();
       start();
    }
    public void run()
    {
        try{
            serverSocket = new ServerSocket(port);
            while(true)
            {
                System.out.println("recv......");
                socket = serverSocket.accept();
                /* a request that fails is dropped, and the router goes on serving */
                try {
                objectInputStream = new ObjectInputStream(socket.getInputStream());
                // The filter must be set before readObject, because ObjectInputStream does not
                // accept a new filter once an object has been read.
                objectInputStream.setObjectInputFilter(SocketConnection.MESSAGE_FILTER);
                Object object = objectInputStream.readObject();
                if( object instanceof ClientRequestVo)
                {
                    buffer.add(object);
                }
                // once enough requests are buffered, forward them to the server ordered by transmission rate, highest first
                if( buffer.size() == threshold)
                {
                    for(int i=0;i<threshold;i++)
                    {
                        value++;
                        // The columns are row number, client host, client port, rate, server host,
                        // server port, command word and status. The response branch matches on
                        // column 6 and writes to column 7.
                        Vector vector = new Vector();
                        clientRequestVo = (ClientRequestVo)buffer.get(i);
                        System.out.println("@@@@@@@@@@@@@@@@@@");
                        System.out.println(clientRequestVo.getRequest().split(" ")[0]);
                        System.out.println(clientRequestVo.getTransmissionRate());
                        System.out.println("@@@@@@@@@@@@@@@@@@");
                        /* the key orders by transmission rate, then by arrival, so that requests of equal rate are all kept */
                        treeMap.put(clientRequestVo.getTransmissionRate()*threshold+i,clientRequestVo);
                        // With threshold 3 and rates 50, 50 and 20, the keys are 150, 151 and 60.
                        // Because i stays below threshold, keys from different rates never
                        // collide.
                        transSet.add(clientRequestVo.getTransmissionRate()*threshold+i);
                        vector.add(value);
                        vector.add(clientRequestVo.getSystem());
                        vector.add(clientRequestVo.getPort());
                        vector.add(clientRequestVo.getTransmissionRate());
                        vector.add(serverSystem);
                        vector.add(serverPort);
                        vector.add(clientRequestVo.getRequest().split(" ")[0]);
                        vector.add("Waiting...");
                        Layers.routerTab.addRow(vector);
                    }
                    System.out.println(treeMap);
                    // transSet holds the same keys as treeMap in ascending order. Copying them
                    // into list lets the loop below index them from the largest down.
                    Iterator iterator = transSet.iterator();
                    while(iterator.hasNext())
                    {
                        list.add(iterator.next());
                    }
                    // Walking backwards sends the example keys in the order 151, 150, 60, so among
                    // requests with equal rates the later arrival goes first.
                    for(int i=treeMap.size()-1;i>=0;i--)
                    {
                        ClientRequestVo clientVo = (ClientRequestVo)treeMap.get(list.get(i));
                        // Each request gets its own connection to the server, and this local
                        // stream shadows the field of the same name.
                        Socket socket1 = new Socket(serverSystem, Integer.parseInt(serverPort));
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(socket1.getOutputStream());
                        objectOutputStream.writeObject(clientVo);
                        objectOutputStream.close();
                    }
                    buffer.clear();
                    treeMap.clear();
                    transSet.clear();
                    list.clear();
                    // This blocks the thread for three seconds after a flush, so no connection is
                    // accepted in that time and pending ones wait in the listen backlog.
                    Thread.sleep(3000);
                }
                else if (object instanceof ServerResponseVO) {
                    ServerResponseVO serverResponseVO = (ServerResponseVO) object;
                    for(int i=0;i<Layers.routerTab.getRowCount();i++)
                    {
                        System.out.println("row count...."+Layers.routerTab.getValueAt(i, 6).toString());
                        // The server sets the response's request to the command word. As a result,
                        // every row with that word, from any batch, is marked, not only the oldest
                        // one.
                        if(Layers.routerTab.getValueAt(i, 6).toString().split(" ")[0].equalsIgnoreCase(serverResponseVO.getRequest()))
                        {
                            Layers.routerTab.setValueAt("Responsed", i, 7);
                        }
                    }
                    int clientport = Integer.parseInt(clientInfo[0]);
                    // The response goes to the client host and port from system.properties, not to
                    // the address carried in the original request.
                    objectOutputStream = new SocketConnection().SocketSend(clientport, clientInfo[1]);
                    objectOutputStream.writeObject(serverResponseVO);
                    objectOutputStream.close();
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The socket is closed outside the inner try, so a failed message still releases
                // its connection. If close itself fails, the outer catch is reached and the loop
                // stops.
                socket.close();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void main(String args[])
    {
        new RouterRequest();
    }
}
