/*
 * Declares an empty public class with no fields, methods or constructor of its own.
 */
package net.sourceforge.beldarel;

public class DataBindingTriggerClass {}
