/*
 * Asks the user for an integer and displays it; an int argument selects show(long) by widening.
 */
package net.solleria.test;

import net.solleria.util.MyDialog;

public class Test {
	
	public static void main(String[] args) {
		
		int amount = MyDialog.getInt("Amount");
		MyDialog.show(amount);		
		
	}
	
}
