/*
 * Subclasses ModuleActivator without adding members, so it behaves exactly like its parent.
 */
package com.zenlerix.model.dr1_0_0;

import com.amx.duet.devicesdk.base.ModuleActivator;

public class Activator extends ModuleActivator
{
}
