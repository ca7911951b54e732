package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's MKGeneralListener (com.baidu.mapapi.MKGeneralListener), which
 * can't be had here: told by the map manager of network and key-permission problems.
 */
public interface MKGeneralListener {

    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
