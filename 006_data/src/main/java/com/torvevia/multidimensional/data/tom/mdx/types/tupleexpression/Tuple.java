/*
 * Immutable tuple of MDX member expressions, stored as a chain of ConsTuple cells ending in
 * EmptyTuple, with each cell holding one head and a tail. Builders (fromArray, fromTerm, append,
 * reverse) create new chains and never change existing cells. Read-only Collection methods walk
 * the chain from the head. A chain may also end in a TupleExpression that is neither a cons cell
 * nor EmptyTuple, and that tail is then treated as one last element. Mutating Collection methods
 * throw, and getCollection gives a separate wrapper that can grow by prepending.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class Tuple
extends TupleExpression
implements Collection<MemberExpression> {
  /**
   * Counts one per cons cell by recursing on the tail; a tail that is not a Tuple counts as a
   * final element, so a cell with such a tail gives 2, and anything that is not a cons cell gives
   * 0.
   */
  public int length() {
    if (this instanceof ConsTuple) {
      TupleExpression tl = ((ConsTuple)this).getTailTuple();
      if (tl instanceof Tuple) {
        return 1+((Tuple)tl).length();
      } else {
        return 2;
      }
    } else {
      return 0;
    }
  }
  /**
   * Walks the array from its last slot to its first, prepending each entry, so the order is kept:
   * [a, b] becomes Cons(a, Cons(b, Empty)). An empty array gives the empty tuple.
   */
  public static TupleExpression fromArray(MemberExpression[] array) {
    TupleExpression res = EmptyTuple.make();
    for(int i=array.length; i>0;) {
      res = ConsTuple.make(array[--i],res);
    }
    return (TupleExpression)res;
  }
  /**
   * Prepends each cons cell's head onto a new chain, so [a, b, c] becomes [c, b, a]; only
   * cons-cell heads are copied. A tuple that is not a cons cell is returned as it is.
   */
  public TupleExpression reverse() {
    if (this instanceof ConsTuple) {
      TupleExpression rev = EmptyTuple.make();
      for(TupleExpression cur=this ; cur instanceof ConsTuple  ; cur=((ConsTuple)cur).getTailTuple()) {
        rev = ConsTuple.make(((ConsTuple)cur).getHeadTuple(),rev);
      }
      return (TupleExpression)rev;
    } else {
      return this;
    }
  }
  /**
   * Rebuilds every cell down to the end, so each call costs a new cell per element: [a, b] with c
   * gives Cons(a, Cons(b, Cons(c, Empty))). When the tail is not a Tuple, the element is placed in
   * front of that tail.
   */
  public TupleExpression append(MemberExpression element) {
    if (this instanceof ConsTuple) {
      TupleExpression tl = ((ConsTuple)this).getTailTuple();
      if (tl instanceof Tuple) {
        return ConsTuple.make(getHeadTuple(),((Tuple)tl).append(element));
      } else {
        return ConsTuple.make(getHeadTuple(),ConsTuple.make(element,tl));
      }
    } else {
      return ConsTuple.make(element,this);
    }
  }
  /**
   * Writes "Tuple(" followed by the comma-separated heads and ")", so an empty tuple prints
   * "Tuple()".
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Tuple(");
    if (this instanceof ConsTuple) {
      TupleExpression cur = this;
      for( ; cur instanceof ConsTuple  ; ) {
        MemberExpression elem = ((ConsTuple)cur).getHeadTuple();
        cur = ((ConsTuple)cur).getTailTuple();
        elem.toStringBuilder(buffer);
        if (cur instanceof ConsTuple) {
          buffer.append(",");
        }
      }
      // A trailing tail that is not EmptyTuple is printed as one more element after a comma.
      if (!(cur instanceof EmptyTuple)) {
        buffer.append(",");
        cur.toStringBuilder(buffer);
      }
    }
    buffer.append(")");
  }
  /**
   * Returns null unless the term is an application named "Tuple". The arguments are read from last
   * to first so that prepending keeps their order.
   */
  public static TupleExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if ("Tuple".equals(appl.getName())) {
        TupleExpression res = EmptyTuple.make();
        aterm.ATerm[] array = appl.getArgumentArray();
        for(int i = array.length-1 ; i>=0 ; i--) {
          MemberExpression elem = MemberExpression.fromTerm(array[i]);
          res = ConsTuple.make(elem,res);
        }
        return res;
      }
    }
    return null;
  }
  /**
   * Stops at the first element of c that is not found, and returns true when c is empty.
   */
  public boolean containsAll(Collection c) {
      Iterator it = c.iterator();
      while(it.hasNext()) {
        if (!contains(it.next())) {
          return false;
        }
      }
      return true;
    }
  /**
   * A null argument never matches. Otherwise elements are compared with o.equals, head by head,
   * and then against a trailing tail that is not EmptyTuple.
   */
  public boolean contains(Object o) {
    TupleExpression cur = this;
    if (o == null) {
      return false;
    }
    if (cur instanceof ConsTuple) {
      for( ; cur instanceof ConsTuple ; cur=((ConsTuple)cur).getTailTuple()) {
        if (o.equals(((ConsTuple)cur).getHeadTuple())) {
          return true;
        }
      }
      if (!(cur instanceof EmptyTuple) && o.equals(cur)) {
        return true;
      }
    }
    return false;
  }
  public boolean isEmpty() {
    return isEmptyTuple();
  }
  public Iterator<MemberExpression> iterator() {
        return new Iterator<MemberExpression>() {
          // Cursor over the chain. It is set to null after a trailing tail that is not a cons cell
          // has been returned, which is why hasNext checks for null.
          TupleExpression list = Tuple.this;
          public boolean hasNext() {
            return ((list!=null) && !list.isEmptyTuple());
          }
          public MemberExpression next() {
            if (list.isEmptyTuple()) {
              throw new NoSuchElementException();
            } else if (list.isConsTuple()) {
              MemberExpression head = ((ConsTuple)list).getHeadTuple();
              list = ((ConsTuple)list).getTailTuple();
              return head;
            } else {
              // The chain ended in a tail that is not a cons cell, so that tail itself is returned
              // as the last element.
              Object res = list;
              list = null;
              return (MemberExpression)res;
            }
          }
          public void remove() {
            throw new UnsupportedOperationException("Not yet implemented");
          }
        };
  }
  /**
   * Tuples are immutable, so every mutator throws; getCollection gives a wrapper that accepts add
   * and clear.
   */
  public boolean add(MemberExpression o) {
    throw new UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }
  public boolean addAll(Collection<? extends MemberExpression> c) {
    throw new UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
  }
    public boolean remove(Object o) {
      throw new UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
    }
    public void clear() {
      throw new UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
    }

    public boolean removeAll(Collection c) {
      throw new UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
      }
    public boolean retainAll(Collection c) {
      throw new UnsupportedOperationException("This object "+this.getClass().getName()+" is not mutable");
    }
  public int size() {
    return length();
  }
  /**
   * The array is sized by length(), so a trailing tail that is not EmptyTuple fills the last slot.
   */
  public Object[] toArray() {
    int size = length();
    Object[] array = new Object[size];
    int i = 0;
    if (this instanceof ConsTuple) {
      TupleExpression cur = this;
      for( ; cur instanceof ConsTuple  ; ) {
        MemberExpression elem = ((ConsTuple)cur).getHeadTuple();
        array[i] = elem;
        cur = ((ConsTuple)cur).getTailTuple();
        i++;
      }
      if (!(cur instanceof EmptyTuple)) {
        array[i] = cur;
      }
    }
    return array;
  }
  /**
   * Follows the Collection contract: a too-small array is replaced by a new one with the same
   * component type, and a larger one gets null written just past the last element.
   */
  public <T> T[] toArray(T[] array) {
    int size = length();
    if (array.length < size) {
      array = (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(),size);
    } else if (array.length > size) {
      array[size] = null;
    }
    int i = 0;
    if (this instanceof ConsTuple) {
      TupleExpression cur = this;
      for( ; cur instanceof ConsTuple  ; ) {
        MemberExpression elem = ((ConsTuple)cur).getHeadTuple();
        array[i] = (T)elem;
        cur = ((ConsTuple)cur).getTailTuple();
        i++;
      }
      if (!(cur instanceof EmptyTuple)) {
        array[i] = (T)cur;
      }
    }
    return array;
  }

  /**
   * Each call returns a new wrapper. Adding to the wrapper repoints its own field and leaves this
   * tuple unchanged.
   */
  public Collection<MemberExpression> getCollection() {
    return new CollectionTuple(this);
  }
  public Collection<MemberExpression> getCollectionTuple() {
    return new CollectionTuple(this);
  }

  /**
   * Mutable view that holds a reference to a tuple and swaps in a new chain on add or clear, while
   * reads delegate to whatever tuple it holds at the time.
   */
  private static class CollectionTuple implements Collection<MemberExpression> {
    private Tuple list;
    public Tuple getTupleExpression() {
      return list;
    }
    public CollectionTuple(Tuple list) {
      this.list = list;
    }
    /**
     * add is called before the || so that no element is skipped once modified is true. Since add
     * prepends, adding [x, y] to [a] gives [y, x, a].
     */
    public boolean addAll(Collection<? extends MemberExpression> c) {
      boolean modified = false;
      Iterator<? extends MemberExpression> it = c.iterator();
      while(it.hasNext()) {
        modified = add(it.next()) || modified;
      }
      return modified;
    }
    public boolean contains(Object o) {
      return getTupleExpression().contains(o);
    }
    public boolean containsAll(Collection<?> c) {
      return getTupleExpression().containsAll(c);
    }
    public boolean equals(Object o) {
      return getTupleExpression().equals(o);
    }
    public int hashCode() {
      return getTupleExpression().hashCode();
    }
    public Iterator<MemberExpression> iterator() {
      return getTupleExpression().iterator();
    }
    public int size() {
      return getTupleExpression().size();
    }
    public Object[] toArray() {
      return getTupleExpression().toArray();
    }
    public <T> T[] toArray(T[] array) {
      return getTupleExpression().toArray(array);
    }
    /**
     * Prepends, so adding a and then b to an empty view gives [b, a]; it returns true even for
     * duplicates.
     */
    public boolean add(MemberExpression o) {
      list = ConsTuple.make(o,list);
      return true;
    }
    public void clear() {
      list = EmptyTuple.make();
    }
    public boolean isEmpty() {
      return list.isEmptyTuple();
    }
    public boolean remove(Object o) {
      throw new UnsupportedOperationException("Not yet implemented");
    }
    public boolean removeAll(Collection<?> c) {
      throw new UnsupportedOperationException("Not yet implemented");
    }
    public boolean retainAll(Collection<?> c) {
      throw new UnsupportedOperationException("Not yet implemented");
    }
  }
}
