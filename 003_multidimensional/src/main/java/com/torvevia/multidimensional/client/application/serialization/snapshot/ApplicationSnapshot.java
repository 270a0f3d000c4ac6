package com.torvevia.multidimensional.client.application.serialization.snapshot;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentFactorySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutPaneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.PageManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.printing.PrintSettingsSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder for the state of a workspace being saved or restored. The collections are created
 * empty once and exposed directly, so callers fill them in place rather than replacing them.
 */
public class ApplicationSnapshot {

	private final List<ConnectionSnapshot> connectionSnapshots;
	private final List<QueryManagerSnapshot> queryManagerSnapshots;
	private final PageManagerSnapshot pageManagerSnapshot;
	private final List<ComponentSnapshot> componentSnapshots;
	private final PrintSettingsSnapshot printSettingsSnapshot;
	private final List<LayoutPaneSnapshot> layoutPaneSnapshots;
	private final ComponentFactorySnapshot componentFactorySnapshot;
	private String slicedMeasureMemberUniqueName;
	private boolean isDesktopPaneHidden;
	private boolean isHierarchyPanelHidden;
    /**
     * Defaults to true, so parameter values are saved unless a caller turns this off.
     */
    private boolean isSaveParameterValues = true;	
	/**
	 * Stays 0 until setWorkSpaceVersion is called.
	 */
	private int workSpaceVersion;

	/**
	 * Private so instances come only from getInstance; every list starts empty and never null.
	 */
	private ApplicationSnapshot() {
		connectionSnapshots = new ArrayList<ConnectionSnapshot>();
		queryManagerSnapshots = new ArrayList<QueryManagerSnapshot>();
		pageManagerSnapshot = PageManagerSnapshot.getInstance();
		componentSnapshots = new ArrayList<ComponentSnapshot>();
		printSettingsSnapshot = PrintSettingsSnapshot.getInstance();
		layoutPaneSnapshots = new ArrayList<LayoutPaneSnapshot>();
		componentFactorySnapshot = ComponentFactorySnapshot.getInstance();
	}
	
    public static ApplicationSnapshot getInstance() {
        return new ApplicationSnapshot();
    }

	/**
	 * Get list of connection snapshots available in the workspace
	 *
	 * @return list of connectionsnapshots
	 */

	public List<ConnectionSnapshot> getConnectionSnapshots() {
		// Returns the live list, not a copy; adding to it changes this snapshot.
		return connectionSnapshots;
	}
	
	/**
	 * Get list of query manager snapshots available in the workspace
	 * 
	 * @return list of query manager snapshot
	 */

	public List<QueryManagerSnapshot> getQueryManagerSnapshots() {
		return queryManagerSnapshots;
	}
	
	/**
	 * 
	 * @param id unique id of each query manager
	 * @return query manager snapshot 
	 */

	public QueryManagerSnapshot getQueryManagerSnapshotById(final String id) {
		// Returns null when no query manager matches, and also when the list is empty.
		QueryManagerSnapshot queryManagerSnapshot = null;
		for (final QueryManagerSnapshot snapshot : queryManagerSnapshots) {
			// Throws NullPointerException if a stored snapshot has a null id; a null argument just
			// never matches.
			if (snapshot.getId().equals(id)) {
				queryManagerSnapshot = snapshot;
				// Stops at the first match, so with duplicate ids the earliest entry in the list
				// wins.
				break;
			}
		}
		return queryManagerSnapshot;
	}

	/**
	 * @return page manager snapshot of workspace
	 */

	public PageManagerSnapshot getPageManagerSnapshot() {
		return pageManagerSnapshot;
	}
	
	/**
	 * @return all component snapshot 
	 */
	public List<ComponentSnapshot> getComponentSnapshots() {
		return componentSnapshots;
	}

	/**
	 *  returns Print Settings snapshot
	 *  
	 * @return PrintSettingsSnapshot
	 */
	public PrintSettingsSnapshot getPrintSettingSnapshot() {
		return printSettingsSnapshot;
	}

	/**
	 *
	 * @param isDesktopPaneHidden set true when desktop pane is hide
	 */

	public void setDesktopPaneHidden(final boolean isDesktopPaneHidden) {
		this.isDesktopPaneHidden = isDesktopPaneHidden;
	}

	/**
	 *
	 * @return true if desktop pane is hide
	 */

	public boolean isDesktopPaneHidden() {
		return isDesktopPaneHidden;
	}

	public List<LayoutPaneSnapshot> getLayoutPaneSnapshots() {
		return layoutPaneSnapshots;
	}

	public ComponentFactorySnapshot getComponentFactorySnapshot() {
		return componentFactorySnapshot;
	}
	
	/**
	 * 
	 * @param isHierarchyPanelHidden set true when hierarchy pan is hide
	 */
	
	public void setHierarchyPanelHidden(final boolean isHierarchyPanelHidden) {
		this.isHierarchyPanelHidden = isHierarchyPanelHidden;
	}

	/**
	 * 
	 * @return true if hierarchy pan is hide
	 */

	public boolean isHierarchyPanelHidden() {
		return isHierarchyPanelHidden;
	}
	
	public String getActiveSliceMemberIdentifier() {
		return slicedMeasureMemberUniqueName;
	}
	
	public void setActiveSliceMemberIdentifier(final String slicedMeasureMemberUniqueName) {
		this.slicedMeasureMemberUniqueName = slicedMeasureMemberUniqueName;
	}
	
	/**
	 *
	 * @param workSpaceVersion for set the workspace version
	 */

	public void setWorkSpaceVersion(final String workSpaceVersion) {
		// Parses text such as "3" into 3. Null or non-numeric text throws NumberFormatException
		// and leaves the old version in place.
		this.workSpaceVersion = Integer.parseInt(workSpaceVersion);
	}
	
	/**
	 *
	 * @return work space version
	 */

	public int getWorkSpaceVersion() {
		return workSpaceVersion;
	}
	
	/**
	 * 
	 * @return true if parameter values should be saved in the workspace
	 */
	public boolean isSaveParameterValues(){
		return isSaveParameterValues;
	}
	
	/**
	 * 
	 * @param isSaveParameterValues true, if parameter values should be saved in the workspace; false, otherwise
	 */
	public void setSaveParameterValues(final boolean isSaveParameterValues){
		this.isSaveParameterValues = isSaveParameterValues;
	}
}
