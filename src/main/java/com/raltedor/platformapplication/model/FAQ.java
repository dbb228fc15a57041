package com.raltedor.platformapplication.model;

/**
 * A question of the FAQ list and whether its row is expanded.
 */
public class FAQ {
    private final String question;
    private boolean expanded;

    public FAQ(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
