/*
 * Object detection settings fixed at eight predictions and a seven-entry circular queue.
 */
package com.selberel.smile_scanning.domain.model

class FaceDetectionSettings :
    ObjectDetectionSettings(
        maxPredictionsCount = 8,
        maxCircularQueueSize = 7,
    )
