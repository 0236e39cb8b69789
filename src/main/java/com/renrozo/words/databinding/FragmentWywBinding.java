/*
 * Gives typed access to the six required children of R.layout.fragment_wyw under a
 * ConstraintLayout root. These are a background ImageView, the FrameLayout mBannerContainer1, the
 * LinearLayout margin, the RecyclerView recyclerwywView, the SearchView searchwyw and the
 * TextInputLayout wyw1. inflate produces the layout's root and passes it to bind. bind looks each
 * child up by id and either returns a binding holding all six or throws, naming the first id not
 * found.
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

public final class FragmentWywBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Typed as FrameLayout; if the view with this id in the layout is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mBannerContainer1;

  @NonNull
  public final LinearLayout margin;

  @NonNull
  public final RecyclerView recyclerwywView;

  @NonNull
  public final SearchView searchwyw;

  @NonNull
  public final TextInputLayout wyw1;

  private FragmentWywBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout mBannerContainer1, @NonNull LinearLayout margin,
      @NonNull RecyclerView recyclerwywView, @NonNull SearchView searchwyw,
      @NonNull TextInputLayout wyw1) {
    this.rootView = rootView;
    this.background = background;
    this.mBannerContainer1 = mBannerContainer1;
    this.margin = margin;
    this.recyclerwywView = recyclerwywView;
    this.searchwyw = searchwyw;
    this.wyw1 = wyw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWywBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWywBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind relies on. addView then attaches the root when asked, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_wyw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWywBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run background, mBannerContainer1, margin, recyclerwywView, searchwyw, wyw1; with
    // margin and wyw1 both missing, margin is reported and wyw1 is never looked up.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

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

      id = R.id.recyclerwywView;
      RecyclerView recyclerwywView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerwywView == null) {
        break missingId;
      }

      id = R.id.searchwyw;
      SearchView searchwyw = ViewBindings.findChildViewById(rootView, id);
      if (searchwyw == null) {
        break missingId;
      }

      id = R.id.wyw1;
      TextInputLayout wyw1 = ViewBindings.findChildViewById(rootView, id);
      if (wyw1 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentWywBinding((ConstraintLayout) rootView, background, mBannerContainer1,
          margin, recyclerwywView, searchwyw, wyw1);
    }
    // Only reached through a break, with id still holding the failed lookup; getResourceName
    // renders it as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
