// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Always fails. */
public class Fail extends AbstractStrategy {
  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    throw new IndexOutOfBoundsException();
  }

  public Visitable setChildAt(int index, Visitable child) {
    throw new IndexOutOfBoundsException();
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    throw new VisitFailure();
  }

  public int visit(Introspector i) {
    return Environment.FAILURE;
  }
}
