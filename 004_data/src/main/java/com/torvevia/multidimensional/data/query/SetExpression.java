package com.torvevia.multidimensional.data.query;

/**
 * <P>SetExpression interface - used to add dimensional member set operation to a cube query.</P>  
 * <P>SetExpression objects can be converted to strings in order to get their text representation.</P>   
 */
public interface SetExpression extends Expression {
}
