/*
 * Turns a CORBA transport ServiceResponse into the generic ServiceResponse by testing it against
 * five implementation classes and delegating to that class's own unmarshalResponse. The static
 * method is package-private, so only classes in this package can call it. An unrecognized type
 * raises a CommunicationException.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ServiceResponse;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.BinaryServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.ChartServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.ExportServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.NullServiceResponse_impl;
import com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse_impl;

import org.apache.log4j.Logger;

/**
 * Creates the generic representation of a CORBA ServiceResponse.
 */
public class UnmarshalServiceResponse
{
	private final static Logger LOGGER = Logger.getLogger(UnmarshalServiceResponse.class);

	static ServiceResponse unmarshalServiceResponse(com.torvevia.multidimensional.services.transport.corba.ServiceResponse corbaServiceResponse)
	{
		ServiceResponse generic = null;

		// Each branch casts to the matched class and returns whatever its unmarshalResponse
		// produces. The checks run in the listed order and the first match wins.
		if (corbaServiceResponse instanceof XMLServiceResponse_impl)
		{
			XMLServiceResponse_impl response = (XMLServiceResponse_impl)corbaServiceResponse;
			generic = response.unmarshalResponse();
		}
		else if (corbaServiceResponse instanceof BinaryServiceResponse_impl)
		{
			BinaryServiceResponse_impl response = (BinaryServiceResponse_impl)corbaServiceResponse;
			generic = response.unmarshalResponse();
		}
		else if (corbaServiceResponse instanceof ChartServiceResponse_impl)
		{
			ChartServiceResponse_impl response = (ChartServiceResponse_impl)corbaServiceResponse;
			generic = response.unmarshalResponse();
		}
		else if (corbaServiceResponse instanceof ExportServiceResponse_impl)
		{
			ExportServiceResponse_impl response = (ExportServiceResponse_impl)corbaServiceResponse;
			generic = response.unmarshalResponse();
		}
		else if (corbaServiceResponse instanceof NullServiceResponse_impl)
		{
			NullServiceResponse_impl response = (NullServiceResponse_impl)corbaServiceResponse;
			generic = response.unmarshalResponse();
		}
		else
		{
			// The message carries the runtime class name of the unsupported response. A null
			// argument instead throws NullPointerException here, because getClass is called on it.
			throw new CommunicationException(ClientMessages.getMessage("query.unmarshal.service.response.error", corbaServiceResponse.getClass().getName()));
		}
		return generic;
	}
}
