/*
 * Abstract CORBA value type describing one level: its unique name, caption, level number and
 * visibility flag, streamed in that fixed order.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class LevelDescriptor implements StreamableValue{

    protected String levelUniqueName;

    protected String caption;

    /**
     * Sent as an IDL long, which is 32 bits and maps to a Java int.
     */
    protected int levelNum;

    protected boolean isVisible;

    private static String[] _truncatable_ids = {
        LevelDescriptorHelper.id()
        };

    public String[] _truncatable_ids() { return _truncatable_ids; }

    public void _read(InputStream istream) {
        // Field order here must stay identical to _write. The two strings travel as wide strings,
        // so they are read with read_wstring and not read_string.
        levelUniqueName = istream.read_wstring();
        caption = istream.read_wstring();
        levelNum = istream.read_long();
        isVisible = istream.read_boolean();
    }

    public void _write(OutputStream ostream) {
        ostream.write_wstring(levelUniqueName);
        ostream.write_wstring(caption);
        ostream.write_long(levelNum);
        ostream.write_boolean(isVisible);
    }

    public TypeCode _type() {
        return LevelDescriptorHelper.type();
    }
}
