package com.zenlerix.model.dr1_0_0;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Static helpers that give short class names and the calling method's name.
 */
public class ClassName
{
	/**
	* Return the class name given an object
	* * @param cls	Object
	* * @return		String	Class name
	*/
	public static final String getClassName (Object cls)
	{
		String	className = "";

		if (cls != null)
			className = getClassName (cls.getClass ().getName ());
		else
			throw new NullPointerException ("Class must be initialized");
		return className;
	}
   
	/**
	* Return the class name given a class
	* * @param cls	Class
	* * @return		String	Class name
	*/
	public static final String getClassName (Class cls)
	{
		String	className = "";

		if (cls != null)
			className = getClassName (cls.getName ());
		else
			throw new NullPointerException ("Class must be initialized");
		return className;
	}
	
	/**
	* Return the class name given a class name
	* * @param sBuffer	String
	* * @return			String	Class name
	*/
	public static final String getClassName (String sBuffer)
	{
		String			className = "";
		String			value [];

		// An empty name throws NullPointerException just as null does; it never returns "".
		if (sBuffer != null && sBuffer.length () > 0)
		{
			value = parse (sBuffer, ".");
			// Keeps only the text after the last dot, so "java.lang.String" gives "String"; a name
			// without dots comes back whole.
			className = value [value.length - 1];
		}
		else
			throw new NullPointerException ("Class must be initialized");
		return className;
	}

    /**
	 * Return the calling method name
	 * @return	String	Method name
	 */
	public static final String getCurrentMethodName ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintWriter pw = new PrintWriter (baos);

		(new Throwable ()).printStackTrace (pw);
		pw.flush ();
		String stackTrace = baos.toString ();

		pw.close ();
		StringTokenizer tok = new StringTokenizer (stackTrace, "\n");

		tok.nextToken ();  // 'java.lang.Throwable'
		tok.nextToken ();  // frame of this method
		String name = tok.nextToken (); // frame of the caller

		// A frame such as "at pkg.Cls.run(Cls.java:10)" splits on space, '<' and '('; the second
		// token, "pkg.Cls.run", is returned with its class prefix.
		tok = new StringTokenizer (name.trim (), " <(");
		name = tok.nextToken ();
		name = tok.nextToken ();
		return name;
	}
		
	/**
	* Return the methods of obj named like the calling method
	* * @param obj		Object
	* * @return		Method[]	Matching methods
	*/
	public static final Method [] getCurrentMethod (Object obj)
	{
		Vector			meths = new Vector ();
		String name = ClassName.trace ();
		Method methods [] = obj.getClass ().getDeclaredMethods ();
		for (int x = 0; x < methods.length; x++)
			if (name.equals (methods [x].getName ()))
				meths.add (methods [x]);
		
		// Overloads share a name, so several methods can match; no match gives an empty array.
		return (Method []) meths.toArray (new Method [meths.size ()]);
	}
	
	/**
	* Return the name of the method that called getCurrentMethod
	* * @return							Method name
	*/
	private static String trace ()
	{
		boolean doNext = false;
		StackTraceElement [] e = new Throwable ().getStackTrace ();
		for (int i = 0; i < e.length; i++)
		{
			if (doNext)
				return e [i].getMethodName ();
				
			// Marks the frame that follows getCurrentMethod so the next pass returns the caller;
			// "" if that frame never appears.
			doNext = e [i].getMethodName ().equals ("getCurrentMethod");
		}
		return "";
	}

	/**
	* Parse a string for delimiter
	* * @param data	String	Input string
	* * @param delim	String	Delimiter
	* * @return 		String	Parsed output
	*/
	private static final String [] parse (String data, String delim)
	{
		StringTokenizer	tokenizer = new StringTokenizer (data, delim);
		// Sized by countTokens; adjacent delimiters yield no empty tokens.
		String			value [] = new String [tokenizer.countTokens ()];
		int				count = 0;

		while (tokenizer.hasMoreTokens ())
			value [count++] = tokenizer.nextToken ();
		return (value);
	}
}
