/*
 * Retrofit interface for the backend's JSON calls. Each method sends a POST to the full or
 * relative URL given at call time, with the map converted into the request body by the Retrofit
 * converter. Each returns an Observable that emits one typed result object. The methods differ
 * only in the result class the response is parsed into.
 */
package com.quavalio.recruit.utils;

import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.result.CarouselResult;
import com.quavalio.recruit.result.CountResult;
import com.quavalio.recruit.result.DetailListResult;
import com.quavalio.recruit.result.DetailResult;
import com.quavalio.recruit.result.QueryResult;
import com.quavalio.recruit.result.RegLoginResult;
import com.quavalio.recruit.result.ResumeResult;
import com.quavalio.recruit.result.SectionResult;
import com.quavalio.recruit.result.TagResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface httpService {

    @POST
    Observable<QueryResult> query(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<DetailResult> queryDetail(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<DetailListResult> queryList(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<RegLoginResult> queryReg(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<CountResult> queryCount(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<ResumeResult> queryResume(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<TagResult> queryTag(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<CarouselResult> queryCarousel(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<ArticleResult> queryArticle(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<SectionResult> querySection(@Url String url, @Body Map<String, Object> body);

}
