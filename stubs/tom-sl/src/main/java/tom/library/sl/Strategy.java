// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/**
 * A strategy is itself visitable (its children are its argument strategies). It runs either with
 * an {@link Environment} (visit, status codes) or without one (visitLight, {@link VisitFailure}).
 */
public interface Strategy extends Visitable {
  Visitable visit(Environment envt) throws VisitFailure;

  Visitable visit(Visitable any) throws VisitFailure;

  Visitable visitLight(Visitable any) throws VisitFailure;

  Object visit(Environment envt, Introspector i) throws VisitFailure;

  Object visit(Object any, Introspector i) throws VisitFailure;

  Object visitLight(Object any, Introspector i) throws VisitFailure;

  /** Applies the strategy to the environment's subject; returns Environment.SUCCESS or FAILURE. */
  int visit(Introspector i);

  Environment getEnvironment();

  void setEnvironment(Environment env);
}
