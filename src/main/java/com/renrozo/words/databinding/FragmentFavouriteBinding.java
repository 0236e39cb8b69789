/*
 * Maps the fragment_favourite layout, whose ConstraintLayout root holds eight required children:
 * an ImageView, a TextInputLayout, two LinearLayouts, a RecyclerView, a SearchView and two
 * TextViews. The inflate overloads produce the tree, and bind resolves the children in a fixed
 * order. bind stops at the first child that is absent and throws with its resource name. The
 * fields are final and filled once, so they can be read directly after inflate or bind returns.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fvtBackground;

  /**
   * Typed as the Material components TextInputLayout rather than a platform widget, so the view at
   * fvt_gushi1 must be of that class or the lookup's cast fails.
   */
  @NonNull
  public final TextInputLayout fvtGushi1;

  @NonNull
  public final LinearLayout fvtMargin;

  @NonNull
  public final RecyclerView fvtRecyclerGuShiView;

  @NonNull
  public final SearchView fvtSearch;

  @NonNull
  public final LinearLayout fvtType;

  @NonNull
  public final TextView fvtType1;

  @NonNull
  public final TextView fvtType2;

  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fvtBackground, @NonNull TextInputLayout fvtGushi1,
      @NonNull LinearLayout fvtMargin, @NonNull RecyclerView fvtRecyclerGuShiView,
      @NonNull SearchView fvtSearch, @NonNull LinearLayout fvtType, @NonNull TextView fvtType1,
      @NonNull TextView fvtType2) {
    this.rootView = rootView;
    this.fvtBackground = fvtBackground;
    this.fvtGushi1 = fvtGushi1;
    this.fvtMargin = fvtMargin;
    this.fvtRecyclerGuShiView = fvtRecyclerGuShiView;
    this.fvtSearch = fvtSearch;
    this.fvtType = fvtType;
    this.fvtType1 = fvtType1;
    this.fvtType2 = fvtType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root's layout_ attributes unapplied, because there is no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      // Order matters only for the error. If fvt_background and fvt_search are both absent, the
      // break happens at fvt_background, and that is the id reported.
      id = R.id.fvt_background;
      ImageView fvtBackground = ViewBindings.findChildViewById(rootView, id);
      if (fvtBackground == null) {
        break missingId;
      }

      id = R.id.fvt_gushi1;
      TextInputLayout fvtGushi1 = ViewBindings.findChildViewById(rootView, id);
      if (fvtGushi1 == null) {
        break missingId;
      }

      id = R.id.fvt_margin;
      LinearLayout fvtMargin = ViewBindings.findChildViewById(rootView, id);
      if (fvtMargin == null) {
        break missingId;
      }

      id = R.id.fvt_recyclerGuShiView;
      // An androidx RecyclerView is expected here; a view of another class at this id would fail
      // the implicit cast rather than count as missing.
      RecyclerView fvtRecyclerGuShiView = ViewBindings.findChildViewById(rootView, id);
      if (fvtRecyclerGuShiView == null) {
        break missingId;
      }

      id = R.id.fvt_search;
      SearchView fvtSearch = ViewBindings.findChildViewById(rootView, id);
      if (fvtSearch == null) {
        break missingId;
      }

      id = R.id.fvt_type;
      LinearLayout fvtType = ViewBindings.findChildViewById(rootView, id);
      if (fvtType == null) {
        break missingId;
      }

      id = R.id.fvt_type_1;
      TextView fvtType1 = ViewBindings.findChildViewById(rootView, id);
      if (fvtType1 == null) {
        break missingId;
      }

      id = R.id.fvt_type_2;
      TextView fvtType2 = ViewBindings.findChildViewById(rootView, id);
      if (fvtType2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // fvtMargin and fvtType or fvtType1 and fvtType2, would still compile but bind the wrong
      // views.
      return new FragmentFavouriteBinding((ConstraintLayout) rootView, fvtBackground, fvtGushi1,
          fvtMargin, fvtRecyclerGuShiView, fvtSearch, fvtType, fvtType1, fvtType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
