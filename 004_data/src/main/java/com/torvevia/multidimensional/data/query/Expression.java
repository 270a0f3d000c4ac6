package com.torvevia.multidimensional.data.query;

/**
 *   The Expression object represents a formula, as used by filters and exception specifications.
 */

public interface Expression
{
}
