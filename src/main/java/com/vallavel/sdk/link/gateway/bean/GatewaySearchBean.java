package com.vallavel.sdk.link.gateway.bean;

import java.io.Serializable;

/**
 * Has no fields; it only declares Serializable.
 */
public class GatewaySearchBean implements Serializable {
}
