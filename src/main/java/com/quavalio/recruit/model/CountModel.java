/*
 * Enroll and collection counts, carried as CountResult's data payload.
 */
package com.quavalio.recruit.model;

public class CountModel {
    public int enrollCount;
    public int collectionCount;
}
