/*
 * Connects this host activity to Dart for cloud push. onCreate registers plugins, keeps a string
 * message channel for push content and answers device-id and tag calls on a method channel;
 * onNewIntent later sends a new intent's "content" extra through that kept channel after a
 * 1.5-second delay.
 */
package com.alnotix.pet

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StringCodec
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {

    private val pushChannelName = "pet.alnotix.com/push"
    private val methodChannelName = "pet.alnotix.com/method"
    private var pushChannel: BasicMessageChannel<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GeneratedPluginRegistrant.registerWith(this)
        // Stored because onNewIntent sends through it later.
        pushChannel = BasicMessageChannel(flutterView, pushChannelName, StringCodec.INSTANCE)
        MethodChannel(flutterView, methodChannelName).setMethodCallHandler { call, result ->
            when {
                call.method == "getDeviceId" -> // 获取阿里云推送的 deviceId
                    PushServiceFactory.getCloudPushService()?.run {
                        result.success(deviceId)
                    } ?: result.error("UNAVAILABLE", "Device id not available.", null)
                call.method == "bindTag" -> PushServiceFactory.getCloudPushService()?.run{
                    // The argument, cast to String, becomes the only tag.
                    bindTag(1,arrayOf(call.arguments as String),null,null)
                }
                call.method == "unbindTag" -> PushServiceFactory.getCloudPushService()?.run{
                    unbindTag(1,arrayOf(call.arguments as String),null,null)
                }
                else -> result.notImplemented()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls then return this intent, not the launch one.
        setIntent(intent)
        val pushHandler = Handler()
        // 延迟把推送内容发送给 Flutter
        pushHandler.postDelayed({
            // Intents without extras send nothing.
            intent.extras?.run {
                pushChannel!!.send(getString("content"))
            }
        },1500)
    }
}
