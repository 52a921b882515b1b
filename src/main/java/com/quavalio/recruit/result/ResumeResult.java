/*
 * Response carrying one ResumeModel as its data.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.ResumeModel;

public class ResumeResult extends BaseResult {
    public ResumeModel data;
}
