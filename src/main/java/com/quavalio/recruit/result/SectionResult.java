/*
 * Response whose data is a list of SectionModel entries.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.SectionModel;

import java.util.ArrayList;

public class SectionResult extends BaseResult {
    public ArrayList<SectionModel> data;
}
