/*
 * Renders each question as a row with its serial number, an optional Base64 image and a RadioGroup
 * of answer options built at bind time, and records the user's pick back into the Question objects
 * themselves. onBindViewHolder rebuilds the option buttons on every bind and pre-selects any
 * option whose key matches the question's already-selected option. Each button's listener writes
 * the chosen key and text into the question and swaps the button's colours. getSelectedOptions
 * then reads those stored choices from the same list, so it reflects whatever was picked or
 * pre-selected on rows bound so far.
 */
package com.renlenix.sarvejanafoundation.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.model.Question;
import com.renlenix.sarvejanafoundation.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private List<Question> questions;
    /**
     * Used for the font, colours and drawables on every bind, while the row's own context is used
     * to create the buttons.
     */
    private Context applicationContext;

    public QuestionAdapter(Context applicationContext, List<Question> questions) {
        this.questions = questions;
        this.applicationContext = applicationContext;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        Question question = questions.get(position);

        // Set question text
        holder.questionText.setText(question.getSerialNo() + ". " + question.getQuestionText());


        holder.countText.setText(question.getSerialNo() + "");
        holder.totText.setText(question.getTotCount());

        // Rows are recycled, so visibility is reset on both branches: a question without a
        // decodable image hides the view instead of keeping the previous row's picture.
        Bitmap bitmap = Utility.base64ToBitmap(question.getImage());
        if (bitmap != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageBitmap(bitmap);
        } else {
            holder.imageView.setVisibility(View.GONE);
            Log.e("Base64ToBitmap", "Failed to convert Base64 string to Bitmap.");
        }


        // Clears the buttons left from whichever question this recycled row showed before; without
        // it, options would pile up across binds.
        holder.optionsGroup.removeAllViews();

        // Load the Epilogue font from assets
        Typeface customFont = Typeface.createFromAsset(applicationContext.getAssets(), "Epilogue-Regular.ttf");

        // Add RadioButtons for each option
        for (Map.Entry<String, String> entry : question.getOptions().entrySet()) {
            RadioButton radioButton = new RadioButton(holder.itemView.getContext());

            LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, not dp, so the gap varies with screen
            // density.
            params.setMargins(0, 16, 0, 16);

            radioButton.setLayoutParams(params);

            if (Utility.showLogs == 0) {
                Log.i("already==", question.getAlreadyselectedOption() + "");
                Log.i("getkey==", entry.getKey() + "");
            }


            // Set the text and font
            radioButton.setText(entry.getValue());
            radioButton.setTypeface(customFont);

            radioButton.setPadding(0, 16, 0, 16);
            radioButton.setBackground(applicationContext.getResources().getDrawable(R.drawable.rectangle_rb));

            // An option matching the stored earlier answer is pre-checked and copied into the
            // question's current selection. Because the match uses equalsIgnoreCase, a stored key
            // of b matches option B.
            if (question.getAlreadyselectedOption().equalsIgnoreCase(entry.getKey())) {
                question.setSelectedOption(entry.getKey());
                question.setSelectedOptionText(entry.getValue());
                radioButton.setChecked(true);
                radioButton.setTextColor(applicationContext.getResources().getColor(R.color.color_white));
                radioButton.setBackground(applicationContext.getResources().getDrawable(R.drawable.rectangle_rb_old_focus));

            } else {
                radioButton.setChecked(false);
                radioButton.setTextColor(applicationContext.getResources().getColor(R.color.black));
                radioButton.setBackground(applicationContext.getResources().getDrawable(R.drawable.rectangle_rb_normal));
            }

            // Handle user selection
            holder.optionsGroup.setOnCheckedChangeListener(null);
            // This runs once per option, just before that option's button is added to the group.
            holder.optionsGroup.clearCheck();
            // The listener is attached after the pre-check above, so that pre-check does not fire
            // it. A later check or uncheck of this button updates the question and the button's
            // colours.
            radioButton.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {

                    question.setSelectedOption(entry.getKey()); // Store the selected option key
                    question.setSelectedOptionText(entry.getValue()); // Store the corresponding text
                    radioButton.setTextColor(applicationContext.getResources().getColor(R.color.color_white));
                    radioButton.setBackground(applicationContext.getResources().getDrawable(R.drawable.rectangle_rb_focus));

                } else {
                    radioButton.setTextColor(applicationContext.getResources().getColor(R.color.black));
                    radioButton.setBackground(applicationContext.getResources().getDrawable(R.drawable.rectangle_rb_normal));
                }
            });
            // Checks the button whose key equals the question's current selection. A button
            // already checked by the pre-check does not change state, so the listener fires here
            // only for a button that was unchecked; it then stores that key again and gives the
            // button the focus background.
            if (entry.getKey().equals(question.getSelectedOption())) {
                radioButton.setChecked(true);
            }

            holder.optionsGroup.addView(radioButton);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    // Get the selected options for all questions
    public List<String> getSelectedOptions() {
        List<String> selectedOptions = new ArrayList<>();
        for (Question question : questions) {
            selectedOptions.add(question.getSelectedOption() != null ?
                    question.getQuestionID() + "/" + question.getSelectedOption() + "/" + question.getQuestionText() + "/"
                            + question.getSelectedOptionText() : "No option selected");
        }
        return selectedOptions;
    }

    /**
     * Caches the row's views once per inflated row so that binding does no lookups.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView questionText;
        AppCompatTextView countText;
        AppCompatTextView totText;
        RadioGroup optionsGroup;
        AppCompatImageView imageView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.questionText);
            optionsGroup = itemView.findViewById(R.id.optionsGroup);
            imageView = itemView.findViewById(R.id.imageView);
            countText = itemView.findViewById(R.id.countText);
            totText = itemView.findViewById(R.id.totText);
        }
    }
}
