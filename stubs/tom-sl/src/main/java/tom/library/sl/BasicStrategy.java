// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/**
 * Base of user strategies: visitLight holds the rules, and terms no rule applies to go to the
 * default strategy {@link #any}.
 */
public abstract class BasicStrategy extends AbstractStrategy {
  protected Strategy any;

  public BasicStrategy(Strategy v) {
    this.any = v;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    if (index != 0) {
      throw new IndexOutOfBoundsException();
    }
    return any;
  }

  public Visitable setChildAt(int index, Visitable child) {
    if (index != 0) {
      throw new IndexOutOfBoundsException();
    }
    any = (Strategy) child;
    return this;
  }

  public abstract Object visitLight(Object v, Introspector i) throws VisitFailure;

  public int visit(Introspector i) {
    try {
      environment.setSubject(visitLight(environment.getSubject(), i));
      return Environment.SUCCESS;
    } catch (VisitFailure f) {
      return Environment.FAILURE;
    }
  }
}
