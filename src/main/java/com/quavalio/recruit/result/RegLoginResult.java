/*
 * Response carrying a RegModel with state and token.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.RegModel;

public class RegLoginResult extends BaseResult {
    public RegModel data;
}
