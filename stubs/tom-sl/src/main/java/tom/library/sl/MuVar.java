// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/**
 * A recursion variable: the enclosing {@link Mu} with the same name binds it, and visiting it
 * visits that Mu again. It has no children, so walking a recursive strategy ends.
 */
public class MuVar extends AbstractStrategy {
  private final String name;
  private Strategy instance;

  public MuVar(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  boolean isBound() {
    return instance != null;
  }

  void bind(Strategy s) {
    this.instance = s;
  }

  private Strategy instance() {
    if (instance == null) {
      throw new RuntimeException("free variable " + name);
    }
    return instance;
  }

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
    return instance().visitLight(any, i);
  }

  public int visit(Introspector i) {
    return instance().visit(i);
  }
}
