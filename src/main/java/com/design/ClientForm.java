/*
 * Builds the client E-BANKING window and swaps forms in and out of one content panel as menu items
 * are chosen. The constructor stacks four panels with absolute bounds, puts the menu bar from
 * menudet in the second, and opens the content panel on the SMS banking form. Menu items and the
 * close button report to actionPerformed, which clears the content panel, has the shared Layers
 * instance refill it, then repaints.
 */
package com.design;

import com.rentarex.ClientDetails;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class ClientForm implements ActionListener
{
	JFrame mainform;
	JPanel top,middle,bottom,bottom1,mainpanel;
	JPanel payment,accounts,smsbanking,estatement;
	JButton bpayment,baccounts,bsmsbanking,bestatement; 
	Layers layers=new Layers();
	JMenuBar mb;
	JButton jclose=new JButton();
	JMenu reg,pay,acc,sms,est;
	JMenuItem pay1,pay2,pay3,acc1,acc2,acc3,sms1,reg1,estat;
	JPanel temp=new JPanel();
	private ClientDetails clientDetails = null;
	
	/**
	 * Static, so each new ClientForm overwrites the value every other reader sees; it stays null
	 * until the first form is constructed.
	 */
	public static   String nodeName= null; 
	
	public ClientForm()
	{
		   mainform=new JFrame();
		   
		   clientDetails = new ClientDetails();
		   nodeName = clientDetails.Rand();
		   
		   mainform.setTitle("Client");
		   Toolkit kit = mainform.getToolkit();
	        Dimension size = kit.getScreenSize();
	        int width = size.width;
	        int height = size.height;
	        // Centres an 800 by 600 area on the screen, so a 1920 by 1080 screen gives x = 560 and
	        // y = 240; the frame is later sized 630 high, so it runs 30 pixels below that area.
	        int x = (width - 800) / 2;
	        int y = (height - 600) / 2;
		   
		   mainpanel=new JPanel();
		   // With no layout manager every child needs setBounds; the bands stack as title 0 to
		   // 100, menu 100 to 130, content 130 to 580 and close bar from 580.
		   mainpanel.setLayout(null);
		   
		   top=new JPanel();
		   top.setLayout(new FlowLayout());
		   top.setBackground(new Color(171,12,87));
	       top.setBounds(0, 0, 800, 100);
		   JLabel label=new JLabel("E-BANKING");
		   label.setForeground(Color.yellow);
		   label.setFont(new Font("verdana",Font.BOLD,15));
		   top.add(label);
		   mainpanel.add(top);
		   
		   middle=new JPanel();
		   middle.setLayout(new BorderLayout());
		   middle.setBackground(new Color(171,12,87));
	       middle.setBounds(0, 100, 800, 30);
	       middle.add(menudet());
	       mainpanel.add(middle);
	  
		   bottom=new JPanel();
		   // The SMS banking form is the first view; the panel Layers returns is kept in
		   // smsbanking, while bottom itself is what gets added to mainpanel.
		   smsbanking=layers.SmsBanking(bottom);
		   bottom.setLayout(null);
		   bottom.setBounds(0, 130, 800, 450);
		   mainpanel.add(bottom);
		   
		   bottom1=new JPanel();
		   bottom1.setLayout(null);
		   jclose=new JButton("close");
		   jclose.setBounds(350, 16, 100, 20);
		   jclose.addActionListener(this);
		   bottom1.add(jclose);
		   bottom1.setBackground(new Color(171,12,87));
		   bottom1.setBounds(0, 580, 800, 450);
		   mainpanel.add(bottom1);
		   
		  
		   mainform.add(mainpanel);
		   
		   mainform.setLocation(x, y);
		   mainform.setSize(800,630);
		   mainform.setVisible(true);
		   temp=bottom;
		   
	}
	public JMenuBar menudet()
	{	
		mb=new JMenuBar();
		// Because the row count is nonzero, GridLayout ignores the column count and uses (4 + 1 -
		// 1) / 1 = 4 equal cells for the four menus added below.
		mb.setLayout(new GridLayout(1,5));
	    mb.setBackground(new Color(171,12,87));
	    reg=new JMenu("Register");
		pay=new JMenu("Payment");
		acc=new JMenu("Accounts");
		sms=new JMenu("SMS-Banking");
		
		reg.setForeground(Color.YELLOW);
		reg.setFont(new Font("Comic Sans Ms",Font.BOLD,15));
		pay.setForeground(Color.YELLOW);
		pay.setFont(new Font("Comic Sans Ms",Font.BOLD,15));
		acc.setForeground(Color.YELLOW);
		acc.setFont(new Font("Comic Sans Ms",Font.BOLD,15));
		sms.setForeground(Color.YELLOW);
		sms.setFont(new Font("Comic Sans Ms",Font.BOLD,15));
		
			
			sms1=new JMenuItem("SMS Banking");
			reg1=new JMenuItem("Registration");
			pay2=new JMenuItem("Payment");
			// The Register menu holds the item labelled Payment, which opens RegisterBillPayment
			// in actionPerformed.
			reg.add(pay2);
			sms.add(sms1);
			pay1=new JMenuItem("Bill Payment");
			pay3=new JMenuItem("Cheque Payments");
			pay.add(pay1);
			pay.add(pay3);
			
			acc1=new JMenuItem("Account Transfers");
			acc2=new JMenuItem("Third Party Transfers");
			acc3=new JMenuItem("Cheque Status");
			acc.add(acc1);
			acc.add(acc3);
			
			pay1.addActionListener(this);
			pay2.addActionListener(this);
			pay3.addActionListener(this);
			acc1.addActionListener(this);
			acc2.addActionListener(this);
			acc3.addActionListener(this);
			sms1.addActionListener(this);
			reg1.addActionListener(this);
		mb.add(reg);
		mb.add(pay);
		mb.add(sms);
		mb.add(acc);
		return mb;
		
	}
	public static void main(String arg[])
	{
		new ClientForm();
		
	}
	/**
	 * The source is compared by reference with each item field, so at most one branch does work
	 * per event; every branch empties the content panel, has Layers rebuild it for that item, adds
	 * the result to mainpanel and repaints.
	 */
	public void actionPerformed(ActionEvent e)
	{   System.out.println("dddd");
		if(e.getSource()==jclose)
		{
			// Hides the window without disposing it, so its components and this listener stay
			// alive.
			mainform.setVisible(false);
			
		}
		if(e.getSource()==pay1)
		{
			RemoveComp(bottom);
			mainpanel.add(layers.PaymentsViews(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==pay2)
		{
			RemoveComp(bottom);
			mainpanel.add(layers.RegisterBillPayment(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==pay3)
		{
			RemoveComp(bottom);
			mainpanel.add(layers.ChequePayments(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==acc1)
		{
			RemoveComp(bottom);
			mainpanel.add(layers.AccountsTransfer(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==acc2)
		{
			RemoveComp(bottom);
			mainpanel.add(layers.ThirdPartyTransfer(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==acc3)
		{
			RemoveComp(bottom);
			mainpanel.add(layers.chequeStatus(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==sms1)
		{
			RemoveComp(bottom);
			System.out.println("AAAAAAAAAAA");
			mainpanel.add(layers.SmsBanking(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		if(e.getSource()==reg1)
		{
			RemoveComp(bottom);
			System.out.println("AAAAAAAAAAA");
			mainpanel.add(layers.Registration(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
			// After the registration form is shown, the Register menu is disabled so it cannot be
			// opened again from this window.
			reg.setEnabled(false);
		}
		
		if(e.getSource()==estat)
		{
			RemoveComp(bottom);
			System.out.println("AAAAAAAAAAA");
			mainpanel.add(layers.Estatement(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
	}
	/**
	 * Only empties the panel; callers repaint afterwards so the cleared area is redrawn.
	 */
	public void RemoveComp(JPanel jp) 
	{
		jp.removeAll();
		
	}
	
	
	

}
