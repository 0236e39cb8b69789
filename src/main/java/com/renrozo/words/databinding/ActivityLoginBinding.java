package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

/**
 * Views of R.layout.activity_login: the two input fields, the agreement tick and link, and the
 * login button, each required by bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText mm2;

  @NonNull
  public final EditText yhm2;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementContent,
      @NonNull CheckBox checkAgree, @NonNull Button loginButton, @NonNull EditText mm2,
      @NonNull EditText yhm2) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.checkAgree = checkAgree;
    this.loginButton = loginButton;
    this.mm2 = mm2;
    this.yhm2 = yhm2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.agreement_content;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.checkAgree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mm_2;
      EditText mm2 = ViewBindings.findChildViewById(rootView, id);
      if (mm2 == null) {
        break missingId;
      }

      id = R.id.yhm_2;
      EditText yhm2 = ViewBindings.findChildViewById(rootView, id);
      if (yhm2 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, agreementContent, checkAgree,
          loginButton, mm2, yhm2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
