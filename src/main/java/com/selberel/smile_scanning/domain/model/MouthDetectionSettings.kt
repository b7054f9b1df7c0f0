/*
 * Inherits every ObjectDetectionSettings default except frameRate, which drops from 30 to 15.
 */
package com.selberel.smile_scanning.domain.model

class MouthDetectionSettings(
) : ObjectDetectionSettings(
    frameRate = 15
)
