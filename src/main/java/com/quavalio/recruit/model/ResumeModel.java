/*
 * Resume fields, with gender stored as an int, carried by ResumeResult.
 */
package com.quavalio.recruit.model;

public class ResumeModel {

    public String name;
    public int gender;
    public String birthday;
    public String schoolName;
    public String admissionDate;
    public String jobExperience;
    public String selfEvaluation;
}
