/*
 * Holds the toolbar found inside the app bar view that ActivityMainBinding passes in.
 */
package com.garviria.english_grammar.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import com.garviria.english_grammar.R;

public final class AppBarMainBinding {
  public final Toolbar toolbar;

  AppBarMainBinding(View root) {
    toolbar = root.findViewById(R.id.toolbar);
  }
}
