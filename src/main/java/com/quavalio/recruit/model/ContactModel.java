/*
 * One contact option, a type and a detail, matched as a pair by DetailModel.buildContact.
 */
package com.quavalio.recruit.model;

public class ContactModel {
    public String contactType;
    public String contactDetail;
}
