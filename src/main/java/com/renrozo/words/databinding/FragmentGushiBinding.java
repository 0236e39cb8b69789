/*
 * Binds the fragment_gushi layout, whose ConstraintLayout root holds an ImageView, a
 * TextInputLayout, a FrameLayout, a LinearLayout, a RecyclerView and a SearchView. inflate builds
 * the tree and bind resolves each child under the root. bind returns the binding when all six
 * exist and throws with the first missing id otherwise.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentGushiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextInputLayout gushi1;

  @NonNull
  public final FrameLayout mBannerContainer1;

  @NonNull
  public final LinearLayout margin;

  @NonNull
  public final RecyclerView recyclerGuShiView;

  @NonNull
  public final SearchView searchGushi;

  private FragmentGushiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull TextInputLayout gushi1, @NonNull FrameLayout mBannerContainer1,
      @NonNull LinearLayout margin, @NonNull RecyclerView recyclerGuShiView,
      @NonNull SearchView searchGushi) {
    this.rootView = rootView;
    this.background = background;
    this.gushi1 = gushi1;
    this.mBannerContainer1 = mBannerContainer1;
    this.margin = margin;
    this.recyclerGuShiView = recyclerGuShiView;
    this.searchGushi = searchGushi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGushiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGushiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_gushi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGushiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      // R.id.background is also used by fragment_home. The lookup searches only beneath rootView,
      // so a view with the same id elsewhere on screen is not picked up.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gushi1;
      TextInputLayout gushi1 = ViewBindings.findChildViewById(rootView, id);
      if (gushi1 == null) {
        break missingId;
      }

      // This id is shared with the banner container in fragment_gushi_detail. Each binding
      // resolves it inside its own tree, so the two fields refer to different views.
      id = R.id.mBannerContainer1;
      FrameLayout mBannerContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mBannerContainer1 == null) {
        break missingId;
      }

      id = R.id.margin;
      LinearLayout margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.recyclerGuShiView;
      RecyclerView recyclerGuShiView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGuShiView == null) {
        break missingId;
      }

      id = R.id.searchGushi;
      SearchView searchGushi = ViewBindings.findChildViewById(rootView, id);
      if (searchGushi == null) {
        break missingId;
      }

      // Besides all six children being found, the root itself must be a ConstraintLayout, or this
      // cast throws.
      return new FragmentGushiBinding((ConstraintLayout) rootView, background, gushi1,
          mBannerContainer1, margin, recyclerGuShiView, searchGushi);
    }
    // id was last set by the failed lookup. A missing searchGushi, for instance, is reported only
    // after the other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
