/*
 * Binding for item_ads, a row holding one native ad template view. The static inflate goes through
 * DataBindingUtil with no parent and no attach, so the caller places the row.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.garviria.english_grammar.R;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class ItemAdsBinding extends ItemBinding {
  public final TemplateView myTemplate;

  ItemAdsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    // Looked up once when the binding is built; the item layouts bind no variables.
    myTemplate = root.findViewById(R.id.my_template);
  }

  public static ItemAdsBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_ads, null, false);
  }
}
