// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Succeeds and leaves the subject as it is. */
public class Identity extends AbstractStrategy {
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable child) {
    throw new IndexOutOfBoundsException();
  }

  public Object visitLight(Object any, Introspector i) {
    return any;
  }

  public int visit(Introspector i) {
    return Environment.SUCCESS;
  }
}
