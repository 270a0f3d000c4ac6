package com.torvevia.multidimensional.services;

/**
 * Represents the three selection states a member can have: selected,
 * not selected and partial selected.
 */
public enum SelectionTriState {
    /** Selected state. */SELECTED,
    /** Partially selected state. */PARTIAL_SELECTED,
    /** Not selected state. */NOT_SELECTED
}
