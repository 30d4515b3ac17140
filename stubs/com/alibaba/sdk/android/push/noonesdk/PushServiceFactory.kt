// Stand-in for Alibaba Cloud's push SDK, which no registry serves.
package com.alibaba.sdk.android.push.noonesdk

import java.util.UUID

object PushServiceFactory {
    fun getCloudPushService(): CloudPushService? = CloudPushService
}

object CloudPushService {
    val deviceId = UUID.randomUUID().toString()
    val tags = mutableSetOf<String>()
    /**
     * Ignores the callback and changes the tags at once, unlike the SDK, which reports through the
     * callback.
     */
    fun bindTag(target: Int, tags: Array<String>, alias: String?, callback: Any?) { this.tags += tags }
    fun unbindTag(target: Int, tags: Array<String>, alias: String?, callback: Any?) { this.tags -= tags }
}
