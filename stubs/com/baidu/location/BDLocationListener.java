package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location.BDLocationListener),
 * which can't be had here: told of each fix a LocationClient makes.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
