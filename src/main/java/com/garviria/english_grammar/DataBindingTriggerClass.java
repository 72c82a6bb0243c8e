/*
 * Declares an empty public class with no fields or methods.
 */
package com.garviria.english_grammar;

public class DataBindingTriggerClass {
}
