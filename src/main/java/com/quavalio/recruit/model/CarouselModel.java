/*
 * Carousel entry whose getDetail builds a DetailModel from its shared fields, turning a null tag
 * list into an empty one.
 */
package com.quavalio.recruit.model;

import java.util.ArrayList;

public class CarouselModel {

    public int busId;
    public String title;
    public String summary;
    public ArrayList<TagModel> tag;
    public String iconUrl;
    public String imageUrl;

    public DetailModel getDetail() {
        DetailModel md = new DetailModel();

        md.busId = busId;
        md.title = title;
        md.summary = summary;
        md.iconUrl = iconUrl;
        md.tag = tag == null ? new ArrayList<>() : tag;

        // Fields the carousel lacks are set to empty strings and zero views rather than left null.
        md.contactType = "";
        md.contactDetail = "";
        md.detail = "";
        md.createDate = "";
        md.expirationDate = "";
        md.poster = "";
        md.postType = "";
        md.pageViews = 0;

        return md;
    }
}
