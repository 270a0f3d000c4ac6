/*
 * A bare JSF component implementing ActionSource, so code can queue and broadcast action events
 * without a rendered control. queueEvent assigns the event phase from the immediate flag.
 * broadcast first lets the superclass deliver to registered listeners, then invokes the
 * MethodBinding action listener, then the application-wide action listener.
 */
package com.torvevia.multidimensional.client.application;

import javax.faces.component.ActionSource;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.FacesEvent;
import javax.faces.event.PhaseId;

public class GenericActionSource extends UIComponentBase implements ActionSource {

	private MethodBinding currentAction;
	private MethodBinding actionListener;
	private boolean immediate;

	@Override
	public String getFamily() {
		return null;
	}

	public void addActionListener(ActionListener listener) {
		addFacesListener(listener);
	}

	public MethodBinding getAction() {
		return currentAction;
	}

	public MethodBinding getActionListener() {
		return actionListener;
	}

	public ActionListener[] getActionListeners() {
		// The cast relies on getFacesListeners returning an array typed to the requested listener
		// class.
		return (ActionListener[]) getFacesListeners(ActionListener.class);
	}

	public void removeActionListener(ActionListener listener) {
		removeFacesListener(listener);

	}

	public boolean isImmediate() {
		return immediate;
	}

	public void setAction(MethodBinding action) {
		currentAction = action;
	}

	public void setActionListener(MethodBinding action) {
		actionListener = action;
	}

	public void setImmediate(boolean immediate) {
		this.immediate = immediate;
	}

	@Override
	public void queueEvent(FacesEvent event) {
		// Only action events get a phase here: immediate ones run during apply request values,
		// others wait for invoke application.
		if (event instanceof ActionEvent) {
			if (this.isImmediate())
				event.setPhaseId(PhaseId.APPLY_REQUEST_VALUES);
			else
				event.setPhaseId(PhaseId.INVOKE_APPLICATION);
		}
		super.queueEvent(event);
	}

	@Override
	public void broadcast(FacesEvent event) throws AbortProcessingException {
		super.broadcast(event);
		if (event instanceof ActionEvent) {
			FacesContext context = getFacesContext();
			MethodBinding mb = this.getActionListener();
			if (mb != null) {
				// The bound method receives the event as its only argument.
				mb.invoke(context, new Object[] { event });
			}
			// The action binding set through setAction is not invoked here; only the application
			// listener, if any, is reached after the bound listener.
			ActionListener applicationListener = context.getApplication().getActionListener();
			if (applicationListener != null) {
				applicationListener.processAction((ActionEvent) event);
			}
		}
	}

}
