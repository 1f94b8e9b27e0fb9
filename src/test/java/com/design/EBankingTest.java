/*
 * Runs the client's forms end to end. A server and a router are started in this JVM, and a
 * ServerSocket listens on the configured client port. Each test fills a Layers form, clicks its
 * button and reads the ServerResponseVO that arrives on that socket. Every answer is also checked
 * against the last rows of the router and server tables, and database effects are read back
 * through one JDBC connection. Tests share one router, one client socket and the static
 * ClientRecv.accountNumber, which account() sets before a form is used.
 */
package com.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.database.DataBaseConnection;
import com.database.RegistrationDatabase;
import com.database.RegistrationVO;
import com.garnevel.ClientRecv;
import com.rentarex.ClientRequestVo;
import com.rentarex.Details;
import com.rentarex.RouterRequest;
import com.rentarex.ServerReceive;
import com.rentarex.ServerResponseVO;
import com.rentarex.SocketConnection;

import java.awt.HeadlessException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * drives the client's screens through the router and the server started here,
 * listening where ClientRecv would for the answers
 */
class EBankingTest
{
	/**
	 * The first element of the returned pair is the port; answers are compared with it as a
	 * string, and the socket is opened on it parsed as an int.
	 */
	static String clientPort=new Details().Config("clientport","clientsystem")[0];
	static ServerSocket client=null;
	static Connection connection=null;
	static RouterRequest router=null;
	Layers layers=new Layers();

	@BeforeAll
	static void start() throws Exception
	{
		new ServerReceive();
		router=new RouterRequest();
		// Every answer in every test is accepted on this one socket, so it is opened once for the
		// class.
		client=new ServerSocket(Integer.parseInt(clientPort));
		// accept waits at most 20000 ms; after that it throws SocketTimeoutException and the test
		// fails instead of hanging.
		client.setSoTimeout(20000);
		connection=new DataBaseConnection().CallConnection();
		// Pauses one second after starting the server and router, before any test sends a request.
		Thread.sleep(1000);
	}

	/* clicks the button and returns the answer that comes back, after checking the router's and server's tables */
	static ServerResponseVO answer(JButton button) throws Exception
	{
		button.doClick();
		return answer();
	}

	static ServerResponseVO answer() throws Exception
	{
		try(Socket socket=client.accept())
		{
			ServerResponseVO response=(ServerResponseVO)new ObjectInputStream(socket.getInputStream()).readObject();
			// Columns 6, 2 and 7 of the router table are Request, Client Port and Status, and
			// column 6 of the server table is Request. Only the last row of each is checked, so
			// the answer must belong to the most recent request.
			int row=Layers.routerTab.getRowCount()-1;
			assertEquals(response.getRequest(),Layers.routerTab.getValueAt(row,6));
			assertEquals(clientPort,Layers.routerTab.getValueAt(row,2));
			assertEquals("Responsed",Layers.routerTab.getValueAt(row,7));
			assertEquals(response.getRequest(),Layers.mtab.getValueAt(Layers.mtab.getRowCount()-1,6));
			return response;
		}
	}

	/**
	 * SmsBanking must have been laid on this layers first, since jButtonSend is null until then.
	 */
	ServerResponseVO sms(String request) throws Exception
	{
		Layers.jTextAreaRequest.setText(request);
		return answer(layers.jButtonSend);
	}

	/* a fresh account logged in as the client's */
	static void account(String number,String name,String balance) throws Exception
	{
		// Deleting rows by number or by name first lets the test rerun on the same database; the
		// password inserted is always pw.
		connection.createStatement().executeUpdate("delete from ACCOUNT where ACCOUNTNUMBER='"+number+"' or CUSTOMERNAME='"+name+"'");
		connection.createStatement().executeUpdate("delete from payments where ACCOUNTNUMBER='"+number+"'");
		connection.createStatement().executeUpdate("insert into ACCOUNT(CUSTOMERNAME,ACCOUNTNUMBER,BALANCE,PASSWORD) values('"
				+name+"','"+number+"','"+balance+"','pw')");
		// The client forms put this number into their commands, so when a test creates two
		// accounts, the one created second is the client's.
		ClientRecv.accountNumber=number;
	}

	static int connections() throws Exception
	{
		// Reads the server-wide count of open connections; the value is in the second column of
		// the result row.
		ResultSet resultSet=connection.createStatement().executeQuery("show global status like 'Threads_connected'");
		resultSet.next();
		return resultSet.getInt(2);
	}

	static String column(String number,String column) throws Exception
	{
		// The column argument may be any SQL expression over ACCOUNT, such as concat_ws; only the
		// first row's first value is returned.
		ResultSet resultSet=connection.createStatement().executeQuery("select "+column+" from ACCOUNT where ACCOUNTNUMBER='"+number+"'");
		resultSet.next();
		return resultSet.getString(1);
	}

	ServerResponseVO login(String name,String password) throws Exception
	{
		// A fresh Login form replaces the name and password fields, so the values set next are the
		// ones the click reads.
		layers.Login(new JPanel());
		layers.jTextFieldName.setText(name);
		layers.jPasswordField.setText(password);
		return answer(layers.jButtonLogin);
	}

	@Test
	void login() throws Exception
	{
		account("91001","tester1","5000");
		int connections=connections();
		// A valid login is answered with the account number followed by success.
		assertEquals("91001 success",login("tester1","pw").getResult());
		/* the login's own connection is closed again */
		assertEquals(connections,connections());
	}

	@Test
	void loginErrorsAndTheAnswerAfterThem() throws Exception
	{
		account("91002","tester2","5000");
		assertEquals("Invalid Password",login("tester2","wrong").getError());
		// PW differs from pw only in case and is still refused.
		assertEquals("Invalid Password",login("tester2","PW").getError());
		assertEquals("Invalid UserName",login("nobody","pw").getError());
		// A correct login after the failures carries an empty error, so errors from earlier
		// answers do not carry over.
		ServerResponseVO response=login("tester2","pw");
		assertEquals("",response.getError());
		assertEquals("91002 success",response.getResult());
	}

	@Test
	void registration() throws Exception
	{
		connection.createStatement().executeUpdate("delete from ACCOUNT where CUSTOMERNAME='tester3'");
		layers.Registration(new JPanel());
		layers.jTextFieldName.setText("tester3");
		layers.jTextFieldAccount.setText("91003");
		layers.jTextFieldBalance.setText("2500");
		layers.jTextFieldEmail.setText("tester3@bank.com");
		layers.jPasswordField.setText("pw3");
		/* the screen ends in a dialog, which cannot open here */
		assertThrows(HeadlessException.class,layers.jButtonRegister::doClick);
		// The row is read back after the exception because the registration runs before its result
		// dialog is opened.
		assertEquals("2500",column("91003","BALANCE"));
		assertEquals("pw3",column("91003","PASSWORD"));
	}

	@Test
	void registeringTwiceIsRefused() throws Exception
	{
		account("91004","tester4","5000");
		RegistrationVO registrationVO=new RegistrationVO();
		registrationVO.setCustomerName("tester4");
		// Registration is refused on the customer name alone; the expected text ends with a space.
		assertEquals("Already Registered ",new RegistrationDatabase().Registration(registrationVO));
		connection.createStatement().executeUpdate("insert into payments values('91004','chennai','Airtel','9876543210','tester4')");
		layers.RegisterBillPayment(new JPanel());
		layers.jTextFieldName.setText("tester4");
		layers.jTextFieldBiller.setText("Vodafone");
		layers.jTextFieldMobile.setText("9876543210");
		layers.jTextFieldCity.setText("chennai");
		// Because 91004 already has an Airtel row in payments, a request for Vodafone is refused
		// with the requested biller's name.
		assertEquals("Already Registered with Vodafone",answer(layers.jButtonRegisterBill).getResult());
	}

	@Test
	void smsBanking() throws Exception
	{
		account("92002","tester15","5000");
		// 92002 holds pin 86420, so changing 92001's pin to that value can be shown to fail.
		connection.createStatement().executeUpdate("update ACCOUNT set PINNUMBER='86420' where ACCOUNTNUMBER='92002'");
		account("92001","tester5","5000");
		layers.SmsBanking(new JPanel());
		// The pin is whatever the server issued, taken from the result by removing its prefix,
		// then checked against the stored row.
		String pin=sms("sub 92001").getResult().replace("Your Pin Number is ","");
		assertEquals(pin,column("92001","PINNUMBER"));
		assertEquals("Available Balance is 5000",sms("balAval "+pin).getResult());
		assertEquals("New Pin Number is 97531",sms("chgpin "+pin+" 97531").getResult());
		assertEquals("Invalid PinNumber",sms("chgpin 97531 86420").getResult());
		// Sets the balance and cheque columns directly, so the answers that follow have known
		// values to report.
		connection.createStatement().executeUpdate("update ACCOUNT set BALANCE='4600', ISSUEDCHEQUEAMT='300', DEPOSITEDCHEQUEAMT='200',"
				+" CHEQUENUM='10001' where ACCOUNTNUMBER='92001'");
		assertEquals("Last Transaction Action -400",sms("laTran 97531").getResult());
		assertEquals("Issued cheque Amount is 300",sms("chqsts 97531 10001").getResult());
		assertEquals("Deposited Check Amount is Deposited cheque Amount is 200",sms("dchsts 97531 10001").getResult());
		assertEquals("Deactivated from the Service",sms("unsub 97531").getResult());
		/* a command without its pin gets no answer, and the server goes on serving */
		Layers.jTextAreaRequest.setText("balAval");
		layers.jButtonSend.doClick();
		// After unsub the pin no longer works; this is the first answer to arrive after the
		// unanswered request.
		assertEquals("Invalid PinNumber",sms("balAval 97531").getResult());
	}

	@Test
	void billPayment() throws Exception
	{
		account("93004","tester16","1200");
		account("93001","tester6","5000");
		layers.RegisterBillPayment(new JPanel());
		layers.jTextFieldName.setText("tester6");
		layers.jTextFieldBiller.setText("Airtel");
		layers.jTextFieldMobile.setText("9876543210");
		layers.jTextFieldCity.setText("chennai");
		assertEquals("successfully registered with Airtel",answer(layers.jButtonRegisterBill).getResult());
		ResultSet resultSet=connection.createStatement().executeQuery("select * from payments where ACCOUNTNUMBER='93001'");
		resultSet.next();
		// Columns 2 to 5 of payments hold city, biller, mobile number and customer name.
		assertEquals("chennai Airtel 9876543210 tester6",resultSet.getString(2)+" "+resultSet.getString(3)+" "+resultSet.getString(4)+" "+resultSet.getString(5));
		layers.PaymentsViews(new JPanel());
		layers.jTextFieldBiller.setText("Airtel");
		layers.jTextFieldAmount.setText("500");
		assertEquals("Amount Transferred",answer(layers.jButtonPay).getResult());
		// 5000 less the 500 payment.
		assertEquals("4500",column("93001","BALANCE"));
		/* the paying account's balance pays, whatever the request's last number */
		layers.SmsBanking(new JPanel());
		assertEquals("Amount Transferred",sms("Payment 93001 500 Airtel 93004").getResult());
		assertEquals("4000 1200",column("93001","BALANCE")+" "+column("93004","BALANCE"));
	}

	@Test
	void billPaymentErrors() throws Exception
	{
		account("93003","tester8","5000");
		account("93002","tester7","1200");
		connection.createStatement().executeUpdate("insert into payments values('93002','chennai','Airtel','9876543210','tester7')");
		layers.PaymentsViews(new JPanel());
		layers.jTextFieldBiller.setText("Vodafone");
		layers.jTextFieldAmount.setText("300");
		// 93002's only payments row names Airtel, so a Vodafone payment fails the biller check.
		assertEquals("Biller Name Doesnt exist",answer(layers.jButtonPay).getResult());
		layers.jTextFieldBiller.setText("Airtel");
		// A 300 payment against the 1200 balance is answered Low Balance.
		assertEquals("Low Balance",answer(layers.jButtonPay).getResult());
		ClientRecv.accountNumber="93003";
		// 93003 exists in ACCOUNT but has no payments row, and the answer reports the account as
		// missing.
		assertEquals("Account Number Doesnt exist",answer(layers.jButtonPay).getResult());
		layers.SmsBanking(new JPanel());
		assertEquals("Invalid Amount",sms("Payment 93002 -300 Airtel 93002").getResult());
		// The refused negative amount left the balance unchanged.
		assertEquals("1200",column("93002","BALANCE"));
	}

	@Test
	void chequePaymentAndStatus() throws Exception
	{
		account("94002","tester10","2000");
		account("94001","tester9","5000");
		layers.ChequePayments(new JPanel());
		layers.jTextFieldAccount.setText("94002");
		layers.jTextFieldCheque.setText("12345");
		layers.jTextFieldAmount.setText("700");
		// Paying 700 takes the payer from 5000 to 4300 and raises the payee's 2000 to 2700.
		assertEquals("cheque Transferred and balance is 4300",answer(layers.jButtonCheque).getResult());
		assertEquals("4300 700 12345 ISSUED",column("94001","concat_ws(' ',BALANCE,ISSUEDCHEQUEAMT,CHEQUENUM,CHEQUESTATUS)"));
		assertEquals("2700 700 12345 DEPOSITED",column("94002","concat_ws(' ',BALANCE,DEPOSITEDCHEQUEAMT,CHEQUENUM,CHEQUESTATUS)"));
		layers.chequeStatus(new JPanel());
		layers.jTextFieldCheque.setText("12340");
		layers.jTextFieldToCheque.setText("12350");
		// 12345 lies between 12340 and 12350, so the payer sees the issued amount; after the
		// account switch, the payee sees the deposited amount.
		assertEquals("Issued Amt is 700",answer(layers.jButtonSearch).getResult());
		ClientRecv.accountNumber="94002";
		assertEquals("Deposited Amt is 700",answer(layers.jButtonSearch).getResult());
	}

	@Test
	void accountTransfer() throws Exception
	{
		account("95002","tester12","2000");
		account("95001","tester11","5000");
		layers.AccountsTransfer(new JPanel());
		layers.jTextFieldAccount.setText("95002");
		layers.jTextFieldAmount.setText("300");
		assertEquals("Amount Transferred to tester12",answer(layers.jButtonTransfer).getResult());
		// 300 moves from the 5000 account to the 2000 account, giving 4700 and 2300.
		assertEquals("4700",column("95001","BALANCE"));
		assertEquals("2300",column("95002","BALANCE"));
	}

	@Test
	void transferAndChequeErrors() throws Exception
	{
		account("96002","tester14","2000");
		account("96001","tester13","1500");
		layers.AccountsTransfer(new JPanel());
		layers.jTextFieldAccount.setText("96002");
		layers.jTextFieldAmount.setText("500");
		// Moving 500 out of a balance of 1500 is refused.
		assertEquals("Too low Balance to Transfer",answer(layers.jButtonTransfer).getResult());
		layers.jTextFieldAccount.setText("96009");
		assertEquals("Account Number Doesn't Exist",answer(layers.jButtonTransfer).getResult());
		layers.jTextFieldAccount.setText("96001");
		layers.jTextFieldAmount.setText("100");
		// Paying the logged-in account itself is refused.
		assertEquals("Invalid Transfer",answer(layers.jButtonTransfer).getResult());
		layers.ChequePayments(new JPanel());
		layers.jTextFieldAccount.setText("96002");
		layers.jTextFieldCheque.setText("22222");
		layers.jTextFieldAmount.setText("500");
		assertEquals("Too low Balance to Transfer",answer(layers.jButtonCheque).getResult());
		layers.jTextFieldAccount.setText("96009");
		assertEquals("Account Number Doesn't Exist",answer(layers.jButtonCheque).getResult());
		layers.jTextFieldAccount.setText("96001");
		layers.jTextFieldAmount.setText("100");
		assertEquals("Invalid Transfer",answer(layers.jButtonCheque).getResult());
		layers.SmsBanking(new JPanel());
		assertEquals("Invalid Transfer",sms("own 96002 -500 96001").getResult());
		// None of the refused requests changed either balance.
		assertEquals("1500",column("96001","BALANCE"));
		assertEquals("2000",column("96002","BALANCE"));
		layers.chequeStatus(new JPanel());
		layers.jTextFieldCheque.setText("10000");
		layers.jTextFieldToCheque.setText("20000");
		// 96001 issued no cheque numbered from 10000 to 20000.
		assertEquals("Cheque Number Couldnt Find",answer(layers.jButtonSearch).getResult());
	}

	@Test
	void requestsOfEqualRateAreAllForwarded() throws Exception
	{
		// Reaches the router's private threshold field by reflection and sets it to 2 for this
		// test only.
		Field threshold=RouterRequest.class.getDeclaredField("threshold");
		threshold.setAccessible(true);
		threshold.setInt(router,2);
		try
		{
			String[] routerInfo=new Details().Config("routerport","routersystem");
			for(int i=0;i<2;i++)
			{
				ClientRequestVo clientRequestVo=new ClientRequestVo();
				// Both requests have the same rate and go straight to the router, carrying the
				// client port so the answers reach this test's socket; the pins none0 and none1
				// are invalid, so each answer is Invalid PinNumber.
				clientRequestVo.setRequest("balAval none"+i);
				clientRequestVo.setPort(clientPort);
				clientRequestVo.setTransmissionRate(50);
				ObjectOutputStream objectOutputStream=new SocketConnection().SocketSend(Integer.parseInt(routerInfo[0]),routerInfo[1]);
				objectOutputStream.writeObject(clientRequestVo);
				objectOutputStream.close();
			}
			// Two answers must arrive, so neither request was held back.
			assertEquals("Invalid PinNumber",answer().getResult());
			assertEquals("Invalid PinNumber",answer().getResult());
		}
		finally
		{
			// Set back to 1 even when an assertion fails, so later tests use the router with
			// threshold 1.
			threshold.setInt(router,1);
		}
	}
}
