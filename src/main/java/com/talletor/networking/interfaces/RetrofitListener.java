package com.talletor.networking.interfaces;

import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.utility.RetrofitException;

/**
 * Callback for a request; onData, onResponse and onError are separate outcomes.
 */
public interface RetrofitListener<T> {
    void onData(T data);
    void onResponse(CommonJsonObjModel commonJsonObjModel);
    void onError(RetrofitException failureReason);
}
