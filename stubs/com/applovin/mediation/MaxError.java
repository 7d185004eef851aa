package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: no ad ever fills.
 */
public interface MaxError {
}
