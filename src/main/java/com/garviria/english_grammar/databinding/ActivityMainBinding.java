/*
 * Inflates activity_main with no parent and keeps the drawer, the navigation view and a nested
 * binding for the app bar, each looked up by id once in the constructor. getRoot returns the view
 * found as drawer_layout, not the inflated view itself.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.garviria.english_grammar.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding {
  public final DrawerLayout drawerLayout;
  public final AppBarMainBinding appBarMain;
  public final NavigationView navView;

  private ActivityMainBinding(View root) {
    drawerLayout = root.findViewById(R.id.drawer_layout);
    // The app bar's view is handed on so AppBarMainBinding can find the toolbar inside it.
    appBarMain = new AppBarMainBinding(root.findViewById(R.id.app_bar_main));
    navView = root.findViewById(R.id.nav_view);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null));
  }

  public DrawerLayout getRoot() {
    return drawerLayout;
  }
}
