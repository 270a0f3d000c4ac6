/*
 * Lets a parser ask whether a token names a hierarchy or a level of one cube, resolved
 * breadth-first through CubeHelper.
 */
package com.torvevia.multidimensional.data.core.antlr;

import com.torvevia.multidimensional.data.core.metadata.CubeHelper;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.parser.TokenMatcher;

public class CubeTokenMatcher implements TokenMatcher {

	private final OdaCube cube;
	
	private CubeTokenMatcher(OdaCube cube) {
		this.cube = cube;
	}
	
	public static CubeTokenMatcher getInstance(OdaCube cube) {
		return new CubeTokenMatcher(cube);
	}
	
	// 4 is the hierarchy object type flag
	public boolean matchHierarchy(String token) {
		// Only the tested flag is requested, and the match is true when that bit is set in the
		// returned mask.
		return (CubeHelper.resolveBreadthFirst(cube, token, false, false, 4) & 4) != 0;
	}

	// 8 is the level object type flag
	public boolean matchLevel(String token) {
		return (CubeHelper.resolveBreadthFirst(cube, token, false, false, 8) & 8) != 0; 
	}

}
