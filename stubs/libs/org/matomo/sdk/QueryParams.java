// Stand-in for the Matomo SDK's QueryParams (the parameter names of a tracking request).
package org.matomo.sdk;

public enum QueryParams {
    SITE_ID("idsite"),
    USER_ID("uid"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME("e_n"),
    EVENT_VALUE("e_v"),
    URL_PATH("url");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
