/*
 * Wraps the favourite_item layout, a ConstraintLayout root with four TextViews, in typed fields.
 * The inflate overloads build the tree and hand it to bind. bind checks each child in turn and
 * returns a binding only when all four are present; otherwise it throws, naming the missing id.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

public final class FavouriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fvtItem1;

  @NonNull
  public final TextView fvtItem2;

  @NonNull
  public final TextView fvtItem3;

  @NonNull
  public final TextView textView5;

  private FavouriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fvtItem1,
      @NonNull TextView fvtItem2, @NonNull TextView fvtItem3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.fvtItem1 = fvtItem1;
    this.fvtItem2 = fvtItem2;
    this.fvtItem3 = fvtItem3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved; the
    // three-argument overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately has the same effect as attaching, but a null
    // parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.favourite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, fvt_item1 to textView5. When several are missing, only the
      // first one reached is reported, so textView5 is named only if the other three were found.
      id = R.id.fvt_item1;
      TextView fvtItem1 = ViewBindings.findChildViewById(rootView, id);
      if (fvtItem1 == null) {
        break missingId;
      }

      id = R.id.fvt_item2;
      TextView fvtItem2 = ViewBindings.findChildViewById(rootView, id);
      if (fvtItem2 == null) {
        break missingId;
      }

      id = R.id.fvt_item3;
      TextView fvtItem3 = ViewBindings.findChildViewById(rootView, id);
      if (fvtItem3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new FavouriteItemBinding((ConstraintLayout) rootView, fvtItem1, fvtItem2, fvtItem3,
          textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
