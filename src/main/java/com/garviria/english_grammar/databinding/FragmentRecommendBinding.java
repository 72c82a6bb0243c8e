/*
 * Inflates fragment_recommend and keeps six LinearLayout rows, a RecyclerView and the scroll view,
 * each found once by id in the constructor. The fields are public and final, so callers attach
 * their own listeners to them. The binding itself holds no listeners or state beyond these
 * references.
 */
package com.garviria.english_grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.garviria.english_grammar.R;

public final class FragmentRecommendBinding {
  private final View root;
  public final LinearLayout b1Listening;
  public final LinearLayout eDictation;
  public final LinearLayout englishConversation;
  public final LinearLayout ieltsListening;
  public final LinearLayout ieltsSpeaking;
  public final LinearLayout speak;
  public final RecyclerView rv;
  public final ScrollView scrollView;

  /**
   * Field names are camel case of the ids. b1Listening and eDictation match their ids as written.
   */
  private FragmentRecommendBinding(View root) {
    this.root = root;
    b1Listening = root.findViewById(R.id.b1Listening);
    eDictation = root.findViewById(R.id.eDictation);
    englishConversation = root.findViewById(R.id.english_conversation);
    ieltsListening = root.findViewById(R.id.ielts_listening);
    ieltsSpeaking = root.findViewById(R.id.ielts_speaking);
    speak = root.findViewById(R.id.speak);
    rv = root.findViewById(R.id.rv);
    scrollView = root.findViewById(R.id.scroll_view);
  }

  public static FragmentRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the returned binding always wraps this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentRecommendBinding(root);
  }

  public View getRoot() {
    return root;
  }
}
