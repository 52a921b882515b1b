/*
 * Response whose data is a list of CarouselModel entries.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.CarouselModel;

import java.util.ArrayList;

public class CarouselResult extends BaseResult {
    public ArrayList<CarouselModel> data;
}
