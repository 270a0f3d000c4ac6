/*
 * Holds the list operations shared by ConsLevels and EmptyLevels and presents the chain as a
 * read-only Collection of Level. Operations walk ConsLevels cells from the head until they reach
 * EmptyLevels. Several of them also treat a tail that is neither empty nor a cell as one final
 * element. Builders such as fromArray, reverse, append and fromTerm create new lists with
 * ConsLevels.make and never change existing cells. getCollection returns a separate wrapper whose
 * add and clear rebind only its own reference.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.levels;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Abstract super class of the Levels list operator.
 *
 */
public abstract class Levels 
  extends com.torvevia.multidimensional.data.tom.mdx.types.Levels 
  implements Collection<Level>
{

  /**
   * Recurses once per cell, so Cons(a, Cons(b, EmptyLevels)) gives 1 + 1 + 0 = 2. A cell whose
   * tail is not one of this package's Levels stops there and counts 2, the head plus that tail.
   */
  public int length()
  { if (this instanceof ConsLevels)
  { com.torvevia.multidimensional.data.tom.mdx.types.Levels tl = ((ConsLevels)this).getTailLevels();
    if (tl instanceof Levels) 
    {
      return 1+((Levels)tl).length();
    } else
    { return 2; }
  } else { return 0; }
  }

  public static com.torvevia.multidimensional.data.tom.mdx.types.Levels fromArray(Level[] array)
  { com.torvevia.multidimensional.data.tom.mdx.types.Levels res =  EmptyLevels.make();
  // Walks the array from the end and prepends each element, so [x, y] becomes Cons(x, Cons(y,
  // EmptyLevels)) in the original order.
  for (int i = array.length; i>0;) 
  { res =  ConsLevels.make(array[--i], res); 
  }
  return res;
  }

  /**
   * Pushes each head onto a new list while walking, so (a, b, c) becomes (c, b, a).
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.Levels reverse()
  { if (this instanceof ConsLevels)
  { com.torvevia.multidimensional.data.tom.mdx.types.Levels rev =  EmptyLevels.make();
    com.torvevia.multidimensional.data.tom.mdx.types.Levels cur = this;
    while (cur instanceof ConsLevels)
    { rev = ConsLevels.make(((ConsLevels)cur).getHeadLevels(),
          rev);
    cur = ((ConsLevels)cur).getTailLevels(); 
    }
    return rev;
  } else { return this; }
  }

  /**
   * Because cells cannot change, every cell down to the end is rebuilt, costing one new cell per
   * element plus one. On EmptyLevels the result is the one-element list.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.Levels append(Level elem) {
    if (this instanceof ConsLevels) 
    { com.torvevia.multidimensional.data.tom.mdx.types.Levels tl = ((ConsLevels)this).getTailLevels();
      if (tl instanceof Levels) 
      {  
        return 
          ConsLevels.make(
              ((ConsLevels)this).getHeadLevels(),
              ((Levels)tl).append(elem) 
              ); 
      } else
      {
        return 
          ConsLevels.make(
              ((ConsLevels)this).getHeadLevels(),
              ConsLevels.make(elem,tl) 
              );
      }
    } else { return 
      ConsLevels.make(elem, this); }
  }

  /**
   * Writes Levels(a,b) for a two-element list and Levels() for EmptyLevels; a trailing non-empty
   * tail comes after a final comma.
   */
  public void  toStringBuilder(StringBuilder buffer){ 
    buffer.append(  "Levels(");
    if (this instanceof ConsLevels)
    { com.torvevia.multidimensional.data.tom.mdx.types.Levels cur = this;
      while (cur instanceof ConsLevels) 
      { Level elem = ((ConsLevels)cur).getHeadLevels();
        cur = ((ConsLevels)cur).getTailLevels(); 
        elem.toStringBuilder( buffer ); 
        if (cur instanceof ConsLevels) 
        { buffer.append(",");
        }
      }
      if (!(cur instanceof EmptyLevels)) 
      {
        buffer.append(",");
        cur.toStringBuilder( buffer ); 
      }
    } 
    buffer.append(")"); 
  } 
  /**
   * Builds a list from a Levels(...) term.
   * 
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.Levels fromTerm(ATerm trm) {
    // Reads the flat form, whose arguments are the elements, and prepends them from last to first
    // to keep their order; any other term gives null.
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if ( "Levels".equals(appl.getName()) ) {
        com.torvevia.multidimensional.data.tom.mdx.types.Levels res =  EmptyLevels.make();
        ATerm[] array = appl.getArgumentArray();
        for(int i = array.length - 1; i >= 0 ; i--) {
          Level elem = Level.fromTerm(array[i]);
          res =  ConsLevels.make(elem, res);
        }
        return res;
      }
    }
    return null;
  }

  public boolean containsAll(Collection c) {
    // Stops at the first element that is not found; an empty collection gives true.
    for(Iterator it=c.iterator() ; it.hasNext() ; ) {
      if(!contains(it.next())) { return false; }
    }
    return true;
  }

  /**
   * The argument's own equals decides each match, null is never contained, and a trailing
   * non-empty tail is checked as one more element.
   */
  public boolean contains(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.types.Levels cur = this;
    if (o == null) {
      return false;
    }
    if (cur instanceof ConsLevels) {
      while (cur instanceof ConsLevels) {
        if(o.equals(((ConsLevels)cur).getHeadLevels())) {
          return true;
        }
        cur = ((ConsLevels)cur).getTailLevels();
      }
      if (!(cur instanceof EmptyLevels) && o.equals(cur)) {
        return true;
      }
    }
    return false;
  }

  public boolean isEmpty() {
    return isEmptyLevels();
  }

  public Iterator<Level> iterator() {
    return new Iterator<Level>() {
      com.torvevia.multidimensional.data.tom.mdx.types.Levels list = Levels.this;
      public boolean hasNext() {
        return (list != null && !list.isEmptyLevels());
      }

      public Level next() {
        if (list.isEmptyLevels()) {
          throw new NoSuchElementException();
        } else if (list.isConsLevels()) {
          Level head = ((ConsLevels)list).getHeadLevels();
          list = ((ConsLevels)list).getTailLevels();
          return head;
        } else {
          // A tail that is neither empty nor a cell is returned as the last element, and the null
          // cursor then makes hasNext false.
          Object res = list;
          list = null;
          return (Level)res;
        }
      }

      public void remove() {
        throw new UnsupportedOperationException("Not yet implemented");
      }

    };
  }

  /**
   * Every Collection mutator here throws; a list changes only by building a new one.
   */
  public boolean add(Level o) {
    throw new UnsupportedOperationException("This object " + this.getClass().getName() + " is not mutable");
  }
    
  public boolean addAll(Collection<? extends Level> c) {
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

  public int size() {
    return length();
  }

  public Object[] toArray() {
    int size = length();
    Object[] array = new Object[size];
    int i = 0;
    if (this instanceof ConsLevels) {
      com.torvevia.multidimensional.data.tom.mdx.types.Levels cur = this;
      while(cur instanceof ConsLevels) {
        Level elem = ((ConsLevels)cur).getHeadLevels();
        array[i] = elem;
        cur = ((ConsLevels)cur).getTailLevels();
        i++;
      }
      if(!(cur instanceof EmptyLevels)) { array[i] = cur; }
    }

    return array;
  }

  @SuppressWarnings("unchecked")
  public <T extends Object> T[] toArray(T[] array) {
    int size = length();
    // A short array is replaced by a new one of the same component type. A longer one gets null
    // just past the last element, so length 2 into an array of 5 sets slot 2 to null.
    if(array.length < size) {
      array = (T[]) 
        Array.newInstance(array.getClass().getComponentType(), size);
    } else if(array.length > size) {
      array[size] = null;
    }

    int i = 0;
    if (this instanceof ConsLevels) {
      com.torvevia.multidimensional.data.tom.mdx.types.Levels cur = this;
      while(cur instanceof ConsLevels) {
        Level elem = ((ConsLevels)cur).getHeadLevels();
        array[i] = (T) elem;
        cur = ((ConsLevels)cur).getTailLevels();
        i++;
      }
      if(!(cur instanceof EmptyLevels)) { array[i] = (T) cur; }
    }

    return array;
  }

  /**
   * Each call returns a new wrapper, so adding through it never alters this list.
   */
  public Collection<Level> getCollection() {
    return new CollectionLevels(this);
  }

  public Collection<Level> getCollectionLevels() {
    return new CollectionLevels(this);
  }

  private static class CollectionLevels implements Collection<Level> {
    private Levels list;

    public Levels  getLevels() {
      return list;
    }

    public CollectionLevels(Levels list) {
      this.list = list;
    }

    //  Implementation of java.util.Collection

    public boolean addAll(Collection<? extends Level> c) {
      // The call to add comes before ||, so every element is still added after the first change.
      boolean modified = false;
      for(Iterator<? extends Level> it=c.iterator() ; it.hasNext() ;) {
        modified = add(it.next()) || modified;
      }
      return modified;
    }

    public boolean contains(Object o) {
      return getLevels().contains(o);
    }

    public boolean containsAll(Collection<?> c) {
      return getLevels().containsAll(c);
    }

    /**
     * Equality and hash follow the wrapper's current list, so they change after add or clear.
     */
    public boolean equals(Object o) {
      return getLevels().equals(o);
    }

    public int hashCode() {
      return getLevels().hashCode();
    }

    public Iterator<Level> iterator() {
      return getLevels().iterator();
    }

    public int size() {
      return getLevels().size();
    }
    
    public Object[] toArray() {
      return getLevels().toArray();
    }

    public <T> T[] toArray(T[] array) {
      return getLevels().<T>toArray(array);
    }

    public boolean add(Level o) {
      // Prepends, so adding x to (a, b) gives (x, a, b), and always reports a change.
      list = ConsLevels.make(o, list); 
      return true;
    }

    public void clear() {
      list = EmptyLevels.make();
    }

    public boolean isEmpty() {
      return list.isEmptyLevels();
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
