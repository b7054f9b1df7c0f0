/*
 * Holds a current step number alongside the total number of steps.
 */
package com.selberel.smile_scanning.ui.needhelp

data class ProgressStepper(val step: Int, val totalSteps: Int)
