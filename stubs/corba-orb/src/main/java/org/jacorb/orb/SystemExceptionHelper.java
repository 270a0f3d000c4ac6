/*
 * Copy of JacORB 3.9's org/jacorb/orb/SystemExceptionHelper.java (from the jacorb-3.9 sources jar),
 * changed in one place for the relocated build of stubs/corba-orb: repId() cut a fixed 7 characters
 * ("org.omg") off the exception's class name, which breaks once the build relocates org.omg to
 * com.crystaldecisions.thirdparty.org.omg (every system exception went out with a wrong repository
 * id and came back as UNKNOWN). It now cuts the length of the OMG package prefix as it is at run
 * time. This class replaces JacORB's own in the shaded jar.
 */
/*
 *        JacORB - a free Java ORB
 *
 *   Copyright (C) 1999-2014 Gerald Brose / The JacORB Team.
 *
 *   This library is free software; you can redistribute it and/or
 *   modify it under the terms of the GNU Library General Public
 *   License as published by the Free Software Foundation; either
 *   version 2 of the License, or (at your option) any later version.
 *
 *   This library is distributed in the hope that it will be useful,
 *   but WITHOUT ANY WARRANTY; without even the implied warranty of
 *   MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the GNU
 *   Library General Public License for more details.
 *
 *   You should have received a copy of the GNU Library General Public
 *   License along with this library; if not, write to the Free
 *   Software Foundation, Inc., 675 Mass Ave, Cambridge, MA 02139, USA.
 *
 */

package org.jacorb.orb;

import java.lang.reflect.Constructor;
import org.jacorb.orb.giop.ReplyInputStream;
import org.jacorb.util.ObjectUtil;
import org.omg.IOP.ExceptionDetailMessage;
import org.omg.IOP.ServiceContext;

/**
 * @author Gerald Brose
 */

public class SystemExceptionHelper
{
    private SystemExceptionHelper()
    {
        // utility class
    }

    private static final String className( String repId )
    {
        // cut "IDL:" and version
        String id_base = repId.substring(4, repId.lastIndexOf(':'));
        return ir2scopes("org.omg",id_base.substring(7));
    }

    private static final String ir2scopes( String prefix, String s )
    {
        if( s.indexOf('/') < 0)
        {
            return s;
        }
        java.util.StringTokenizer strtok =
            new java.util.StringTokenizer( s, "/" );

        int count = strtok.countTokens();
        StringBuffer buffer = new StringBuffer();
        buffer.append(prefix);

        for( int i = 0; strtok.hasMoreTokens(); i++ )
        {
            String nextToken = strtok.nextToken();
            try
            {
                if( buffer.length() > 0 )
                {
                    ObjectUtil.classForName( buffer.toString() + "." + nextToken );
                }
                else
                {
                    ObjectUtil.classForName( nextToken );
                }

                if( i < count-1)
                {
                    buffer.append('.');
                    buffer.append(nextToken);
                    buffer.append("Package");
                }
                else
                {
                    buffer.append('.');
                    buffer.append(nextToken);
                }
            }
            catch ( ClassNotFoundException cnfe )
            {
                if( buffer.length() > 0 )
                {
                    buffer.append('.');
                    buffer.append(nextToken);
                }
                else
                {
                    buffer.append( nextToken );
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Length of the package prefix of the OMG classes: "org.omg", or longer once relocated.
     */
    private static final int OMG_PREFIX_LENGTH =
        org.omg.CORBA.SystemException.class.getName().length() - ".CORBA.SystemException".length();

    private static final String repId( Class clazz )
    {
        String className = clazz.getName();
        // JacORB cuts a fixed 7 characters here; this cuts the prefix as it is at run time.
        // Unrelocated, "org.omg" gives 7, and "org.omg.CORBA.TRANSIENT" leaves ".CORBA.TRANSIENT".
        // Relocated under "com.crystaldecisions.thirdparty." the prefix is 39 characters, so the
        // body is still ".CORBA.TRANSIENT" and the id is "IDL:omg.org/CORBA/TRANSIENT:1.0".
        String body = className.substring(OMG_PREFIX_LENGTH);
        return "IDL:omg.org/" + scopesToIR(body) + ":1.0";
    }

    private static final String scopesToIR( String s )
    {
        if( s.indexOf('.') < 0)
        {
            return s;
        }
        java.util.StringTokenizer strtok = new java.util.StringTokenizer( s, "." );
        String scopes[] = new String[strtok.countTokens()];
        for( int i = 0; strtok.hasMoreTokens(); i++ )
        {
            String nextToken = strtok.nextToken();
            if( nextToken.endsWith("Package"))
            {
                scopes[i] = nextToken.substring(0,nextToken.indexOf("Package"));
            }
            else
            {
                scopes[i] = nextToken;
            }
        }
        StringBuffer buffer = new StringBuffer();
        if( scopes.length > 1 )
        {
            for( int i = 0; i < scopes.length-1; i++)
            {
                buffer.append(scopes[i]);
                buffer.append('/');
            }
        }

        buffer.append( scopes[scopes.length-1] );
        return buffer.toString();
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.SystemException exception)
    {
        any.type( type( exception ));
        write( any.create_output_stream(), exception);
    }

    public static org.omg.CORBA.TypeCode type( org.omg.CORBA.SystemException exception)
    {
        String name = exception.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORBSingleton.init();

        org.omg.CORBA.TypeCode _type =
            orb.create_struct_tc(
                    "IDL:omg.org/CORBA/" + name + ":1.0",
                    name,
                    new org.omg.CORBA.StructMember[]{
                            new org.omg.CORBA.StructMember(
                                    "minor",
                                    orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
                                    null),
                                    new org.omg.CORBA.StructMember(
                                            "completed",
                                            orb.create_enum_tc("IDL:omg.org/CORBA/CompletionStatus:1.0",
                                                    "CompletionStatus",
                                                    new String[]{"COMPLETED_YES","COMPLETED_NO","COMPLETED_MAYBE"}),
                                                    null)
                    });
        return _type;
    }

    public static org.omg.CORBA.SystemException read(org.omg.CORBA.portable.InputStream in)
    {
        final String className = SystemExceptionHelper.className(in.read_string());
        final int minor = in.read_long();
        final org.omg.CORBA.CompletionStatus completed =
            org.omg.CORBA.CompletionStatusHelper.read(in);

        String message = null;

        if (in instanceof ReplyInputStream)
        {
            final ReplyInputStream input = (ReplyInputStream)in;

            try
            {
                final ServiceContext context = input.getServiceContext(ExceptionDetailMessage.value);
                if (context != null)
                {
                    final CDRInputStream data = new CDRInputStream(context.context_data);

                    try
                    {
                        data.openEncapsulatedArray();
                        message = data.read_wstring();
                    }
                    finally
                    {
                        data.close();
                    }
                }
            }
            finally
            {
                input.close();
            }
        }

        try
        {
            Class clazz = ObjectUtil.classForName( className );
            Constructor ctor =
                clazz.getConstructor(
                        new Class[]{ String.class,
                                int.class,
                                org.omg.CORBA.CompletionStatus.class});

            return (org.omg.CORBA.SystemException)ctor.newInstance(
                    new Object[]{"Server-side Exception: " + message,
                            Integer.valueOf(minor),
                            completed});
        }
        catch (Exception e )
        {
            return (org.omg.CORBA.SystemException)
            new org.omg.CORBA.UNKNOWN(className).initCause(e);
        }
    }

    /**
     * Allows embedding of a cause inside an exception.
     * @param exception
     * @param cause
     * @param <T>
     * @return
     */
    public static <T extends Exception> T embedCause (T exception, Throwable cause)
    {
        exception.initCause(cause);
        return exception;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
                             org.omg.CORBA.SystemException exception)
    {
        out.write_string(repId(exception.getClass()));
        out.write_long(exception.minor);
        org.omg.CORBA.CompletionStatusHelper.write(out,exception.completed);
    }
}
