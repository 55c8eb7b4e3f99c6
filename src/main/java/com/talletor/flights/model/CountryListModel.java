package com.talletor.flights.model;

import com.google.gson.annotations.Expose;

/**
 * One country of the passport-issue country list. Code and Name come from JSON under their field
 * names.
 */
public class CountryListModel {
    @Expose
    private String Code;

    @Expose
    private String Name;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
