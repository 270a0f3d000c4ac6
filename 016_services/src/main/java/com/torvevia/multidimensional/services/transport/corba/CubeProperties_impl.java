/*
 * Converts cube capability descriptions in both directions between the service-layer
 * CubeProperties model and the transport CubeProperties type this class extends. The constructor
 * takes a service-layer object, maps each of its property types one-to-one into the inherited
 * supportedCubeProps array, and copies its last-data-updated value. unmarshal reverses this: it
 * turns the array back into a list and builds a new service-layer object. Two private converters
 * pair each constant of one type with the same-named constant of the other, and both reject any
 * value they do not list with an IllegalArgumentException carrying a localized message. toString
 * goes through unmarshal, so it reflects the inherited fields as they are at call time.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all of its state in the two fields inherited from CubeProperties, supportedCubeProps and
 * lastDataUpdated; the methods here only fill those fields or read them back.
 */
public class CubeProperties_impl extends CubeProperties {

   /**
    * Fixed so that serialized instances stay readable when the class body changes; changing the
    * value makes previously serialized forms incompatible.
    */
   private static final long serialVersionUID = -2613031827235703259L;
   
	/**
	 * Sets no fields itself, so supportedCubeProps must be assigned before unmarshal or toString
	 * runs, because both read every element of that array.
	 */
	public CubeProperties_impl() {
	}
	
   /**
	 * @param mdasCubeProperties
	 */
	public CubeProperties_impl(com.torvevia.multidimensional.services.CubeProperties mdasCubeProperties) {
		
		// The array is sized from the source list, so each source entry gets exactly one slot: a
		// list of three types gives an array of length 3, and an empty list gives a zero-length
		// array.
		supportedCubeProps = new CubePropertyType[mdasCubeProperties.getPropertyTypes().size()];
		
		// getPropertyTypes() is called again for each bound check and each read, so the loop
		// relies on it returning the same list contents throughout.
		for (int i=0; i<mdasCubeProperties.getPropertyTypes().size(); i++) {
			// Position is kept, so entry i of the list lands at index i of the array, and
			// duplicates are copied as they stand. A type with no mapping throws from the
			// converter and aborts construction.
			supportedCubeProps[i] = convertMdasCubePropTypeToCorba(
			   mdasCubeProperties.getPropertyTypes().get(i));
		}
		
		// The last-data-updated value is copied as it is, with no conversion, unlike the property
		// types.
		lastDataUpdated = mdasCubeProperties.getLastDataUpdated();
	}

	/**
	 * Builds a fresh service-layer object on every call instead of caching one, so changes made to
	 * supportedCubeProps or lastDataUpdated after construction show up in the result.
	 */
	public com.torvevia.multidimensional.services.CubeProperties unmarshal() {
		List<com.torvevia.multidimensional.services.CubePropertyType> mdasCubePropertyTypes = new ArrayList<com.torvevia.multidimensional.services.CubePropertyType>();
		// Walks the array in index order, so the list keeps the array's order. A zero-length array
		// produces an empty list, while a null array throws NullPointerException here.
		for (CubePropertyType cobraCubePropType:supportedCubeProps) {
			mdasCubePropertyTypes.add(convertCorbaCubePropTypeToMdas(cobraCubePropType));
		}
		
		com.torvevia.multidimensional.services.CubeProperties mdasCubeProperties = new com.torvevia.multidimensional.services.CubeProperties();
		// The list is handed over in one call, after every entry has converted, so a failing
		// conversion never leaves a half-filled result object.
		mdasCubeProperties.addCubeProperties(mdasCubePropertyTypes);
		mdasCubeProperties.setLastDataUpdated(lastDataUpdated);
		// The caller owns the returned object, and this instance keeps no reference to it.
		return mdasCubeProperties;
	}
	
	/**
	 * Maps a transport constant to the service-layer constant of the same name through a chain of
	 * identity comparisons, checked top to bottom, and returns on the first match. Because it uses
	 * == rather than equals, only the exact constant instances match. A value missing from the
	 * chain, including null, falls through to the final else and raises an
	 * IllegalArgumentException whose localized text includes the rejected value.
	 */
	private com.torvevia.multidimensional.services.CubePropertyType convertCorbaCubePropTypeToMdas(CubePropertyType corbaCubePropType) {
		// Each constant added to the transport type needs a branch here and a matching case in
		// convertMdasCubePropTypeToCorba, or converting that constant will throw in the direction
		// that lacks it.
		if(corbaCubePropType == CubePropertyType.SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_CAPTION_CALCULATION_EXPRESSION)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_CAPTION_CALCULATION_EXPRESSION;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_HIERARCHY_LEVEL_CONDITION)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_HIERARCHY_LEVEL_CONDITION;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_SINGLE_ROOT_NODE_AUTODRILL)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_SINGLE_ROOT_NODE_AUTODRILL;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY;
		else if(corbaCubePropType == CubePropertyType.USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION)
			return com.torvevia.multidimensional.services.CubePropertyType.USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_SINGLE_WIDCARD_SEARCH)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_SINGLE_WIDCARD_SEARCH;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_TOTAL_VISIBILITY)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_TOTAL_VISIBILITY;
		else if(corbaCubePropType == CubePropertyType.MULTIPLE_SLICE_MEMBERS)
			return com.torvevia.multidimensional.services.CubePropertyType.MULTIPLE_SLICE_MEMBERS;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_FILTER_BY_MEASURE)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_FILTER_BY_MEASURE;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_LEAF_MEMBERS_VIEW)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_LEAF_MEMBERS_VIEW;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER;
	   else if(corbaCubePropType == CubePropertyType.SUPPORT_COMPACT_AXIS)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_COMPACT_AXIS;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_PARENT_FOLLOW_CHILDREN)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_PARENT_FOLLOW_CHILDREN;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_ASYMMETRIC_DRILL)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_ASYMMETRIC_DRILL;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_WINDOWED_DATA)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_WINDOWED_DATA;
		else if(corbaCubePropType == CubePropertyType.REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES)
			return com.torvevia.multidimensional.services.CubePropertyType.REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_CONDITIONAL_FORMATTING)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_CONDITIONAL_FORMATTING;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_CALCULATIONS)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_CALCULATIONS;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_DYNAMIC_CALCULATIONS)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_DYNAMIC_CALCULATIONS;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_ATTRIBUTE_SORT)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_ATTRIBUTE_SORT;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_VARIABLE_VARIANTS)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_VARIABLE_VARIANTS;
		else if(corbaCubePropType == CubePropertyType.NOT_INCLUDE_HIERARCHIES_IN_MDE)
			return com.torvevia.multidimensional.services.CubePropertyType.NOT_INCLUDE_HIERARCHIES_IN_MDE;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_VARIABLE)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_VARIABLE;	
		else if(corbaCubePropType == CubePropertyType.SUPPORT_VARIABLE_MERGING)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_VARIABLE_MERGING;	
		else if(corbaCubePropType == CubePropertyType.SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_NULL_FILTERING)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_NULL_FILTERING;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_ZERO_FILTERING)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_ZERO_FILTERING;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_RRI)
			return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_RRI;
		else if(corbaCubePropType == CubePropertyType.MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE)
			return com.torvevia.multidimensional.services.CubePropertyType.MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_FILTER_BY_CONDITION)
		   return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_FILTER_BY_CONDITION;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_LEAF_MEMBERS_HIDING)
         return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_LEAF_MEMBERS_HIDING;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_PERCENTAGE_CALCULATIONS)
	      return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_PERCENTAGE_CALCULATIONS;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_CUSTOM_GROUPING)
	      return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_CUSTOM_GROUPING;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES)
	      return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_HIERARCHICAL_MEASURES)
		  return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_HIERARCHICAL_MEASURES;
		else if(corbaCubePropType == CubePropertyType.SUPPORT_EXPORT_TO_ZEN)
		  return com.torvevia.multidimensional.services.CubePropertyType.SUPPORT_EXPORT_TO_ZEN;
		else if(corbaCubePropType == CubePropertyType.SHOW_ALL_PROMPTS_BY_DEFAULT)
		  return com.torvevia.multidimensional.services.CubePropertyType.SHOW_ALL_PROMPTS_BY_DEFAULT;
		else if(corbaCubePropType == CubePropertyType.ENABLE_VARIABLE_VALIDATION)
			return com.torvevia.multidimensional.services.CubePropertyType.ENABLE_VARIABLE_VALIDATION;
		else if(corbaCubePropType == CubePropertyType.LAZY_LOAD_METADATA)
			return com.torvevia.multidimensional.services.CubePropertyType.LAZY_LOAD_METADATA;
		else throw new IllegalArgumentException(TransportMessages.getMessage("cube.properties.type.error", //$NON-NLS-1$
		      corbaCubePropType));
	}
	
	/**
	 * Reverse of convertCorbaCubePropTypeToMdas. The service-layer type is a Java enum, so the
	 * switch dispatches on the constant directly. A null argument throws NullPointerException at
	 * the switch before any case is tried, unlike the if-chain in the other direction, which turns
	 * null into an IllegalArgumentException.
	 */
	private CubePropertyType convertMdasCubePropTypeToCorba(com.torvevia.multidimensional.services.CubePropertyType mdasCubePropType) {
		switch(mdasCubePropType){
		   // Case labels use unqualified constant names, as Java requires for enum switches, and
		   // each case returns at once, so no case falls through to the next.
		   case SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION :
		      return CubePropertyType.SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION;
		   case SUPPORT_CAPTION_CALCULATION_EXPRESSION :
	         return CubePropertyType.SUPPORT_CAPTION_CALCULATION_EXPRESSION;
		   case SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION :
	         return CubePropertyType.SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION;
		   case SUPPORT_HIERARCHY_LEVEL_CONDITION :
	         return CubePropertyType.SUPPORT_HIERARCHY_LEVEL_CONDITION;
		   case SUPPORT_SINGLE_ROOT_NODE_AUTODRILL :
		      return CubePropertyType.SUPPORT_SINGLE_ROOT_NODE_AUTODRILL;
		   case SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE :
		      return CubePropertyType.SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE;
		   case SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY :
		      return CubePropertyType.SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY;
	      case SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE :
	         return CubePropertyType.SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE;
	      case SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY :
	         return CubePropertyType.SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY;
	      case USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION : 
	         return CubePropertyType.USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION;
		   case SUPPORT_SINGLE_WIDCARD_SEARCH :
			   return CubePropertyType.SUPPORT_SINGLE_WIDCARD_SEARCH;
		   case SUPPORT_TOTAL_VISIBILITY :
			   return CubePropertyType.SUPPORT_TOTAL_VISIBILITY;
		   case MULTIPLE_SLICE_MEMBERS :
			   return CubePropertyType.MULTIPLE_SLICE_MEMBERS;
		   case SUPPORT_FILTER_BY_MEASURE :
			   return CubePropertyType.SUPPORT_FILTER_BY_MEASURE;
		   case SUPPORT_LEAF_MEMBERS_VIEW :
			   return CubePropertyType.SUPPORT_LEAF_MEMBERS_VIEW;
		   case SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER :
			   return CubePropertyType.SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER;
		   case SUPPORT_COMPACT_AXIS :
			   return CubePropertyType.SUPPORT_COMPACT_AXIS;
		   case SUPPORT_PARENT_FOLLOW_CHILDREN :
			   return CubePropertyType.SUPPORT_PARENT_FOLLOW_CHILDREN;
		   case SUPPORT_ASYMMETRIC_DRILL :
			   return CubePropertyType.SUPPORT_ASYMMETRIC_DRILL;
		   case SUPPORT_WINDOWED_DATA :
			   return CubePropertyType.SUPPORT_WINDOWED_DATA;
		   case REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES :
			   return CubePropertyType.REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES;
		   case SUPPORT_CONDITIONAL_FORMATTING :
			   return CubePropertyType.SUPPORT_CONDITIONAL_FORMATTING;
		   case SUPPORT_CALCULATIONS :
			   return CubePropertyType.SUPPORT_CALCULATIONS;
		   case SUPPORT_DYNAMIC_CALCULATIONS :
			   return CubePropertyType.SUPPORT_DYNAMIC_CALCULATIONS;
		   case SUPPORT_ATTRIBUTE_SORT :
			   return CubePropertyType.SUPPORT_ATTRIBUTE_SORT;
		   case SUPPORT_VARIABLE_VARIANTS :
			   return CubePropertyType.SUPPORT_VARIABLE_VARIANTS;
		   case NOT_INCLUDE_HIERARCHIES_IN_MDE :
			   return CubePropertyType.NOT_INCLUDE_HIERARCHIES_IN_MDE;
		   case SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT :
			   return CubePropertyType.SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT;
		   case SUPPORT_VARIABLE :
			   return CubePropertyType.SUPPORT_VARIABLE;
		   case SUPPORT_VARIABLE_MERGING :
	          return CubePropertyType.SUPPORT_VARIABLE_MERGING;
	      case SUPPORT_NULL_FILTERING :
	          return CubePropertyType.SUPPORT_NULL_FILTERING;
	      case SUPPORT_ZERO_FILTERING :
	          return CubePropertyType.SUPPORT_ZERO_FILTERING;
	      case SUPPORT_RRI :
	          return CubePropertyType.SUPPORT_RRI;
	      case MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE :
	          return CubePropertyType.MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE;
	      case SUPPORT_FILTER_BY_CONDITION :
	         return CubePropertyType.SUPPORT_FILTER_BY_CONDITION;
         case SUPPORT_LEAF_MEMBERS_HIDING :
            return CubePropertyType.SUPPORT_LEAF_MEMBERS_HIDING;
         case SUPPORT_PERCENTAGE_CALCULATIONS :
            return CubePropertyType.SUPPORT_PERCENTAGE_CALCULATIONS;
         case SUPPORT_CUSTOM_GROUPING :
            return CubePropertyType.SUPPORT_CUSTOM_GROUPING;
         case SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES:
         	return CubePropertyType.SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES;
         case SUPPORT_HIERARCHICAL_MEASURES :
            return CubePropertyType.SUPPORT_HIERARCHICAL_MEASURES;
         case SUPPORT_EXPORT_TO_ZEN :
            return CubePropertyType.SUPPORT_EXPORT_TO_ZEN;
         case SHOW_ALL_PROMPTS_BY_DEFAULT:
	         return CubePropertyType.SHOW_ALL_PROMPTS_BY_DEFAULT;
		   case ENABLE_VARIABLE_VALIDATION :
			   return CubePropertyType.ENABLE_VARIABLE_VALIDATION;
		   case LAZY_LOAD_METADATA :
			   return CubePropertyType.LAZY_LOAD_METADATA;
		   // Reached by any enum constant not listed above, for example one added to the
		   // service-layer enum without a matching case here. It uses the same message key as the
		   // reverse converter.
		   default :
			   throw new IllegalArgumentException(TransportMessages.getMessage("cube.properties.type.error", //$NON-NLS-1$ 
			         mdasCubePropType));
	   }
	}
		
	/**
	 * Converts to the service-layer form and delegates to its toString(int) with argument 0, so
	 * the text always matches what unmarshal would return. It also shares unmarshal's failures,
	 * such as a null array or an unmapped type, and rebuilds the whole object on each call.
	 */
	@Override
	public String toString(){
		return unmarshal().toString(0);
	}
}
