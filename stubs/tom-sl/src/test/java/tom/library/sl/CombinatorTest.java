package tom.library.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** Rules of the strategy combinators, with and without an environment. */
public class CombinatorTest {

  /** Immutable tree term: a label and children. */
  static final class Node implements Visitable {
    final String label;
    final Node[] kids;

    Node(String label, Node... kids) {
      this.label = label;
      this.kids = kids;
    }

    public int getChildCount() { return kids.length; }
    public Visitable getChildAt(int i) { return kids[i]; }
    public Visitable setChildAt(int i, Visitable v) {
      Node[] k = kids.clone();
      k[i] = (Node) v;
      return new Node(label, k);
    }
    public Visitable[] getChildren() { return kids.clone(); }
    public Visitable setChildren(Visitable[] c) { return new Node(label, Arrays.copyOf(c, c.length, Node[].class)); }
    public String toString() {
      return kids.length == 0 ? label : label + Arrays.toString(kids).replace(" ", "");
    }
  }

  /** Rewrites a leaf "a" to "b"; fails on every other term. */
  static final class AtoB extends BasicStrategy {
    AtoB() { super(new Fail()); }
    public Object visitLight(Object v, Introspector i) throws VisitFailure {
      if (v instanceof Node && ((Node) v).label.equals("a")) {
        return new Node("b");
      }
      return environment != null ? any.visit(environment, i) : any.visitLight(v, i);
    }
  }

  private static final Node A = new Node("a");
  private static final Node C = new Node("c");

  private static void assertFails(Strategy s, Visitable t) {
    try {
      s.visit(t);
      fail("expected failure with environment");
    } catch (VisitFailure expected) {
    }
    try {
      s.visitLight(t);
      fail("expected failure without environment");
    } catch (VisitFailure expected) {
    }
  }

  private static String both(Strategy s, Visitable t) throws VisitFailure {
    String light = String.valueOf(s.visitLight(t));
    assertEquals(light, String.valueOf(s.visit(t)));
    return light;
  }

  @Test
  public void sequenceFailsWhenEitherPartFails() throws VisitFailure {
    assertFails(new Sequence(new Identity(), new Fail()), A);
    assertFails(new Sequence(new Fail(), new Identity()), A);
    assertFails(new Sequence(new AtoB(), new AtoB()), A); // second step sees "b"
    assertEquals("b", both(new Sequence(new Identity(), new AtoB()), A));
  }

  @Test
  public void choiceTriesSecondOnOriginalSubject() throws VisitFailure {
    assertEquals("b", both(new Choice(new Sequence(new AtoB(), new Fail()), new AtoB()), A));
    assertEquals("c", both(new Choice(new AtoB(), new Identity()), C));
    assertFails(new Choice(new Fail(), new AtoB()), C);
  }

  @Test
  public void notInvertsSuccessAndKeepsSubject() throws VisitFailure {
    assertSame(C, new Not(new AtoB()).visit(C));
    assertSame(C, new Not(new AtoB()).visitLight(C));
    assertFails(new Not(new AtoB()), A);
  }

  @Test
  public void allAppliesToEveryChildAndFailsOnAny() throws VisitFailure {
    assertEquals("f[b,b]", both(new All(new AtoB()), new Node("f", A, A)));
    assertFails(new All(new AtoB()), new Node("f", A, C));
    Node leaf = new Node("g");
    assertSame(leaf, new All(new Fail()).visit(leaf));
  }

  @Test
  public void muBuildsRecursiveTraversals() throws VisitFailure {
    Node t = new Node("f", A, new Node("g", C, A), A);
    // TopDown(Try(AtoB)) = mu x.Sequence(Choice(AtoB, Identity), All(x))
    Strategy topDown = new Mu(new MuVar("_x"),
        new Sequence(new Choice(new AtoB(), new Identity()), new All(new MuVar("_x"))));
    assertEquals("f[b,g[c,b],b]", both(topDown, t));
    // TopDown without Try fails at the first node that is not "a"
    assertFails(new Mu(new MuVar("_x"), new Sequence(new AtoB(), new All(new MuVar("_x")))), t);
    // BottomUp(Try(AtoB)) = mu x.Sequence(All(x), Choice(AtoB, Identity)): children first
    Strategy bottomUp = new Mu(new MuVar("_x"), new Sequence(new All(new MuVar("_x")), new Choice(new AtoB(), new Identity())));
    assertEquals("f[b,g[c,b],b]", both(bottomUp, t));
  }

  @Test
  public void environmentTracksPositionAndRebuildsParent() throws VisitFailure {
    Environment env = new Environment();
    env.setRoot(new Node("f", C, A));
    env.down(2);
    assertEquals("[2]", Arrays.toString(env.getPosition()));
    assertEquals("b", new AtoB().visit(env).toString());
    env.up();
    assertEquals("f[c,b]", env.getSubject().toString());
    assertSame(env.getRoot(), env.getSubject());
  }
}
