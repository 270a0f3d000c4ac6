package com.torvevia.multidimensional.data.core.listeners;

/**
 * This is just a marker interface.
 */
public interface Listener {
	// This is just a marker interface
	// Also for outside classes that just want to implement
	// this (and not call it explicitly in their implementation)
}
