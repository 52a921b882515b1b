/*
 * Response whose data is a list of TagModel tags.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.TagModel;

import java.util.ArrayList;

public class TagResult extends BaseResult {

    public ArrayList<TagModel> data;
}
