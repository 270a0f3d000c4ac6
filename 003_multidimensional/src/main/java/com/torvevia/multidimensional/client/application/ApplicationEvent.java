/*
 * A JSF event that carries an optional MultipartCommand from a component to listeners. JSF first
 * asks isAppropriateListener to filter listeners, then calls processListener on each match, which
 * hands the event to ApplicationEventListener.processEvent.
 */
package com.torvevia.multidimensional.client.application;

import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class ApplicationEvent extends FacesEvent {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the one-argument constructor is used, until setCommand is called.
	 */
	private MultipartCommand command;

	public ApplicationEvent(UIComponent component) {
		super(component);
	}
	
	public ApplicationEvent(UIComponent component, MultipartCommand command) {
        super(component);
        this.setCommand(command);
    }

	public boolean isAppropriateListener(FacesListener listener) {
		if (listener instanceof ApplicationEventListener)
			return true;
		else
			return false;
	}

	/**
	 * The cast holds because JSF calls this only after isAppropriateListener returned true.
	 */
	public void processListener(FacesListener listener) {
		((ApplicationEventListener) listener).processEvent(this);
	}

	public MultipartCommand getCommand() {
		return command;
	}

	public void setCommand(MultipartCommand aCommand) {
		command = aCommand;
	}

}
