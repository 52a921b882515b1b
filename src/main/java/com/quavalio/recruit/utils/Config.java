package com.quavalio.recruit.utils;

public class Config {

    /**
     * One constant per request kind. The constant names are kept exactly as written.
     */
    public enum ApiTag {
        getUserMarkNew, getBusinessList,getBusinessDetail,getBusinessDetailNew, getSection, getCarousel, getTags,
        getArticle, eventPush,eventPushNew,expurgateCollection,getHistoryBusinessList,getCollectionEnrollCount,
        login,changePwd,setPwd,regOrLogin, getVerificationCode, cancelUser, getResume, generateResume,
    }

}
