/*
 * Gives typed access to the dialog_update_version layout: a LinearLayout root holding one TextView
 * and two Buttons. Both inflate overloads build the view tree and pass it to bind. bind can also
 * wrap a tree inflated elsewhere; it looks up each required child and either returns a filled
 * binding or throws.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final Button versionAgree;

  @NonNull
  public final Button versionCancel;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView textVersion,
      @NonNull Button versionAgree, @NonNull Button versionCancel) {
    this.rootView = rootView;
    this.textVersion = textVersion;
    this.versionAgree = versionAgree;
    this.versionCancel = versionCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only takes layout params from parent, and attaching is done
    // just below instead. That means parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.version_agree;
      Button versionAgree = ViewBindings.findChildViewById(rootView, id);
      if (versionAgree == null) {
        break missingId;
      }

      id = R.id.version_cancel;
      Button versionCancel = ViewBindings.findChildViewById(rootView, id);
      if (versionCancel == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((LinearLayout) rootView, textVersion, versionAgree,
          versionCancel);
    }
    // id still holds the last id tried. If textVersion was found but version_agree was not, the
    // message ends with the resource name of version_agree, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
