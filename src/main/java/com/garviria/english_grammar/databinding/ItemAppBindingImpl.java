/*
 * Concrete subclass of ItemAppBinding that only passes its component and root upward.
 */
package com.garviria.english_grammar.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAppBindingImpl extends ItemAppBinding {
  public ItemAppBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
