/*
 * Wraps Swing option dialogs as static helpers for reading typed values and showing results. Each
 * getter opens a modal input dialog, parses the returned text and falls back to a zero value when
 * parsing fails. The show overloads display one value in a message dialog. No state is kept
 * between calls.
 */
package net.solleria.util;

import javax.swing.JOptionPane;

public class MyDialog {
	
	public static int getInt(String mes) {
		String r = JOptionPane.showInputDialog(null, mes, 
				"Input dialog", JOptionPane.QUESTION_MESSAGE);

		int result = 0; 
		try {
			// A cancelled dialog yields null and non-numeric text such as "abc" fails to parse;
			// either way the exception is printed and 0 is returned.
			result = Integer.parseInt(r);
		} catch(Exception e) {
			System.out.println(e);
		}
		
		return result;
	}
	
	public static long getLong(String mes) {
		String r = JOptionPane.showInputDialog(null, mes, 
				"Input dialog", JOptionPane.QUESTION_MESSAGE);
		
		long result = 0; 
		try {
			result = Long.parseLong(r);
		} catch(Exception e) {
			System.out.println(e);
		}
		
		return result;
	}

	public static float getFloat(String mes) {
		String r = JOptionPane.showInputDialog(null, mes, 
				"Input dialog", JOptionPane.QUESTION_MESSAGE);
		
		float result = 0.0f;
		try {
			// Float.parseFloat on null throws NullPointerException, which this catch also handles,
			// so cancel returns 0.0f.
			result = Float.parseFloat(r);
		} catch(Exception e) {
			System.out.println(e);
		}
		
		return result;
	}

	public static double getDouble(String mes) {
		String r = JOptionPane.showInputDialog(null, mes, 
				"Input dialog", JOptionPane.QUESTION_MESSAGE);
		
		double result = 0.0;
		try {
			result = Double.parseDouble(r);
		} catch(Exception e) {
			System.out.println(e);
		}
		
		return result;
	}

	public static String getString(String mes) {
		// Returns null when the dialog is cancelled or closed.
		String result = JOptionPane.showInputDialog(null, mes, 
				"Input dialog", JOptionPane.QUESTION_MESSAGE);
		return result;
	}

	public static char getChar(String mes) {
		String result = JOptionPane.showInputDialog(null, mes, 
				"Input dialog", JOptionPane.QUESTION_MESSAGE);
		// Requires non-empty input, since charAt(0) throws on an empty string and a cancelled
		// dialog gives null.
		return result.charAt(0);
	}
	
	public static void show(Object obj) {
		// A null argument throws here; char, byte, short and int arguments use the long overload
		// and float uses the double one.
		JOptionPane.showMessageDialog(null, obj.toString(),
				"Show information", JOptionPane.INFORMATION_MESSAGE);		
	}
	
	public static void show(String sv) {
		JOptionPane.showMessageDialog(null, sv,
				"Show information", JOptionPane.INFORMATION_MESSAGE);		
	}

	public static void show(long lv) {
		JOptionPane.showMessageDialog(null, lv + "",
				"Show information", JOptionPane.INFORMATION_MESSAGE);		
	}
	
	public static void show(double dv) {
		JOptionPane.showMessageDialog(null, dv + "",
				"Show information", JOptionPane.INFORMATION_MESSAGE);		
	}
	
	public static void show(boolean bv) {
		JOptionPane.showMessageDialog(null, bv + "",
				"Show information", JOptionPane.INFORMATION_MESSAGE);		
	}
	
}
