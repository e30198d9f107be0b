/*
 * Empty app Glide module; the annotation registers it with Glide, which then runs on its default
 * settings.
 */
package com.hc360.nahuomall.util;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModuleUtil extends com.bumptech.glide.module.AppGlideModule {
}
