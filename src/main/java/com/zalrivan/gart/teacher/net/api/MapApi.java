/*
 * Declares no endpoints, so a proxy from getServer has no methods to call.
 */
package com.zalrivan.gart.teacher.net.api;

public interface MapApi {
}
