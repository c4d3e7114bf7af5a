package com.ralnoro.sso.fcm.enums;

/**
 * Enum containing the possible values of Scenario Group purpose codes.
 * 
 */
public enum ScenarioGroupPurposeCd {

    /** Scenario Group purpose was for Fraud detection rules. */
    FRAUD_RULE("F"), 
    
    /** Scenario Group purpose was for 2nd pass rules. */
    SECOND_PASS("P"), 
    
    /** Scenario Group purpose was routing decision rules */
    ROUTING_RULE("R"), 
    
    /** Scenario Group purpose was for suppression rules. */
    SUPPRESSION_RULE("S");
    
    private final String value;
    
    ScenarioGroupPurposeCd(String value) {
        this.value = value;
    }
    
    /**
     * Getter for this enum's value.
     * 
     * @return Returns the one-letter scenario group purpose code value.
     */
    public String getValue() {
        return this.value;
    }
    
    /**
     * Returns the String representation of this enumeration.
     * 
     * @return Scenario group purpose code value.
     */
    @Override
    public String toString() {
        return value;
    }
    
    /**
     * Returns the matching Enum value for the specified purposeCd.
     * 
     * @param purposeCd the one-letter Scenario Group purpose code.
     * @return The Enum reference matching the specified purposeCd code.
     */
    public static ScenarioGroupPurposeCd valueOfCode(String purposeCd) {
        
        // Matching is exact and case-sensitive, so "f" or " F" throws. A null purposeCd throws
        // NullPointerException here, not IllegalArgumentException.
        if( purposeCd.equals(FRAUD_RULE.value) ) {
            return ScenarioGroupPurposeCd.FRAUD_RULE;
            
        } else if ( purposeCd.equals(SECOND_PASS.value) ) {
            return ScenarioGroupPurposeCd.SECOND_PASS;

        } else if ( purposeCd.equals(ROUTING_RULE.value) ) {
            return ScenarioGroupPurposeCd.ROUTING_RULE;

        } else if ( purposeCd.equals(SUPPRESSION_RULE.value) ) {
            return ScenarioGroupPurposeCd.SUPPRESSION_RULE;
            
        } else {
            // Any code other than the four one-letter values ends up here. For example, "X" gives
            // "X is not a valid Scenario Group purpose code."
            throw new IllegalArgumentException(purposeCd + " is not a valid Scenario Group purpose code.");
        }
    }
    
}
