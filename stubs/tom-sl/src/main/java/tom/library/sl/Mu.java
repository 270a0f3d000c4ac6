// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/**
 * The recursive strategy mu var.body: visiting it visits body, where every free {@link MuVar} of
 * the same name stands for this Mu again (e.g. TopDown(s) = mu x.Sequence(s, All(x))). The
 * variables are bound on the first visit. Child 0 is the variable, child 1 the body.
 */
public class Mu extends AbstractStrategy {
  private Strategy var;
  private Strategy body;
  private boolean expanded;

  public Mu(Strategy var, Strategy body) {
    this.var = var;
    this.body = body;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return var;
      case 1: return body;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0: var = (Strategy) child; break;
      case 1: body = (Strategy) child; break;
      default: throw new IndexOutOfBoundsException();
    }
    expanded = false;
    return this;
  }

  private void expand() {
    if (!expanded) {
      bindIn(body, ((MuVar) var).getName());
      expanded = true;
    }
  }

  private void bindIn(Visitable s, String name) {
    if (s instanceof MuVar) {
      MuVar v = (MuVar) s;
      if (!v.isBound() && v.getName().equals(name)) {
        v.bind(this);
      }
      return;
    }
    if (s instanceof Mu && ((MuVar) ((Mu) s).var).getName().equals(name)) {
      return; // an inner Mu of the same name hides this one
    }
    for (int k = 0; k < s.getChildCount(); k++) {
      Visitable child = s.getChildAt(k);
      if (child instanceof Strategy) {
        bindIn(child, name);
      }
    }
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    expand();
    return body.visitLight(any, i);
  }

  public int visit(Introspector i) {
    expand();
    return body.visit(i);
  }
}
