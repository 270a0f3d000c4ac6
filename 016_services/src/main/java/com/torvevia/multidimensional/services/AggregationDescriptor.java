package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Aggregation type descriptor
 * 
 */
public class AggregationDescriptor implements Loggable {

    /**
     * Available aggregation types, used with in AggregationDescriptor
     */

    public enum AggregationType {

        NOTHING_DEFINED("NONE"),
        MINIMUM("MIN"),
        MAXIMUM("MAX"),
        SUM("SUM"), 
        COUNTER("COUNT"),
        COUNTER_FOR_NORMAL_VALUES("COUNT_ONLY_NORMAL"), 
        AVERAGE("AVERAGE"),
        AVERAGE_FOR_NORMAL_VALUES("AVERAGE_ONLY_NORMAL"),
        STANDARD_DEVIATION("DEVIATION"), 
        MEDIAN("MEDIAN"), 
        MEDIAN_FOR_NORMAL_VALUES("MEDIAN_ONLY_NORMAL"), 
        VARIANCE("VARIANCE"),
        HIDE("HIDE");
     
        private String key;

        private AggregationType(String key) {
            this.key=key;
        }
         /**
          * The key, not the constant name, is what toString, valueOfKey and the log output use, so
          * renaming a key changes all three.
          */
         public String toString() {
            return key;
        }

         // Looks up the type by its key; unknown keys map to NOTHING_DEFINED
         public static AggregationType valueOfKey(String key) {
             AggregationType[] types = AggregationType.values();
             for (AggregationType type : types) {
                 // The lookup compares against each key, not the constant name, so "MIN" finds
                 // MINIMUM but "MINIMUM" does not; the match is case-sensitive.
                 if (type.toString().equals(key)) {
                     return  type;
                 }
             }
             // Unknown or null keys fall back to NOTHING_DEFINED instead of throwing, so a typo in
             // a key passes silently as "NONE".
             return  NOTHING_DEFINED;
         }             
    }

    private String memberUniqueName;

    private AggregationType aggregationType;

    /**
     * Constructor
     * 
     * @param memberUniqueName
     *            the unique name of the member
     * @param aggregationType
     *            represent the AggregationType to be applied. It is an
     *            enumeration called AggregationType
     * 
     * @throws IllegalArgumentException
     *             If arguments are not valid
     */
    public AggregationDescriptor(String memberUniqueName, AggregationType aggregationType) {
        // A name made only of whitespace is rejected like null or empty, but the untrimmed name is
        // what gets stored.
        if (memberUniqueName == null || memberUniqueName.trim().equals("")) {
            throw new IllegalArgumentException(TransportMessages.getMessage("aggregation.member.name.empty"));
        }
        if (aggregationType == null) {
            throw new IllegalArgumentException(TransportMessages.getMessage("aggregation.type.empty"));
        }
        this.memberUniqueName = memberUniqueName;
        this.aggregationType = aggregationType;
    }

    /**
     * @return the memberUniqueName
     */
    public String getMemberUniqueName() {
        return memberUniqueName;
    }

    /**
     * @param memberUniqueName
     *            the memberUniqueName to set
     */
    public void setMemberUniqueName(String memberUniqueName) {
        // The setters skip the constructor checks, so a null or blank name or a null type can
        // still be set afterwards.
        this.memberUniqueName = memberUniqueName;
    }

    /**
     * @return the aggregationType
     */
    public AggregationType getAggregationType() {
        return aggregationType;
    }

    /**
     * @param aggregationType
     *            the AggregationType to set
     */
    public void setAggregationType(AggregationType aggregationType) {
        this.aggregationType = aggregationType;
    }

    /**
     * {@inheritDoc}
     */
    public String toString(int tabStops) {
        ToStringHelper tsh = new ToStringHelper(AggregationDescriptor.class, tabStops);
        tsh.addAttribute("memberUniqueName", memberUniqueName);
        // This throws a NullPointerException if setAggregationType was given null.
        tsh.addAttribute("aggregationType", aggregationType.toString());
        return tsh.getResult();
    }
}
