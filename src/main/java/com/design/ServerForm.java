/*
 * Builds and shows the server's Swing window, and constructs a ServerReceive before any window
 * work. The frame is 1000x630 and holds one absolutely positioned panel. That panel stacks a title
 * band, a thin band, a content panel filled in by Layers.ServerDesign, and a footer with a close
 * button. actionPerformed only reacts to that close button.
 */
package com.design;

import com.rentarex.ServerReceive;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class ServerForm implements ActionListener
{
	JFrame mainform;
	JPanel top,middle,bottom,bottom1,mainpanel;
	JPanel payment,accounts,smsbanking,estatement;
	JButton bpayment,baccounts,bsmsbanking,bestatement;
	Layers layers=new Layers();
	JMenuBar mb;
	JButton  jclose;
JMenu reg;
JMenu pay;
JMenu acc;
JMenu sms;
JMenu est;
JMenuItem pay1;
JMenuItem pay2;
JMenuItem pay3;
JMenuItem acc1;
JMenuItem acc2;
JMenuItem acc3;
JMenuItem sms1;
 JPanel temp=new JPanel();
	public ServerForm()
	{
		// This runs before the frame exists, so anything ServerReceive's constructor does happens
		// before the window appears.
		new ServerReceive();
		mainform=new JFrame();
mainform.setTitle("Server");
		
		// centre a 1000x600 window on the screen
		Dimension size= mainform.getToolkit().getScreenSize();
		int width=size.width;
		int height=size.height;
		// For a 1920x1080 screen, x is (1920-1000)/2 = 460 and y is (1080-600)/2 = 240. The offset
		// uses 600 although the frame is later sized 630 tall.
		int x=(width-1000)/2;
		int y=(height-600)/2;
		
		
		mainpanel=new JPanel();
		// With a null layout every child needs setBounds. The bands sit at y 0, 100, 130 and 580.
		mainpanel.setLayout(null);
		
		top=new JPanel();
		top.setLayout(new FlowLayout());
		top.setBackground(new Color(171, 12, 87));
		top.setBounds(0,0,1000,100);
		JLabel lbltitle=new JLabel("Server Form");
		lbltitle.setForeground(Color.yellow);
		lbltitle.setFont(new Font("verdana",Font.BOLD,15));
		top.add(lbltitle);
		
		
		mainpanel.add(top);
		
		middle=new JPanel();
		middle.setLayout(new BorderLayout());
		
		middle.setBackground(new Color(171, 12, 87));
		middle.setBounds(0,100,1000,30);
		
		mainpanel.add(middle);
		
		bottom=new JPanel();
		bottom.setLayout(null);
		bottom.setBounds(0,130,1000,450);
		mainpanel.add(bottom);
		
		bottom1=new JPanel();
		bottom1.setLayout(null);
		jclose=new JButton("close");
		jclose.setBounds(450,20,100, 20);
		jclose.addActionListener(this);
		bottom1.add(jclose);
		bottom1.setBackground(new Color(171, 12, 87));
		bottom1.setLayout(new BorderLayout());
		
		bottom1.setBackground(new Color(171, 12, 87));
		bottom1.setBounds(0,580,1000,450);
		mainpanel.add(bottom1);
		
		// ServerDesign is handed the empty bottom panel, and the panel it returns replaces the
		// bottom reference. That returned panel is what gets added here and kept in temp.
		bottom=new Layers().ServerDesign(bottom);
		
		mainpanel.add(bottom);
		
		mainform.add(mainpanel);
		
		mainform.setLocation(x, y);
		mainform.setSize(1000,630);
		mainform.setVisible(true);
		
		temp=bottom;
	}
	public static void main(String[]args)
	{
		new ServerForm();
	}
	public void actionPerformed(ActionEvent ae)
	{
		
		// Only the close button is handled. The frame is hidden, not disposed, so its components
		// and the earlier ServerReceive object remain.
		if(ae.getSource()==jclose)
		{
			mainform.setVisible(false);
		}
	}
}
