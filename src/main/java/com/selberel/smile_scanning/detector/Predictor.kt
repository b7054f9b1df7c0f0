/*
 * Contract for a model runner fed through predict, with results read from predictions and cleared
 * by reset.
 */
package com.selberel.smile_scanning.detector

import kotlinx.coroutines.flow.StateFlow

interface Predictor<Prediction, ModelInput>{
    var predictions: StateFlow<UniqueList<Prediction>>
    fun predict(input: ModelInput): PredictionStatus
    fun reset()
}
