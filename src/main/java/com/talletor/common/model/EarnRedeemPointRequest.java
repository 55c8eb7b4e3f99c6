package com.talletor.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

/**
 * Body of the points history calls (earned and redeemed): one page of a member's entries up to
 * endDate (epoch ms).
 */
public class EarnRedeemPointRequest extends Request {
    @SerializedName("page")
    @Expose
    public Integer page;
    @SerializedName("size")
    @Expose
    public int size;
    @SerializedName("endDate")
    @Expose
    public String endDate;
    @SerializedName("uniqueCustomerId")
    @Expose
    public String uniqueCustomerId;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}
