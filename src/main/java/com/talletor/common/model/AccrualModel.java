/*
 * Gson maps one history reply onto this holder: a list of point accrual entries and the total
 * number of entries.
 */
package com.talletor.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of earned-points history and the total number of entries.
 */
public class AccrualModel {
    /**
     * Gson reads this field from the JSON key named in the annotation.
     */
    @SerializedName("pointAccrualHistoryDtos")
    @Expose
    public List<PointAccrualHistoryDto> pointAccrualHistoryDtos;
    /**
     * This is an Integer, not an int, so it stays null when the reply has no total.
     */
    @SerializedName("total")
    @Expose
    public Integer total;

    public List<PointAccrualHistoryDto> getPointAccrualHistoryDtos() {
        return pointAccrualHistoryDtos;
    }

    public Integer getTotal() {
        return total;
    }
}
