package com.garviria.english_grammar.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the item layouts' bindings: those layouts bind no variables, so there is nothing to run. */
public abstract class ItemBinding extends ViewDataBinding {
  ItemBinding(Object bindingComponent, View root) {
    // Zero observed fields, so onFieldChange is never reached.
    super(bindingComponent, root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // false reports every variable id as unknown to these layouts.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // With nothing pending, executePendingBindings has no work.
    return false;
  }
}
