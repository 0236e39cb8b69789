// Plain stand-in of the Baidu mobads SDK (SplashInteractionListener), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

/** The listener form the app's splash code implements; its callbacks are those of SplashAdListener. */
public interface SplashInteractionListener extends SplashAdListener {
}
