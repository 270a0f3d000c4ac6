package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Used to store the relationship between calculations. Used to ensure that
 * dependencies between calculations are properly maintained. Can also be used
 * to determine the order in which to compute the values of the dependencies.
 */
public class CalculationGraph {

	private static final Logger logger = Logger
			.getLogger(CalculationGraph.class);

	private static final OdaCoreMessages messages = OdaCoreMessages
			.getInstance();

	private static class Vertex {
		private OdaCalculation calc;

		/**
		 * An edge from A to B means A depends on B, so B must be computed before A. addEdge keeps
		 * this list free of duplicates.
		 */
		private List<Vertex> edgeList = new ArrayList<Vertex>();

		public Vertex(OdaCalculation calc) {
			this.calc = calc;
		}

		public boolean addEdge(Vertex to) {
			boolean added = false;
			if (!edgeExists(to)) {
				edgeList.add(to);
				added = true;
			}
			return added;
		}

		public boolean hasOutEdge() {
			return edgeList.size() > 0;
		}

		public OdaCalculation getCalculation() {
			return calc;
		}

		public List<Vertex> getEdges() {
			return edgeList;
		}

		public String getUniqueName() {
			return calc.getUniqueName();
		}

		public void removeAllEdges() {
			edgeList.clear();
		}

		public boolean edgeExists(Vertex to) {
			return edgeList.contains(to);
		}
	}

	private List<Vertex> vertices = new ArrayList<Vertex>();

	public boolean addDependency(OdaCalculation from, OdaCalculation to)
			throws CalculationDependencyException {
		boolean edgeCreated = false;

		// A calculation depending on itself causes a circular dependency.
		// So check that first, outside of the normal circular dependency check.
		if (!from.getUniqueName().equals(to.getUniqueName())) {
			Vertex vFrom = findVertex(from.getUniqueName());
			if (vFrom == null) {
				throw new RuntimeException(
						messages
								.getStringWithErrorCode(
										"CalculationGraph.missingSource.error.arg",
										new Object[] { from.getUniqueName() }));
			}

			Vertex vTo = findVertex(to.getUniqueName());
			if (vTo == null) {
				throw new RuntimeException(messages.getStringWithErrorCode(
						"CalculationGraph.missingTarget.error.arg",
						new Object[] { to.getUniqueName() }));
			}

			// Adding the edge from -> to closes a cycle exactly when a path already runs from to
			// back to from.
			if (createsCircularPath(vFrom, vTo)) {
				logger
						.error("Unable to resolve dependencies between calculations "
								+ from.getUniqueName()
								+ " and "
								+ to.getUniqueName()
								+ ". A circular dependency would be created.");

				throw new CalculationDependencyException(messages,
						"CalculationGraph.circularDependancy.error.arg",
						new Object[] { from.getUniqueName(),
								to.getUniqueName() });
			} else {
				// Returns false when the edge already exists, so a repeated dependency is not an
				// error.
				edgeCreated = vFrom.addEdge(vTo);
			}
		} else {
			logger
					.error("Unable to resolve dependencies between calculations "
							+ from.getUniqueName()
							+ " and "
							+ to.getUniqueName()
							+ ". A circular dependency would be created.");

			throw new CalculationDependencyException(messages,
					"CalculationGraph.circularDependancy.error.arg",
					new Object[] { from.getUniqueName(), to.getUniqueName() });
		}

		return edgeCreated;
	}

	public void addCalculation(OdaCalculation calc) {
		Vertex v = findVertex(calc.getUniqueName());
		if (v == null) {
			v = new Vertex(calc);
			vertices.add(v);
		} else {
			// We just readded a calculation that has already been added.
			// Do nothing.
		}
	}

	public OdaCalculation getCalculation(String uniqueName) {
		OdaCalculation calc = null;

		Vertex v = findVertex(uniqueName);
		if (v != null) {
			calc = v.getCalculation();
		}

		return calc;
	}

	public boolean hasCalculation(String uniqueName) {
		return (findVertex(uniqueName) != null);
	}

	/**
	 * Return a list of calculations in an order based on calculation dependency.
	 */
	public List<OdaCalculation> getCalculations() {
		List<OdaCalculation> calcs = new ArrayList<OdaCalculation>();

		// Get all ordered vertices. Iterate through them and return the
		// calculations of each.
		List<Vertex> calcVertices = getOrderedVertices();
		Iterator<Vertex> iter = calcVertices.iterator();

		while (iter.hasNext()) {
			calcs.add(iter.next().getCalculation());
		}

		return Collections.unmodifiableList(calcs);
	}

	/**
	 * Removes the dependencies of the given calculation on other
	 * calculations. The calculation itself stays in the graph.
	 * 
	 * @param calc
	 */
	public void removeDependencies(OdaCalculation calc) {
		Vertex v = findVertex(calc.getUniqueName());

		if (v != null) {
			v.removeAllEdges();
		} else {
			logger.info(LogUtil.makeWarning(
					"Unable to find a vertex for calculation "
							+ calc.getUniqueName()
							+ " in the calculation graph"));
		}
	}

	/**
	 * Refuses to remove a calculation that others still depend on. The exception lists every
	 * dependant, for example "B, C" when B and C both point at it.
	 */
	public boolean removeCalculation(String uniqueName)
			throws CalculationDependencyException {
		Vertex v = findVertex(uniqueName);

		if (v != null) {
			List<Vertex> dependants = findEdgesToVertex(v);
			if (dependants.size() > 0) {
				StringBuffer dependantsBuffer = new StringBuffer();
				Iterator<Vertex> iter = dependants.iterator();
				while (iter.hasNext()) {
					Vertex from = iter.next();
					dependantsBuffer.append(from.getUniqueName());
					if (iter.hasNext())
						dependantsBuffer.append(", ");
				}

				logger
						.info(LogUtil
								.makeWarning("Unable to remove calculation "
										+ uniqueName
										+ " because the following calculations depend on it: "
										+ dependantsBuffer.toString()));

				throw new CalculationDependencyException(messages,
						"CalculationGraph.dependancyOnRemove.error.arg",
						new Object[] { uniqueName, dependantsBuffer.toString() });
			} else {
				// Returns false only if the vertex was found but the list no longer held it. An
				// unknown name also returns false, below.
				return vertices.remove(v);
			}
		} else {
			// No calculation found to remove. Just return false.
			return false;
		}
	}

	/**
	 * Forcibly removes a calculation from the graph. All calculations that are
	 * dependent on this calculation (and the calculation itself), are removed
	 * from the graph, and their unique names returned.
	 */
	public List<String> forceRemoveCalculation(String uniqueName) {
		List<String> removed = new ArrayList<String>();

		Vertex v = findVertex(uniqueName);

		if (v != null) {
			List<Vertex> dependants = findEdgesToVertex(v);

			Iterator<Vertex> iter = dependants.iterator();
			while (iter.hasNext()) {
				Vertex dependant = iter.next();
				// A vertex reachable through two dependants is looked up again, but the second
				// lookup finds it already removed and adds nothing. This holds because the graph
				// is kept acyclic.
				removed.addAll(forceRemoveCalculation(dependant.getUniqueName()));
			}

			removed.add(v.getUniqueName());
			vertices.remove(v);
		}

		return removed;
	}

	private boolean createsCircularPath(Vertex from, Vertex to) {
		return pathExists(to, from);
	}

	private List<Vertex> findEdgesToVertex(Vertex v) {
		List<Vertex> edges = new ArrayList<Vertex>();

		Iterator<Vertex> iter = vertices.iterator();
		while (iter.hasNext()) {
			Vertex cur = iter.next();
			if (cur.edgeExists(v)) {
				edges.add(cur);
			}
		}
		return edges;
	}

	private Vertex findVertex(String uniqueName) {
		Iterator<Vertex> iter = vertices.iterator();
		while (iter.hasNext()) {
			Vertex v = iter.next();
			if (uniqueName.equals(v.getUniqueName())) {
				return v;
			}
		}
		return null;
	}

	/**
	 * This is a topological sort: vertices with no dependencies come first, and then a vertex is
	 * added only once all its targets are in the list.
	 */
	private List<Vertex> getOrderedVertices() {
		List<Vertex> vertexList = getVerticesWithNoOutEdge();

		List<Vertex> remainingVertices = new ArrayList<Vertex>();
		remainingVertices.addAll(vertices);
		remainingVertices.removeAll(vertexList);

		// Number of rotations since a vertex was last added to vertexList
		int rotations = 0;

		while (remainingVertices.size() > 0) {
			Vertex v = remainingVertices.get(0);
			List<Vertex> remainingEdges = new ArrayList<Vertex>(v.getEdges());

			// Remove all out edges whose depencency has been satisifed
			// (i.e. those found in the vertexList)
			Iterator<Vertex> edgeIter = remainingEdges.iterator();
			while (edgeIter.hasNext()) {
				Vertex to = edgeIter.next();
				if (vertexList.contains(to))
					edgeIter.remove();
			}

			if (remainingEdges.isEmpty()) {
				// All dependencies are satisfied
				remainingVertices.remove(v);
				vertexList.add(v);
				rotations = 0;
			} else {
				// With three vertices left, failure is declared after two unsuccessful rotations
				// in a row, meaning every vertex was tried once since the last one was placed.
				if (rotations >= remainingVertices.size() - 1) {
					// Something has gone wrong. We have a circular dependency.
					StringBuffer unsatisfiedDependencies = new StringBuffer();
					for (int i = 0; i < remainingEdges.size(); i++) {
						Vertex curVertex = remainingEdges.get(i);
						unsatisfiedDependencies.append(curVertex
								.getUniqueName());
						if (i < remainingEdges.size() - 1)
							unsatisfiedDependencies.append(", ");
					}

					// This can only happen if a cycle slipped past addDependency, which normally
					// rejects cycles.
					throw new IllegalStateException(
							messages
									.getStringWithErrorCode(
											"CalculationGraph.unsatisfiableDependencies.error.arg",
											new Object[] { v.getUniqueName(),
													unsatisfiedDependencies
															.toString() }));
				} else {
					// Rotate the calulation to the back of the list and try
					// again.
					remainingVertices.remove(v);
					remainingVertices.add(v);
					rotations++;
				}
			}
		}

		return vertexList;
	}

	private List<Vertex> getVerticesWithNoOutEdge() {
		List<Vertex> noOutEdgeVertices = new ArrayList<Vertex>();

		Iterator<Vertex> iter = vertices.iterator();
		while (iter.hasNext()) {
			Vertex v = iter.next();
			if (!v.hasOutEdge()) {
				noOutEdgeVertices.add(v);
			}
		}
		return noOutEdgeVertices;
	}

	/*
	 * Used to determine if a path exists between two nodes. Used by the
	 * createsCircularPath method to determine if a circular dependency will be
	 * created when adding a new dependency to an existing graph.
	 */
	private boolean pathExists(Vertex from, Vertex to) {
		boolean exists = false;
		List<Vertex> outEdges = from.getEdges();
		Iterator<Vertex> iter = outEdges.iterator();
		while (iter.hasNext()) {
			Vertex v = iter.next();
			exists = (v == to);
			if (!exists) {
				exists = pathExists(v, to);
			}
			if (exists)
				break;
		}
		return exists;
	}
}
