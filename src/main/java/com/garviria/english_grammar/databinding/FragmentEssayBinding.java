/*
 * Inflates fragment_essay and keeps the lesson list and the add_fav_txt hint view. The favourites
 * test expects the hint to show and the list to be hidden once no favourite is left.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garviria.english_grammar.R;

public final class FragmentEssayBinding {
  private final View root;
  public final TextView addFavTxt;
  public final RecyclerView rvLesson;

  private FragmentEssayBinding(View root) {
    this.root = root;
    addFavTxt = root.findViewById(R.id.add_fav_txt);
    rvLesson = root.findViewById(R.id.rv_lesson);
  }

  public static FragmentEssayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, so getRoot is always this layout's root, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_essay, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentEssayBinding(root);
  }

  public View getRoot() {
    return root;
  }
}
