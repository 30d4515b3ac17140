/*
 * Drives MainActivity under Robolectric against stubbed Flutter and push classes, checking that
 * intent extras reach Dart's push channel and that Dart's method calls reach the push service.
 */
package com.alnotix.pet

import android.content.Intent
import com.alibaba.sdk.android.push.noonesdk.CloudPushService
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val view = activity.get().flutterView

    /**
     * Runs the handler that MainActivity registered on the method channel and returns its reply;
     * the !! throws if none was registered.
     */
    private fun call(method: String, arguments: Any? = null) =
        view.handlers["pet.alnotix.com/method"]!!(MethodCall(method, arguments))

    @Test fun sendsNotificationContentToDart() {
        activity.newIntent(Intent().putExtra("content", "a"))
        activity.newIntent(Intent().putExtra("content", "b"))
        // Runs queued UI-thread work so that both messages are recorded before the check.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertEquals(listOf("pet.alnotix.com/push" to "a", "pet.alnotix.com/push" to "b"), view.sent)
    }

    @Test fun answersDartsMethodCalls() {
        assertEquals(CloudPushService.deviceId, call("getDeviceId"))
        call("bindTag", "cats")
        call("bindTag", "dogs")
        call("unbindTag", "cats")
        // Binding cats and dogs and then unbinding cats leaves only dogs.
        assertEquals(setOf("dogs"), CloudPushService.tags)
        assertEquals("notImplemented", call("unknown"))
    }
}
