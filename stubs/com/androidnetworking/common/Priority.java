package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking, which no registry here serves: only the members the app calls.
 */
public enum Priority {
    LOW
}
