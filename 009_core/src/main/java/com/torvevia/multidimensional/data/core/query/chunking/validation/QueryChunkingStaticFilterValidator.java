package com.torvevia.multidimensional.data.core.query.chunking.validation;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interfaces.QueryChunkingValidator;
import com.torvevia.multidimensional.data.core.query.tom.StaticFilterModelBuilder;
import com.torvevia.multidimensional.data.query.AxisType;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Concrete implementation of the QueryChunkingValidator interface. Instances of this
 * class give a general way of determining whether or not query chunking is allowed of a query
 * based on the presence of static filters
 */
public class QueryChunkingStaticFilterValidator implements QueryChunkingValidator {
	private final OdaCubeView cubeView;
	private final QueryChunkingValidator nextValidator;
	private final SelectionFilterMemberSetBuilder filterMSBuilder = SelectionFilterMemberSetBuilder.getInstance();

	private static final Logger logger = Logger.getLogger(QueryChunkingStaticFilterValidator.class);

	/**
	 * Private Constructor
	 * @param cubeView the cubeView for which the determination of query chunking is (or not) allowed is to be made
	 * @param validator the next concrete QueryChunkingValidator in the chain
	 */
	private QueryChunkingStaticFilterValidator(OdaCubeView cubeView, QueryChunkingValidator validator) {
		this.cubeView = cubeView;
		this.nextValidator = validator;
	}
	
	/**
	 * @param cubeView the cubeView for which a decision determining query chunking
	 * should be allowed is to be made
	 * @param validator the next concrete QueryChunkingValidator in the chain
	 * @return the QueryChunkingStaticFilterValidator
	 */
	public static QueryChunkingStaticFilterValidator getInstance(OdaCubeView cubeView, QueryChunkingValidator validator) {
		return new QueryChunkingStaticFilterValidator(cubeView, validator);
	}

	/**
	 * Chunking is refused if any static filter on a view axis has members below its highest filter
	 * level. A ServerException while checking one hierarchy is logged and skipped, so the other
	 * hierarchies and later validators still decide.
	 */
	public boolean allowChunking() {
		for (OdaAxis axis : cubeView.getAxes()) {
			if (axis.getAxisType() == AxisType.VIEW) {
				//In the case of a transient hierarchy we need to actually get a list of its constituent hierarchies
				//in case one of them has static filters applied. In the case of a single hierarchy the list will
				//have only one entry.
				List<OdaAxisHierarchy> axisHierarchies = TransientHierarchyUtil.expandTransientAxisHierarchies(axis.getAxisHierarchies());
					
				for (OdaAxisHierarchy axisHierarchy : axisHierarchies) {
					List<OdaFilter> filters = axisHierarchy.getFilters();
					// The empty-list check avoids calling the static-filter test on hierarchies
					// that have no filters.
					if (filters.size() > 0 && StaticFilterModelBuilder.isAxisHierarchyStaticFiltered(axisHierarchy)) {
						try  {
							OdaMemberSet staticFilteredMemberSet = filterMSBuilder
									.getSelectionFilteredMembersBelowHighestFilterLevel(axisHierarchy);

							// Do we have members under what was a static filter
							if (staticFilteredMemberSet.query().getCount() > 0) {
								logger.debug("Query chunking is disallowed for " + cubeView.getUniqueName() + " CubeView because we found static filter below the highest filter level");
								return false;
							}
						} catch (ServerException e) {
							// A failure here does not refuse chunking; the loop moves on as though
							// this hierarchy had no such members.
							logger.debug("Caught a ServerException while trying to determine whether or not to allow query chunking. Falling back to next validator.", e);
						}
					}
				}
			}
		}

		//If a next validator exists then allow it to determine if chunking is allowed.
		if(nextValidator != null) {
			return nextValidator.allowChunking();
		}
		
		//otherwise we did not find a static filter below the highest filter level so allow chunking
		return true;
	}
}
