package com.talletor.common.model;

/**
 * One global search result: its name and id, the section type it belongs to, and for offers the
 * offer model the detail screen needs.
 */
public class GlobalSearchModel {
    public String name;
    public String id;
    public String type;
    public HomeOffersModel homeOffersModel;

    public GlobalSearchModel(String name, String id, String type, HomeOffersModel homeOffersModel) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.homeOffersModel = homeOffersModel;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public HomeOffersModel getHomeOffersModel() {
        return homeOffersModel;
    }
}
