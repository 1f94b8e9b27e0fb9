/*
 * Opens the login window: a banner, a Home menu offering Login and Registration, and a content
 * panel that starts with the login form. Choosing either item clears the content panel, refills it
 * through Layers and repaints. A ClientRecv object is created as the window is built.
 */
package com.design;

import com.garnevel.ClientRecv;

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

public class LoginDesign implements ActionListener
{
	/**
	 * Static, so the most recently built login frame is reachable from other classes without a
	 * reference to this object.
	 */
	public static JFrame mainform;
	JPanel top,middle,bottom,bottom1,mainpanel;
	JPanel payment,accounts,smsbanking,estatement;
	JButton bpayment,baccounts,bsmsbanking,bestatement; 
	Layers layers=new Layers();
	JMenuBar mb;
	JMenu reg,pay,acc,sms,est;
	JMenuItem pay1,pay2,pay3,acc1,acc2,acc3,sms1,log,regs1;
	JPanel temp=new JPanel();
	public LoginDesign()
	{
		   mainform=new JFrame();
		   // Created and not kept; any work it does runs in its own constructor, before the frame
		   // is titled and shown.
		   new ClientRecv();
		   mainform.setTitle("Login");
		   Toolkit kit = mainform.getToolkit();
	       Dimension size = kit.getScreenSize();
	       int width = size.width;
	       int height = size.height;
	       int x = (width - 800) / 2;
	       int y = (height - 600) / 2;
		   
		   mainpanel=new JPanel();
		   mainpanel.setLayout(null);
		   
		   top=new JPanel();
		   top.setLayout(new FlowLayout());
		   top.setBackground(new Color(171,12,87));
	       top.setBounds(0, 0, 800, 100);
		   // This local label shadows the temp field for the rest of the constructor.
		   JLabel temp=new JLabel("E-BANKING");
		   temp.setForeground(Color.yellow);
		   temp.setFont(new Font("verdana",Font.BOLD,15));
		   top.add(temp);
		   mainpanel.add(top);
		   
		   middle=new JPanel();
		   middle.setLayout(new BorderLayout());
		   middle.setBackground(new Color(171,12,87));
	       middle.setBounds(0, 100, 800, 30);
	       middle.add(menudet());
	       mainpanel.add(middle);
	  
		   bottom=new JPanel();
		   bottom.setLayout(null);
		   bottom.setBounds(0, 130, 800, 450);
		   bottom1=new JPanel();
		   bottom1.setLayout(new BorderLayout());
		   bottom1.setBackground(new Color(171,12,87));
		   bottom1.setBounds(0, 580, 800, 450);
		   mainpanel.add(bottom1);
		   // A separate Layers instance builds the first login form; bottom then refers to
		   // whatever panel Login returns, and that panel is what actionPerformed later clears.
		   bottom=new Layers().Login(bottom);
		   mainpanel.add(bottom);
		   
		   mainform.add(mainpanel);
		   
		   mainform.setLocation(x, y);
		   mainform.setSize(800,600);
		   mainform.setVisible(true);
		   
	}
	public JMenuBar menudet()
	{	
		mb=new JMenuBar();
		// With one row set, GridLayout derives the column count from the components, so the single
		// Home menu fills the whole bar.
		mb.setLayout(new GridLayout(1,5));
	    mb.setBackground(new Color(171,12,87));
	    reg=new JMenu("Home");
		
		reg.setForeground(Color.YELLOW);
		reg.setFont(new Font("Comic Sans Ms",Font.BOLD,15));
		
			log=new JMenuItem("Login");
			regs1=new JMenuItem("Registration");
			reg.add(log);
			reg.add(regs1);
			
			mb.add(reg);
			regs1.addActionListener(this);
			log.addActionListener(this);
		return mb;
		
	}
	public static void main(String arg[])
	{
		
		new LoginDesign();
		
	}
	public void actionPerformed(ActionEvent e)
	{
		
		// Registration replaces the login form and Login restores it; else-if fits because the
		// source can match only one item.
		if(e.getSource()==regs1)
		{
			RemoveComp(bottom);
			System.out.println("AAAAAAAAAAA");
			mainpanel.add(layers.Registration(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
		else if(e.getSource()==log)
		{
			RemoveComp(bottom);
			System.out.println("AAAAAAAAAAA");
			mainpanel.add(layers.Login(bottom));
			mainform.repaint();
			mainpanel.repaint();
			bottom.repaint();
		}
	}
	public void RemoveComp(JPanel jp) 
	{
		jp.removeAll();
		
	}

}
