/*
 * Response carrying a single DetailModel posting as its data.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.DetailModel;

public class DetailResult extends BaseResult {
    public DetailModel data;
}
