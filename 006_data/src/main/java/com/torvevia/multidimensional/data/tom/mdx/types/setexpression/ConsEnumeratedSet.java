/*
 * Represents one non-empty link of an MDX enumerated set as an immutable pair: a tuple head
 * followed by a set tail. Instances are created only through make, which fills a fresh object with
 * its children and cached hash and then passes it to the shared factory. Every setter returns a
 * new term instead of changing fields. Conversion to and from ATerm, the Visitable child accessors
 * and both orderings handle the head first and then the tail, recursing into the child types.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final  class ConsEnumeratedSet extends EnumeratedSet implements Visitable {
    
    /**
     * The private constructor forces callers through make, so every public instance has its
     * children and hash set before it reaches the factory.
     */
    private ConsEnumeratedSet() {}
    /**
     * Computed once in initHashCode from the children and returned by hashCode(), so the children
     * must be assigned before hashFunction runs.
     */
    private int hashCode;
    /**
     * Used only by the static fromTerm to read the symbol name without building a real term.
     */
    private static ConsEnumeratedSet proto = new ConsEnumeratedSet();
    
    private  com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression _HeadEnumeratedSet;
    private  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _TailEnumeratedSet;
    
    /**
    * Constructor that builds a term appl<br>
    * ConsEnumeratedSet(head:TupleExpression, tail:SetExpression) */
    public static ConsEnumeratedSet make(com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression _HeadEnumeratedSet, com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _TailEnumeratedSet) {
        
        ConsEnumeratedSet newProto = new ConsEnumeratedSet();
        
        // The children and hash must be ready before build, because the factory may return an
        // existing equivalent instance instead of newProto, and that lookup relies on hashCode and
        // equivalent.
        newProto.initHashCode( _HeadEnumeratedSet,  _TailEnumeratedSet);
        return (ConsEnumeratedSet) factory.build(newProto); 
        
    }
    
    private void init(com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression _HeadEnumeratedSet, com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _TailEnumeratedSet, int hashCode) {
        
        this. _HeadEnumeratedSet = _HeadEnumeratedSet;
        this. _TailEnumeratedSet = _TailEnumeratedSet;
        this.hashCode = hashCode;
    }
    
    private void initHashCode(com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression _HeadEnumeratedSet, com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _TailEnumeratedSet ) {
        
        this. _HeadEnumeratedSet = _HeadEnumeratedSet;
        this. _TailEnumeratedSet = _TailEnumeratedSet;
        hashCode = hashFunction();
    }
    
    public String symbolName() {
        return "ConsEnumeratedSet";
    }
    
    
    /**
     * This arity of 2 seeds hashC in hashFunction and sets the function symbol's arity in toATerm.
     */
    private int getArity() {return 2; }
    
    /**
     * Fields are never reassigned after make, so handing back the same instance is enough.
     */
    public SharedObject duplicate() {
        return this;
    }
    
    
    /**
     * This is a structural ordering: it compares the symbol name, then the head, then the tail,
     * using the children's compareToLPO and no hash step. The cast further down assumes that only
     * this class uses the symbol name "ConsEnumeratedSet".
     */
    public int compareToLPO(Object o) {
        mdxAbstractType ao =  (mdxAbstractType) o;
        if(ao == this) {
            return 0;
        }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        
        if(symbCmp != 0 ) {
            return  symbCmp;
        }
        
        // Si on est la c'est que les 2 term ont le même symbol
        // Comparer les enfants un par un
        
        ConsEnumeratedSet tco = (ConsEnumeratedSet) ao;
        int _HeadEnumeratedSetCmp = this._HeadEnumeratedSet.compareToLPO(tco._HeadEnumeratedSet);
        if(_HeadEnumeratedSetCmp != 0 ) {
            return _HeadEnumeratedSetCmp ;
        }
        int _TailEnumeratedSetCmp = this._TailEnumeratedSet.compareToLPO(tco._TailEnumeratedSet);
        if(_TailEnumeratedSetCmp != 0 ) {
            return _TailEnumeratedSetCmp ;
        }
        
        // Il doivent être identique
        throw new RuntimeException("Unable to compare");
        
    }
    
    
    /**
     * This ordering is faster than compareToLPO but not structural. Hashes decide first: with
     * hashes 5 and 9 it returns -1 without looking at the children. Symbol names and then the
     * children are compared only when the hashes are equal.
     */
    public int compareTo(Object o) {
        mdxAbstractType ao =  (mdxAbstractType) o;
        
        if(ao == this) {
            return 0;
        }
        
        if (hashCode() != ao.hashCode()) {
            return (hashCode() < ao.hashCode()) ? -1 : 1;
        }
        
        int symbCmp = symbolName().compareTo(ao.symbolName());
        
        if(symbCmp != 0 ) {
            return  symbCmp;
        }
        
        // Si on est la c'est que les 2 term ont le même symbol
        // Comparer les enfants un par un
        
        ConsEnumeratedSet tco = (ConsEnumeratedSet) ao;
        int _HeadEnumeratedSetCmp = this._HeadEnumeratedSet.compareTo(tco._HeadEnumeratedSet);
        if(_HeadEnumeratedSetCmp != 0 ) {
            return _HeadEnumeratedSetCmp ;
        }
        int _TailEnumeratedSetCmp = this._TailEnumeratedSet.compareTo(tco._TailEnumeratedSet);
        if(_TailEnumeratedSetCmp != 0 ) {
            return _TailEnumeratedSetCmp ;
        }
        
        // Il doivent être identique
        throw new RuntimeException("Unable to compare");
    }
    
    
    /**
     * Returns the cached value instead of recomputing the mix over the whole list each time.
     */
    public final int hashCode() {
        return hashCode;
    }
    
    
    /**
     * Children are compared by reference, not with equals. This matches structural equality when
     * the children are themselves shared instances built through make.
     */
    public final boolean equivalent(SharedObject obj) {
        if (obj instanceof ConsEnumeratedSet) {
            ConsEnumeratedSet peer=(ConsEnumeratedSet)obj;
            return 
            (this._HeadEnumeratedSet ==  peer._HeadEnumeratedSet) && 
            (this._TailEnumeratedSet ==  peer._TailEnumeratedSet); 
        }
        
        return false;
    }
    
    /**
    * Method isConsEnumeratedSet
    *
    * @return	true if the top symbol is ConsEnumeratedSet
    */
    
    public boolean isConsEnumeratedSet() {
        return true;
    }
    
    /**
    * Method getHeadEnumeratedSet
    *
    * @return	the declared type : com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression
    */
    
    public com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression getHeadEnumeratedSet(){
        
        
        return _HeadEnumeratedSet;  
    }
    
    /**
    * Method setHeadEnumeratedSet
    *
    * @param	set_arg	the new value for HeadEnumeratedSet slot
    * @return	The new term where the modification has been done
    */
    
    public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setHeadEnumeratedSet(com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression set_arg) {
        // Builds a new term through make, so this term and any holders of it are unaffected.
        return make(set_arg, _TailEnumeratedSet);
        
    }
    
    /**
    * Method getTailEnumeratedSet
    *
    * @return	the declared type : com.torvevia.multidimensional.data.tom.mdx.types.SetExpression
    */
    
    public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression getTailEnumeratedSet(){
        
        
        return _TailEnumeratedSet;  
    }
    
    /**
    * Method setTailEnumeratedSet
    *
    * @param	set_arg	the new value for TailEnumeratedSet slot
    * @return	The new term where the modification has been done
    */
    
    public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setTailEnumeratedSet(com.torvevia.multidimensional.data.tom.mdx.types.SetExpression set_arg) {
        return make(_HeadEnumeratedSet, set_arg);
        
    }
    
    /**
    * Returns an ATerm representation of this term.
    */
    public ATerm toATerm() {
        
        // The function symbol is made from symbolName and getArity. Each child converts itself, so
        // a list of n elements recurses about n levels deep.
        return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), 
        new ATerm[] {  getHeadEnumeratedSet().toATerm(), getTailEnumeratedSet().toATerm()});
        
        
    }
    
    /**
    * Builds a ConsEnumeratedSet from the given ATerm.
    * @param trm the term to convert
    * @return the built term, or null if trm is not a ConsEnumeratedSet application
    */
    public static  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(ATerm trm) {
        
        // Returns null for a non-application or for another symbol name. The argument count is not
        // checked before getArgument(0) and getArgument(1).
        if (trm instanceof ATermAppl) {
            ATermAppl appl = (ATermAppl) trm;
            
            // The method is static, so the prototype supplies the symbol name.
            if (proto.symbolName().equals(appl.getName())) {
                return make( com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression.fromTerm( appl.getArgument(0)) , com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm( appl.getArgument(1)) );
                
            }
        }
        
        
        return null;
    }
    
    public int getChildCount() {
        return 2;
    }
    
    /**
     * Index 0 is the head and 1 is the tail, matching getChildCount; any other index throws
     * IndexOutOfBoundsException.
     */
    public Visitable getChildAt(int index) {
        switch(index) {
            case 0 : return _HeadEnumeratedSet;
            case 1 : return _TailEnumeratedSet;
            default: throw new IndexOutOfBoundsException();
        }
    }
    
    public  Visitable setChildAt(int index, Visitable v) {     
        switch(index) {
            // A Visitable of the wrong type for the chosen slot fails with a ClassCastException in
            // the cast. The result is a new term built through make.
            case 0 : return make(( com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression ) v, _TailEnumeratedSet);
            case 1 : return make(_HeadEnumeratedSet,( com.torvevia.multidimensional.data.tom.mdx.types.SetExpression ) v);
            default: throw new IndexOutOfBoundsException();
        }
    } 
    
    public  Visitable setChildren(Visitable[] childs) { 
        // Exactly two children are required, in the order head then tail; any other length throws.
        if (childs.length == 2) return  make( (com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression) childs[0],  (com.torvevia.multidimensional.data.tom.mdx.types.SetExpression) childs[1]);
        else  throw new IndexOutOfBoundsException();
    }
    
    public  Visitable[] getChildren() {
        // A new array is built on each call, so a caller writing into it does not change this
        // term.
        Visitable[] childs = new Visitable[2];
        childs[0] = _HeadEnumeratedSet;
        childs[1] = _TailEnumeratedSet;
        return childs; 
    }
    
    /**
    * Computes the hash code by mixing the children's hash codes.
    *
    * @return	the hash code of this term
    */
    
    protected int hashFunction() {
              
                // Seeds hashA and hashB with fixed constants and hashC with the arity. The
                // children's hashes are then added into hashA. The head is shifted left by 8 so
                // that swapped children give different sums: head 1 and tail 0 add 256, while head
                // 0 and tail 1 add 1.
                int hashA, hashB, hashC;
        int initval = -1640531527;
        hashA = initval;
        hashB = 1050413568;
        hashC = getArity();
        
        { 
        hashA += (_HeadEnumeratedSet.hashCode() << 8);
        
        hashA += _TailEnumeratedSet.hashCode();
        
        // These nine lines spread every input bit across all three words. Integer overflow wraps
        // as Java defines, and >> is an arithmetic shift, so negative values keep their sign bit.
        hashA -= hashB;hashA -= hashC;hashA ^= (hashC>>13);
        hashB -= hashC;hashB -= hashA;hashB ^= (hashA<<8);
        hashC -= hashA;hashC -= hashB;hashC ^= (hashB>>13);
        hashA -= hashB;hashA -= hashC;hashA ^= (hashC>>12);
        hashB -= hashC;hashB -= hashA;hashB ^= (hashA<<16);
        hashC -= hashA;hashC -= hashB;hashC ^= (hashB>>5);
        hashA -= hashB;hashA -= hashC;hashA ^= (hashC>>3);
        hashB -= hashC;hashB -= hashA;hashB ^= (hashA<<10);
        hashC -= hashA;hashC -= hashB;hashC ^= (hashB>>15);

        }

        
        // Only hashC is returned; hashA and hashB serve as mixing state.
        return hashC;
        
            }
    
    
} // class ConsEnumeratedSet
