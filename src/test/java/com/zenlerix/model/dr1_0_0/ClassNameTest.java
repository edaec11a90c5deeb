/*
 * Checks ClassName's helpers: short names from an object, a Class or a dotted name string, a
 * NullPointerException for null or empty input, and the name and overloads of the test method that
 * calls them.
 */
package com.zenlerix.model.dr1_0_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * ClassName's short names and caller lookups.
 */
public class ClassNameTest
{
	/**
	 * Both methods share the name of the test method currentMethodGivesTheCallersOverloads, so
	 * getCurrentMethod, called from that test, is expected to find both of them in this class.
	 */
	static class Overloads
	{
		void currentMethodGivesTheCallersOverloads()
		{
		}

		void currentMethodGivesTheCallersOverloads(int n)
		{
		}
	}

	@Test
	public void shortNamesOfAnObjectAClassAndAName()
	{
		assertEquals("String", ClassName.getClassName((Object) "x"));
		assertEquals("String", ClassName.getClassName(String.class));
		// A dotted name gives its last part: "a.b.C" gives "C".
		assertEquals("C", ClassName.getClassName("a.b.C"));
	}

	@Test
	public void nullAndEmptyNamesThrow()
	{
		assertThrows(NullPointerException.class, () -> ClassName.getClassName((Object) null));
		assertThrows(NullPointerException.class, () -> ClassName.getClassName(""));
	}

	@Test
	public void currentMethodNameNamesTheCallerWithItsClass()
	{
		// The expected text is the calling class's full name, a dot and the test method's name, so
		// the result names the method that called getCurrentMethodName rather than one inside
		// ClassName.
		assertEquals(ClassNameTest.class.getName() + ".currentMethodNameNamesTheCallerWithItsClass",
			ClassName.getCurrentMethodName());
	}

	@Test
	public void currentMethodGivesTheCallersOverloads()
	{
		// Overloads has two methods named like this test, so two are expected; Object has none, so
		// the result is an empty array rather than null.
		assertEquals(2, ClassName.getCurrentMethod(new Overloads()).length);
		assertEquals(0, ClassName.getCurrentMethod(new Object()).length);
	}
}
