/*
 * Holds typed references into the fragment_gushi_detail layout. Its ConstraintLayout root contains
 * three FloatingActionButtons, nine TextViews gushi_detail1 through gushi_detail9, one ImageView
 * gushi_detail10, two remark TextViews, a FrameLayout and a ScrollView. inflate builds that tree
 * and passes it to bind. bind fetches all seventeen children in a fixed order and builds the
 * binding only when every one is found. The first absent id ends the search and is reported in a
 * NullPointerException.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGushiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three FloatingActionButtons come from the Material components library, so each of their
   * ids must point at a view of that class, or the lookup's cast fails.
   */
  @NonNull
  public final FloatingActionButton changeMs;

  @NonNull
  public final FloatingActionButton copyGushi;

  @NonNull
  public final FloatingActionButton favourite;

  @NonNull
  public final TextView gushiDetail1;

  /**
   * Unlike its siblings gushiDetail1 to gushiDetail9, this field is an ImageView, so TextView
   * setters are not available on it.
   */
  @NonNull
  public final ImageView gushiDetail10;

  @NonNull
  public final TextView gushiDetail2;

  @NonNull
  public final TextView gushiDetail3;

  @NonNull
  public final TextView gushiDetail4;

  @NonNull
  public final TextView gushiDetail5;

  @NonNull
  public final TextView gushiDetail6;

  @NonNull
  public final TextView gushiDetail7;

  @NonNull
  public final TextView gushiDetail8;

  @NonNull
  public final TextView gushiDetail9;

  @NonNull
  public final TextView gushiRemark1;

  @NonNull
  public final TextView gushiRemark2;

  @NonNull
  public final FrameLayout mBannerContainer1;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Parameters come in the same order as the fields, which places gushiDetail10 right after
   * gushiDetail1; the call in bind must follow that order.
   */
  private FragmentGushiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton changeMs, @NonNull FloatingActionButton copyGushi,
      @NonNull FloatingActionButton favourite, @NonNull TextView gushiDetail1,
      @NonNull ImageView gushiDetail10, @NonNull TextView gushiDetail2,
      @NonNull TextView gushiDetail3, @NonNull TextView gushiDetail4,
      @NonNull TextView gushiDetail5, @NonNull TextView gushiDetail6,
      @NonNull TextView gushiDetail7, @NonNull TextView gushiDetail8,
      @NonNull TextView gushiDetail9, @NonNull TextView gushiRemark1,
      @NonNull TextView gushiRemark2, @NonNull FrameLayout mBannerContainer1,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.changeMs = changeMs;
    this.copyGushi = copyGushi;
    this.favourite = favourite;
    this.gushiDetail1 = gushiDetail1;
    this.gushiDetail10 = gushiDetail10;
    this.gushiDetail2 = gushiDetail2;
    this.gushiDetail3 = gushiDetail3;
    this.gushiDetail4 = gushiDetail4;
    this.gushiDetail5 = gushiDetail5;
    this.gushiDetail6 = gushiDetail6;
    this.gushiDetail7 = gushiDetail7;
    this.gushiDetail8 = gushiDetail8;
    this.gushiDetail9 = gushiDetail9;
    this.gushiRemark1 = gushiRemark1;
    this.gushiRemark2 = gushiRemark2;
    this.mBannerContainer1 = mBannerContainer1;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGushiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGushiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does. So attachToParent true needs a
    // non-null parent, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.fragment_gushi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGushiDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.changeMs;
      // findChildViewById searches the descendants of rootView, and the result is cast to
      // FloatingActionButton on assignment. A view of another class at this id therefore throws
      // ClassCastException instead of breaking out.
      FloatingActionButton changeMs = ViewBindings.findChildViewById(rootView, id);
      if (changeMs == null) {
        break missingId;
      }

      id = R.id.copyGushi;
      FloatingActionButton copyGushi = ViewBindings.findChildViewById(rootView, id);
      if (copyGushi == null) {
        break missingId;
      }

      id = R.id.favourite;
      FloatingActionButton favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.gushi_detail1;
      TextView gushiDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail1 == null) {
        break missingId;
      }

      // Looked up right after gushi_detail1 to match the constructor order, so a missing
      // gushi_detail10 is reported before a missing gushi_detail2.
      id = R.id.gushi_detail10;
      ImageView gushiDetail10 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail10 == null) {
        break missingId;
      }

      id = R.id.gushi_detail2;
      TextView gushiDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail2 == null) {
        break missingId;
      }

      id = R.id.gushi_detail3;
      TextView gushiDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail3 == null) {
        break missingId;
      }

      id = R.id.gushi_detail4;
      TextView gushiDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail4 == null) {
        break missingId;
      }

      id = R.id.gushi_detail5;
      TextView gushiDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail5 == null) {
        break missingId;
      }

      id = R.id.gushi_detail6;
      TextView gushiDetail6 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail6 == null) {
        break missingId;
      }

      id = R.id.gushi_detail7;
      TextView gushiDetail7 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail7 == null) {
        break missingId;
      }

      id = R.id.gushi_detail8;
      TextView gushiDetail8 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail8 == null) {
        break missingId;
      }

      id = R.id.gushi_detail9;
      TextView gushiDetail9 = ViewBindings.findChildViewById(rootView, id);
      if (gushiDetail9 == null) {
        break missingId;
      }

      id = R.id.gushi_remark1;
      TextView gushiRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (gushiRemark1 == null) {
        break missingId;
      }

      id = R.id.gushi_remark2;
      TextView gushiRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (gushiRemark2 == null) {
        break missingId;
      }

      id = R.id.mBannerContainer1;
      FrameLayout mBannerContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mBannerContainer1 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Eighteen arguments, eleven of them TextViews. Swapping any two TextViews here still
      // compiles but puts content in the wrong place, so this list must stay aligned with the
      // constructor.
      return new FragmentGushiDetailBinding((ConstraintLayout) rootView, changeMs, copyGushi,
          favourite, gushiDetail1, gushiDetail10, gushiDetail2, gushiDetail3, gushiDetail4,
          gushiDetail5, gushiDetail6, gushiDetail7, gushiDetail8, gushiDetail9, gushiRemark1,
          gushiRemark2, mBannerContainer1, scrollView2);
    }
    // Only a break reaches this point. id names whichever of the seventeen lookups failed first,
    // for example gushi_remark1 when everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
