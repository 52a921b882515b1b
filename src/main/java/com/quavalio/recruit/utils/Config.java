package com.quavalio.recruit.utils;

public class Config {

    /**
     * One constant per request kind; HttpClient sends each request to its constant's name.
     */
    public enum ApiTag {
        getUserMarkNew, getBusinessList,getBusinessDetail,getBusinessDetailNew, getSection, getCarousel, getTags,
        getArticle, eventPush,eventPushNew,expurgateCollection,getHistoryBusinessList,getCollectionEnrollCount,
        login,changePwd,setPwd,regOrLogin, getVerificationCode, cancelUser, getResume, generateResume,
    }

}
