// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Applies first; where first fails, applies then to the original subject instead. Child 0 is first, child 1 is then. */
public class Choice extends AbstractStrategy {
  private Strategy first;
  private Strategy then;

  public Choice(Strategy first, Strategy then) {
    this.first = first;
    this.then = then;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return first;
      case 1: return then;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0: first = (Strategy) child; return this;
      case 1: then = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    try {
      return first.visitLight(any, i);
    } catch (VisitFailure f) {
      return then.visitLight(any, i);
    }
  }

  public int visit(Introspector i) {
    Object subject = environment.getSubject();
    int status = first.visit(i);
    if (status == Environment.SUCCESS) {
      return status;
    }
    environment.setSubject(subject);
    return then.visit(i);
  }
}
