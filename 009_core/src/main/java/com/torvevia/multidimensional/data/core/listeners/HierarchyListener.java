/*
 * Listener with the same calculation add and remove callbacks.
 */
package com.torvevia.multidimensional.data.core.listeners;

public interface HierarchyListener extends Listener {
	public void calculationAdded(String uniqueName);
	public void calculationRemoved(String uniqueName);
}
