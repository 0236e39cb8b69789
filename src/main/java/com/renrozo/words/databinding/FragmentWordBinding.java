/*
 * Binds the four required children of R.layout.fragment_word to final fields under a
 * ConstraintLayout root: a background ImageView, a RecyclerView, a SearchView and a
 * TextInputLayout. inflate inflates that layout and hands its root to bind, which can also be
 * called on a root that is already inflated. A missing child stops bind with a
 * NullPointerException naming its id, so no instance exists with an absent view.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Only bind calls this, and only after all four lookups succeeded.
   */
  private FragmentWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.background = background;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root, which bind needs, rather
   * than parent. parent only supplies LayoutParams and must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order background, recyclerView, searchView, textInputLayout; if several
    // views are missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise bind throws
      // ClassCastException.
      return new FragmentWordBinding((ConstraintLayout) rootView, background, recyclerView,
          searchView, textInputLayout);
    }
    // Only reached through a break, with id holding the failed lookup; the message uses its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
