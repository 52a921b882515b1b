/*
 * Response fields msg and code, both strings, inherited by the typed result classes.
 */
package com.quavalio.recruit.result;

public class BaseResult {
    public String msg;
    public String code;
}
