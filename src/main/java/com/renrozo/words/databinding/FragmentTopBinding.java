/*
 * Holds typed references to the views of R.layout.fragment_top under a ConstraintLayout root, so
 * callers reach them without repeated lookups. A binding comes either from inflate, which inflates
 * the layout and passes its root to bind, or from bind called on a view that is already inflated.
 * The private constructor is reached only from bind. bind requires all 31 child views: one
 * ImageView named imageView, plus an ImageView and two TextViews for each of top1 to top10. It
 * either builds the binding or throws, naming the first missing id. All references are final, so
 * one instance stays tied to the single view tree it was bound to.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

public final class FragmentTopBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and exposed through getRoot, which satisfies the
   * ViewBinding contract with a ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Standalone ImageView that bind looks up first, so its absence is reported before any of the
   * top-numbered views.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * top1 to top10 are ImageViews, and each is paired with a Name and a Pass TextView carrying the
   * same number; all ten groups are required by bind.
   */
  @NonNull
  public final ImageView top1;

  /**
   * Field, constructor and lookup order all follow text sorting of the names, which puts the top10
   * group right after top1 and before top2.
   */
  @NonNull
  public final ImageView top10;

  @NonNull
  public final TextView top10Name;

  @NonNull
  public final TextView top10Pass;

  @NonNull
  public final TextView top1Name;

  @NonNull
  public final TextView top1Pass;

  @NonNull
  public final ImageView top2;

  @NonNull
  public final TextView top2Name;

  @NonNull
  public final TextView top2Pass;

  @NonNull
  public final ImageView top3;

  @NonNull
  public final TextView top3Name;

  @NonNull
  public final TextView top3Pass;

  @NonNull
  public final ImageView top4;

  @NonNull
  public final TextView top4Name;

  @NonNull
  public final TextView top4Pass;

  @NonNull
  public final ImageView top5;

  @NonNull
  public final TextView top5Name;

  @NonNull
  public final TextView top5Pass;

  @NonNull
  public final ImageView top6;

  @NonNull
  public final TextView top6Name;

  @NonNull
  public final TextView top6Pass;

  @NonNull
  public final ImageView top7;

  @NonNull
  public final TextView top7Name;

  @NonNull
  public final TextView top7Pass;

  @NonNull
  public final ImageView top8;

  @NonNull
  public final TextView top8Name;

  @NonNull
  public final TextView top8Pass;

  @NonNull
  public final ImageView top9;

  @NonNull
  public final TextView top9Name;

  @NonNull
  public final TextView top9Pass;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; twenty
   * TextView parameters share one type, so swapping two of them at the call in bind would still
   * compile and silently cross the references.
   */
  private FragmentTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView top1, @NonNull ImageView top10, @NonNull TextView top10Name,
      @NonNull TextView top10Pass, @NonNull TextView top1Name, @NonNull TextView top1Pass,
      @NonNull ImageView top2, @NonNull TextView top2Name, @NonNull TextView top2Pass,
      @NonNull ImageView top3, @NonNull TextView top3Name, @NonNull TextView top3Pass,
      @NonNull ImageView top4, @NonNull TextView top4Name, @NonNull TextView top4Pass,
      @NonNull ImageView top5, @NonNull TextView top5Name, @NonNull TextView top5Pass,
      @NonNull ImageView top6, @NonNull TextView top6Name, @NonNull TextView top6Pass,
      @NonNull ImageView top7, @NonNull TextView top7Name, @NonNull TextView top7Pass,
      @NonNull ImageView top8, @NonNull TextView top8Name, @NonNull TextView top8Pass,
      @NonNull ImageView top9, @NonNull TextView top9Name, @NonNull TextView top9Pass) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.top1 = top1;
    this.top10 = top10;
    this.top10Name = top10Name;
    this.top10Pass = top10Pass;
    this.top1Name = top1Name;
    this.top1Pass = top1Pass;
    this.top2 = top2;
    this.top2Name = top2Name;
    this.top2Pass = top2Pass;
    this.top3 = top3;
    this.top3Name = top3Name;
    this.top3Pass = top3Pass;
    this.top4 = top4;
    this.top4Name = top4Name;
    this.top4Pass = top4Pass;
    this.top5 = top5;
    this.top5Name = top5Name;
    this.top5Pass = top5Pass;
    this.top6 = top6;
    this.top6Name = top6Name;
    this.top6Pass = top6Pass;
    this.top7 = top7;
    this.top7Name = top7Name;
    this.top7Pass = top7Pass;
    this.top8 = top8;
    this.top8Name = top8Name;
    this.top8Pass = top8Pass;
    this.top9 = top9;
    this.top9Name = top9Name;
    this.top9Pass = top9Pass;
  }

  /**
   * Returns the exact view that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; with no parent, LayoutInflater does not create
   * LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only to build LayoutParams, while attachToRoot stays false so
   * the inflater returns the layout root instead of parent, which is the view bind must receive.
   * The root is then added by hand, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_top; every child found must also be of its field's
   * class, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call; id is reassigned
    // before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top1;
      ImageView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top10;
      ImageView top10 = ViewBindings.findChildViewById(rootView, id);
      if (top10 == null) {
        break missingId;
      }

      // Example: if top10_name and top2 are both missing, this fourth check fails first, so the
      // message names top10_name and top2 is never looked up.
      id = R.id.top10_name;
      TextView top10Name = ViewBindings.findChildViewById(rootView, id);
      if (top10Name == null) {
        break missingId;
      }

      id = R.id.top10_pass;
      TextView top10Pass = ViewBindings.findChildViewById(rootView, id);
      if (top10Pass == null) {
        break missingId;
      }

      id = R.id.top1_name;
      TextView top1Name = ViewBindings.findChildViewById(rootView, id);
      if (top1Name == null) {
        break missingId;
      }

      id = R.id.top1_pass;
      TextView top1Pass = ViewBindings.findChildViewById(rootView, id);
      if (top1Pass == null) {
        break missingId;
      }

      id = R.id.top2;
      ImageView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top2_name;
      TextView top2Name = ViewBindings.findChildViewById(rootView, id);
      if (top2Name == null) {
        break missingId;
      }

      id = R.id.top2_pass;
      TextView top2Pass = ViewBindings.findChildViewById(rootView, id);
      if (top2Pass == null) {
        break missingId;
      }

      id = R.id.top3;
      ImageView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top3_name;
      TextView top3Name = ViewBindings.findChildViewById(rootView, id);
      if (top3Name == null) {
        break missingId;
      }

      id = R.id.top3_pass;
      TextView top3Pass = ViewBindings.findChildViewById(rootView, id);
      if (top3Pass == null) {
        break missingId;
      }

      id = R.id.top4;
      ImageView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.top4_name;
      TextView top4Name = ViewBindings.findChildViewById(rootView, id);
      if (top4Name == null) {
        break missingId;
      }

      id = R.id.top4_pass;
      TextView top4Pass = ViewBindings.findChildViewById(rootView, id);
      if (top4Pass == null) {
        break missingId;
      }

      id = R.id.top5;
      ImageView top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top5_name;
      TextView top5Name = ViewBindings.findChildViewById(rootView, id);
      if (top5Name == null) {
        break missingId;
      }

      id = R.id.top5_pass;
      TextView top5Pass = ViewBindings.findChildViewById(rootView, id);
      if (top5Pass == null) {
        break missingId;
      }

      id = R.id.top6;
      ImageView top6 = ViewBindings.findChildViewById(rootView, id);
      if (top6 == null) {
        break missingId;
      }

      id = R.id.top6_name;
      TextView top6Name = ViewBindings.findChildViewById(rootView, id);
      if (top6Name == null) {
        break missingId;
      }

      id = R.id.top6_pass;
      TextView top6Pass = ViewBindings.findChildViewById(rootView, id);
      if (top6Pass == null) {
        break missingId;
      }

      id = R.id.top7;
      ImageView top7 = ViewBindings.findChildViewById(rootView, id);
      if (top7 == null) {
        break missingId;
      }

      id = R.id.top7_name;
      TextView top7Name = ViewBindings.findChildViewById(rootView, id);
      if (top7Name == null) {
        break missingId;
      }

      id = R.id.top7_pass;
      TextView top7Pass = ViewBindings.findChildViewById(rootView, id);
      if (top7Pass == null) {
        break missingId;
      }

      id = R.id.top8;
      ImageView top8 = ViewBindings.findChildViewById(rootView, id);
      if (top8 == null) {
        break missingId;
      }

      id = R.id.top8_name;
      TextView top8Name = ViewBindings.findChildViewById(rootView, id);
      if (top8Name == null) {
        break missingId;
      }

      id = R.id.top8_pass;
      TextView top8Pass = ViewBindings.findChildViewById(rootView, id);
      if (top8Pass == null) {
        break missingId;
      }

      id = R.id.top9;
      ImageView top9 = ViewBindings.findChildViewById(rootView, id);
      if (top9 == null) {
        break missingId;
      }

      id = R.id.top9_name;
      TextView top9Name = ViewBindings.findChildViewById(rootView, id);
      if (top9Name == null) {
        break missingId;
      }

      id = R.id.top9_pass;
      TextView top9Pass = ViewBindings.findChildViewById(rootView, id);
      if (top9Pass == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned views; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, and the arguments must follow the constructor's parameter
      // order exactly.
      return new FragmentTopBinding((ConstraintLayout) rootView, imageView, top1, top10, top10Name,
          top10Pass, top1Name, top1Pass, top2, top2Name, top2Pass, top3, top3Name, top3Pass, top4,
          top4Name, top4Pass, top5, top5Name, top5Pass, top6, top6Name, top6Pass, top7, top7Name,
          top7Pass, top8, top8Name, top8Pass, top9, top9Name, top9Pass);
    }
    // Reached only through a break; getResourceName renders the id as a package:type/entry string
    // for the message, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
