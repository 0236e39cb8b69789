package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

/**
 * Views of R.layout.fragment_suggest: the email and text fields and the send button, each required
 * by bind.
 */
public final class FragmentSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email2;

  @NonNull
  public final EditText suggest;

  @NonNull
  public final Button suggestBtn;

  private FragmentSuggestBinding(@NonNull LinearLayout rootView, @NonNull EditText email2,
      @NonNull EditText suggest, @NonNull Button suggestBtn) {
    this.rootView = rootView;
    this.email2 = email2;
    this.suggest = suggest;
    this.suggestBtn = suggestBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.email_2;
      EditText email2 = ViewBindings.findChildViewById(rootView, id);
      if (email2 == null) {
        break missingId;
      }

      id = R.id.suggest;
      EditText suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.suggest_btn;
      Button suggestBtn = ViewBindings.findChildViewById(rootView, id);
      if (suggestBtn == null) {
        break missingId;
      }

      return new FragmentSuggestBinding((LinearLayout) rootView, email2, suggest, suggestBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
