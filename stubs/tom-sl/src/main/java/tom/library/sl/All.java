// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/**
 * Applies its argument to every child of the subject and rebuilds the subject from the results;
 * fails as soon as the argument fails on one child. A subject without children is left as it is.
 */
public class All extends AbstractStrategy {
  private Strategy arg;

  public All(Strategy arg) {
    this.arg = arg;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    if (index != 0) {
      throw new IndexOutOfBoundsException();
    }
    return arg;
  }

  public Visitable setChildAt(int index, Visitable child) {
    if (index != 0) {
      throw new IndexOutOfBoundsException();
    }
    arg = (Strategy) child;
    return this;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    Object result = any;
    int count = i.getChildCount(any);
    for (int k = 0; k < count; k++) {
      Object child = i.getChildAt(result, k);
      Object newChild = arg.visitLight(child, i);
      if (newChild != child) {
        result = i.setChildAt(result, k, newChild);
      }
    }
    return result;
  }

  public int visit(Introspector i) {
    int count = i.getChildCount(environment.getSubject());
    for (int k = 0; k < count; k++) {
      environment.down(k + 1);
      int status = arg.visit(i);
      if (status != Environment.SUCCESS) {
        environment.upLocal();
        return status;
      }
      environment.up();
    }
    return Environment.SUCCESS;
  }
}
