/*
 * Gives typed access to the scores layout: a LinearLayoutCompat container and three text views.
 * The inflate methods inflate the layout and pass its root to bind. bind looks up the four
 * children in order and throws on the first absent one, and it can also wrap a view inflated
 * elsewhere. All fields are fixed after construction.
 */
package com.renlenix.sarvejanafoundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlenix.sarvejanafoundation.R;

public final class FragmentScoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linearTakeSurvey;

  @NonNull
  public final AppCompatTextView txtAttemptedQues;

  @NonNull
  public final AppCompatTextView txtCorrectAns;

  @NonNull
  public final AppCompatTextView txtTotQues;

  private FragmentScoresBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linearTakeSurvey, @NonNull AppCompatTextView txtAttemptedQues,
      @NonNull AppCompatTextView txtCorrectAns, @NonNull AppCompatTextView txtTotQues) {
    this.rootView = rootView;
    this.linearTakeSurvey = linearTakeSurvey;
    this.txtAttemptedQues = txtAttemptedQues;
    this.txtCorrectAns = txtCorrectAns;
    this.txtTotQues = txtTotQues;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attachment happens below so that bind sees
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_scores, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id at the failed lookup, so only the first absent view
    // is reported. For example, if txt_correct_ans is absent, txt_tot_ques is never looked up.
    missingId: {
      id = R.id.linear_take_survey;
      LinearLayoutCompat linearTakeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (linearTakeSurvey == null) {
        break missingId;
      }

      id = R.id.txt_attempted_ques;
      AppCompatTextView txtAttemptedQues = ViewBindings.findChildViewById(rootView, id);
      if (txtAttemptedQues == null) {
        break missingId;
      }

      id = R.id.txt_correct_ans;
      AppCompatTextView txtCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectAns == null) {
        break missingId;
      }

      id = R.id.txt_tot_ques;
      AppCompatTextView txtTotQues = ViewBindings.findChildViewById(rootView, id);
      if (txtTotQues == null) {
        break missingId;
      }

      // Casting rootView requires the root of the scores layout to be a LinearLayoutCompat;
      // otherwise ClassCastException is thrown.
      return new FragmentScoresBinding((LinearLayoutCompat) rootView, linearTakeSurvey,
          txtAttemptedQues, txtCorrectAns, txtTotQues);
    }
    // getResourceName converts the int id into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
