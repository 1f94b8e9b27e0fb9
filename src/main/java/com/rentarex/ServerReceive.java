/*
 * Runs a server thread that accepts one serialized ClientRequestVo per connection, splits its
 * request text on single spaces and dispatches on the first word, compared without case. Each
 * request is first logged as a row in Layers.mtab, and then the matching database object is
 * queried. A ServerResponseVO holding the result and the command word is sent back over a new
 * connection to the router's configured host and port, and the router matches it to its table rows
 * by that word. The constructor reads the addresses from system.properties before starting the
 * thread.
 */
package com.rentarex;

import com.database.LoginDb;
import com.database.ServerPaymentsDataBase;
import com.database.ServerSmsDataBase;
import com.database.ServerTransferDatabase;
import com.design.Layers;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

public class ServerReceive extends Thread
{

    private ServerSocket serverSocket = null;
    private Details details = null;
    private String[] serverInfo = new String[2];
    private String[] routerInfo = new String[2];
    private int port =0;
    private String system =null;
    int routerPort=0;
    String routerSystem="";
    private Socket socket = null;
    private ObjectInputStream objectInputStream = null;
    private StringTokenizer stringTokenizer = null;
    private SocketConnection socketConnection = null;
    private ObjectOutputStream objectOutputStream = null;
    private ServerResponseVO serverResponseVO = null;
    /**
     * This is the row number for the first column of Layers.mtab, counted over the thread's
     * lifetime.
     */
    public int value = 0;
    private ServerSmsDataBase serverSmsDataBase = new ServerSmsDataBase();
    private ServerPaymentsDataBase serverPaymentsDataBase = new ServerPaymentsDataBase();
    private ServerTransferDatabase serverTransferDatabase = new ServerTransferDatabase();
    public ServerReceive()
    {
        socketConnection = new SocketConnection();
        serverResponseVO = new ServerResponseVO();
        details = new Details();
        routerInfo = details.Config("routerport","routersystem");
        routerPort = Integer.parseInt(routerInfo[0]);
        routerSystem = routerInfo[1];
        serverInfo = details.Config("serverport","serversystem");
        port = Integer.parseInt(serverInfo[0]);
        system = serverInfo[1];
        // start comes last so that run sees every field already assigned.
        start();

    }
    /**
     * Reads tokens two at a time and keeps only the last pair: "a/b" gives [a, b] and "a/b/c/d"
     * gives [c, d]. An odd token count makes the second nextToken throw NoSuchElementException,
     * and an empty input returns two nulls.
     */
    public String[] stringToken(String stringToken)
    {
        String[] string =new String[2];
        stringTokenizer = new StringTokenizer(stringToken,"/");
        while(stringTokenizer.hasMoreTokens())
        {
            string[0] = stringTokenizer.nextToken();
            string[1] = stringTokenizer.nextToken();
        }
    return string;
    }
    public void run()
    {
        try {
            // Binds the configured server port, which is the same value as port parsed again. A
            // bind failure ends the thread through the outer catch.
            serverSocket = new ServerSocket(Integer.parseInt(serverInfo[0]));
            while (true) {
                socket = serverSocket.accept();
                /* a request that fails is dropped, and the server goes on serving */
                try {
                objectInputStream = new ObjectInputStream(socket.getInputStream());
                objectInputStream.setObjectInputFilter(SocketConnection.MESSAGE_FILTER);
                // The filter is set before the read because it cannot be changed afterwards. The
                // cast means any other object type throws ClassCastException, which the inner
                // catch prints, dropping the connection without a reply.
                ClientRequestVo clientRequestVo = (ClientRequestVo)objectInputStream.readObject();
                // A fresh response is needed for each request because several branches set a
                // result only for a non-empty answer. A reused object would carry the previous
                // request's result.
                serverResponseVO = new ServerResponseVO();
                // token[0] is the command word, and the branches read further tokens by position.
                // A request with too few words throws ArrayIndexOutOfBoundsException, which is
                // caught below, so no reply is sent.
                String[] token = clientRequestVo.getRequest().split(" ");
                value++;
                // The seven columns are row number, client host, client port, rate, router host,
                // router port and command word.
                Vector vector = new Vector();
                vector.add(value);
                vector.add(clientRequestVo.getSystem());
                vector.add(clientRequestVo.getPort());
                vector.add(clientRequestVo.getTransmissionRate());
                vector.add(routerSystem);
                vector.add(routerPort);
                vector.add(token[0]);
                System.out.println("***********");
                System.out.println(token[0]);
                System.out.println("***********");
                Layers.mtab.addRow(vector);
                // balAval, sub, unsub and laTran need one argument; chqsts, dchsts, chgpin and
                // login need two. REGISTER, Payment, cheque, own and search pass the whole token
                // array to the database object.
                if(token[0].equalsIgnoreCase("balAval"))
                {
                    String answer = serverSmsDataBase.SmsBalAval(token[1]);

                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    // An empty answer is treated as an unknown pin.
                    if(answer.equals(""))
                    {
                        serverResponseVO.setResult("Invalid PinNumber");
                    }
                    else
                    {
                        serverResponseVO.setResult("Available Balance is "+answer);
                    }
                    // The router compares the command word, not the full request, against its
                    // table.
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("unsub")) {
                    String answer = serverSmsDataBase.SmsUnsubscribeDb(token[1]);
                    if(answer.equals(""))
                    {
                        serverResponseVO.setResult("Invalid AccountNumber");
                    }
                    else
                    {
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);

                }
                else if (token[0].equalsIgnoreCase("sub")) {
                    String answer = serverSmsDataBase.SmsSubscribeDb(token[1]);
                    if(answer.equals(""))
                    {
                        serverResponseVO.setResult("Invalid AccountNumber");
                    }
                    else
                    {
                        serverResponseVO.setResult("Your Pin Number is " + answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("laTran")) {
                    String answer = serverSmsDataBase.SmsLastTransaction(token[1]);
                    if(answer.equals(""))
                    {
                        serverResponseVO.setResult("Invalid Pin Number");
                    }
                    else
                    {
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("chqsts")) {
                    String answer = serverSmsDataBase.SmsIssuedCheque(token[1],token[2]);
                    // With an empty answer no result is set, so the reply carries whatever a new
                    // ServerResponseVO holds.
                    if(!answer.equals(""))
                    {
                        serverResponseVO.setResult(answer);
                    }

                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("dchsts")) {
                    String answer = serverSmsDataBase.SmsDepositedCheque(token[1],token[2]);
                    if(answer.equals(""))
                    {
                        serverResponseVO.setResult("Check the PinNumber & ChequeNumber");
                    }
                    else
                    {
                        serverResponseVO.setResult("Deposited Check Amount is "+answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("chgpin")) {
                    String answer = serverSmsDataBase.SmsChangePin(token[1],token[2]);
                    if(answer.equals(""))
                    {
                        serverResponseVO.setResult("Invalid PinNumber");
                    }
                    else
                    {
                        serverResponseVO.setResult("New Pin Number is "+answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("login")) {
                    // A new LoginDb is created for each login request, unlike the database objects
                    // held in fields.
                    String answer = new LoginDb().LoginDatabase(token[1], token[2]);
                         System.out.println("!!!!!!!!!!!!!!!!");
                         System.out.println(answer);
                         System.out.println("!!!!!!!!!!!!!!!!");
                    // Any answer containing Invalid counts as a failure: that text goes into the
                    // error field, and the result is the literal word failure.
                    if(answer.contains("Invalid"))
                    {
                        serverResponseVO.setError(answer);
                        serverResponseVO.setResult("failure");
                    }
                    else
                    {
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                else if (token[0].equalsIgnoreCase("REGISTER")) {
                    String answer = serverPaymentsDataBase.PaymentRegistration(token);
                    if(answer.equals(""))
                    {
                        // Only the error is set here, so the result stays as a new
                        // ServerResponseVO holds it.
                        serverResponseVO.setError("Pls check the Fields");
                    }
                    else
                    {
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);

                }
               else if(token[0].equalsIgnoreCase("Payment")){
                    // The two answer slots are checked in order, and the first non-empty one
                    // becomes the result. If both are empty, no result is set.
                    String answer[] = serverPaymentsDataBase.paymentSubmit(token);
                    if(!answer[0].equals("")){
                        serverResponseVO.setResult(answer[0]);
                    }else if(!answer[1].equals("")){
                               serverResponseVO.setResult(answer[1]);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);

                }else if(token[0].equalsIgnoreCase("cheque")){
                    // cheque, own and search set a result only for a non-empty answer and leave it
                    // unset otherwise.
                    String answer = serverPaymentsDataBase.ChequePayments(token);
                    if(!answer.equals("")){
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }else if(token[0].equalsIgnoreCase("own")){
                    System.out.println("PPPPPPPPPPPPPPPPPPPPP");
                    System.out.println(token[0]);
                    System.out.println("PPPPPPPPPPPPPPPPPPPPP");
                    String answer = serverTransferDatabase.OwnAccount(token);
                    if(!answer.equals("")){
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }else if(token[0].equalsIgnoreCase("search")){
                    String answer = serverTransferDatabase.Search(token);
                    if(!answer.equals("")){
                        serverResponseVO.setResult(answer);
                    }
                    objectOutputStream = socketConnection.SocketSend(routerPort,routerSystem);
                    serverResponseVO.setRequest(token[0]);
                    objectOutputStream.writeObject(serverResponseVO);
                }
                // An unknown command sends no reply, so the router's row for that request keeps
                // its Waiting... status.
                if(objectOutputStream!=null)
                    objectOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The socket is closed whether or not the request succeeded. If close itself
                // fails, the outer catch is reached and the thread ends.
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Constructing the object starts the server thread. main then returns, while that non-daemon
     * thread keeps the JVM running.
     */
    public static void main(String args[])
    {
        new ServerReceive();
    }
}
