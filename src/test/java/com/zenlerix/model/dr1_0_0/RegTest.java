/*
 * Checks Reg on the registry it builds for itself: normalizing the app key, moving the current
 * key, writing and reading values, removing a key with all beneath it, and debug output. The key
 * tree is shared by every registry in the JVM, so each test keeps to a path under /regtest that no
 * other test uses.
 */
package com.zenlerix.model.dr1_0_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Reg on the registry it creates itself; each test works under a key of its own.
 */
public class RegTest
{
	@Test
	public void setAppKeyNormalizesAndBecomesCurrent()
	{
		Reg reg = new Reg();
		// Backslashes become slashes and the trailing slash goes: \regtest\app/ is expected as
		// "/regtest/app".
		reg.setAppKey("\\regtest\\app/");
		assertEquals("/regtest/app", reg.getAppKey());
		assertEquals("/regtest/app", reg.getCurrentKey());
	}

	@Test
	public void setCurrentKeyBranches()
	{
		Reg reg = new Reg("/regtest/keys");
		// A key two levels below the app key is accepted with 0 and becomes current.
		assertEquals(0, reg.setCurrentKey("/regtest/keys/a/b"));
		assertEquals("/regtest/keys/a/b", reg.getCurrentKey());
		reg.setCurrentKey("/regtest/keys/a");
		assertEquals("/regtest/keys/a", reg.getCurrentKey());
		// A key above the app key is expected to give -5 and to leave the current key where it
		// was.
		assertEquals(-5, reg.setCurrentKey("/regtest"));
		assertEquals("/regtest/keys/a", reg.getCurrentKey());
		reg.setCurrentKey("/regtest/keys/c");
		assertEquals("/regtest/keys/c", reg.getCurrentKey());
		// A path outside the app key, absolute as "/x" or relative as "y", is expected to be
		// placed under the app key, giving "/regtest/keys/x" and "/regtest/keys/y".
		reg.setCurrentKey("/x");
		assertEquals("/regtest/keys/x", reg.getCurrentKey());
		reg.setCurrentKey("y");
		assertEquals("/regtest/keys/y", reg.getCurrentKey());
	}

	@Test
	public void writeThenReadGivesTheValueBack()
	{
		Reg reg = new Reg("/regtest/values");
		assertTrue(reg.writeKey("k", "v"));
		assertEquals("v", reg.readKey("k"));
		// A name never written is expected to read as the empty string, not null.
		assertEquals("", reg.readKey("never"));
	}

	@Test
	public void removeKeyRemovesAllBeneath()
	{
		Reg reg = new Reg("/regtest/remove");
		reg.setCurrentKey("sub/deep");
		reg.writeKey("k", "v");
		reg.setCurrentKey("/regtest/remove");
		// The first removal is expected to succeed and take sub/deep with it; the second then
		// finds nothing and gives false.
		assertTrue(reg.removeKey("sub"));
		assertFalse(reg.removeKey("sub"));
		reg.setCurrentKey("sub/deep");
		assertEquals("", reg.readKey("k"));
	}

	@Test
	public void debugPrintsOnlyWhenSet()
	{
		final Reg reg = new Reg("/regtest/debug");
		assertEquals("", Stdout.of(() -> reg.writeKey("k", "v")));
		reg.setDebug(true);
		// With debug set, each write is expected to print its call as "Reg:
		// writeRegKey(name,value)".
		assertEquals("Reg: writeRegKey(k,v)\n", Stdout.of(() -> reg.writeKey("k", "v")));
	}
}
