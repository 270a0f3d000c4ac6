/*
 * Shared behaviour for a list-shaped set of tuples: a ConsEnumeratedSet holds a head tuple and a
 * tail, and EmptyEnumeratedSet ends the list, while a tail that is some other SetExpression is
 * treated as one trailing element. List operations such as length, reverse, append and fromArray
 * build new terms through make instead of changing existing ones. Printing and ATerm reading
 * flatten the chain into EnumeratedSet(...) with a variable number of arguments. The
 * java.util.Collection view reads the chain but throws on every mutating method, whereas the
 * wrapper returned by getCollection is mutable by replacing its own list reference.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class EnumeratedSet extends SetExpression implements Collection<TupleExpression> {

  /**
   * Counts cons cells recursively; a cons whose tail is not an EnumeratedSet counts its head and
   * that tail as 2. Example: Cons(x, Cons(y, Empty)) gives 1+1+0 = 2, and Cons(x, t) with a
   * non-list t also gives 2. Recursion depth grows with the list length.
   */
  public int length() {
    if(this instanceof ConsEnumeratedSet) {
      SetExpression tl = ((ConsEnumeratedSet)this).getTailEnumeratedSet();
      if(tl instanceof EnumeratedSet) {
        return 1 + ((EnumeratedSet)tl).length();
      } else {
        return 2;
      }
    } else {
      return 0;
    }
  }
  /**
   * Walks the array from the end so the first array item ends up at the head: [x, y] becomes
   * Cons(x, Cons(y, Empty)), and an empty array gives the empty list.
   */
  public static SetExpression fromArray(TupleExpression[] array) {
    SetExpression res = EmptyEnumeratedSet.make();
    for(int i=array.length;i>0;) {
      res = ConsEnumeratedSet.make(array[--i],res);
    }
    return res;
  }
  /**
   * Prepends each head onto a fresh empty list, so Cons(x, Cons(y, Empty)) becomes Cons(y, Cons(x,
   * Empty)); the loop stops at the first tail that is not a cons, which is not copied into the
   * result.
   */
  public SetExpression reverse() {
    if(this instanceof ConsEnumeratedSet) {
      SetExpression rev = EmptyEnumeratedSet.make();
      for(SetExpression cur=this;cur instanceof ConsEnumeratedSet;cur=((ConsEnumeratedSet)cur).getTailEnumeratedSet()) {
        rev = ConsEnumeratedSet.make(((ConsEnumeratedSet)cur).getHeadEnumeratedSet(),rev);
      }
      return rev;
    } else {
      return this;
    }
  }
  /**
   * Rebuilds every cons on the way down and places the element just before the end: an empty end
   * gives Cons(element, Empty), and with a non-list tail t the result ends Cons(element, t),
   * keeping t last.
   */
  public SetExpression append(TupleExpression element) {
    if(this instanceof ConsEnumeratedSet) {
      SetExpression tl = ((ConsEnumeratedSet)this).getTailEnumeratedSet();
      if(tl instanceof EnumeratedSet) {
        return ConsEnumeratedSet.make(getHeadEnumeratedSet(),((EnumeratedSet)tl).append(element));
      } else {
        return ConsEnumeratedSet.make(getHeadEnumeratedSet(),ConsEnumeratedSet.make(element,tl));
      }
    } else {
      return ConsEnumeratedSet.make(element,this);
    }
  }
  /**
   * Elements are written comma separated inside EnumeratedSet(...), and a non-list tail follows
   * after one more comma, so Cons(x, t) prints as EnumeratedSet(x,t).
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
  
    buffer.append("EnumeratedSet(");
    if(this instanceof ConsEnumeratedSet) {
      SetExpression cur = this;
      while(cur instanceof ConsEnumeratedSet) {
        TupleExpression elem = ((ConsEnumeratedSet)cur).getHeadEnumeratedSet();
        cur = ((ConsEnumeratedSet)cur).getTailEnumeratedSet();
        elem.toStringBuilder(buffer);
        if(cur instanceof ConsEnumeratedSet) {
          buffer.append(",");
        }
      }
      if(!(cur instanceof EmptyEnumeratedSet)) {
        buffer.append(",");
        cur.toStringBuilder(buffer);
      }
    }

    buffer.append(")");
  }


  /**
   * Reads the arguments from last to first so they keep their order as list elements; an
   * application with no arguments gives the empty list, and any other name or term kind gives
   * null.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if ("EnumeratedSet".equals(appl.getName())) {
        SetExpression res = EmptyEnumeratedSet.make();
        ATerm[] array = appl.getArgumentArray();
        for(int i = array.length - 1; i >= 0; i--) {
          TupleExpression elem = TupleExpression.fromTerm(array[i]);
          res = ConsEnumeratedSet.make(elem,res);
        }
        return res;
      }
    }
    return null;
  }

  public boolean containsAll(Collection c) {
    Iterator it = c.iterator();
    while(it.hasNext()) {
      if(!contains(it.next())) {
        return false;
      }
    }
    return true;
  }

  /**
   * Compares with equals called on the argument, so null is rejected first; a non-list tail, if
   * there is one, is checked as an element too.
   */
  public boolean contains(Object o) {
    SetExpression cur = this;
    if (o == null) {
      return false;
    }
    if(cur instanceof ConsEnumeratedSet) {
      for(;cur instanceof ConsEnumeratedSet;cur=((ConsEnumeratedSet)cur).getTailEnumeratedSet()) {
        if(o.equals(((ConsEnumeratedSet)cur).getHeadEnumeratedSet())) {
          return true;
        }
      }
      if(!(cur instanceof EmptyEnumeratedSet)) {
        if(o.equals(cur)) {
          return true;
        }
      }
    }
    return false;
  }
  /**
   * Delegates to isEmptyEnumeratedSet, which EmptyEnumeratedSet answers with true.
   */
  public boolean isEmpty() {
    return isEmptyEnumeratedSet();
  }


  /**
   * The cursor steps along the tails; after a non-list tail is handed out as the last element the
   * cursor becomes null, which hasNext reports as the end. The cast in next assumes such a tail is
   * a TupleExpression.
   */
  public Iterator<TupleExpression> iterator() {
    return new Iterator<TupleExpression>() {
      SetExpression list = EnumeratedSet.this;

      public boolean hasNext() {
        return list != null && !list.isEmptyEnumeratedSet();
      }

      public TupleExpression next() {
        if(list.isEmptyEnumeratedSet()) {
          throw new NoSuchElementException();
        }
        if(list.isConsEnumeratedSet()) {
          TupleExpression head = ((ConsEnumeratedSet)list).getHeadEnumeratedSet();
          list = ((ConsEnumeratedSet)list).getTailEnumeratedSet();
          return head;
        } else {
          Object res = list;
          list = null;
          return (TupleExpression) res;
        }
      }

      public void remove() {
        throw new UnsupportedOperationException("Not yet implemented");
      }
    };
  }

  /**
   * The list is an immutable term, so every mutating Collection method throws; getCollection gives
   * a modifiable wrapper instead.
   */
  public boolean add(TupleExpression o) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  public boolean addAll(Collection<? extends TupleExpression> c) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  public boolean remove(Object o) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }
  public void clear() {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }
  public boolean removeAll(Collection c) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }
  public boolean retainAll(Collection c) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }

  /**
   * Walks the whole chain on each call, so its cost is linear in the length.
   */
  public int size() {
    return length();
  }
  public Object[] toArray() {
    int size = length();
    Object[] array = new Object[size];
    int i = 0;
    if(this instanceof ConsEnumeratedSet) {
      SetExpression cur = this;
      while(cur instanceof ConsEnumeratedSet) {
        TupleExpression elem = ((ConsEnumeratedSet)cur).getHeadEnumeratedSet();
        array[i] = elem;
        cur = ((ConsEnumeratedSet)cur).getTailEnumeratedSet();
        i++;
      }
      if(!(cur instanceof EmptyEnumeratedSet)) {
        array[i] = cur;
      }
    }
    return array;
  }
  /**
   * A too small array is replaced by a new one with the same component type, and a larger one gets
   * null just after the last element: size 2 copied into an array of length 4 sets index 2 to
   * null.
   */
  public <T> T[] toArray(T[] array) {
    int size = length();
    if(array.length < size) {
      array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
    } else if (array.length > size) {
      array[size] = null;
    }
    int i = 0;
    if(this instanceof ConsEnumeratedSet) {
      SetExpression cur = this;
      while(cur instanceof ConsEnumeratedSet) {
        TupleExpression elem = ((ConsEnumeratedSet)cur).getHeadEnumeratedSet();
        array[i] = (T) elem;
        cur = ((ConsEnumeratedSet)cur).getTailEnumeratedSet();
        i++;
      }
      if(!(cur instanceof EmptyEnumeratedSet)) {
        array[i] = (T) cur;
      }
    }
    return array;
  }  

  public Collection<TupleExpression> getCollection() {
    return new CollectionEnumeratedSet(this);
  }
  public Collection<TupleExpression> getCollectionEnumeratedSet() {
    return new CollectionEnumeratedSet(this);
  }
  /**
   * Holds its own list reference, so add and clear replace that reference with a new term and
   * leave the original EnumeratedSet as it was.
   */
  private static class CollectionEnumeratedSet implements Collection<TupleExpression> {
    private EnumeratedSet list;

    public  EnumeratedSet getSetExpression()  {
      return list; 
    } 

    public CollectionEnumeratedSet(EnumeratedSet list) {
      this.list = list;
    }

    /**
     * add always returns true, so addAll returns true whenever c has at least one element.
     */
    public boolean addAll(Collection<? extends TupleExpression> c) {
      boolean modified = false;
      Iterator<? extends TupleExpression> it = c.iterator();
      while(it.hasNext()) {
        modified = add(it.next()) || modified;
      }
      return modified;
    }
    public boolean contains(Object o) {
      return getSetExpression().contains(o);
    }
    public boolean containsAll(Collection<?> c) {
      return getSetExpression().containsAll(c);
    }
    /**
     * equals and hashCode delegate to the current list term, so the wrapper compares like that
     * term rather than like a Collection.
     */
    public boolean equals(Object o) {
      return getSetExpression().equals(o);
    }
    public int hashCode() {
      return getSetExpression().hashCode();
    }
    public Iterator<TupleExpression> iterator() {
      return getSetExpression().iterator();
    }
    public int size() {
      return getSetExpression().size();
    }
    public Object[] toArray() {
      return getSetExpression().toArray();
    }
    public <T> T[] toArray(T[] array) {
      return getSetExpression().toArray(array);
    }

    // mutable API
    public boolean add(TupleExpression o) {
      // Prepends, so the element added last is the first one iterated.
      list = ConsEnumeratedSet.make(o,list);
      return true;
    }
    public void clear() {
      list = EmptyEnumeratedSet.make();
    }
    public boolean isEmpty() {
      return list.isEmptyEnumeratedSet();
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
