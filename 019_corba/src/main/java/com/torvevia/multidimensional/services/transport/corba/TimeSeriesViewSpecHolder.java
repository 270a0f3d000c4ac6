/*
 * Mutable wrapper around one TimeSeriesViewSpec so it can be passed as a Streamable, such as an
 * out or inout argument. Reads replace the held value and writes send the current one through
 * TimeSeriesViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class TimeSeriesViewSpecHolder implements Streamable {

    /** instance variables **/
    public TimeSeriesViewSpec value;

    /** constructors **/
    public TimeSeriesViewSpecHolder() {
    }

    public TimeSeriesViewSpecHolder(TimeSeriesViewSpec initial){
        value = initial;
    }

    /** read and write methods **/
    public void _read (InputStream i) {
        // Replaces the held value; a BAD_PARAM from the helper propagates for non-2.3 streams.
        value = TimeSeriesViewSpecHelper.read(i);
    }

    public void _write (OutputStream o){
        TimeSeriesViewSpecHelper.write(o, value);
    }

    public TypeCode _type () {
        return TimeSeriesViewSpecHelper.type();
    }
}
