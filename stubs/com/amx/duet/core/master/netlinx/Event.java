/*
 * Stand-in for the master's event class, part of the master's runtime: it carries nothing.
 */
package com.amx.duet.core.master.netlinx;

/**
 * An event from the control program, handed to a module with each command.
 */
public class Event
{
}
