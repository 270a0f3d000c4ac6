package com.torvevia.multidimensional.data.provider.queryview.transposition;

import com.torvevia.multidimensional.data.apiservices.query.emptyaxis.MeasureFinder;
import com.torvevia.multidimensional.data.apiservices.query.transposers.CubeViewTransposer;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeView;

import java.util.List;

/**
 * Decides whether a cube view with empty columns but populated rows should be transposed before
 * execution.
 */
public class ProviderQueryViewTransposeManager {
	private final CubeView cubeView;
	
	public static ProviderQueryViewTransposeManager getInstance(CubeView cubeView) {
		return new ProviderQueryViewTransposeManager(cubeView);
	}
	private ProviderQueryViewTransposeManager(CubeView cubeView) {
		this.cubeView = cubeView;
	}
	
	/**
	 * Transposes the query if it is required to get the result set.  The query is transposed when the unpopulated view axes
	 * do not specify empty sets, there are exactly two view axes, the columns are empty and the rows are not.
	 * @return true if the query was transposed, false otherwise.
	 */
	public boolean transpose() {
		// Transposition changes the cube view in place; the returned flag lets callers map results
		// back.
		boolean isTransposed = queryShouldBeTransposed();
		if (isTransposed) {
			CubeViewTransposer queryTransposer = CubeViewTransposer.getInstance(cubeView);
			queryTransposer.transpose();
		}
		return isTransposed;
	}
	
	/**
	 * Checks whether or not a transpose is required based on the rules in the transpose() method.
	 *   
	 * @return true if the query should be transposed, false otherwise.
	 */
	public boolean queryShouldBeTransposed() {
		boolean willTranspose = false;
		// If empty view axes are meant as empty sets, which is the case when no measure hierarchy
		// exists, transposing would change that meaning, so it is skipped.
		if (!unpopulatedAxesSpecifyEmptySets()) {
			List<Axis> axes = this.cubeView.getAxes();
			int viewAxisCount = 0;
			for (Axis axis : axes) {
				if (axis.getAxisType() == AxisType.VIEW) {
					viewAxisCount++;
				}
			}
			if (viewAxisCount == 2) {
				// Relies on columns being at index 0 and rows at index 1 of the axis list.
				Axis columns = axes.get(0);
				Axis rows = axes.get(1);
				// For example, 0 column hierarchies and 2 row hierarchies gives true; 0 and 0
				// gives false.
				willTranspose = (columns.getAxisHierarchies().size() == 0) && (rows.getAxisHierarchies().size() > 0); 
			}
		}
		return willTranspose;
	}
	
	public boolean unpopulatedAxesSpecifyEmptySets() {
		// True only when some view axis is empty and no axis holds a measure hierarchy.
		return this.hasEmptyViewAxes() && MeasureFinder.findMeasureAxisHierarchy(this.cubeView) == null;
	}
	
	public boolean hasEmptyViewAxes() {
		List<Axis> axes = this.cubeView.getAxes();
		for (Axis axis : axes) {
			if (axis.getAxisType() == AxisType.VIEW && axis.getAxisHierarchies().size() == 0) {
				return true;
			}
		}
		return false;
	}
}
