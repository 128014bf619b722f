/*
 * Runs the plugin end to end through the stub server: each test feeds command lines on standard
 * input and asserts on the printed output, with the config file deleted before and after every
 * test.
 */
package org.meldalio;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;

public class PrivateInventoriesTest {
	
	@Before @After
	public void noConfig() {
		new File("plugins/PrivateInventories/config.yml").delete();
	}
	
	/**
	 * Clearing the static map keeps one run's in-memory inventories out of the next, so
	 * itemsSurviveRestart sees only what was saved; standard output is restored even if the server
	 * throws.
	 */
	static String run(String... lines) {
		PrivateInventories.inventories.clear();
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(bytes));
		try {
			Server.main(new String[] { "target/classes" });
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
	
	@Test
	public void opensOwnInventory() {
		String out = run("alice pi", "alice put 0 DIAMOND 3", "bob pinventory");
		assertTrue(out.contains("[bob] opens Private Inventory (9 slots): [null"));
	}
	
	@Test
	public void itemsSurviveRestart() {
		run("alice pi", "alice put 0 DIAMOND 3", "alice put 4 STONE 64");
		assertTrue(run("alice pi").contains("[3 DIAMOND, null, null, null, 64 STONE, null"));
	}
	
	@Test
	public void setSize() {
		String out = run("alice pi", "alice put 0 DIAMOND 3", "alice pi setSize 27", "bob op", "bob pi setSize 20", "bob pi setSize 18", "alice pi", "carol pi");
		assertFalse(out.contains("27"));
		assertTrue(out.contains("[bob] \u00a7cThe value must be"));
		assertTrue(out.contains("size to 18\n[Broadcast] \u00a7aDropping all"));
		assertTrue(out.contains("Dropped 3 DIAMOND at alice\n[alice] opens Private Inventory (9 slots): [null"));
		assertTrue(out.contains("[carol] opens Private Inventory (18"));
	}
	
	@Test
	public void setName() {
		// The double space in the expected title shows that the stored name ends with a space, and
		// that the 30-character name did not replace it.
		String out = run("bob op", "bob pi setName My Bag", "bob pi setName 1234567890 1234567890 1234567890", "alice pi");
		assertTrue(out.contains("[alice] opens My Bag  (9"));
	}
	
	@Test
	public void opensOtherInventory() {
		String out = run("alice pi", "alice put 0 DIAMOND 3", "bob op", "bob pi alice", "bob pi dave");
		assertTrue(out.contains("[bob] opens Private Inventory (9 slots): [3 DIAMOND"));
		assertTrue(out.contains("[bob] \u00a7cThat player is not online"));
	}
	
	@Test
	public void refreshRebuilds() {
		run("alice pi", "alice put 0 DIAMOND 3");
		// Sets the static settings and calls refresh directly, expecting alice's inventory to be
		// rebuilt at 18 slots and titled Bag with her diamonds kept.
		PrivateInventories.size = 18;
		PrivateInventories.name = "Bag";
		((PrivateInventories) Server.plugin).refresh();
		assertTrue(PrivateInventories.inventories.get("alice").toString().startsWith("Bag (18 slots): [3 DIAMOND"));
	}
}
