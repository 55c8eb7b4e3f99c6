/*
 * Builds header maps keyed by module from a fixed table of module id strings. Every public method
 * funnels into one of two builders: getHeaders, which yields an empty map, or
 * getModuleHeaders(String), which yields a map whose single key is ModuleId. Many names therefore
 * give identical content. For example, getBusHeaders, createHeaders, buildHeaders and
 * getModuleDf7691daHeaders all carry BUS.
 */
package com.talletor.common;

import java.util.HashMap;

/**
 * Starting header maps for requests. Each call returns a fresh mutable map; module calls carry the
 * module's "ModuleId" (ResponseCallback reads it; compare & fly books through the flight module), the
 * others start empty. RequestHeaders adds the
 * signature, client and token headers to either.
 */
public class ModuleHeaderGenerator {

    /**
     * Module id values sent under the ModuleId key. Each constant is used by one or more getters
     * below, so changing a value changes the header of every getter that names it.
     */
    public static final String MERCHANDISE = "825362de-db45-11e7-960e-00155dc90735";
    public static final String GIFT_VOUCHER = "3a0d3ee2-e422-11e8-9b38-00155dc9974a";
    public static final String OFFERS = "a3a6b4c5-b031-11e8-8b08-00155dc9974a";
    public static final String FLIGHT = "ba28f740-da29-11e7-960e-00155dc90735";
    public static final String HOTEL = "e1427d3b-db3f-11e7-960e-00155dc90735";
    public static final String BUS = "df7691da-282f-11e8-931f-00155dc905b9";
    public static final String MOVIE = "ac8469c0-d430-11e7-960e-00155dc90735";
    public static final String MOBILE_RECHARGE = "99aff46f-bdfa-11e7-8376-00155d0a0867";
    public static final String GOLF = "50a13466-babe-11ea-8475-0050569320c1";
    public static final String BILL_PAY = "96ba5c49-8c03-11ed-83a6-005056986bce";

    public static HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }

    /**
     * The key is the literal ModuleId with that capitalisation. moduleId is stored as given, so a
     * null argument gives a map holding ModuleId mapped to null.
     */
    public static HashMap<String, String> getModuleHeaders(String moduleId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ModuleId", moduleId);
        return headers;
    }

    /**
     * Eight methods, from here through getCompareAndBuyHeaders, return only an empty map with no
     * ModuleId entry.
     */
    public static HashMap<String, String> getDefaultHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> generateHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> getWrapHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> getMemberHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> getMemberServiceHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> getMgmHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> getMilestoneHeaders() {
        return getHeaders();
    }

    public static HashMap<String, String> getCompareAndBuyHeaders() {
        return getHeaders();
    }

    /**
     * Carries FLIGHT rather than an id of its own, the same content as getFlightHeaders.
     */
    public static HashMap<String, String> getGarraRioHeaders() {
        return getModuleHeaders(FLIGHT);
    }

    /**
     * The no-argument generate returns the FLIGHT map, unlike generateHeaders above, which is
     * empty.
     */
    public static HashMap<String, String> generate() {
        return getModuleHeaders(FLIGHT);
    }

    public static HashMap<String, String> getMerchandiseHeaders() {
        return getModuleHeaders(MERCHANDISE);
    }

    public static HashMap<String, String> getMerchandiseCategoryHeaders() {
        return getModuleHeaders(MERCHANDISE);
    }

    public static HashMap<String, String> getModule825362deHeaders() {
        return getModuleHeaders(MERCHANDISE);
    }

    public static HashMap<String, String> getEgvHeaders() {
        return getModuleHeaders(GIFT_VOUCHER);
    }

    /**
     * Despite its general name, this gives the GIFT_VOUCHER map.
     */
    public static HashMap<String, String> getRequestHeaders() {
        return getModuleHeaders(GIFT_VOUCHER);
    }

    public static HashMap<String, String> getModule3a0d3ee2Headers() {
        return getModuleHeaders(GIFT_VOUCHER);
    }

    public static HashMap<String, String> getOfferHeaders() {
        return getModuleHeaders(OFFERS);
    }

    public static HashMap<String, String> getOffersHeaders() {
        return getModuleHeaders(OFFERS);
    }

    /**
     * Elite offers use the same OFFERS id as the other offer getters; there is no separate
     * constant for them.
     */
    public static HashMap<String, String> getEliteOffersHeaders() {
        return getModuleHeaders(OFFERS);
    }

    public static HashMap<String, String> getModuleA3a6b4c5Headers() {
        return getModuleHeaders(OFFERS);
    }

    /**
     * The FLIGHT id is returned by four getters: this one, getModuleBa28f740Headers,
     * getGarraRioHeaders and generate.
     */
    public static HashMap<String, String> getFlightHeaders() {
        return getModuleHeaders(FLIGHT);
    }

    public static HashMap<String, String> getModuleBa28f740Headers() {
        return getModuleHeaders(FLIGHT);
    }

    public static HashMap<String, String> getHotelHeaders() {
        return getModuleHeaders(HOTEL);
    }

    public static HashMap<String, String> getModuleE1427d3bHeaders() {
        return getModuleHeaders(HOTEL);
    }

    public static HashMap<String, String> getBusHeaders() {
        return getModuleHeaders(BUS);
    }

    public static HashMap<String, String> createHeaders() {
        return getModuleHeaders(BUS);
    }

    public static HashMap<String, String> buildHeaders() {
        return getModuleHeaders(BUS);
    }

    public static HashMap<String, String> getModuleDf7691daHeaders() {
        return getModuleHeaders(BUS);
    }

    public static HashMap<String, String> getMovieHeaders() {
        return getModuleHeaders(MOVIE);
    }

    /**
     * This no-argument overload is not a general builder. It fixes the id to MOVIE, while
     * getModuleHeaders(String) uses whatever id it is passed, so picking the wrong overload
     * silently changes the module.
     */
    public static HashMap<String, String> getModuleHeaders() {
        return getModuleHeaders(MOVIE);
    }

    public static HashMap<String, String> getModuleAc8469c0Headers() {
        return getModuleHeaders(MOVIE);
    }

    public static HashMap<String, String> getRechargeHeaders() {
        return getModuleHeaders(MOBILE_RECHARGE);
    }

    public static HashMap<String, String> getModule99aff46fHeaders() {
        return getModuleHeaders(MOBILE_RECHARGE);
    }

    public static HashMap<String, String> getGolfHeaders() {
        return getModuleHeaders(GOLF);
    }

    public static HashMap<String, String> getModule50a13466Headers() {
        return getModuleHeaders(GOLF);
    }

    /**
     * BILL_PAY has only this one getter.
     */
    public static HashMap<String, String> getBillPayHeaders() {
        return getModuleHeaders(BILL_PAY);
    }
}
