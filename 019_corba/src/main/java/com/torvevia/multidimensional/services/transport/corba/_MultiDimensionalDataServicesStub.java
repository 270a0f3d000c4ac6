/*
 * Client-side proxy for the openSession operation. When the target object is remote, it writes the
 * locale and host id into a request, invokes it and reads back a Session. Declared user exceptions
 * are turned back into their Java types by matching repository ids. When the target is in the same
 * process, it calls the servant directly, passing it a copy of the locale. The outer loop retries
 * the call after a remarshal or when no local servant is available.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * This class stubs MultiDimensionalDataServices
 */
public class _MultiDimensionalDataServicesStub extends ObjectImpl implements MultiDimensionalDataServices
{
    /**
     * Repository ids this proxy reports through _ids().
     */
    private static final String[] ids = { "IDL:com/torvevia/multidimensional/services/transport/corba/MultiDimensionalDataServices:1.0" };

    public String[] _ids()
    {
        return ids;
    }

    /**
     * Passed to _servant_preinvoke so that a local servant is used only if it implements this
     * operations interface.
     */
    public static final Class _ob_opsClass = com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesOperations.class;

    @Override
    public Session openSession(Locale client_locale, String host_ews_id) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
    {
        while (true)
        {
            if (!_is_local()) // remote
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // true means a reply is expected, so _invoke blocks until the result or an
                    // exception arrives.
                    out = _request("openSession", true);
                    // Arguments must be written in the order the server reads them: locale first,
                    // then host id.
                    LocaleHelper.write(out, client_locale);
                    out.write_wstring(host_ews_id);
                    in = _invoke(out);

                    Session result = SessionHelper.read(in);
                    // Returning inside try still runs the finally block, which releases the reply.
                    return result;
                }
                catch (RemarshalException ex)
                {
                    // remarshal, i.e., try again
                }
                catch (ApplicationException appEx)
                {
                    // The repository id of the user exception picks which Helper decodes the
                    // exception body.
                    String id = appEx.getId();
                    in = appEx.getInputStream();

                    // find out if the exception is an expected one.

                    if (id.equals(MdasTransportExceptionHelper.id()))
                    {
                        throw MdasTransportExceptionHelper.read(in);
                    }
                    if (id.equals(MdasTransportCommunicationExceptionHelper.id()))
                    {
                        throw MdasTransportCommunicationExceptionHelper.read(in);
                    }
                    if (id.equals(MdasTransportRuntimeExceptionHelper.id()))
                    {
                        throw MdasTransportRuntimeExceptionHelper.read(in);
                    }
                    // Any other id is not among the exceptions openSession declares, so it is
                    // reported as a system UNKNOWN exception.
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                }
                finally
                {
                    // Runs on every exit from try; in is still null if the failure happened before
                    // _invoke returned.
                    _releaseReply(in);
                }
            }
            else // local
            {
                //
                // optimized local operation
                ServantObject so = _servant_preinvoke("openSession", _ob_opsClass);
                if (so == null)
                {
                    // A null ServantObject means the local call cannot go ahead; the loop checks
                    // _is_local() again and may send the call remotely instead.
                    continue;
                }
                com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesOperations self = (com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesOperations) so.servant;
                try
                {
                    // The locale is marshalled and read back so the servant gets its own copy, not
                    // the caller's object; the String host id is passed as is.
                    OutputStream out = _orb().create_output_stream();
                    LocaleHelper.write(out, client_locale); // OUT T: Locale
                    InputStream in = out.create_input_stream();
                    client_locale = LocaleHelper.read(in); // IN T: Locale
                    return self.openSession(client_locale, host_ews_id);
                }
                finally
                {
                    // Every successful _servant_preinvoke is paired with this call, including when
                    // the servant throws.
                    _servant_postinvoke(so);
                }
            }
        }
    }
}
