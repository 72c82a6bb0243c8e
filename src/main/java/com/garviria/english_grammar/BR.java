package com.garviria.english_grammar;

/**
 * DataBinding version of com.garviria.english_grammar.BR, which is a holder for id values used
 * with bindings.
 */
public class BR {
  /**
   * Id 0 means every bindable property; it maps back to "_all" in the mapper.
   */
  public static final int _all = 0;
}
