/*
 * Wraps the inflated profile layout so callers reach its button and five text views through typed
 * final fields instead of repeated id lookups. Either inflate method inflates the layout and hands
 * the root to bind. bind resolves each child by id in a fixed order and throws on the first one it
 * does not find. Callers that already hold an inflated view can call bind directly, and the
 * binding keeps no other state.
 */
package com.renlenix.sarvejanafoundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlenix.sarvejanafoundation.R;

/**
 * Every public view field is set once in the constructor and is never null, because bind only
 * constructs an instance after each lookup has succeeded.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatTextView txtChangeMpin;

  @NonNull
  public final AppCompatTextView txtEmail;

  @NonNull
  public final AppCompatTextView txtGender;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatTextView txtChangeMpin,
      @NonNull AppCompatTextView txtEmail, @NonNull AppCompatTextView txtGender,
      @NonNull AppCompatTextView txtMobile, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.txtChangeMpin = txtChangeMpin;
    this.txtEmail = txtEmail;
    this.txtGender = txtGender;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it. Attaching is done separately below so bind always receives the layout root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the exception below names the first absent view. For example, if txt_email is absent, the
    // lookups stop there and txt_gender, txt_mobile and txt_name are never checked.
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.txt_change_mpin;
      AppCompatTextView txtChangeMpin = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeMpin == null) {
        break missingId;
      }

      id = R.id.txt_email;
      AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      AppCompatTextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      AppCompatTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_profile is a LinearLayoutCompat; any other root type
      // raises ClassCastException here.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, btnRegister,
          txtChangeMpin, txtEmail, txtGender, txtMobile, txtName);
    }
    // This is reached only after a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
