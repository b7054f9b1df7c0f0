/*
 * Builds a CameraPermissionViewModel for Koin by resolving content, MTP, storage, analytics and
 * FirebaseGA4Manager dependencies from the requesting scope, and ignores injection parameters.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.managers.MTPManager
import com.selberel.ui.welcome.smilemaker.cameraPermission.CameraPermissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The dependencies are looked up each time this lambda runs. Whether instances are shared depends
 * on how each type is registered in the scope.
 */
internal val CameraPermissionViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    CameraPermissionViewModel(
      scope.get<ContentfulRepository>(),
      scope.get<MTPManager>(),
      scope.get<StorageManager>(),
      scope.get<AnalyticsManager>(),
      scope.get<MTPManager>(),
      scope.get<FirebaseGA4Manager>()
    )
  }
