/*
 * Stand-in for the master's registry, which is part of the master's runtime and not served by any
 * registry of packages: a tree of keys held in memory, each key with named string values.
 */
package com.amx.duet.core.registry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A view of the one key tree that every Registry in the JVM shares; each view has its own current
 * key. Keys are paths whose parts are split on '/'. Every int result is 0 when done.
 */
public class Registry
{
	private static final Map<String, Map<String, String>> KEYS = new HashMap<String, Map<String, String>>();
	static
	{
		KEYS.put("", new HashMap<String, String>());
	}
	private String currentKey = "";

	/**
	 * Creates a key with all its parents, where missing.
	 * @param key The key's path
	 * @param flag Not used by the stand-in
	 * @return 0
	 */
	public int createKey(String key, boolean flag)
	{
		synchronized (KEYS)
		{
			for (String path = normalize(key); !KEYS.containsKey(path); path = path.substring(0, Math.max(path.lastIndexOf('/'), 0)))
			{
				KEYS.put(path, new HashMap<String, String>());
			}
			return 0;
		}
	}

	/**
	 * Makes an existing key the current one.
	 * @param key The key's path
	 * @param flag Not used by the stand-in
	 * @return 0, or -1 when the key is missing
	 */
	public int setCurrentKey(String key, boolean flag)
	{
		synchronized (KEYS)
		{
			String path = normalize(key);
			if (!KEYS.containsKey(path))
			{
				return -1;
			}
			currentKey = path;
			return 0;
		}
	}

	/**
	 * Stores a value under the current key.
	 * @param name The value's name
	 * @param value The value
	 * @return 0, or -1 when the current key has been deleted
	 */
	public int setValue(String name, String value)
	{
		synchronized (KEYS)
		{
			Map<String, String> values = KEYS.get(currentKey);
			if (values == null)
			{
				return -1;
			}
			values.put(name, value);
			return 0;
		}
	}

	/**
	 * Reads a value under the current key.
	 * @param name The value's name
	 * @return The value, or null when there is none
	 */
	public String getValue(String name)
	{
		synchronized (KEYS)
		{
			Map<String, String> values = KEYS.get(currentKey);
			return values == null ? null : values.get(name);
		}
	}

	/**
	 * Deletes a key under the current key, with all keys beneath it.
	 * @param key The key's path, under the current key
	 * @param flag Not used by the stand-in
	 * @return 0, or -1 when the key is missing
	 */
	public int deleteKey(String key, boolean flag)
	{
		synchronized (KEYS)
		{
			String path = normalize(currentKey + "/" + key);
			if (KEYS.remove(path) == null)
			{
				return -1;
			}
			for (Iterator<String> it = KEYS.keySet().iterator(); it.hasNext();)
			{
				if (it.next().startsWith(path + "/"))
				{
					it.remove();
				}
			}
			return 0;
		}
	}

	private static String normalize(String key)
	{
		StringBuilder path = new StringBuilder();
		for (String part : key.split("/"))
		{
			if (part.length() > 0)
			{
				path.append(path.length() == 0 ? "" : "/").append(part);
			}
		}
		return path.toString();
	}
}
