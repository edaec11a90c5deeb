/*
 * Stand-in for the master's device class, part of the master's runtime: it carries nothing.
 */
package com.amx.duet.da;

/**
 * The device that the master assigns to a module.
 */
public class NetLinxDevice
{
}
