package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location.LocationClientOption),
 * which can't be had here: how often a started client reports again (milliseconds; under 1000 it
 * reports only when asked).
 */
public class LocationClientOption {

    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
