/*
 * Concrete subclass of ItemAdsBinding that only passes its component and root upward.
 */
package com.garviria.english_grammar.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAdsBindingImpl extends ItemAdsBinding {
  public ItemAdsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
