/*
 * Stand-in for the master's module activator, part of the master's runtime.
 */
package com.amx.duet.devicesdk.base;

import com.amx.duet.da.NetLinxDevice;
import com.amx.duet.devicesdk.Utility;

import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Creates the device class that the bundle's manifest names in its Device-Class header, initializes
 * it and registers it as a Utility service.
 */
public class ModuleActivator implements BundleActivator
{
	private ServiceRegistration registration;

	/**
	 * Creates, initializes and registers the module.
	 * @param ctxt The bundle's context
	 * @throws Exception when the device class cannot be created
	 */
	public void start(BundleContext ctxt) throws Exception
	{
		String name = ctxt.getBundle().getHeaders().get("Device-Class");
		Utility module = (Utility) ctxt.getBundle().loadClass(name)
			.getConstructor(BundleContext.class, NetLinxDevice.class, Properties.class)
			.newInstance(ctxt, new NetLinxDevice(), new Properties());
		module.initialize();
		registration = ctxt.registerService(Utility.class.getName(), module, null);
	}

	/**
	 * Unregisters the module.
	 * @param ctxt The bundle's context
	 */
	public void stop(BundleContext ctxt)
	{
		registration.unregister();
	}
}
