/*
 * Inflates fragment_home and keeps two lists, rv_home and rv_lesson, each found by id. If the
 * layout lacks an id, findViewById gives null and that field stays null.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.garviria.english_grammar.R;

public final class FragmentHomeBinding {
  private final View root;
  public final RecyclerView rvHome;
  public final RecyclerView rvLesson;

  private FragmentHomeBinding(View root) {
    this.root = root;
    rvHome = root.findViewById(R.id.rv_home);
    rvLesson = root.findViewById(R.id.rv_lesson);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when asked, and it is never returned in place of the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentHomeBinding(root);
  }

  public View getRoot() {
    return root;
  }
}
