/*
 * Serializable list of DetailModel postings, the data of DetailListResult.
 */
package com.quavalio.recruit.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailListModel implements Serializable {
    public ArrayList<DetailModel> items;
}
