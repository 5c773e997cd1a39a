/*
 * Extends the push SDK's PushService class and adds no members of its own.
 */
package com.zalrivan.gart.teacher.service;

import com.igexin.sdk.PushService;

public class ArtPushService extends PushService {
}
