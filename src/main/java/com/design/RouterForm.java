/*
 * Opens the router window: a RouterRequest object is created first, then a 1000-pixel-wide frame
 * with a title band, an empty menu band, a content panel filled by Layers.RouterDesign and a close
 * bar. The close button only hides the frame.
 */
package com.design;

import com.rentarex.RouterRequest;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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

public class RouterForm implements ActionListener
{
	JFrame mainform;
	JPanel top,middle,bottom,bottom1,mainpanel;
	JPanel payment,accounts,smsbanking,estatement;
	JButton bpayment,baccounts,bsmsbanking,bestatement,jclose; 
	Layers layers=new Layers();
	JMenuBar mb;
	JMenu reg,pay,acc,sms,est;
	JMenuItem pay1,pay2,pay3,acc1,acc2,acc3,sms1;
	JPanel temp=new JPanel();
	public RouterForm()
	{
		   // Created before any Swing component; whatever it starts runs in its own constructor
		   // and no reference is kept.
		   new RouterRequest();
		   mainform=new JFrame();
		   mainform.setTitle("Router");
		   Toolkit kit = mainform.getToolkit();
	        Dimension size = kit.getScreenSize();
	        int width = size.width;
	        int height = size.height;
	        // Centres a 1000 by 600 area; on a 1920 by 1080 screen this gives x = 460 and y = 240.
	        int x = (width - 1000) / 2;
	        int y = (height - 600) / 2;
		   
		   mainpanel=new JPanel();
		   mainpanel.setLayout(null);
		   
		   top=new JPanel();
		   top.setLayout(new FlowLayout());
		   top.setBackground(new Color(171,12,87));
	       top.setBounds(0, 0, 1000, 100);
		   JLabel label=new JLabel("Router Form");
		   label.setForeground(Color.yellow);
		   label.setFont(new Font("verdana",Font.BOLD,15));
		   top.add(label);
		   mainpanel.add(top);
		   
		   middle=new JPanel();
		   middle.setLayout(new BorderLayout());
		   middle.setBackground(new Color(171,12,87));
	       middle.setBounds(0, 100, 1000, 30);
	       // Unlike the client form, no menu bar is placed in this band, so it shows as a plain
	       // coloured strip.
	       mainpanel.add(middle);
	  
		   bottom=new JPanel();
		   bottom.setLayout(null);
		   bottom.setBounds(0, 130, 1000, 450);
		   mainpanel.add(bottom);
		   
		   
		   bottom1=new JPanel();
		   bottom1.setLayout(null);
		   jclose=new JButton("close");
		   jclose.setBounds(450, 20, 100, 20);
		   jclose.addActionListener(this);
		   bottom1.add(jclose);
		  
		   bottom1.setBackground(new Color(171,12,87));
		   // The close button was added while the layout was null, so BorderLayout never
		   // registered it and leaves it at the bounds set above.
		   bottom1.setLayout(new BorderLayout());
		   
		   bottom1.setBackground(new Color(171,12,87));
		   bottom1.setBounds(0, 580, 1000, 450);
		   mainpanel.add(bottom1);
		   
		   // bottom is replaced by the panel RouterDesign returns, which is then added to
		   // mainpanel.
		   bottom=new Layers().RouterDesign(bottom);
		   mainpanel.add(bottom);
		   mainform.add(mainpanel);
		   
		   mainform.setLocation(x, y);
		   mainform.setSize(1000,630);
		   mainform.setVisible(true);
		   
		   temp=bottom;
		   
	}
	
	
	public static void main(String arg[])
	{
		new RouterForm();
		
	}
	public void actionPerformed(ActionEvent e)
	{   
		if(e.getSource()==jclose)
		{
			mainform.setVisible(false);
			
		}
	
	}

}
