// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Succeeds, leaving the subject unchanged, exactly where its argument fails. */
public class Not extends AbstractStrategy {
  private Strategy arg;

  public Not(Strategy arg) {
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
    try {
      arg.visitLight(any, i);
    } catch (VisitFailure f) {
      return any;
    }
    throw new VisitFailure();
  }

  public int visit(Introspector i) {
    Object subject = environment.getSubject();
    int status = arg.visit(i);
    environment.setSubject(subject);
    return status == Environment.SUCCESS ? Environment.FAILURE : Environment.SUCCESS;
  }
}
