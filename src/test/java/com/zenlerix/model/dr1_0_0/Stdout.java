/*
 * Swaps System.out for an in-memory stream while a piece of code runs and returns the text it
 * printed, so tests can compare output as a string.
 */
package com.zenlerix.model.dr1_0_0;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what a piece of code prints to standard output.
 */
final class Stdout
{
	/**
	 * @param code The code to run
	 * @return What it printed
	 */
	static String of(Runnable code)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			code.run();
		}
		finally
		{
			// Restored in finally, so code that throws does not leave System.out redirected for
			// the tests that follow.
			System.setOut(old);
		}
		return out.toString();
	}
}
