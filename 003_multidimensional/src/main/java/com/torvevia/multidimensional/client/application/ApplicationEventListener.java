/*
 * Receives ApplicationEvent instances through processEvent when JSF broadcasts them.
 */
package com.torvevia.multidimensional.client.application;

import javax.faces.event.FacesListener;

public interface ApplicationEventListener extends FacesListener {
	void processEvent(ApplicationEvent event);
}
