package com.torvevia.multidimensional.data.tom.plans;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders the named sets extracted by ExtractSetsFromMDXStrategy for the WITH clause so that each set
 * comes after every set it uses. An extracted set uses another when its text holds the reference
 * CustomSet("&lt;other name&gt;") that replaced the other set's expression. Sets are ordered by their
 * depth of use (a set using no other extracted set has depth 0, otherwise one more than the deepest
 * set it uses), and sets of equal depth by name.
 */
public class SetExpressionComparator implements Comparator<Map.Entry<String, SetExpression>> {

  private final Map<String, SetExpression> sets;
  /**
   * Each depth is cached for the comparator's lifetime, so a comparator must not outlive changes
   * to sets.
   */
  private final Map<String, Integer> depths = new HashMap<String, Integer>();

  /**
   * @param sets all extracted sets of one WITH clause, by set name
   */
  public SetExpressionComparator(Map<String, SetExpression> sets) {
    this.sets = sets;
  }

  public int compare(Map.Entry<String, SetExpression> e1, Map.Entry<String, SetExpression> e2) {
    int d1 = depth(e1.getKey());
    int d2 = depth(e2.getKey());
    if (d1 != d2) {
      return d1 < d2 ? -1 : 1;
    }
    // Breaking ties by name keeps the order total and consistent for sorting.
    return e1.getKey().compareTo(e2.getKey());
  }

  private int depth(String name) {
    Integer known = depths.get(name);
    if (known != null) {
      return known;
    }
    // The name must be a key of sets; otherwise get returns null and toString throws.
    String text = sets.get(name).toString();
    int depth = 0;
    for (String other : sets.keySet()) {
      // This is a text match. For example, if B's text holds CustomSet("A") and A uses nothing,
      // then depth(B) = 1.
      if (!other.equals(name) && text.contains("CustomSet(\"" + other + "\")")) {
        // The uses must not form a cycle, because the recursion happens before a depth is cached.
        depth = Math.max(depth, depth(other) + 1);
      }
    }
    depths.put(name, depth);
    return depth;
  }
}
