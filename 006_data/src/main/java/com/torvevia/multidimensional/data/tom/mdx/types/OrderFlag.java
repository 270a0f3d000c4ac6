/*
 * Gives the base for MDX ordering flags: five kind tests that all answer false here, and a
 * fromTerm that tries the ASC, DESC, BASC, BDESC and VOID_ORDER variants in that order. The text
 * and stream entry points go through the shared atermFactory before dispatching to fromTerm. Flags
 * carry no fields, so there are no accessors to override.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import java.io.IOException;
import java.io.InputStream;

public abstract class OrderFlag extends mdxAbstractType {
    public boolean isASC() {return false;}
    public boolean isDESC() {return false;}
    public boolean isBASC() {return false;}
    public boolean isBDESC() {return false;}
    public boolean isVOID_ORDER() {return false;}
    /**
     * Returns the first variant whose fromTerm gives a non-null result. Example: a term reaches
     * VOID_ORDER only after four null results, and if that fifth call is null too, an
     * IllegalArgumentException containing the term is thrown.
     */
    public static OrderFlag fromTerm(ATerm trm) {
        OrderFlag tmp;
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.orderflag.ASC.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.orderflag.DESC.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BASC.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BDESC.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.orderflag.VOID_ORDER.fromTerm(trm);
        if(tmp != null) { return tmp; }
        throw new IllegalArgumentException("This is not a OrderFlag " + trm);
    }

    public static OrderFlag fromString(String s) {
        return fromTerm(atermFactory.parse(s));
    }

    public static OrderFlag fromStream(InputStream stream) throws IOException {
        return fromTerm(atermFactory.readFromFile(stream));
    }

    /**
     * Flags are not lists, so length and reverse throw IllegalArgumentException naming the runtime
     * class.
     */
    public int length() {
        throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
    }

    public OrderFlag reverse() {
        throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
    }

}
