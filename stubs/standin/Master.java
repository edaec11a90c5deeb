/*
 * Stand-in for the building-control master, which hosts modules: it does the master's part and no
 * more. It runs Apache Felix with the master's runtime packages exported from the class path.
 */
package standin;

import com.amx.duet.core.master.netlinx.Event;
import com.amx.duet.devicesdk.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Loads a module's bundle and hands it each line of standard input as a command.
 */
public final class Master
{
	/**
	 * Starts a framework and in it the bundle at a location.
	 * @param location The bundle's location, such as reference:file:target/classes
	 * @return The running framework
	 * @throws Exception when the framework or the bundle cannot start
	 */
	public static Framework launch(String location) throws Exception
	{
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "com.amx.duet.core.master.netlinx,"
			+ "com.amx.duet.core.registry,com.amx.duet.da,com.amx.duet.devicesdk,com.amx.duet.devicesdk.base");
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		try
		{
			framework.getBundleContext().installBundle(location).start();
		}
		catch (Exception e)
		{
			framework.stop();
			throw e;
		}
		return framework;
	}

	/**
	 * @param framework A framework from launch
	 * @return The module that the bundle registered
	 */
	public static Utility module(Framework framework)
	{
		BundleContext ctxt = framework.getBundleContext();
		return (Utility) ctxt.getService(ctxt.getServiceReference(Utility.class.getName()));
	}

	/**
	 * Runs the bundle and hands it each line of standard input, then stops.
	 * @param args The bundle's location
	 * @throws Exception when the bundle fails
	 */
	public static void main(String[] args) throws Exception
	{
		Framework framework = launch(args[0]);
		try
		{
			Utility module = module(framework);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				module.handleCommandEvent(new Event(), line);
			}
		}
		finally
		{
			framework.stop();
			framework.waitForStop(0);
		}
	}
}
