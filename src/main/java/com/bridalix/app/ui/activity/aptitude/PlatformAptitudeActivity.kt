/*
 * Shows a screen with two aptitude images that are loaded from sources supplied by `Api` into two
 * image views, and a toolbar back button that closes the screen. The view binding is created
 * lazily, so it is inflated and set as the content view the first time it is read.
 */
package com.bridalix.app.ui.activity.aptitude

import android.os.Bundle
import android.view.LayoutInflater
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.databinding.ActivityPlatformAptitudeBinding
import com.bridalix.app.imgload.utils.ImageLoaderHelper

/**
 * 平台资质
 */
class PlatformAptitudeActivity : BaseActivity() {
    // 通过反射调用 inflate 创建绑定并设置为内容视图
    private val binding: ActivityPlatformAptitudeBinding by lazy {
        val binding = ActivityPlatformAptitudeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPlatformAptitudeBinding
        setContentView(binding.root)
        binding
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_platform_aptitude
    }

    /**
     * This is the first place the class reads `binding`, so it triggers the inflate and
     * `setContentView` before the toolbar and images are wired.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //标题栏设置
        binding.toolBar.setLeftClickListener { finish() }
        ImageLoaderHelper.loadImage(applicationContext, Api.Aptitude1(), binding.ivImg1)
        ImageLoaderHelper.loadImage(applicationContext, Api.Aptitude2(), binding.ivImg2)
    }

    override fun startObserve() {
    }

    override fun initData() {
    }
}
