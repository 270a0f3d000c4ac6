// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Base of the strategy combinators: the visit entry points and the environment. */
public abstract class AbstractStrategy implements Strategy {
  protected Environment environment;

  /** Gives s and all its argument strategies the environment env. */
  public static void init(Strategy s, Environment env) {
    s.setEnvironment(env);
    for (int i = 0; i < s.getChildCount(); i++) {
      Visitable child = s.getChildAt(i);
      if (child instanceof Strategy) {
        init((Strategy) child, env);
      }
    }
  }

  public Environment getEnvironment() {
    if (environment == null) {
      throw new RuntimeException("environment not initialized");
    }
    return environment;
  }

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) visit(envt, VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable) visit(any, VisitableIntrospector.getInstance());
  }

  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
  }

  /** Runs on the subject of envt; returns the new subject. */
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    init(this, envt);
    if (visit(i) != Environment.SUCCESS) {
      throw new VisitFailure();
    }
    return envt.getSubject();
  }

  /** Runs on any in a fresh environment; returns the rewritten term. */
  public Object visit(Object any, Introspector i) throws VisitFailure {
    Environment envt = new Environment();
    envt.setIntrospector(i);
    envt.setRoot(any);
    init(this, envt);
    if (visit(i) != Environment.SUCCESS) {
      throw new VisitFailure();
    }
    return envt.getRoot();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    for (int i = 0; i < children.length; i++) {
      children[i] = getChildAt(i);
    }
    return children;
  }

  public Visitable setChildren(Visitable[] children) {
    for (int i = 0; i < children.length; i++) {
      setChildAt(i, children[i]);
    }
    return this;
  }
}
