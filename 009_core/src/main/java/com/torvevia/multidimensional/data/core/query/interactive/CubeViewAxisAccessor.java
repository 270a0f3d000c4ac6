package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.query.AxisType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pulls out information about different types of axes in a CubeView
 */

public class CubeViewAxisAccessor {
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
	/**
	 * Not final or cached; every method reads the live axes of this view, so results reflect
	 * changes made after the accessor was created.
	 */
	private OdaCubeView cubeView;

	/**
	 * Returns an instance of CubeViewAxisAccessor for the specified
	 * OdaCubeView. Does not cache accessors or any information known
	 * about the OdaCubeView by the accessor, i.e. the accessor always
	 * pulls information from the underlying OdaCubeView's axes each time
	 * it is accessed.
	 * 
	 * @param cubeView the OdaCubeView for which to return the accessor
	 * @return CubeViewAxisAccessor for the OdaCubeView
	 */
	public static CubeViewAxisAccessor getInstance(OdaCubeView cubeView) {
		return new CubeViewAxisAccessor(cubeView);
	}
	
	private CubeViewAxisAccessor(OdaCubeView cubeView) {
		this.cubeView = cubeView;
	}
	
	/**
	 * Returns the number of Axes in the underlying cube view
	 * 
	 * @return number of axes in cube view
	 */
	public int countAxes() {
		return cubeView.getAxes().size();
	}
	
	/**
	 * Returns the number of view axes in the underlying cube view
	 * 
	 * @return number of view axes in cube view
	 */
	public int countViewAxes() {
		return countAxisType(AxisType.VIEW);
	}
	
	/**
	 * Returns the number of slice axes in the underlying cube view
	 * 
	 * @return number of slice axes in cube view
	 */
	public int countSliceAxes() {
		return countAxisType(AxisType.SLICE);
	}
	
	/**
	 * Returns the number of populated view axes in the underlying cube view.  If the
	 * unpopulatedAxesAreEmptySets param is passed in as true, then this method returns
	 * the total number of view axes in the cube view.  If unpopulatedAxesAreEmptySets is
	 * false, then this method returns the number of view axes in the cube
	 * view which have non-zero amounts of AxisHierarchy members defined.
	 * 
	 * @return number of populated view axes in cube view
	 */
	public int countPopulatedViewAxes(boolean unpopulatedAxesAreEmptySets) {
		int count = 0;
		if(unpopulatedAxesAreEmptySets) {
			count = countViewAxes();
		} else {
			List<OdaAxis> axes = cubeView.getAxes();
			for(OdaAxis axis : axes) {
				// Both conditions are needed: a populated slice axis is not counted, and a view
				// axis with no hierarchies is skipped.
				if(axis.getAxisType() == AxisType.VIEW && axis.getAxisHierarchies().size() > 0) {
					count++;
				}
			}
		}
		return count;
	}
	
	/**
	 * Returns a List<OdaAxis> representing the axes in the underlying cube view
	 * 
	 * @return List<OdaAxis> of all the axes in the cube view
	 */
	public List<OdaAxis> getAxes() {
		return cubeView.getAxes();
	}
	
	/**
	 * Returns a List<OdaAxis> representing the view axes in the underlying cube view
	 * 
	 * @return List<OdaAxis> of all the view axes in the cube view
	 */
	public List<OdaAxis> getViewAxes() {
		// The capacity comes from a separate pass over the axes; it only sizes the list, so a
		// mismatch with what is added below changes nothing but growth.
		List<OdaAxis> viewAxes = new ArrayList<OdaAxis>(countViewAxes());
		List<OdaAxis> axes = getAxes();
		for(OdaAxis axis : axes) {
			if(axis.getAxisType() == AxisType.VIEW) {
				viewAxes.add(axis);
			}
		}
		// Wrapped so callers cannot add to or remove from this snapshot; the axes themselves are
		// still the live objects.
		return Collections.unmodifiableList(viewAxes);
	}
	
	/**
	 * Returns the slice axis in the underlying cube view
	 * 
	 * @return OdaAxis representing the single slice axis in the cube view
	 * @throws IllegalStateException if the cube view does not have exactly
	 * one slice axis
	 */
	public OdaAxis getSliceAxis() {
		// Guards both zero and more than one slice axis, so the loop below always finds exactly
		// one match.
		if(countSliceAxes() != 1) {
			throw new IllegalStateException(messages.getStringWithErrorCode("CubeViewAxisAccessor.tooManySlices.error"));
		}
		List<OdaAxis> axes = getAxes();
		for(OdaAxis axis : axes) {
			if(axis.getAxisType() == AxisType.SLICE) {
				return axis;
			}
		}
		// Reachable only if the axes change between the count and this scan, since the count
		// already found one slice axis.
		return null;
	}
	
	/**
	 * Returns a List<OdaAxis> of view axes in the underlying cube view.
	 * 
	 * If the unpopulatedAxesAreEmptySets parameter is passed in as true, then this method
	 * will return all the view axes in the cube view.  If unpopulatedAxesAreEmptySets is
	 * false, then this method will return all view axes which have non-zero
	 * number of AxisHierarchy objects defined.
	 * 
	 * @return List<OdaAxis> of view axes in cube view
	 */
	public List<OdaAxis> getPopulatedViewAxes(boolean unpopulatedAxesAreEmptySets) {
		List<OdaAxis> populatedAxes = new ArrayList<OdaAxis>();
		if(unpopulatedAxesAreEmptySets) {
			// getViewAxes already returns an unmodifiable list; the wrap on return is harmless,
			// but adding to this list here would throw.
			populatedAxes = getViewAxes();
		} else {
			// Filters the view axes only, so hierarchies on the slice axis never make it into the
			// result.
			List<OdaAxis> axes = getViewAxes();
			for(OdaAxis axis : axes) {
				if(axis.getAxisHierarchies().size() > 0) {
					populatedAxes.add(axis);
				}
			}
		}
		return Collections.unmodifiableList(populatedAxes);
	}

	/**
	 * Compares enum constants by identity; a null axis type is never counted.
	 */
	private int countAxisType(AxisType type) {
		int count = 0;
		List<OdaAxis> axes = cubeView.getAxes();
		for(OdaAxis axis : axes) {
			if(axis.getAxisType() == type) {
				count++;
			}
		}
		return count;
	}
}
