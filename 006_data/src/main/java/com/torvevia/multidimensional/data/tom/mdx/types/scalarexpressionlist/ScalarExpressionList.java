/*
 * An immutable linked list of ScalarExpression values that also acts as a java.util.Collection. A
 * list is either an EmptyScalarExpressionList or a ConsScalarExpressionList that holds a head
 * element and a tail. Every traversal follows tails while they are Cons cells, and treats a final
 * tail that is neither Cons nor Empty as one more element. fromArray, fromTerm, append and reverse
 * build new cells with make() and leave existing cells alone, so the Collection mutators throw.
 * getCollection returns a separate wrapper whose add and clear replace its own list reference
 * instead.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ScalarExpressionList extends com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList implements Collection<ScalarExpression> {

  /**
   * Counts by recursing down the tail and adding 1 per Cons cell: for (a,b,c) the calls return
   * 1+(1+(1+0)) = 3, and the Empty terminator adds 0. The recursion depth equals the list length.
   */
  public int length() {
    int l =  0;
    if(this instanceof ConsScalarExpressionList) {
      if(getTailScalarExpressionList() instanceof ScalarExpressionList) {
        l =  1 + ((ScalarExpressionList)getTailScalarExpressionList()).length();
      } else {
        // a non-list tail counts as a single trailing element
        l =  2;
      }
    } else {
      l =  0;
    }
    return l ;
  }


  /**
   * Walks the array from its last index down and conses each element in front of the result, so
   * the list keeps array order: for {a,b,c} it builds (c), then (b,c), then (a,b,c). An empty
   * array yields the Empty list.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList fromArray(ScalarExpression[] array) {
    com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList res =  EmptyScalarExpressionList.make();
    for(int i = array.length; i>0;) {
      res =  ConsScalarExpressionList.make(array[--i],res);
    }
    return res ;
  }


  /**
   * Pushes each head onto a new accumulator while walking the tails, so (a,b,c) becomes (c,b,a).
   * An Empty list is returned as itself.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList reverse() {
    com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList rev =  EmptyScalarExpressionList.make();
    if(this instanceof ConsScalarExpressionList) {
       com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList cur =  this;
      while(cur instanceof ConsScalarExpressionList) {
        rev =  ConsScalarExpressionList.make(((ConsScalarExpressionList)cur).getHeadScalarExpressionList(),rev);
        cur =  ((ConsScalarExpressionList)cur).getTailScalarExpressionList();
      }
    } else {
      rev =  this;
    }
    return rev ;
  }

  // append a single element to the end of the list

  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList append(ScalarExpression element) {
    // A Cons cell is copied with its tail replaced by the appended tail, so the whole prefix is
    // rebuilt recursively: (a,b) plus c gives cons(a, cons(b, cons(c, Empty))), and the original
    // cells stay unchanged.
    if(this instanceof ConsScalarExpressionList) {
      if(getTailScalarExpressionList() instanceof ScalarExpressionList) {
        return ConsScalarExpressionList.make(getHeadScalarExpressionList(),((ScalarExpressionList)getTailScalarExpressionList()).append(element));
      } else {
        return ConsScalarExpressionList.make(getHeadScalarExpressionList(),ConsScalarExpressionList.make(element,getTailScalarExpressionList()));
      }
    }
      // For the Empty list, the element simply becomes a one-element list in front of it.
      return ConsScalarExpressionList.make(element,this);
  }


  /**
   * Writes the elements, separated by commas, inside ScalarExpressionList(...) using each
   * element's own toStringBuilder. For example, (a,b) prints as ScalarExpressionList(a,b) and an
   * Empty list prints as ScalarExpressionList().
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ScalarExpressionList(");
    if(this instanceof ConsScalarExpressionList) {
       com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList cur =  this;
      while(cur instanceof ConsScalarExpressionList) {
        ScalarExpression elem =  ((ConsScalarExpressionList)cur).getHeadScalarExpressionList();
        cur =  ((ConsScalarExpressionList)cur).getTailScalarExpressionList();
        elem.toStringBuilder(buffer);
        if(cur instanceof ConsScalarExpressionList) {
          buffer.append(",");
        }
      }
      // A trailing tail that is neither Cons nor Empty is printed after a comma as a last element.
      if(!(cur instanceof EmptyScalarExpressionList)) {
        buffer.append(",");
        cur.toStringBuilder(buffer);
      }
    }
    buffer.append(")");
  }



  /**
   * Accepts an ATerm application named ScalarExpressionList whose arguments are the elements. Any
   * other kind of term, or a different name, yields null.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl)trm;
      if("ScalarExpressionList".equals(appl.getName())) {
        com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList res = EmptyScalarExpressionList.make();
        ATerm[] array = appl.getArgumentArray();
        // Arguments are read right to left and consed in front, so the list keeps the argument
        // order.
        for(int i = array.length - 1; i >= 0; i--) {
          ScalarExpression elem = ScalarExpression.fromTerm(array[i]);
          res = ConsScalarExpressionList.make(elem, res);
        }
        return res;
      }
    }
  
  return null;
}


  /**
   * Stops at the first element that is not found. An empty collection gives true.
   */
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
   * Calls o.equals against each head in order, so the argument's equals decides membership. Null
   * is never contained.
   */
  public boolean contains(Object o) {
     com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList cur =  this;
    if(o == null) {
      return false;
    }
    if(cur instanceof ConsScalarExpressionList) {
      for(; cur instanceof ConsScalarExpressionList;cur =  ((ConsScalarExpressionList)cur).getTailScalarExpressionList()) {
        if(o.equals(((ConsScalarExpressionList)cur).getHeadScalarExpressionList())) {
          return true;
        }
      }
      // The trailing non-list tail, if there is one, is checked as a final element.
      if(!(cur instanceof EmptyScalarExpressionList) && o.equals(cur)) {
        return true;
      }
    }
  
  return false;
}


  public boolean isEmpty() {
    return isEmptyScalarExpressionList();
  }


  /**
   * The iterator keeps the remaining suffix in list and moves it forward by one tail per next().
   * It never changes the underlying cells.
   */
  public Iterator<ScalarExpression> iterator() {
    return new Iterator<ScalarExpression>() {
      com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList list =  ScalarExpressionList.this;

        public boolean hasNext() {
          return list != null && !list.isEmptyScalarExpressionList();
        }

        public ScalarExpression next() {
          if(list.isEmptyScalarExpressionList()) {
            throw new NoSuchElementException();
          }
          if(list.isConsScalarExpressionList()) {
            ScalarExpression head =  ((ConsScalarExpressionList)list).getHeadScalarExpressionList();
            list =  ((ConsScalarExpressionList)list).getTailScalarExpressionList();
            return head;
          } else {
             // A final tail that is not a Cons cell is returned as the last element, and list is
             // set to null so that hasNext() turns false.
             Object res =  list;
            list =  null;
            return (ScalarExpression)res;
          }
        }

        public void remove() {
          throw new java.lang.UnsupportedOperationException("Not yet implemented");
        }

      };
  }






  /**
   * Each mutator throws because the list's cells are never modified. A changed list comes from
   * append, fromArray, or the wrapper from getCollection.
   */
  public boolean add(ScalarExpression o) {
    throw new java.lang.UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }


  public boolean addAll(Collection<? extends ScalarExpression> c) {
    throw new java.lang.UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }


  public boolean remove(Object o) {
    throw new java.lang.UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }


  public void clear() {
    throw new java.lang.UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }


  public boolean removeAll(Collection c) {
    throw new java.lang.UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }


  public boolean retainAll(Collection c) {
    throw new java.lang.UnsupportedOperationException("This object " + getClass().getName() + " is not mutable");
  }


  /**
   * Delegates to length(), so every call walks the whole list.
   */
  public int size() {
    return length();
  }


  /**
   * Fills the array in list order. A trailing non-list tail goes into the last slot, which
   * length() reserved for it.
   */
  public Object[] toArray() {
    int size =  length();
    Object[] array =  new Object[size];
    int i =  0;
    if(this instanceof ConsScalarExpressionList) {
       com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList cur =  this;
      while(cur instanceof ConsScalarExpressionList) {
        ScalarExpression elem =  ((ConsScalarExpressionList)cur).getHeadScalarExpressionList();
        array[i] =  elem;
        cur =  ((ConsScalarExpressionList)cur).getTailScalarExpressionList();
        i++;
      }
      if(!(cur instanceof EmptyScalarExpressionList)) {
        array[i] =  cur;
      }
    }
    return array;
  }

  @SuppressWarnings("unchecked")

  public <T> T[] toArray(T[] array) {
    // Follows the Collection.toArray(T[]) contract. An array that is too small is replaced by a
    // new one of the same component type and exact size. A larger one gets null just after the
    // last element: with length 5 and 3 elements, index 3 is set to null.
    int size =  length();
    if(array.length<size) {
      array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
    } else if(array.length> size) {
      array[size] =  null;
    }
    int i =  0;
    if(this instanceof ConsScalarExpressionList) {
       com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList cur =  this;
      while(cur instanceof ConsScalarExpressionList) {
        ScalarExpression elem =  ((ConsScalarExpressionList)cur).getHeadScalarExpressionList();
        array[i] =  (T)elem;
        cur =  ((ConsScalarExpressionList)cur).getTailScalarExpressionList();
        i++;
      }
      if(!(cur instanceof EmptyScalarExpressionList)) {
        array[i] = (T)cur;
      }
    }
    return array;
  }


  /**
   * Both accessors return a new wrapper around this list on each call, and adding through the
   * wrapper leaves this list unchanged.
   */
  public java.util.Collection<ScalarExpression> getCollection() {
    return new CollectionScalarExpressionList(this);
  }



  public java.util.Collection<ScalarExpression> getCollectionScalarExpressionList() {
    return new CollectionScalarExpressionList(this);
  }



  /**
   * A mutable Collection view. add and clear replace the wrapper's own list reference, while
   * queries delegate to whichever list it currently holds.
   */
  private static class CollectionScalarExpressionList implements java.util.Collection<ScalarExpression> {
    private ScalarExpressionList list;

    public ScalarExpressionList getScalarExpressionList() {
      return list;
    }

    public CollectionScalarExpressionList(ScalarExpressionList list) {
      this.list = list;
    }


    /**
     * Returns true whenever c has at least one element, because add always returns true.
     */
    public boolean addAll(java.util.Collection<? extends ScalarExpression> c) {
      boolean modified =  false;
      Iterator<? extends ScalarExpression> it =  c.iterator();
      while(it.hasNext()) {
        // add is evaluated before modified, so it is called for every element.
        modified =  add(it.next()) || modified;
      }
      return modified;
    }





    public boolean contains(Object o) {
      return getScalarExpressionList().contains(o);
    }


    public boolean containsAll(java.util.Collection<?> c) {
      return getScalarExpressionList().containsAll(c);
    }


    /**
     * Equality and hash are those of the wrapped list, and the argument is compared against that
     * list itself.
     */
    public boolean equals(Object o) {
      return getScalarExpressionList().equals(o);
    }


    public int hashCode() {
      return getScalarExpressionList().hashCode();
    }


    public Iterator<ScalarExpression> iterator() {
      return getScalarExpressionList().iterator();
    }


    public int size() {
      return getScalarExpressionList().size();
    }


    public Object[] toArray() {
      return getScalarExpressionList().toArray();
    }


    public <T> T[] toArray(T[] array) {
      return getScalarExpressionList().toArray(array);
    }


    /**
     * Prepends rather than appends, so adding x and then y to (a) leaves (y,x,a). The previous
     * list remains as the tail of the new one.
     */
    public boolean add(ScalarExpression o) {
      list = ConsScalarExpressionList.make(o, list);
      return true;
    }


    /**
     * Swaps in the Empty list and leaves earlier lists untouched.
     */
    public void clear() {
      list = EmptyScalarExpressionList.make();
    }


    public boolean isEmpty() {
      return list.isEmptyScalarExpressionList();
    }


    public boolean remove(Object o) {
      throw new java.lang.UnsupportedOperationException("Not yet implemented");
    }


    public boolean removeAll(java.util.Collection<?> c) {
      throw new java.lang.UnsupportedOperationException("Not yet implemented");
    }


    public boolean retainAll(java.util.Collection<?> c) {
      throw new java.lang.UnsupportedOperationException("Not yet implemented");
    }
  }

}
