/*
 * Asks for one runtime permission from a composable and reports the outcome through
 * navigateToMain, skipping the request when the permission is already held.
 */
package com.selberel.smile_scanning.ui

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat

@Composable
fun Permissions(permission: String, navigateToMain: (allow: Boolean) -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // it is the boolean result of the RequestPermission contract, and the callback receives
        // that same value after the toast is shown.
        if (it) {
            Toast.makeText(context, "Permission request granted", Toast.LENGTH_LONG).show()
            navigateToMain(true)
        } else {
            Toast.makeText(context, "Permission request denied", Toast.LENGTH_LONG).show()
            navigateToMain(false)
        }
    }

    // The check runs on each composition: when the permission is missing, the request is launched
    // from SideEffect after composition succeeds; when it is held, navigateToMain(true) is called
    // straight away with no toast.
    if (ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    ) SideEffect {
        launcher.launch(permission)
    } else {
        navigateToMain(true)
    }
}

@Preview
@Composable
fun PreviewPermissions() {
    Permissions(android.Manifest.permission.CAMERA, {})
}
