/*
 * Holds values only, with no logic or checks. Each constructor fills its own group of fields and
 * leaves the rest at Java defaults. A row built from sequence number, text and image reports
 * serialNo 0 and null id, options, saved answer and count, while the full constructor leaves
 * sequenceNumber at 0. The options map is kept by reference as passed, so later changes the caller
 * makes to it show through getOptions.
 */
package com.renlenix.sarvejanafoundation.model;

import java.util.Map;

/**
 * One quiz question: either a row read from QuestionsTable (sequence number, text and image) or
 * the item a QuestionAdapter shows, with its options keyed by choice id, the answer saved earlier
 * and the option picked on screen.
 */
public class Question {

    /**
     * serialNo is the position shown beside the question, for example 1 for the first question on
     * screen.
     */
    private int serialNo;
    private String questionID;
    private String questionText;
    private Map<String, String> options;
    private String image;
    /**
     * The choice id saved for this question earlier; it is set only at construction, unlike
     * selectedOption.
     */
    private String alreadyselectedOption;
    /**
     * The total question count kept as text, for example "3", which the item shows next to the
     * position.
     */
    private String totCount;
    /**
     * Filled from the question id, as DataBaseTest shows: ids 2, 5 and 9 come back as sequence
     * numbers 2, 5 and 9.
     */
    private int sequenceNumber;
    private String selectedOption;
    private String selectedOptionText;

    public Question(int serialNo, String questionID, String questionText, Map<String, String> options,
                    String image, String alreadyselectedOption, String totCount) {
        this.serialNo = serialNo;
        this.questionID = questionID;
        this.questionText = questionText;
        this.options = options;
        this.image = image;
        this.alreadyselectedOption = alreadyselectedOption;
        this.totCount = totCount;
    }

    public Question(int sequenceNumber, String questionText, String image) {
        this.sequenceNumber = sequenceNumber;
        this.questionText = questionText;
        this.image = image;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getQuestionText() {
        return questionText;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public String getImage() {
        return image;
    }

    public String getAlreadyselectedOption() {
        return alreadyselectedOption;
    }

    public String getTotCount() {
        return totCount;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    /**
     * The current pick is kept on the model, so a row that is bound again can restore the checked
     * option.
     */
    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getSelectedOptionText() {
        return selectedOptionText;
    }

    public void setSelectedOptionText(String selectedOptionText) {
        this.selectedOptionText = selectedOptionText;
    }
}
