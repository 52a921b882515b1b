/*
 * State and token returned as the data of RegLoginResult.
 */
package com.quavalio.recruit.model;

public class RegModel {
    public int state;
    public String token;
}
