/*
 * Manages one selection state per instance, built at construction as a changeable
 * ProviderSelection whose root starts as an empty cartesian product. It also gives helpers that
 * read selection components: an emptiness test, unwrapping one-element characteristic selections
 * down to a single member, and finding a characteristic's component in the cartesian product by
 * name. Cloning walks a component tree recursively and drops each leaf that names a calculation,
 * logging it and posting a warning through the service. Nested lists left with no surviving
 * children are dropped as well.
 */
package com.torvevia.multidimensional.data.provider.selector.selection;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponentList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ComponentSelectionManager {

	/** Logger. */
	private static final Logger logger = Logger
			.getLogger(ComponentSelectionManager.class);
	
	/**
	 * The service is passed to every selection this manager creates and is the target for posted
	 * warning messages.
	 */
	private final IServiceBase service;
	/**
	 * Final, so the same selection object is returned for the manager's lifetime, although its
	 * root component can still be replaced through the selection's own setters.
	 */
	private final IProviderSelection selectionState;
	
	private ComponentSelectionManager(IServiceBase service){
		this.service = service;
		selectionState = createSelection();
	}
	
	/**
	 * Each call builds a new manager with its own fresh, empty selection, so callers that need
	 * shared state must keep the returned instance.
	 */
	public static ComponentSelectionManager getInstance(IServiceBase service){
		return new ComponentSelectionManager(service);
	}
	
	/**
	 * Null is empty, and so is a component list with no direct children. Any other component type
	 * counts as non-empty. Only direct children are checked, so a list holding one empty list is
	 * reported as non-empty.
	 */
	public boolean isEmptyComponent(IProviderComponent component){
		boolean isEmpty = false;
		if(component == null){
			isEmpty = true;
		}else if(component instanceof IProviderComponentList){
				IProviderComponentList list = (IProviderComponentList) component;
				if(list.getComponents().isEmpty()){
					isEmpty = true;
				}
		}
		return isEmpty;
	}
	
	/**
	 * Returns null unless the component resolves to exactly one single member. Nested one-element
	 * lists unwrap recursively, so list[list[A]] gives A, while a list of two children or an
	 * interval gives null. The cast below assumes a CHARACTERISTIC_SELECTION component is a
	 * component list.
	 */
	public IProviderSingleMember getSingleMemberComponent(IProviderComponent component){
		IProviderSingleMember singleMember = null;
		if(component != null){
			if(component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
				singleMember = (IProviderSingleMember)component;
			} else if(component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION){
				IProviderComponentList list = (IProviderComponentList) component;
				if(list.getComponents().size() == 1) {
					IProviderComponent selectionComponentFromList = (IProviderComponent) list.getComponents().get(0);
					singleMember = getSingleMemberComponent(selectionComponentFromList);
				}
			}
		}
		return singleMember;
	}
	
	/**
	 * Linear search of the cartesian product root; the first component whose info object name
	 * equals the characteristic name wins. Returns null for a null characteristic, a root that is
	 * not a cartesian product, or no match.
	 */
	public IProviderComponent getSelectionStateComponent(IProviderCharacteristic characteristic){
		IProviderComponent compInSelectionState = null;
		if(characteristic != null){
			IProviderCartesianProduct cartesianProd = getSelectionState().getCartesianProduct();
			if (cartesianProd != null){
				for (Iterator iterator = cartesianProd.getComponents().iterator(); iterator.hasNext();) {
					Object compAsObj = iterator.next();
					IProviderComponent component = (IProviderComponent) compAsObj;
					// The comparison is case-sensitive, and each component in the product must
					// carry an info object with a name.
					if(component.getInfoObject().getName().equals(characteristic.getName())){
						compInSelectionState = component;
						break;
					}
				}
			} 
		}
		return compInSelectionState;
	}
	
	public IProviderSelection getSelectionState(){
		return selectionState;
	}
	
	/**
	 * Public, and also used by the constructor; each call returns a new changeable selection bound
	 * to this manager's service.
	 */
	public IProviderSelection createSelection(){
		return new ProviderSelection(true, service);
	}
	
	/**
	 * Leaves without calculations are returned as the same instance, not copied; only lists are
	 * rebuilt. Example: list[A, F, list[G]], where F and G are calculations, gives list[A],
	 * because G's list ends up empty and becomes null. A null input falls to the leaf branch,
	 * finds no names and returns null.
	 */
	public IProviderComponent cloneSelectionComponentIgnoringCalcs(IProviderComponent component) {
		IProviderComponent selectionComponent = component;
		if(selectionComponent instanceof IProviderComponentList){
			// Casts to the concrete class, so any component list passed in must be a
			// ProviderComponentList; the new list reuses its service, info object and both access
			// objects.
			ProviderComponentList oldComponentList = (ProviderComponentList) selectionComponent;
			List children = oldComponentList.getComponents();
			IProviderComponentList newComponentList = new ProviderComponentList(oldComponentList.getService(), oldComponentList.getInfoObject(), oldComponentList.getMemberSetBuilderAccess(), oldComponentList.getMemberFinderAccess());
			for (Object child : children) {
				child = cloneSelectionComponentIgnoringCalcs((IProviderComponent)child);
				if (child!=null){
					newComponentList.getComponents().add(child);
				}
			}
			// An empty clone becomes null so that the parent level drops it in turn.
			if (newComponentList.getComponents().size() > 0){
				selectionComponent = (IProviderComponent) newComponentList;
			}else{
				selectionComponent = null;
			}
		} else {
			// A component referring to calculations is dropped from the clone, since ODA
			// could not resolve the calculation unique names.
			List<String> calcUniqueNames = getFormulaNamesFromComponent(selectionComponent);
			if(calcUniqueNames.size() > 0){
				// The names are joined into one string for the log line and the message argument.
				String calcNamesString = "";
				for (String calcUniqueName : calcUniqueNames) {
					calcNamesString = calcNamesString + calcUniqueName;
				}
				logger.info(LogUtil.makeWarning("Calculation(s) found in selection component. Ignoring the component to avoid ODA error. Calculation(s) : "+calcNamesString));
				// One warning is posted for each dropped leaf.
				ProviderMessage.postMessage(service, Level.WARNING, "ProviderQueryView.calculationInSelectionState.error.arg", calcNamesString);
				selectionComponent = null;
			}
		}
		return selectionComponent;
	}
	
	/**
	 * Only single members and intervals are inspected, and an interval checks both bounds, either
	 * of which may be null. Any other component type yields an empty list, which keeps the
	 * component.
	 */
	private List<String> getFormulaNamesFromComponent(IProviderComponent component){
		List<String> calcUniqueNames = new ArrayList<String>();
		IProviderInfoObjectMember member = null;
		if(component instanceof IProviderSingleMember){
			IProviderSingleMember singleMember = (IProviderSingleMember) component;
			member = singleMember.get();
			addFormulaUniqueNameToList(member, calcUniqueNames);
		}else if(component instanceof IProviderInterval){
			IProviderInterval interval = (IProviderInterval) component;
			member = interval.getLow();
			if(member != null){
				addFormulaUniqueNameToList(member, calcUniqueNames);
			}
			member = interval.getHigh();
			if(member != null){
				addFormulaUniqueNameToList(member, calcUniqueNames);
			}
		}
		return calcUniqueNames;
	}

	private void addFormulaUniqueNameToList(IProviderInfoObjectMember member, List<String> calcUniqueNames){
		String calcUniqueName = null;
		calcUniqueName = getFormulaUniqueName(member);
		if(calcUniqueName != null){
			calcUniqueNames.add(calcUniqueName);
		}
	}
	
	/**
	 * Two kinds of member count as calculations: any provider QV formula, and an OdaMemberAccess
	 * whose ODA member has type SERVER_CALCULATION. Everything else, including null, yields null.
	 */
	private String getFormulaUniqueName(IProviderInfoObjectMember member){
		String calcUniqueName = null;
		if(member instanceof IProviderQvFormula){
			// Provider QV formula, just return the name
			calcUniqueName = member.getName();
		} else if(member instanceof OdaMemberAccess){
			// ODA server calculation, return its name
			if(((OdaMemberAccess) member).getOdaMember().getType() == MemberType.SERVER_CALCULATION){
				calcUniqueName = member.getName();
			}
		}
		return calcUniqueName;
	}
}
