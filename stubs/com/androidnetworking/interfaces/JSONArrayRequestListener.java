package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

/**
 * Stand-in for Fast Android Networking, which no registry here serves: only the members the app calls.
 */
public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);

    void onError(ANError anError);
}
