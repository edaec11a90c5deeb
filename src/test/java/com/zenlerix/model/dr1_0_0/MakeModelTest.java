/*
 * Runs the module end to end: each test starts a Felix framework holding the bundle from
 * target/classes, takes the Utility service that bundle registered, and hands it commands as the
 * master would, capturing what it prints. A command is a word, a dash, then data of the form
 * key,value. The tests check that SAVE stores the value through Reg under "reg." plus the module's
 * string form, that RECALL prints it, and that commands without a dash reach no key.
 */
package com.zenlerix.model.dr1_0_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amx.duet.core.master.netlinx.Event;
import com.amx.duet.devicesdk.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.launch.Framework;

import standin.Master;

/**
 * The module as Felix loads it from target/classes, driven as the master drives it.
 */
public class MakeModelTest
{
	/**
	 * Set in start and stopped in stop, so each test runs against its own framework and module
	 * instance.
	 */
	private Framework framework;
	private Utility module;

	@Before
	public void start() throws Exception
	{
		// The reference: location makes Felix use the compiled class folder in place, so the
		// classes must be built before these tests run.
		framework = Master.launch("reference:file:target/classes");
		module = Master.module(framework);
	}

	@After
	public void stop() throws Exception
	{
		framework.stop();
		// A timeout of 0 waits without limit until the framework has stopped, so the next test's
		// launch does not meet one still shutting down.
		framework.waitForStop(0);
	}

	/**
	 * Hands the module a command and returns what it printed.
	 */
	private String command(String cmd)
	{
		// Output is captured only while handleCommandEvent runs, so prints from start-up are not
		// part of the result.
		return Stdout.of(() -> module.handleCommandEvent(new Event(), cmd));
	}

	private Reg moduleKey()
	{
		// The key the module is expected to write under, so the test reads and writes the same
		// values the module does.
		return new Reg("reg." + module);
	}

	@Test
	public void activatorRegistersMakeModelFromTheBundle()
	{
		assertEquals(MakeModel.class.getName(), module.getClass().getName());
		assertEquals("com.zenlerix.model.dr1_0_0",
			framework.getBundleContext().getServiceReference(Utility.class.getName()).getBundle().getSymbolicName());
	}

	@Test
	public void saveStoresTheValueUnderTheModuleKey()
	{
		// "SAVE-vol,42" splits at the dash into the word SAVE and the data "vol,42", then at the
		// comma into key vol and value 42.
		command("SAVE-vol,42");
		assertEquals("42", moduleKey().readKey("vol"));
		// The key's text also stands in the command word.
		command("SAVE-E,7");
		assertEquals("7", moduleKey().readKey("E"));
		// With no data, the value is empty.
		command("SAVE-E");
		assertEquals("", moduleKey().readKey("E"));
	}

	@Test
	public void recallReportsTheStoredValue()
	{
		moduleKey().writeKey("vol", "42");
		assertTrue(command("RECALL-vol").contains("MakeModel: rgstry.readKey(vol) = 42"));
	}

	@Test
	public void commandWithoutDashChangesNothing()
	{
		// None of these has a dash, so none is expected to print an rgstry line, and vol is then
		// expected to read as empty.
		assertFalse(command("SAVEvol").contains("rgstry"));
		assertFalse(command("SAVEvol,42").contains("rgstry"));
		assertFalse(command("SAVEx").contains("rgstry"));
		assertFalse(command("").contains("rgstry"));
		assertEquals("", moduleKey().readKey("vol"));
		// The whole command is the command word.
		assertTrue(command("RECALL").contains("rgstry.readKey() = "));
	}
}
