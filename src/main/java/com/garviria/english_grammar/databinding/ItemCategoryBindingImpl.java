/*
 * Concrete subclass of ItemCategoryBinding that only passes its component and root upward.
 */
package com.garviria.english_grammar.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {
  public ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
