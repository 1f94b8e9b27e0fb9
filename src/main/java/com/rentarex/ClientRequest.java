/*
 * Sends client messages to the router. Each call opens a new connection to the router host and
 * port read from system.properties, then writes one serialized object. That object carries this
 * client's configured port and host and a random transmission rate, and the stream is closed
 * afterwards. smsRequest sends a ClientRequestVo, which the router buffers and forwards by rate;
 * registration sends a PaymentVO the same way. Failures are printed and never reported to the
 * caller.
 */
package com.rentarex;

import com.design.ClientForm;
import com.zenvevan.PaymentVO;

import java.io.ObjectOutputStream;
import java.util.Random;

public class ClientRequest
{
    private Details details = null;
    private SocketConnection socketConnection = null;
    private String[] routerInfo = new String[2];
    private String[] clientInfo = new String[2];
    private int port =0;;
    private String system=null;
    private ObjectOutputStream objectOutputStream = null;
    private ClientRequestVo clientRequestVo = null;
    private ClientDetails clientDetails = null;
    private PaymentVO paymentVO = null;
    public ClientRequest()
    {
        details = new Details();
        paymentVO = new PaymentVO();
        clientInfo = details.Config("clientport","clientsystem");
        clientRequestVo = new ClientRequestVo();
        socketConnection = new SocketConnection();
        routerInfo = details.Config("routerport","routersystem");
        // If routerport is absent, Config leaves a null here, so parseInt throws and construction
        // fails.
        port = Integer.parseInt(routerInfo[0]);
        system = routerInfo[1];
    }

    public void smsRequest(String request)
    {
        try{
            System.out.println("@@@@@@@@@");
            // only the command word is logged; the rest may hold pins or passwords
            System.out.println(request == null ? null : request.split(" ")[0]);
            System.out.println("@@@@@@@@@");
            objectOutputStream = socketConnection.SocketSend(port,system);
            clientRequestVo.setRequest(request);
            clientRequestVo.setPort(clientInfo[0]);
            clientRequestVo.setSystem(clientInfo[1]);
            clientRequestVo.setNodeName(ClientForm.nodeName);
            // The rate runs from 0 to 99, and the router forwards each batch with the highest rate
            // first.
            clientRequestVo.setTransmissionRate(new Random().nextInt(100));
            // The reused clientRequestVo field is serialized whole onto a fresh stream on each
            // call, so the values set just above are the ones sent.
            objectOutputStream.writeObject(clientRequestVo);
            objectOutputStream.close();
        }
        catch(Exception e){
                e.printStackTrace();
        }
    }
    public void registration(String requests)
    {
        try {
            objectOutputStream = socketConnection.SocketSend(port,system);
            paymentVO.setRequest(requests);
            paymentVO.setPort(clientInfo[0]);
            paymentVO.setSystem(clientInfo[1]);
            paymentVO.setTransmissionRate(new Random().nextInt(100));
            objectOutputStream.writeObject(paymentVO);
            objectOutputStream.close();
        }
        catch(Exception e){
                e.printStackTrace();
        }
    }
}
