/*
 * Response whose data payload is one ArticleModel, plus BaseResult's msg and code.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.ArticleModel;

public class ArticleResult extends BaseResult {
    public ArticleModel data;
}
