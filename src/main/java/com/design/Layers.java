/*
 * Builds the client's Swing forms, and the router and server request tables, on panels the caller
 * supplies, then turns each form's button click into a request. Each form method places labelled
 * fields on fixed rows and stores the new components in this object's fields, replacing those from
 * any earlier form. Every button it creates reports to this same object. On a click,
 * actionPerformed checks the current field values and shows the first error in a dialog; otherwise
 * it sends a space-separated command through ClientRequest or passes a RegistrationVO to
 * RegistrationDatabase. The two static table models are shared by every instance and every table
 * built on them.
 */
package com.design;

import com.database.RegistrationDatabase;
import com.database.RegistrationVO;
import com.garnevel.ClientRecv;
import com.rentarex.ClientRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * this class holds the views of the client, router and server forms;
 * each view is laid on the panel it is given
 */
public class Layers implements ActionListener
{
	/* requests the server received */
	public static DefaultTableModel mtab=new DefaultTableModel(new String[]{"No","Client System","Client Port","Transmission Rate","Router System","Router Port","Request"},0);
	/* requests the router forwarded, with their status */
	public static DefaultTableModel routerTab=new DefaultTableModel(new String[]{"No","Client System","Client Port","Transmission Rate","Server System","Server Port","Request","Status"},0);
	/**
	 * Static, so every Layers instance and any class in the package share one request text;
	 * actionPerformed reads it when Send is clicked.
	 */
	public static JTextArea jTextAreaRequest=new JTextArea();

	private Validation validation=null;
	/**
	 * Package-private, so other classes in com.design can fill these fields and click these
	 * buttons. Each holds the component laid by the latest form that created it, and stays null
	 * until such a form is built.
	 */
	JTextField jTextFieldName=null;
	JPasswordField jPasswordField=null;
	JTextField jTextFieldAccount=null;
	JTextField jTextFieldBalance=null;
	JTextField jTextFieldEmail=null;
	JTextField jTextFieldBiller=null;
	JTextField jTextFieldMobile=null;
	JTextField jTextFieldCity=null;
	JTextField jTextFieldAmount=null;
	JTextField jTextFieldCheque=null;
	JTextField jTextFieldToCheque=null;
	JButton jButtonLogin=null;
	JButton jButtonRegister=null;
	JButton jButtonSend=null;
	JButton jButtonRegisterBill=null;
	JButton jButtonPay=null;
	JButton jButtonCheque=null;
	JButton jButtonTransfer=null;
	JButton jButtonSearch=null;

	public Layers()
	{
		validation=new Validation();
	}

	public JPanel Login(JPanel panel)
	{
		jTextFieldName=Field(panel,"User Name",0,new JTextField());
		jPasswordField=Field(panel,"Password",1,new JPasswordField());
		jButtonLogin=Button(panel,"Login",2);
		return panel;
	}

	public JPanel Registration(JPanel panel)
	{
		jTextFieldName=Field(panel,"Customer Name",0,new JTextField());
		jTextFieldAccount=Field(panel,"Account Number",1,new JTextField());
		jTextFieldBalance=Field(panel,"Balance",2,new JTextField());
		jTextFieldEmail=Field(panel,"Email Address",3,new JTextField());
		jPasswordField=Field(panel,"Password",4,new JPasswordField());
		jButtonRegister=Button(panel,"Register",5);
		return panel;
	}

	public JPanel SmsBanking(JPanel panel)
	{
		// The area is laid at row 0 and enlarged to 300 by 80, so it reaches down to y=120; Send
		// goes on row 3 (y=160) to stay clear of it. Field returns the area itself, so setSize
		// applies to the shared static area.
		Field(panel,"Request",0,jTextAreaRequest).setSize(300,80);
		jButtonSend=Button(panel,"Send",3);
		// Lists each SMS command with the arguments that follow it, separated by spaces.
		JLabel jLabel=new JLabel("<html>sub account<br>unsub pin<br>balAval pin<br>laTran pin<br>"
				+"chqsts pin cheque<br>dchsts pin cheque<br>chgpin oldpin newpin</html>");
		jLabel.setBounds(360,200,300,150);
		panel.add(jLabel);
		return panel;
	}

	public JPanel RegisterBillPayment(JPanel panel)
	{
		jTextFieldName=Field(panel,"Customer Name",0,new JTextField());
		jTextFieldBiller=Field(panel,"Biller Name",1,new JTextField());
		jTextFieldMobile=Field(panel,"Mobile Number",2,new JTextField());
		jTextFieldCity=Field(panel,"City",3,new JTextField());
		jButtonRegisterBill=Button(panel,"Register",4);
		return panel;
	}

	public JPanel PaymentsViews(JPanel panel)
	{
		// These are the same biller and amount fields other forms use, so Pay reads whichever form
		// last replaced them.
		jTextFieldBiller=Field(panel,"Biller Name",0,new JTextField());
		jTextFieldAmount=Field(panel,"Amount",1,new JTextField());
		jButtonPay=Button(panel,"Pay",2);
		return panel;
	}

	public JPanel ChequePayments(JPanel panel)
	{
		jTextFieldAccount=Field(panel,"Payee Account",0,new JTextField());
		jTextFieldCheque=Field(panel,"Cheque Number",1,new JTextField());
		jTextFieldAmount=Field(panel,"Amount",2,new JTextField());
		jButtonCheque=Button(panel,"Pay",3);
		return panel;
	}

	public JPanel AccountsTransfer(JPanel panel)
	{
		jTextFieldAccount=Field(panel,"Payee Account",0,new JTextField());
		jTextFieldAmount=Field(panel,"Amount",1,new JTextField());
		jButtonTransfer=Button(panel,"Transfer",2);
		return panel;
	}

	public JPanel ThirdPartyTransfer(JPanel panel)
	{
		// Lays the same fields and button as AccountsTransfer, so its click sends the same own
		// command.
		return AccountsTransfer(panel);
	}

	public JPanel chequeStatus(JPanel panel)
	{
		jTextFieldCheque=Field(panel,"From Cheque Number",0,new JTextField());
		jTextFieldToCheque=Field(panel,"To Cheque Number",1,new JTextField());
		jButtonSearch=Button(panel,"Search",2);
		return panel;
	}

	public JPanel Estatement(JPanel panel)
	{
		// Same form as chequeStatus; its Search button sends the search command for the current
		// account.
		return chequeStatus(panel);
	}

	public JPanel RouterDesign(JPanel panel)
	{
		return Table(panel,routerTab);
	}

	public JPanel ServerDesign(JPanel panel)
	{
		return Table(panel,mtab);
	}

	private JPanel Table(JPanel panel,DefaultTableModel model)
	{
		// Wraps a new JTable over the shared model in a 960 by 400 scroll pane at (20,20); rows
		// added to the model show in every table built on it.
		JScrollPane jScrollPane=new JScrollPane(new JTable(model));
		jScrollPane.setBounds(20,20,960,400);
		panel.add(jScrollPane);
		return panel;
	}

	/* lays a label and its field on a row of the panel */
	private <T extends JComponent> T Field(JPanel panel,String label,int row,T field)
	{
		JLabel jLabel=new JLabel(label);
		// Row r sits at y = 40 + 40r, so row 2 lands at 120; labels start at x=180 and fields at
		// x=360.
		jLabel.setBounds(180,40+row*40,170,25);
		field.setBounds(360,40+row*40,200,25);
		panel.add(jLabel);
		panel.add(field);
		// Returning the argument with its own type lets callers keep a JPasswordField or JTextArea
		// without a cast.
		return field;
	}

	private JButton Button(JPanel panel,String text,int row)
	{
		JButton jButton=new JButton(text);
		jButton.setBounds(360,40+row*40,100,25);
		// Every button reports to this object, and actionPerformed tells them apart by comparing
		// the event source with the stored button references.
		jButton.addActionListener(this);
		panel.add(jButton);
		return jButton;
	}

	/* shows the first error in a dialog; true when there is none */
	private boolean Valid(String... errors)
	{
		// Errors are checked in argument order, so a form reports only its first failing field; an
		// empty string means that check passed.
		for(String error:errors)
		{
			if(!error.equals(""))
			{
				// A null parent centres the dialog on the screen; in a headless environment this
				// call throws HeadlessException instead of returning.
				JOptionPane.showMessageDialog(null,error);
				return false;
			}
		}
		return true;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Read from the static ClientRecv field on every click, so each command below carries
		// whatever account is set there at that moment.
		String account=ClientRecv.accountNumber;
		// Computed for every button; it is empty when no password field has been laid. Only the
		// login and register branches pass passwordError to Valid.
		String password=jPasswordField==null?"":new String(jPasswordField.getPassword());
		String passwordError=password.equals("")?"Enter the Password":"";
		if(e.getSource()==jButtonLogin)
		{
			// Sends, for example, login alice pw as one command.
			if(Valid(validation.NameValidationTextField(jTextFieldName.getText()),passwordError))
				new ClientRequest().smsRequest("login "+jTextFieldName.getText()+" "+password);
		}
		else if(e.getSource()==jButtonRegister)
		{
			// Checks five fields in order: name, account, balance by the amount rule, email, then
			// password.
			if(Valid(validation.NameValidationTextField(jTextFieldName.getText()),
					validation.accountNoTextField(jTextFieldAccount.getText()),
					validation.amountTextField(jTextFieldBalance.getText()),
					validation.emailAddress(jTextFieldEmail.getText()),passwordError))
			{
				RegistrationVO registrationVO=new RegistrationVO();
				registrationVO.setCustomerName(jTextFieldName.getText());
				registrationVO.setAccountNumber(jTextFieldAccount.getText());
				registrationVO.setBalance(jTextFieldBalance.getText());
				registrationVO.setEmailAddress(jTextFieldEmail.getText());
				registrationVO.setPassword(password);
				// The registration runs while the argument is evaluated, before the dialog opens,
				// so it is stored even if the dialog itself fails; the dialog shows its returned
				// text.
				JOptionPane.showMessageDialog(null,new RegistrationDatabase().Registration(registrationVO));
			}
		}
		else if(e.getSource()==jButtonSend)
		{
			if(Valid(validation.RequestText(jTextAreaRequest.getText())))
				new ClientRequest().smsRequest(jTextAreaRequest.getText());
		}
		else if(e.getSource()==jButtonRegisterBill)
		{
			// Biller and city are checked with the name rule. The command carries name, biller,
			// logged-in account, mobile and city, in that order.
			if(Valid(validation.NameValidationTextField(jTextFieldName.getText()),
					validation.NameValidationTextField(jTextFieldBiller.getText()),
					validation.MobileNoTextField(jTextFieldMobile.getText()),
					validation.NameValidationTextField(jTextFieldCity.getText())))
				new ClientRequest().registration("REGISTER "+jTextFieldName.getText()+" "+jTextFieldBiller.getText()
						+" "+account+" "+jTextFieldMobile.getText()+" "+jTextFieldCity.getText());
		}
		else if(e.getSource()==jButtonPay)
		{
			// The account appears twice: account 93001 paying 500 to Airtel sends Payment 93001
			// 500 Airtel 93001.
			if(Valid(validation.NameValidationTextField(jTextFieldBiller.getText()),
					validation.amountTextField(jTextFieldAmount.getText())))
				new ClientRequest().registration("Payment "+account+" "+jTextFieldAmount.getText()+" "+jTextFieldBiller.getText()+" "+account);
		}
		else if(e.getSource()==jButtonCheque)
		{
			// Sends cheque payee chequeNumber amount, with the payer's own account last.
			if(Valid(validation.accountNoTextField(jTextFieldAccount.getText()),
					validation.chequeNoTextField(jTextFieldCheque.getText()),
					validation.amountTextField(jTextFieldAmount.getText())))
				new ClientRequest().registration("cheque "+jTextFieldAccount.getText()+" "+jTextFieldCheque.getText()
						+" "+jTextFieldAmount.getText()+" "+account);
		}
		else if(e.getSource()==jButtonTransfer)
		{
			// Sends own payee amount account; for example, own 95002 300 95001 takes 300 from
			// 95001 and credits 95002.
			if(Valid(validation.accountNoTextField(jTextFieldAccount.getText()),
					validation.amountTextField(jTextFieldAmount.getText())))
				new ClientRequest().smsRequest("own "+jTextFieldAccount.getText()+" "+jTextFieldAmount.getText()+" "+account);
		}
		else if(e.getSource()==jButtonSearch)
		{
			// Both ends of the cheque range use the five-digit rule; the command is search account
			// from to.
			if(Valid(validation.chequeNoTextField(jTextFieldCheque.getText()),
					validation.chequeNoTextField(jTextFieldToCheque.getText())))
				new ClientRequest().smsRequest("search "+account+" "+jTextFieldCheque.getText()+" "+jTextFieldToCheque.getText());
		}
	}
}
