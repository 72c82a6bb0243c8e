/*
 * Binding for item_app rows: a card, an image and two text views, each found by id once when the
 * binding is built. The static inflate asks DataBindingUtil for the binding with no parent and no
 * attach. Whatever adapter uses it owns placing the row.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import com.garviria.english_grammar.R;

public abstract class ItemAppBinding extends ItemBinding {
  public final CardView cardView;
  public final ImageView imageView;
  public final TextView name;
  public final TextView sub;

  ItemAppBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
    cardView = root.findViewById(R.id.cardView);
    imageView = root.findViewById(R.id.imageView);
    name = root.findViewById(R.id.name);
    sub = root.findViewById(R.id.sub);
  }

  public static ItemAppBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_app, null, false);
  }
}
