package com.zenlerix.model.dr1_0_0;

import com.amx.duet.core.registry.Registry;

/**
 * Wraps a Registry with an app root key and a current key that later reads, writes and removes run
 * under.
 */
public class Reg 
{
	private Registry registry = null;	
	private String sAppKey = "";
	private String sCurrentKey = "";
	/**
	 * LOG_ERROR keeps debug() silent, because it prints only above LOG_WARNING.
	 */
	private int nDebug = Logger.LOG_ERROR;
	private Object sync = new Object();
	
	/**
	 * Default Constructor
	 */
	public Reg() 
	{
		registry = new Registry();
	}
	
	/**
	 * Registry entries hang off of a key.  This key corresponds to a
	 * Key like /reg/abc/def
	 */
	public Reg(String appkey) 
	{
		registry = new Registry();
		setAppKey(appkey);
	}
	
	/**
	 * Sets the root reg key for the registry operations and makes it the current key.
	 * @param key
	 */
	public void setAppKey(String key) 
	{
		try 
		{
			// Backslashes become '/' and one trailing '/' is removed: "a\b/" becomes "a/b".
			key = key.replace('\\', '/');
			//strip trailing "/"
			if (key.endsWith("/"))
			{
				key = key.substring(0, key.length()-1);
			}
			
			// The createKey result is ignored; both keys change only if no exception is thrown.
			registry.createKey(key, false);
			sAppKey = key;
			
			sCurrentKey = key;
		} 
		catch (Exception e) 
		{
			// Exception details appear only at exactly LOG_DEBUG, not at LOG_INFO.
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				debug("Exception in setAppKey() " + e.getMessage());
			}
			
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the App Key / Base Key
	 * @return The application root key
	 */
	public String getAppKey()
	{
		return sAppKey;
	}
	
	/**
	 * Sets the current reg key that all subsequent reads and writes will occur from.
	 * This does not need to be a key up the root of the tree and all subsequent reads/writes
	 * will automatically occur within the tree,
	 * @param key The registry key
	 * @return The result of creating the key, or -5 on failure
	 */
	public int setCurrentKey(String key) 
	{
		try 
		{
			key = key.replace('\\', '/');
			//strip trailing "/"
			if (key.endsWith("/"))
			{
				key = key.substring(0, key.length()-1);
			}
			
			// These are string-prefix tests, so "/reg/ab" counts as a prefix of "/reg/abc".
			if (key.startsWith(sCurrentKey))
			{
				sCurrentKey = key;
			}
			else if (sCurrentKey.startsWith(key))
			{
				// Moving up to an ancestor is allowed only while it stays under the app key, else
				// -5.
				if (key.startsWith(sAppKey))
				{
					sCurrentKey = key;
				}
				else
				{
					return -5;
				}
			}
			else if (key.startsWith(sAppKey))
			{
				sCurrentKey = key;
			}
			else if (key.startsWith("/"))
			{
				sCurrentKey = sAppKey + key;
			}
			else
			{
				// A relative key is placed under the app key: "x" with app key "/reg/app" becomes
				// "/reg/app/x".
				sCurrentKey = sAppKey + "/" + key;
			}
			
			// Returns createKey's result; sCurrentKey has already changed even if that result is
			// non-zero.
			return registry.createKey(sCurrentKey, false);
		}
		catch (Exception e)
		{
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				debug("Exception in setCurrentKey() " + e.getMessage());
			}
			
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				e.printStackTrace();
			}
		}
		
		return -5;
	}
	
	/**
	 * Called to retrieve the current working key
	 * @return The current key
	 */
	public String getCurrentKey()
	{
		return sCurrentKey;
	}
	
	/**
	 * Writes a value to a key
	 * @param regKey
	 * @param value
	 * @return true if the value was written
	 */
	public boolean writeKey(String regKey, String value) 
	{
		debug("writeRegKey(" + regKey + "," + value + ")");
		
		boolean bSuccess = false;
		try 
		{
			// The registry's current key is set again before every operation, and the write runs
			// only when that returns 0.
			if (registry != null && (registry.setCurrentKey(sCurrentKey, false) == 0)) 
			{
				synchronized (sync)
				{
					if (registry.setValue(regKey, value) == 0) 
					{
						bSuccess = true;
					}
				}
			}
		} 
		catch (Exception e) 
		{
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				debug("Exception in writeRegKey() " + e.getMessage());
			}
		}
		
		return bSuccess;
	}
	
	/**
	 * Reads a value from a key
	 * @param regKey
	 * @return The value, or an empty string if it could not be read
	 */
	public String readKey(String regKey) 
	{
		debug("readRegKey(" + regKey + ")");
			
		String value = "";
			
		try 
		{
			if (registry != null && (registry.setCurrentKey(sCurrentKey, false) == 0)) 
			{
				// On failure "" comes back, which cannot be told apart from a stored empty value.
				value = new String(registry.getValue(regKey));
			}
		} 
		catch (Exception e) 
		{
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				debug("Exception in readRegKey() " + e.getMessage());
			}
		}
		
		return value;
	}
	
	 /**
	 * Removes regKey below the current key, together with
	 * all items beneath regKey.
	 * @param regKey
	 * @return true if the key was removed
	 */
	public boolean removeKey(String regKey)
	{
		debug("removeRegKey(" + regKey + ")");
			
		boolean bSuccess = false;
		try 
		{
			if (registry != null && (registry.setCurrentKey(sCurrentKey, false) == 0)) 
			{
				synchronized (sync)
				{
					// The true argument deletes everything beneath regKey as well.
					if (registry.deleteKey(regKey, true) == 0) 
					{
						bSuccess = true;
					}
				}
			}
		} 
		catch (Exception e) 
		{
			if (getDebugState() == Logger.LOG_DEBUG)
			{
				debug("Exception in removeRegKey() " + e.getMessage());
			}
		}
		
		return bSuccess;
	}
	
	/**
	 * Allow for messages to print on and off the console
	 * @param bState
	 */
	public void setDebug(boolean bState)
	{
		if (bState)
		{
			nDebug = Logger.LOG_DEBUG;
		}
		else
		{
			nDebug = Logger.LOG_ERROR;
		}
	}
	
	/**
	 * Sets the debug state
	 * @param nState
	 */
	public void setDebugState(int nState)
	{
		nDebug = nState;
	}
	
	/**
	 * Returns the debug state
	 * @return The debug state
	 */
	public int getDebugState()
	{
		return nDebug;
	}
	
	private void debug(String message)
	{
		// Prints only at LOG_INFO or LOG_DEBUG.
		if (nDebug > Logger.LOG_WARNING)
		{
			System.out.println("Reg: " + message);
		}
	}
}
