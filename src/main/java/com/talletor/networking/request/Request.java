/*
 * Describes one HTTP call as mutable bean state: base URL, relative URL, method, headers,
 * parameters, body data, a request code and the Gson TypeToken for parsing the response.
 * RequestHeaders reads the base URL, URL and method in its constructor, so those three must be set
 * before it is built, or a NullPointerException follows.
 */
package com.talletor.networking.request;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class Request<T> {

    private String baseUrl;
    private String url;
    /**
     *@requestMethod i.e GET,PUT,POST,DELETE.
     **/
    private String requestMethod;
    private HashMap<String,String> headers;
    private HashMap<String,Object> params;
    private Object Data;
    /**
     * Marked transient, so Gson skips the activity by default and serialising a Request never
     * walks into it.
     */
    private transient AppCompatActivity mActivityContext;
    private int networkRequestCode = 0;
    private T response;
    /**
     * A raw TypeToken carrying the full generic type, such as a list of some model, which erasure
     * would otherwise lose when the response is parsed.
     */
    private TypeToken responseType;


    public Request() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public int getNetworkRequestCode() {
        return networkRequestCode;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     *@GET,PUT,POST,DELETE.
     **/
    public String getRequestMethod() {
        return requestMethod;
    }

    public TypeToken getResponseType() {
        return responseType;
    }

    public String getUrl() {
        return url;
    }

    public AppCompatActivity getmActivityContext() {
        return mActivityContext;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setData(Object data) {
        Data = data;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setNetworkRequestCode(int networkRequestCode) {
        this.networkRequestCode = networkRequestCode;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setResponseType(TypeToken responseType) {
        this.responseType = responseType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmActivityContext(AppCompatActivity mActivityContext) {
        this.mActivityContext = mActivityContext;
    }
}
