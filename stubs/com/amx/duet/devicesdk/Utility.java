/*
 * Stand-in for the master's base class of utility modules, part of the master's runtime.
 */
package com.amx.duet.devicesdk;

import com.amx.duet.core.master.netlinx.Event;
import com.amx.duet.da.NetLinxDevice;

import java.util.Properties;

import org.osgi.framework.BundleContext;

/**
 * A module that the master creates, initializes and hands the control program's commands.
 */
public abstract class Utility
{
	/**
	 * Creates a module outside the master.
	 */
	public Utility()
	{
	}

	/**
	 * Creates a module for the master.
	 * @param ctxt The module's bundle context
	 * @param dev The device assigned to the module
	 * @param props The module's properties
	 */
	public Utility(BundleContext ctxt, NetLinxDevice dev, Properties props)
	{
	}

	/**
	 * Adds the module's device listeners.
	 */
	protected abstract void doAddNetLinxDeviceListeners();

	/**
	 * Initializes the module's device.
	 * @return true when the device is initialized
	 */
	protected abstract boolean doNetLinxDeviceInitialization();

	/**
	 * @return true when the device is on line
	 */
	public abstract boolean isDeviceOnLine();

	/**
	 * @return true when the module's data is initialized
	 */
	public abstract boolean isDataInitialized();

	/**
	 * Handles a command from the control program.
	 * @param event The command's event
	 * @param cmd The command
	 */
	public abstract void handleCommandEvent(Event event, String cmd);

	/**
	 * Runs the module's initialization, as the master does once it has created the module.
	 */
	public void initialize()
	{
		doAddNetLinxDeviceListeners();
		doNetLinxDeviceInitialization();
	}

	/**
	 * Refreshes the module's state; the stand-in has none.
	 */
	public void refresh()
	{
	}

	/**
	 * Runs the initialization again.
	 */
	public void reinitialize()
	{
		initialize();
	}

	/**
	 * Prints a line to standard output under the module's short class name, at every level.
	 * @param level The line's level
	 * @param message The line
	 */
	protected void log(int level, String message)
	{
		System.out.println(getClass().getSimpleName() + ": " + message);
	}
}
