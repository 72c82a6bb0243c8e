/*
 * Turns a layout resource id plus a root view carrying a tag into a binding object for four item
 * layouts: item_ads, item_app, item_category and item_essay. getDataBinder first maps the resource
 * id to a local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against the
 * expected string before building the matching binding. getLayoutId goes the other way, from tag
 * to resource id, through InnerLayoutIdLookup. Both tables list the same four layouts, so a layout
 * added to one must be added to the other.
 */
package com.garviria.english_grammar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garviria.english_grammar.databinding.ItemAdsBindingImpl;
import com.garviria.english_grammar.databinding.ItemAppBindingImpl;
import com.garviria.english_grammar.databinding.ItemCategoryBindingImpl;
import com.garviria.english_grammar.databinding.ItemEssayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMADS = 1;

  private static final int LAYOUT_ITEMAPP = 2;

  private static final int LAYOUT_ITEMCATEGORY = 3;

  private static final int LAYOUT_ITEMESSAY = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local codes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garviria.english_grammar.R.layout.item_ads, LAYOUT_ITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garviria.english_grammar.R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garviria.english_grammar.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garviria.english_grammar.R.layout.item_essay, LAYOUT_ITEMESSAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and falls through to return null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADS: {
          // The tag must equal this exact string; any other non-null tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/item_ads_0".equals(tag)) {
            return new ItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESSAY: {
          if ("layout/item_essay_0".equals(tag)) {
            return new ItemEssayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_essay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A null tag on views[0] throws, but no case builds a binding here, so every other path
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_app_0" gives R.layout.item_app, while an unknown tag gives 0, as
    // does a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all", so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A single extra mapper is returned, from the base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys must match the tag strings that getDataBinder compares against.
      sKeys.put("layout/item_ads_0", com.garviria.english_grammar.R.layout.item_ads);
      sKeys.put("layout/item_app_0", com.garviria.english_grammar.R.layout.item_app);
      sKeys.put("layout/item_category_0", com.garviria.english_grammar.R.layout.item_category);
      sKeys.put("layout/item_essay_0", com.garviria.english_grammar.R.layout.item_essay);
    }
  }
}
