package com.torvevia.multidimensional.data.core.query.chunking.validation;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interfaces.QueryChunkingValidator;
import com.torvevia.multidimensional.data.query.AxisType;

import org.apache.log4j.Logger;

public class QueryChunkingNullFilterValidator implements QueryChunkingValidator {

	private final OdaCubeView cubeView;
	private final QueryChunkingValidator nextValidator;
	private static final Logger logger = Logger.getLogger(QueryChunkingNullFilterValidator.class);

	private QueryChunkingNullFilterValidator(OdaCubeView cubeView, QueryChunkingValidator validator) {
		this.cubeView = cubeView;
		this.nextValidator = validator;
	}
	
	/**
	 * @param cubeView the cubeView for which a decision determining query chunking
	 * should be allowed is to be made
	 * @param validator the next concrete QueryChunkingValidator in the chain
	 * @return the QueryChunkingNullFilterValidator
	 */
	public static QueryChunkingNullFilterValidator getInstance(OdaCubeView cubeView, QueryChunkingValidator validator) {
		return new QueryChunkingNullFilterValidator(cubeView, validator);
	}

	
	/**
	 * Only view axes are checked. One null-filtered view axis is enough to refuse chunking, and
	 * the later validators in the chain are then not consulted.
	 */
	public boolean allowChunking() {
		boolean isNullFiltered = false;
 		for(OdaAxis axis : cubeView.getAxes()){
			
			if ((axis.getAxisType() == AxisType.VIEW) && axis.isNullFiltered()) {
				isNullFiltered = true;
			}
		
		}
		
 		//If we are null filtered then we should not allow the query to be chunked.
	   	if (isNullFiltered) {
	   		logger.debug("Query chunking is disallowed for " + cubeView.getUniqueName() + " CubeView because it is null filtered.");
	   		return false;			
	   	}
		
	   	//If a next validator exists then allow it to determine if chunking is allowed.
		if(nextValidator != null) {
			// The chain stops at the first validator that refuses, so later validators decide only
			// when all earlier ones allow chunking.
			return nextValidator.allowChunking();
		}

		return true;
	}
	

}
