package com.renlerix.rentalmall.entity;

/**
 * Reply of isAssessment: data tells whether the user was assessed.
 */
public class IsAssessmentDTO {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
