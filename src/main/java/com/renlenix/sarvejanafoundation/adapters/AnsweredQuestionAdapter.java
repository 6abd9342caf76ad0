/*
 * Feeds a RecyclerView with read-only rows for answered questions. onCreateViewHolder inflates
 * answered_question_item and caches its views in QuestionViewHolder, and onBindViewHolder writes
 * the question at each position into those cached views. The list passed in is stored as given, so
 * the row count and contents follow whatever that list holds.
 */
package com.renlenix.sarvejanafoundation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenix.sarvejanafoundation.R;
import com.renlenix.sarvejanafoundation.model.AnsweredQuestion;

import java.util.List;

public class AnsweredQuestionAdapter extends RecyclerView.Adapter<AnsweredQuestionAdapter.QuestionViewHolder> {

    private List<AnsweredQuestion> questions;

    public AnsweredQuestionAdapter(List<AnsweredQuestion> questions) {
        this.questions = questions;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answered_question_item, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        AnsweredQuestion question = questions.get(position);

        // Set question text
        holder.questionText.setText(question.getSerialNo() + ". " + question.getQuestionText());

        // Appending an empty string turns the choice into text, so a null choice would show as the
        // word null.
        holder.ansText.setText(question.getChoiceText()+"");


    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView questionText;
        AppCompatTextView ansText;
        /**
         * It is looked up in the constructor but never set by onBindViewHolder, so it shows
         * whatever the layout gives it.
         */
        AppCompatImageView imageView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            ansText = itemView.findViewById(R.id.ansText);
            imageView = itemView.findViewById(R.id.imageView);
            questionText = itemView.findViewById(R.id.questionText);
        }
    }
}
