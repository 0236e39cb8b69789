/*
 * Binds the seventeen required children of R.layout.fragment_wyw_detail to final fields under a
 * ConstraintLayout root. These are three FloatingActionButtons, the FrameLayout mBannerContainer1,
 * the ScrollView scrollView2, the TextViews wywDetail1 to wywDetail9, the ImageView wywDetail10,
 * and the TextViews wywRemark1 and wywRemark2. Callers either use inflate, which forwards the new
 * root to bind, or call bind on a root they already hold. bind looks up every child by id in a
 * fixed order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentWywDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three FloatingActionButton fields require their layout entries to be that Material class
   * or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final FloatingActionButton changeMs;

  @NonNull
  public final FloatingActionButton copyWyw;

  @NonNull
  public final FloatingActionButton favourite;

  @NonNull
  public final FrameLayout mBannerContainer1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView wywDetail1;

  /**
   * wywDetail10 is an ImageView while wywDetail1 to wywDetail9 are TextViews; the layout entry
   * with id wyw_detail10 must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView wywDetail10;

  @NonNull
  public final TextView wywDetail2;

  @NonNull
  public final TextView wywDetail3;

  @NonNull
  public final TextView wywDetail4;

  @NonNull
  public final TextView wywDetail5;

  @NonNull
  public final TextView wywDetail6;

  @NonNull
  public final TextView wywDetail7;

  @NonNull
  public final TextView wywDetail8;

  @NonNull
  public final TextView wywDetail9;

  @NonNull
  public final TextView wywRemark1;

  @NonNull
  public final TextView wywRemark2;

  /**
   * Only bind calls this, after every lookup succeeded; eleven parameters share the TextView type,
   * so a reordered argument in bind would compile and quietly cross two references.
   */
  private FragmentWywDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton changeMs, @NonNull FloatingActionButton copyWyw,
      @NonNull FloatingActionButton favourite, @NonNull FrameLayout mBannerContainer1,
      @NonNull ScrollView scrollView2, @NonNull TextView wywDetail1, @NonNull ImageView wywDetail10,
      @NonNull TextView wywDetail2, @NonNull TextView wywDetail3, @NonNull TextView wywDetail4,
      @NonNull TextView wywDetail5, @NonNull TextView wywDetail6, @NonNull TextView wywDetail7,
      @NonNull TextView wywDetail8, @NonNull TextView wywDetail9, @NonNull TextView wywRemark1,
      @NonNull TextView wywRemark2) {
    this.rootView = rootView;
    this.changeMs = changeMs;
    this.copyWyw = copyWyw;
    this.favourite = favourite;
    this.mBannerContainer1 = mBannerContainer1;
    this.scrollView2 = scrollView2;
    this.wywDetail1 = wywDetail1;
    this.wywDetail10 = wywDetail10;
    this.wywDetail2 = wywDetail2;
    this.wywDetail3 = wywDetail3;
    this.wywDetail4 = wywDetail4;
    this.wywDetail5 = wywDetail5;
    this.wywDetail6 = wywDetail6;
    this.wywDetail7 = wywDetail7;
    this.wywDetail8 = wywDetail8;
    this.wywDetail9 = wywDetail9;
    this.wywRemark1 = wywRemark1;
    this.wywRemark2 = wywRemark2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so LayoutInflater creates no LayoutParams for
   * the root from its layout_ attributes.
   */
  @NonNull
  public static FragmentWywDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root instead of parent, which is
   * what bind must receive. The root is added by hand afterwards, and parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentWywDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wyw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWywDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it names the failed view; the id
    // names use underscores (wyw_detail1), unlike the field names (wywDetail1), and the message
    // shows the id form.
    missingId: {
      id = R.id.changeMs;
      FloatingActionButton changeMs = ViewBindings.findChildViewById(rootView, id);
      if (changeMs == null) {
        break missingId;
      }

      id = R.id.copyWyw;
      FloatingActionButton copyWyw = ViewBindings.findChildViewById(rootView, id);
      if (copyWyw == null) {
        break missingId;
      }

      id = R.id.favourite;
      FloatingActionButton favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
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

      id = R.id.wyw_detail1;
      TextView wywDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail1 == null) {
        break missingId;
      }

      // Example: if wyw_detail10 and wyw_detail2 are both missing, this seventh check fails first,
      // so the message names wyw_detail10 and wyw_detail2 is never looked up.
      id = R.id.wyw_detail10;
      ImageView wywDetail10 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail10 == null) {
        break missingId;
      }

      id = R.id.wyw_detail2;
      TextView wywDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail2 == null) {
        break missingId;
      }

      id = R.id.wyw_detail3;
      TextView wywDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail3 == null) {
        break missingId;
      }

      id = R.id.wyw_detail4;
      TextView wywDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail4 == null) {
        break missingId;
      }

      id = R.id.wyw_detail5;
      TextView wywDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail5 == null) {
        break missingId;
      }

      id = R.id.wyw_detail6;
      TextView wywDetail6 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail6 == null) {
        break missingId;
      }

      id = R.id.wyw_detail7;
      TextView wywDetail7 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail7 == null) {
        break missingId;
      }

      id = R.id.wyw_detail8;
      TextView wywDetail8 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail8 == null) {
        break missingId;
      }

      id = R.id.wyw_detail9;
      TextView wywDetail9 = ViewBindings.findChildViewById(rootView, id);
      if (wywDetail9 == null) {
        break missingId;
      }

      id = R.id.wyw_remark1;
      TextView wywRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (wywRemark1 == null) {
        break missingId;
      }

      id = R.id.wyw_remark2;
      TextView wywRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (wywRemark2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and the arguments must follow
      // the constructor's parameter order.
      return new FragmentWywDetailBinding((ConstraintLayout) rootView, changeMs, copyWyw, favourite,
          mBannerContainer1, scrollView2, wywDetail1, wywDetail10, wywDetail2, wywDetail3,
          wywDetail4, wywDetail5, wywDetail6, wywDetail7, wywDetail8, wywDetail9, wywRemark1,
          wywRemark2);
    }
    // getResourceName turns the id into a package:type/entry string for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
