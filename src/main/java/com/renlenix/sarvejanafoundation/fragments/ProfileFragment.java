/*
 * Shows the signed-in user's name and stored username on a profile layout, reading both from the
 * LoginDetails shared preferences each time the view is created, so changes saved there appear the
 * next time the screen is built.
 */
package com.renlenix.sarvejanafoundation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlenix.sarvejanafoundation.R;

public class ProfileFragment extends Fragment {

    AppCompatTextView txt_name,txt_mobile,txt_email,txt_gender;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        txt_name = rootView.findViewById(R.id.txt_name);
        txt_mobile = rootView.findViewById(R.id.txt_mobile);
        txt_email = rootView.findViewById(R.id.txt_email);
        txt_gender = rootView.findViewById(R.id.txt_gender);

        txt_name.setText(getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getString("ApplicantName", ""));
        // The mobile text view is filled from the "username" key; an absent key leaves it blank,
        // as it does the name above.
        txt_mobile.setText(getActivity().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getString("username", ""));

        return rootView;
    }

}
