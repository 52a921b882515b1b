/*
 * Response wrapping a DetailListModel whose items hold the postings.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.DetailListModel;

public class DetailListResult extends BaseResult {
    public DetailListModel data;
}
