package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking, which no registry here serves: only the members the app calls.
 */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
