/*
 * Inflates fragment_detail_essay and keeps its web view and two ad slots: a Google native template
 * view and an Audience Network native ad layout, each found by id once in the constructor.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.facebook.ads.NativeAdLayout;
import com.garviria.english_grammar.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentDetailEssayBinding {
  private final View root;
  public final TemplateView myTemplate;
  public final NativeAdLayout nativeAdContainer;
  public final WebView webView;

  private FragmentDetailEssayBinding(View root) {
    this.root = root;
    myTemplate = root.findViewById(R.id.my_template);
    nativeAdContainer = root.findViewById(R.id.native_ad_container);
    webView = root.findViewById(R.id.web_view);
  }

  public static FragmentDetailEssayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added to parent by hand. The binding then always wraps the
    // layout's own root, which inflating with attach true would not return, since that returns the
    // parent.
    View root = inflater.inflate(R.layout.fragment_detail_essay, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentDetailEssayBinding(root);
  }

  public View getRoot() {
    return root;
  }
}
