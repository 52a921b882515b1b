/*
 * Serializable tag; RecruitView matches its tid as a string against selected ids.
 */
package com.quavalio.recruit.model;

import java.io.Serializable;

public class TagModel implements Serializable {
    public int tid;
    public String name;
}
