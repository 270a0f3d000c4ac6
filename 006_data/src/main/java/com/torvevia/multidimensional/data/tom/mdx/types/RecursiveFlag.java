/*
 * Gives the base for the two-valued recursion flag. isRECURSIVE and isVOID_RECURSIVE both answer
 * false here, and fromTerm, fromString and fromStream resolve a term to RECURSIVE or
 * VOID_RECURSIVE, tried in that order.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import java.io.IOException;
import java.io.InputStream;

public abstract class RecursiveFlag extends mdxAbstractType {
    public boolean isRECURSIVE() {return false;}
    public boolean isVOID_RECURSIVE() {return false;}
    /**
     * The first non-null variant result wins. If both RECURSIVE and VOID_RECURSIVE return null,
     * the term is rejected with IllegalArgumentException.
     */
    public static RecursiveFlag fromTerm(ATerm trm) {
        RecursiveFlag tmp;
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.RECURSIVE.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.VOID_RECURSIVE.fromTerm(trm);
        if(tmp != null) { return tmp; }
        throw new IllegalArgumentException("This is not a RecursiveFlag " + trm);
    }

    public static RecursiveFlag fromString(String s) {
        return fromTerm(atermFactory.parse(s));
    }

    public static RecursiveFlag fromStream(InputStream stream) throws IOException {
        return fromTerm(atermFactory.readFromFile(stream));
    }

    /**
     * Not a list, so length and reverse throw IllegalArgumentException with the runtime class
     * name.
     */
    public int length() {
        throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
    }

    public RecursiveFlag reverse() {
        throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
    }

}
