/*
 * Makes a UCFEvent usable as a MultipartCommand by pairing it with a method name given by the
 * caller. Arguments are not copied into the adapter; each lookup goes back to the event's
 * framework parameters.
 */
package com.torvevia.multidimensional.client.common.command;

import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;
import com.sap.tc.ls.ucf.event.UCFEvent;

import java.util.Map;

/**
 * Adapts from UCFEvent to the command interface we use.
 *
 */
public class UCFCommandAdapter implements MultipartCommand {

	private String methodName;
	/**
	 * Must not be null: both argument methods dereference it without a check.
	 */
	private UCFEvent event;

	public UCFCommandAdapter(String methodName, UCFEvent event)
	{
		// The method name comes only from the caller, never from the event.
		this.methodName = methodName;
		this.event = event;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.client.common.interfaces.MultipartCommand#getArgument(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public Object getArgument(String name) {

		Map frameworkParameters = event.getFrameworkParameters();

		// Each call fetches the parameter map again, so it reads whatever the event holds at that
		// moment.
		return frameworkParameters.get(name);
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.client.common.interfaces.MultipartCommand#getArguments()
	 */
	public Map getArguments() {

		return event.getFrameworkParameters();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.client.common.interfaces.MultipartCommand#getMethodName()
	 */
	public String getMethodName() {
		return methodName;
	}
}
