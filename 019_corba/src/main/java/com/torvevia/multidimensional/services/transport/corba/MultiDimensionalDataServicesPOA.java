/*
 * Server-side skeleton for MultiDimensionalDataServices. A servant subclass provides openSession,
 * and the ORB calls _invoke for each incoming request. _invoke finds the operation by name.
 * handleOpenSession then unmarshals the arguments, calls openSession, and writes into the reply
 * either the Session result or one of three declared transport exceptions. _this turns the
 * activated servant into a narrowed interface reference.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.Servant;

public abstract class MultiDimensionalDataServicesPOA extends Servant
        implements InvokeHandler, MultiDimensionalDataServicesOperations
{

    /**
     * The only repository id this servant claims; _all_interfaces returns it for every POA and
     * object id.
     */
    static final String[] _ob_ids_ = {
            "IDL:com/torvevia/multidimensional/services/transport/corba/MultiDimensionalDataServices:1.0" };

    public MultiDimensionalDataServices _this()
    {
        return MultiDimensionalDataServicesHelper.narrow( super._this_object() );
    }

    public MultiDimensionalDataServices _this( ORB orb )
    {
        return MultiDimensionalDataServicesHelper.narrow( super._this_object( orb ) );
    }

    public String[] _all_interfaces( POA poa, byte[] objectId )
    {
        return _ob_ids_;
    }

    public OutputStream _invoke( String opName, InputStream in,
            ResponseHandler risEst )
    {
        OutputStream out = null;
        // Names must stay in ascending compareTo order, and each index must match a case below;
        // otherwise the search misses or dispatches wrongly.
        String[] allOps = { "openSession" };
        // binary search of the operation name in the sorted list
        int left = 0;
        int right = allOps.length;
        int method = -1;
        while ( left < right )
        {
            int middle = ( left + right ) / 2;
            // Worked case: opName "openSession" gives left 0, right 1, middle 0 and res 0, so
            // method is 0. "close" gives res > 0, right becomes 0, and the loop ends with method
            // -1.
            int res = allOps[ middle ].compareTo( opName );
            if ( res == 0 )
            {
                method = middle;
                break;
            }
            if ( res > 0 )
            {
                right = middle;
                continue;
            }
            left = middle + 1;
        }
        switch ( method )
        {
            case 0 : // openSession
                {
                    out = handleOpenSession( in, risEst );
                    break;
                }
            default :
                { // there is no such operation
                    // Unknown names, with method still -1, are reported to the caller as
                    // BAD_OPERATION.
                    throw new BAD_OPERATION();
                }
        }
        return out;
    }

    // helpers for method handling
    private OutputStream handleOpenSession( InputStream in,
            ResponseHandler risEst )
    {
        OutputStream out = null;
        try
        {
            // Arguments are read in the order the client wrote them: the Locale first, then the
            // authentication type as a wide string.
            Locale prefLocale = LocaleHelper.read( in );
            String cmsAuthenticationType = in.read_wstring();
            Session _result = this.openSession( prefLocale, cmsAuthenticationType );
            // The normal reply is created only after openSession returns, so a declared exception
            // thrown by it gets an exception reply instead. Other exceptions pass out of this
            // method unhandled.
            out = risEst.createReply();
            SessionHelper.write( out, _result );
        }
        catch ( MdasTransportException maice )
        {
            out = risEst.createExceptionReply();
            MdasTransportExceptionHelper.write( out, maice );
        }
        catch ( MdasTransportCommunicationException maice )
        {
            out = risEst.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write( out, maice );
        }
        catch ( MdasTransportRuntimeException maice )
        {
            out = risEst.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write( out, maice );
        }
        return out;
    } // handleOpenSession

} // class MultiDimensionalDataServicesPOA
