// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** A term whose children a strategy can read and replace. */
public interface Visitable {
  int getChildCount();

  Visitable getChildAt(int index);

  /** Returns the term with child index replaced (a new term for immutable terms). */
  Visitable setChildAt(int index, Visitable v);

  Visitable[] getChildren();

  /** Returns the term with all children replaced (a new term for immutable terms). */
  Visitable setChildren(Visitable[] children);
}
