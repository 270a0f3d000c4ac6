/*
 * Serves as the common base of the mdx term classes. Each subclass supplies its own term
 * conversion, symbol name, text rendering and two orderings. The base holds the integer identifier
 * required by the shared-object interface and exposes two static singleton factories that all
 * subclasses use.
 */
package com.torvevia.multidimensional.data.tom.mdx;

import aterm.ATerm;
import aterm.ATermFactory;
import aterm.pure.SingletonFactory;

import shared.SharedObjectFactory;
import shared.SharedObjectWithID;
import shared.SingletonSharedObjectFactory;

import tom.library.sl.Visitable;

/** Super class of all classes within the mdx package */
public abstract class mdxAbstractType implements SharedObjectWithID, Visitable, Comparable {
  
    ///////////////////////////////////////////////////////////////
    // FIELDS
    ///////////////////////////////////////////////////////////////
    private int uniqueID;
    /**
     * Both factories are static and final, so every subclass instance reaches the same singleton
     * objects.
     */
    protected static final SharedObjectFactory factory = SingletonSharedObjectFactory.getInstance();
    protected static final ATermFactory atermFactory = SingletonFactory.getInstance();

    ///////////////////////////////////////////////////////////////
    // METHODS
    ///////////////////////////////////////////////////////////////
    public abstract ATerm toATerm(); 
    public abstract String symbolName(); 

    /**
     * Rendering goes through one StringBuilder, so nested terms can append into that single buffer
     * instead of building intermediate strings.
     */
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        toStringBuilder(buffer);
        return buffer.toString();
    }
    public abstract void toStringBuilder(StringBuilder buffer);
    public abstract int compareTo(Object o);
    public abstract int compareToLPO(Object o);

    /**
     * Returns 0 until setUniqueIdentifier is called, since uniqueID is otherwise left at its
     * default value.
     */
    public int getUniqueIdentifier() {
        return uniqueID;
    }
    public void setUniqueIdentifier(int uniqueID) {
        this.uniqueID = uniqueID;
    }
    
}
