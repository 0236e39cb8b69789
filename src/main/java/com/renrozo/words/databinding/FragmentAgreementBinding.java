/*
 * Exposes the fragment_agreement layout, a ConstraintLayout root holding a ScrollView and a
 * WebView. inflate builds the tree, and bind looks up both children, returning the binding or
 * throwing when either is absent.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView agScroll;

  @NonNull
  public final WebView agWebview;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView agScroll, @NonNull WebView agWebview) {
    this.rootView = rootView;
    this.agScroll = agScroll;
    this.agWebview = agWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens next, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.ag_scroll;
      ScrollView agScroll = ViewBindings.findChildViewById(rootView, id);
      if (agScroll == null) {
        break missingId;
      }

      id = R.id.ag_webview;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id that is not a WebView fails here with ClassCastException rather than being reported as
      // missing.
      WebView agWebview = ViewBindings.findChildViewById(rootView, id);
      if (agWebview == null) {
        break missingId;
      }

      return new FragmentAgreementBinding((ConstraintLayout) rootView, agScroll, agWebview);
    }
    // Reached only by a break, with id left at ag_scroll or ag_webview depending on which lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
