package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.drilllevels;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;

/**
 * Stateless synchronizer shared as one lazily created instance, so callers may use it from any
 * thread without holding state.
 */
public class DefaultDrillLevelSynchronizer {

	/**
	 * Returns the singleton of the synchronizer
	 * @return the Synchronizer
	 */
	public static DefaultDrillLevelSynchronizer getInstance() {
		return Singleton.instance;
	}

	/**
	 * Constructor
	 */
	private DefaultDrillLevelSynchronizer() {
	}

	/**
	 * Singleton initialization
	 */
	private static final class Singleton {

		/**
		 * Construction of the singleton
		 */
		private static final DefaultDrillLevelSynchronizer instance = new DefaultDrillLevelSynchronizer();

		/**
		 * Private constructor for the Singleton class
		 */
		private Singleton() {
		}

	}

	/**
	 * This method synchronizes default drillLevel for this hierarchy:
	 * the memberSet is reset to all members of the first level.
	 * 
	 * @param memberSet
	 *            - the memberSet to create drilllevel
	 */
	public void synchronize(MemberSet memberSet) {

		// Clear the existing memberSet
		memberSet.clear();

		// Only the first level of the hierarchy is used, so a hierarchy with no levels fails here
		// after the member set has already been cleared.
		Level level = memberSet.getHierarchy().getLevels().get(0);

		// Every member of that first level becomes the new content, giving the top of the
		// hierarchy as the default drill state.
		MemberSet msLevel = level.createMemberSet(CreateSet.ALL);
		memberSet.addMembers(msLevel);
	}

}
