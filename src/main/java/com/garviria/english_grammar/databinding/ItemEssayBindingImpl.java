/*
 * Concrete subclass of ItemEssayBinding that only passes its component and root upward.
 */
package com.garviria.english_grammar.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemEssayBindingImpl extends ItemEssayBinding {
  public ItemEssayBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
