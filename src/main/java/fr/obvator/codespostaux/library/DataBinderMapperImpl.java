/*
 * Builds data bindings for the view_error layout, which has a default and a landscape variant.
 * getDataBinder turns the layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the binding class from the root view's tag. getLayoutId
 * goes the other way, from tag to resource id. convertBrIdToString gives names for BR ids, and
 * collectDependencies adds the base adapters mapper to this one.
 */
package fr.obvator.codespostaux.library;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import fr.obvator.codespostaux.library.databinding.ViewErrorBindingImpl;
import fr.obvator.codespostaux.library.databinding.ViewErrorBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWERROR = 1;

  /**
   * SparseIntArray.get returns 0 for an unmapped key, so local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.obvator.codespostaux.library.R.layout.view_error, LAYOUT_VIEWERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup skips the tag check and gets null, meaning this mapper has no
    // binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWERROR: {
          // The tag names the resource variant that was inflated: "layout-land/view_error_0" gives
          // the landscape binding and "layout/view_error_0" the default one.
          if ("layout-land/view_error_0".equals(tag)) {
            return new ViewErrorBindingLandImpl(component, view);
          }
          if ("layout/view_error_0".equals(tag)) {
            return new ViewErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // An empty or null array is answered with null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // Both variant tags map to the same R.layout.view_error id, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no name here.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-land/view_error_0", fr.obvator.codespostaux.library.R.layout.view_error);
      sKeys.put("layout/view_error_0", fr.obvator.codespostaux.library.R.layout.view_error);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.retryAction, "retryAction");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
