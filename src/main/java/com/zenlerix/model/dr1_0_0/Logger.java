package com.zenlerix.model.dr1_0_0;

/*****************************************************************************
 *	Provides basic console output for device specific classes.
 *	An example line of console output through this logger might look like this:
 *
 *	DataContainer: A message worth reading.
 *
 *	While an error message would look like this:
 *
 *	ERROR: DataContainer: A message worth reading.
 **********************************/
public class Logger
{
	/**
	 * Lower numbers are more severe; Reg compares these values numerically, so the order matters.
	 */
	public static final int LOG_ERROR	 	= 1; /** Error logging priority */
	public static final int LOG_WARNING 	= 2; /** Warning logging priority */
	public static final int LOG_INFO 		= 3; /** Info logging priority */
	public static final int LOG_DEBUG 		= 4; /** Debug logging priority */
	/**
	 * Debug output is off until enableDebug(true).
	 */
	private boolean bDebug=false; /** boolean that toggles on/off debug output */
	private String className="";

/*****************************************************************************
 *	Logger explanation:
 *
 *	Constructor for Logger class. Grabs name of class for use in console output.
 **********************************/
	public Logger()
	{
		// Uses the runtime class, so a subclass instance logs under the subclass's short name;
		// this is never null, so the call cannot throw here.
		this.className = ClassName.getClassName (this);
	}

/*****************************************************************************
 *	Diag explanation:
 *
 *	Prints a diagnostic line to the console window using the class name, if available.
 *
 *	@param source : Object using diagnostics
 *	@param message : Message to write to console
 **********************************/
	public static final void diag (Object source, String message)
	{
		// A null source falls back to the "Diag" prefix and does not throw.
		if (source != null)
			System.out.println (ClassName.getClassName (source) + ": " + message);
		else
			System.out.println ("Diag: " + message);
	}
	
/*****************************************************************************
 *	Diag explanation:
 *
 *	Prints a diagnostic line to the console window using the class name, if available.
 *
 *	@param sClassName : Name of Class using diagnostics
 *	@param message : Message to write to console
 **********************************/
	public static final void diag(String sClassName, String message)
	{
		// The name is printed as given, and a null prints as "null".
		System.out.println(sClassName + ": " + message);
	}
	
/*****************************************************************************
 *	Error explanation:
 *
 *	Prints an error line to the console window using the class name, if available.
 *
 *	@param source : Object using diagnostics
 *	@param message : Message to write to console
 **********************************/
	public static final void error (Object source, String message)
	{
		if (source != null)
			System.out.println ("ERROR: " + ClassName.getClassName (source) + ": " + message);
		else
			System.out.println ("ERROR: Diag: " + message);
	}

/*****************************************************************************
 *	Error explanation:
 *
 *	Prints an error line to the console window using the class name, if available.
 *
 *	@param sClassName : Name of Class using diagnostics
 *	@param message : Message to write to console
 **********************************/
	public static final void error(String sClassName, String message)
	{
		System.out.println("ERROR: " + sClassName + ": " + message);
	}
	
/*****************************************************************************
 *	Diag explanation:
 *
 *	Prints a diagnostic line to the console window using the class name, if available.
 *
 *	@param message : Message to write to console
 **********************************/
	public void diag (String message)
	{
		// Uses the name fixed at construction, not the class of the current caller.
		System.out.println(this.className + ": " + message);
	}

/*****************************************************************************
 *	Error explanation:
 *
 *	Prints an error line to the console window using the class name, if available.
 *
 *	@param message : Message to write to console
 **********************************/
	public void error (String message)
	{
		System.out.println ("ERROR: " + this.className + ": " + message);
	}

/*****************************************************************************
 *	Debug explanation:
 *
 *	If the debug flag is set by the method "enableDebug(boolean)" then call diag. Otherwise do nothing.
 *
 *	@param message : Message to write to console
 **********************************/
	public void debug (String message)
	{
		// Only debug is gated by the flag; diag and error always print.
		if (this.bDebug == true)
			diag (message);
	}

/*****************************************************************************
 *	EnableDebug explanation:
 *
 *	Sets or clears the debugging flag for the current instantiation of this class.
 *
 *	@param bState : State of flag... on or off
 **********************************/
	public final void enableDebug (boolean bState)
	{
		this.bDebug = bState;
	}

/*****************************************************************************
 *	IsDebugEnabled explanation:
 *
 *	Determines whether debugging is on or off.
 **********************************/
	public final boolean isDebugEnabled ()
	{
		return this.bDebug;
	}
	
}//End class Logger
