package com.renlenix.sarvejanafoundation.model;

/**
 * One saved answer as QuizConfirmation lists it: its 1-based position, the question and the
 * chosen option.
 */
public class AnsweredQuestion {

    private int serialNo;
    private String questionID;
    private String questionText;
    private String choiceID;
    private String choiceText;

    public AnsweredQuestion(int serialNo, String questionID, String questionText, String choiceID, String choiceText) {
        this.serialNo = serialNo;
        this.questionID = questionID;
        this.questionText = questionText;
        this.choiceID = choiceID;
        this.choiceText = choiceText;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getChoiceText() {
        return choiceText;
    }
}
