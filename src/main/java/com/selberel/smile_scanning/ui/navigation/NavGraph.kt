/*
 * Builds the navigation graph inside the app theme: a NavHost whose start destination is the
 * MainCompose route, nested under the Main graph route. The caller's controller, both view models
 * and camera executor pass unchanged down to the single MainCompose screen.
 */
package com.selberel.smile_scanning.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.selberel.smile_scanning.ui.MainCompose
import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorialViewModel
import com.selberel.smile_scanning.ui.theme.SmileScanningTheme
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel

import java.util.concurrent.ExecutorService

@Composable
fun NavGraph(
  navController: NavHostController,
  viewModel: ScanningSessionViewModel,
  needHelpTutorialViewModel: NeedHelpTutorialViewModel,
  cameraExecutor: ExecutorService
) {
  SmileScanningTheme {
    // The start destination must match a route registered in the builder lambda, or NavHost has
    // nothing to show first.
    NavHost(navController, NavRoute.MainCompose.path, route = NavRoute.Main.path) {
      addMainCompose(this, viewModel, needHelpTutorialViewModel ,cameraExecutor)
    }
  }
}

private fun addMainCompose(execGraphBuilder: NavGraphBuilder, viewModel: ScanningSessionViewModel, needHelpTutorialViewModel: NeedHelpTutorialViewModel, cameraExecutor: ExecutorService) {
  // The graph's only destination; its content fills the screen with the theme background behind
  // MainCompose.
  execGraphBuilder.composable(NavRoute.MainCompose.path, content = {
    Surface(
      modifier = Modifier.fillMaxSize(),
      color = MaterialTheme.colors.background
    ) {
      MainCompose(viewModel, needHelpTutorialViewModel, cameraExecutor)
    }
  })
}
