/*
 * Keeps only a status string. Nothing else of the reply is held here.
 */
package com.renlerix.rentalmall.entity;

/**
 * Reply of getAssessment.
 */
public class AssessmentDTO {

    private String status;

    public String getStatus() {
        return status;
    }
}
