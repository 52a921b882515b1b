/*
 * A section's id, title and image URL, listed in SectionResult.
 */
package com.quavalio.recruit.model;

public class SectionModel {
    public int sectionId;
    public String title;
    public String imageUrl;
}
