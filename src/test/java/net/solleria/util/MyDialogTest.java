/*
 * Tests a dialog helper and a sample program by letting a background thread play the user: it
 * finds each showing modal dialog, records its title and message, types the given text and presses
 * OK or Cancel. The static field last lets each new answerer stop the one left over from an
 * earlier test. A test must start answer before the dialog call, because that call blocks until
 * the dialog is closed. seen then waits for the answerer and returns the title and message pairs
 * it recorded.
 */
package net.solleria.util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class MyDialogTest {
	
	/**
	 * A dialog that is never answered blocks the test thread, so this limit ends the test instead
	 * of hanging the run.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(30);
	
	/**
	 * The answerer of the latest test, so that the next call can cancel it.
	 */
	private static CompletableFuture<List<String>> last;
	
	/**
	 * Answers the next dialogs in turn on a daemon thread, as a user would: each text goes into the
	 * dialog's field, if it has one, and OK is pressed; null presses Cancel. Gives the title and
	 * message of each dialog answered, and stops the one that a failed test left waiting.
	 */
	private static CompletableFuture<List<String>> answer(String... texts) {
		CompletableFuture<List<String>> done = new CompletableFuture<>();
		List<String> seen = new ArrayList<>();
		if (last != null) {
			last.cancel(true);
		}
		last = done;
		Thread t = new Thread(() -> {
			try {
				// Each answered dialog adds two entries, title and message, so answer("42", "")
				// stops after four entries or once cancelled.
				while (!done.isDone() && seen.size() < 2 * texts.length) {
					Thread.sleep(50);
					// Swing components are read and clicked on the event dispatch thread, and
					// invokeAndWait finishes this pass before the next poll.
					SwingUtilities.invokeAndWait(() -> {
						for (Window w : Window.getWindows()) {
							if (!done.isDone() && w.isShowing() && w instanceof JDialog) {
								// The dialog's first content component is taken to be the option
								// pane holding the message, field and buttons.
								JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
								// Two entries per dialog, so after one dialog seen.size() / 2 is 1
								// and picks the second text.
								String text = texts[seen.size() / 2];
								seen.add(((JDialog) w).getTitle());
								seen.add(pane.getMessage().toString());
								List<JButton> buttons = new ArrayList<>();
								fill(pane, text, buttons);
								// Buttons are gathered in layout order, with OK at index 0 and
								// Cancel at index 1.
								buttons.get(text == null ? 1 : 0).doClick();
							}
						}
					});
				}
				done.complete(seen);
			} catch (Exception e) {
				done.completeExceptionally(e);
			}
		});
		// As a daemon, a poller that is still waiting does not keep the JVM alive after the tests
		// finish.
		t.setDaemon(true);
		t.start();
		return done;
	}
	
	/**
	 * Walks nested containers depth first, putting text in every text field and collecting buttons
	 * in order.
	 */
	private static void fill(Container c, String text, List<JButton> buttons) {
		for (Component k : c.getComponents()) {
			if (k instanceof JTextField) {
				((JTextField) k).setText(text);
			} else if (k instanceof JButton) {
				buttons.add((JButton) k);
			} else if (k instanceof Container) {
				fill((Container) k, text, buttons);
			}
		}
	}
	
	private static List<String> seen(CompletableFuture<List<String>> answered) throws Exception {
		// Waits at most ten seconds for the answerer to finish.
		return answered.get(10, TimeUnit.SECONDS);
	}
	
	@Test
	public void programAsksAmountAndShowsIt() throws Exception {
		CompletableFuture<List<String>> answered = answer("42", "");
		net.solleria.test.Test.main(new String[0]);
		assertEquals(Arrays.asList("Input dialog", "Amount", "Show information", "42"), seen(answered));
	}
	
	@Test
	public void getIntParsesOrFallsBackToZero() throws Exception {
		// "abc" is not a number, so the second call is expected to give 0.
		CompletableFuture<List<String>> answered = answer("-17", "abc");
		assertEquals(-17, MyDialog.getInt("int"));
		assertEquals(0, MyDialog.getInt("int"));
		assertEquals(Arrays.asList("Input dialog", "int", "Input dialog", "int"), seen(answered));
	}
	
	@Test
	public void getLongKeepsValuesBeyondInt() throws Exception {
		answer("5000000000");
		assertEquals(5000000000L, MyDialog.getLong("long"));
	}
	
	@Test
	public void getFloatAndGetDoubleParse() throws Exception {
		answer("2.5", "2.5");
		assertEquals(2.5f, MyDialog.getFloat("float"), 0);
		assertEquals(2.5, MyDialog.getDouble("double"), 0);
	}
	
	@Test
	public void getStringGivesTextOrNullOnCancel() throws Exception {
		answer("hello there", null);
		assertEquals("hello there", MyDialog.getString("string"));
		assertNull(MyDialog.getString("string"));
	}
	
	@Test
	public void getCharKeepsFirstAndThrowsOnEmpty() throws Exception {
		answer("xyz", "");
		assertEquals('x', MyDialog.getChar("char"));
		// An empty answer gives no first character, so getChar is expected to throw.
		assertThrows(StringIndexOutOfBoundsException.class, () -> MyDialog.getChar("char"));
	}
	
	@Test
	public void showPutsEachValueInMessage() throws Exception {
		// Message dialogs have no field, so each empty text just presses OK.
		CompletableFuture<List<String>> answered = answer("", "", "", "", "");
		MyDialog.show("text");
		MyDialog.show(5000000000L);
		MyDialog.show(2.5);
		MyDialog.show(true);
		MyDialog.show(Arrays.asList(1, 2));
		assertEquals(Arrays.asList("Show information", "text", "Show information", "5000000000",
				"Show information", "2.5", "Show information", "true", "Show information", "[1, 2]"), seen(answered));
	}
	
}
