/*
 * Response carrying one CountModel as its data.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.CountModel;

public class CountResult extends BaseResult {
    public CountModel data;
}
