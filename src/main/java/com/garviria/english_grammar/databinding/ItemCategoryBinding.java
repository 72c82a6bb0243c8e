/*
 * Binding for item_category rows: a card with title and description text views, found by id at
 * construction. StartApp prints these two texts for each Home row. inflate goes through
 * DataBindingUtil, detached.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import com.garviria.english_grammar.R;

public abstract class ItemCategoryBinding extends ItemBinding {
  public final CardView cardView;
  public final TextView txtTitle;
  public final TextView txtDesc;

  ItemCategoryBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    cardView = root.findViewById(R.id.cardView);
    txtTitle = root.findViewById(R.id.txt_title);
    txtDesc = root.findViewById(R.id.txt_desc);
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_category, null, false);
  }
}
