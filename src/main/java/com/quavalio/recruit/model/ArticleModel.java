/*
 * Holds an article's content string, carried as ArticleResult's data.
 */
package com.quavalio.recruit.model;

public class ArticleModel {
    public String content;
}
