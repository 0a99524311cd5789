/*
 * Declares the client operations, from gateway search through device control and status, each
 * taking no arguments and returning nothing.
 */
package com.vallavel.sdk.link.common;

public interface IHDLClient {

    void searchGateway();

    void getGatewayInfo();

    void getDeviceList();

    void getFunctionList();

    void getFunctionAttribute();

    void deviceControl();

    void changeDeviceStatus();

    void getDeviceStatus();
}
