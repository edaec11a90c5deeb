/*
 * Checks the lines Logger prints to standard output, captured with Stdout: static diag and error
 * lines under an object's short class name, a given name, or "Diag" for a null source; the same
 * lines from an instance under its subclass's name; and debug lines that appear only after
 * enableDebug(true).
 */
package com.zenlerix.model.dr1_0_0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Logger's lines, static and per instance.
 */
public class LoggerTest
{
	/**
	 * An empty subclass, so the instance lines are expected under "LoggerTest$Sub" rather than
	 * Logger.
	 */
	static class Sub extends Logger
	{
	}

	@Test
	public void staticLinesForAnObjectANameAndNull()
	{
		// Each line ends with a newline, and an error line is the diag line with "ERROR: " in
		// front.
		assertEquals("String: m\nERROR: String: m\n", Stdout.of(() ->
		{
			Logger.diag((Object) "source", "m");
			Logger.error((Object) "source", "m");
		}));
		assertEquals("Name: m\nERROR: Name: m\n", Stdout.of(() ->
		{
			Logger.diag("Name", "m");
			Logger.error("Name", "m");
		}));
		assertEquals("Diag: m\nERROR: Diag: m\n", Stdout.of(() ->
		{
			Logger.diag((Object) null, "m");
			Logger.error((Object) null, "m");
		}));
	}

	@Test
	public void instanceLinesUseTheSubclassName()
	{
		final Logger logger = new Sub();
		assertEquals("LoggerTest$Sub: m\nERROR: LoggerTest$Sub: m\n", Stdout.of(() ->
		{
			logger.diag("m");
			logger.error("m");
		}));
	}

	@Test
	public void debugPrintsOnlyWhenEnabled()
	{
		final Logger logger = new Sub();
		// A new instance has debug off, so nothing is printed until enableDebug(true).
		assertEquals("", Stdout.of(() -> logger.debug("m")));
		logger.enableDebug(true);
		assertEquals("LoggerTest$Sub: m\n", Stdout.of(() -> logger.debug("m")));
	}
}
