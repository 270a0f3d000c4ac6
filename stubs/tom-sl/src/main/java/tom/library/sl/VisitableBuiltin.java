// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Wraps a builtin value (int, String, ...) so it can stand as a leaf child of a term. */
public class VisitableBuiltin<T> implements Visitable {
  private final T builtin;

  public VisitableBuiltin(T builtin) {
    this.builtin = builtin;
  }

  public T getBuiltin() {
    return builtin;
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable v) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    return new Visitable[0];
  }

  public Visitable setChildren(Visitable[] children) {
    if (children.length != 0) {
      throw new IndexOutOfBoundsException();
    }
    return this;
  }

  public boolean equals(Object o) {
    return o instanceof VisitableBuiltin && java.util.Objects.equals(builtin, ((VisitableBuiltin<?>) o).builtin);
  }

  public int hashCode() {
    return java.util.Objects.hashCode(builtin);
  }

  public String toString() {
    return String.valueOf(builtin);
  }
}
