/*
 * Response whose data is left untyped as a plain Object.
 */
package com.quavalio.recruit.result;

public class QueryResult extends BaseResult {
    public Object data;
}
